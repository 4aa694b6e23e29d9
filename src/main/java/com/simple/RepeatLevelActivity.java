/*
 * Shows RepeatLevelView after recording the display size in DSL, and carries out the view's three
 * choices. Repeat and next set ManagerLevel's currentLevel, which ManagerLevel.loadLevel later
 * passes to LevelLoader, then finish and start MainActivity. Select finishes and opens
 * SelectLevelActivity instead.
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
import com.levels.ManagerLevel;

/**
 * Level complete: play the level again, play the next one, or go to level selection.
 */
public class RepeatLevelActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(DSL.getDsl().screenOrientation);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		DSL.getDsl().setScreenHeight(display.getHeight());
		// This must come before RepeatLevelView is created below, which reads these sizes in its
		// constructor.
		DSL.getDsl().setScreenWidth(display.getWidth());
		setContentView(R.layout.repeat_level);

		if(DSL.getDsl().hasAdvertising){
			AdView adView = this.findViewById(R.id.adView2);
			adView.loadAd(new AdRequest());
		}
		FrameLayout framelayout = this.findViewById(R.id.frameRepeatLevelView);
		framelayout.addView(new RepeatLevelView(this));
	}

	public void repeatLevel(){
		startMainActivity(ManagerLevel.getManagerLevel().getCurrentLevel());
	}

	public void playNextLevel(){
		// There is no upper bound. After level 5, next sets 6, which a sideways game plays as mode
		// (6 - 1) % 5 = 0 again, with more obstacles.
		startMainActivity(ManagerLevel.getManagerLevel().getCurrentLevel() + 1);
	}

	private void startMainActivity(int level){
		// Set before MainActivity starts, so the new game sees the chosen level.
		ManagerLevel.getManagerLevel().setCurrentLevel(level);
		// finish only marks this screen to close, so the intent that follows still starts.
		this.finish();
		Intent actStart = new Intent (this, MainActivity.class);
		startActivity(actStart);
	}

	public void selectLevelActivity(){
		this.finish();
		Intent actStart = new Intent (this, SelectLevelActivity.class);
		startActivity(actStart);
	}
}
