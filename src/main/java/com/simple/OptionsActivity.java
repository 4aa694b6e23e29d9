/*
 * Opens the options screen full-screen in the orientation DSL gives. It records the display size
 * in DSL before OptionsView is built, because OptionsView's constructor reads those sizes. It then
 * loads a banner ad when advertising is on and adds the view to the layout's frame.
 */
package com.simple;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Options screen: music off or on. Back closes it.
 */
public class OptionsActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(DSL.getDsl().screenOrientation);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		// This must come before OptionsView is created below, which reads DSL's screenWidth and
		// screenHeight.
		DSL.getDsl().setScreenHeight(display.getHeight());
		DSL.getDsl().setScreenWidth(display.getWidth());
		setContentView(R.layout.options);

		if(DSL.getDsl().hasAdvertising){
			AdView adView = this.findViewById(R.id.adView7);
			adView.loadAd(new AdRequest());
		}
		FrameLayout framelayout = this.findViewById(R.id.frameoptionsView);
		framelayout.addView(new OptionsView(this));
	}
}
