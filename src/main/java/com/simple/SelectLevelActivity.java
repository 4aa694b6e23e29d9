package com.simple;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.levels.ManagerLevel;

/**
 * Hosts SelectLevelView. The levels passed, saved under "level" in the DSL preferences, are read
 * back into ManagerLevel first, so they stay open after the app starts again.
 */
public class SelectLevelActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(DSL.getDsl().screenOrientation);
		// Must stay before setContentView, as Android rejects window features after content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The screen size is stored before SelectLevelView is created below.
		Display display = getWindowManager().getDefaultDisplay();
		DSL.getDsl().setScreenHeight(display.getHeight());
		DSL.getDsl().setScreenWidth(display.getWidth());
		setContentView(R.layout.select_level);

		// Without advertising the AdView is never asked to load.
		if(DSL.getDsl().hasAdvertising){
			AdView adView = this.findViewById(R.id.adView);
			adView.loadAd(new AdRequest());
		}
		SharedPreferences settings = this.getSharedPreferences(DSL.PREFERENCES, MODE_PRIVATE);
		// Nothing saved yet, as on a first start, means 0 levels passed. This runs before the view
		// is built, so it sees the saved count.
		ManagerLevel.getManagerLevel().setNumbersOfLevelsPass(settings.getInt("level", 0));
		FrameLayout framelayout = this.findViewById(R.id.frameSelectLevelView);
		framelayout.addView(new SelectLevelView(this));
	}

	/**
	 * Opens the game at ManagerLevel's current level; this screen closes, as the game's own
	 * transitions do.
	 */
	public void startMainActivity(){
		// finish() only marks this screen to close, so the intent below is still sent.
		this.finish();
		Intent actStart = new Intent (this, MainActivity.class);
		startActivity(actStart);
	}
}
