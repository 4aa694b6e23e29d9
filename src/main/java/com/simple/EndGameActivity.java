/*
 * Shows the end-of-game screen full screen, in the orientation held in the shared DSL settings,
 * and stores the display size in DSL before building the EndGameView that reads it. When DSL
 * enables advertising, it loads an ad into the layout's banner view. The view calls back into
 * closeActivity and startMenuActivity. startMenuActivity finishes this activity, then opens user
 * registration or uploads the score, depending on whether ScoresOnlineManager already knows a
 * user.
 */
package com.simple;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.managers.ScoresOnlineManager;

public class EndGameActivity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(DSL.getDsl().screenOrientation);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay(); 
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		// The size must be stored before EndGameView is created below, because its initialize
		// reads these DSL values.
		DSL.getDsl().setScreenHeight(screenHeight);
		DSL.getDsl().setScreenWidth(screenWidth);
		setContentView(R.layout.end_game);

		if(DSL.getDsl().hasAdvertising){
			AdView adView = this.findViewById(R.id.adView6);
			AdRequest adRequest = new AdRequest();
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
			adView.loadAd(adRequest);
		}
		FrameLayout framelayout = this.findViewById(R.id.frameEndGameView);
		EndGameView view= new EndGameView(this);
		framelayout.addView(view);		
	}

	public void closeActivity(){
		this.finish();
	}
	@Override
	public void onBackPressed(){
		this.finish();
	 	super.onBackPressed();
 	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
	}
	@Override
	protected void onPause(){
		super.onPause();
	}
	public void startMenuActivity(){
		this.finish();
		showScoreActivity();
	}
	
	public void showScoreActivity(){
		ScoresOnlineManager manager= ScoresOnlineManager.getInstance(this);
		if(!manager.checkUser())
		{
			Intent actStart = new Intent (this, RegisterUserActivity.class);
			startActivity(actStart);
		}else
		{
			manager.uploadScore();
		}
	}
}
