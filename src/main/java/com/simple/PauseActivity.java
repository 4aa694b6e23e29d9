package com.simple;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.levels.ManagerLevel;

/**
 * Shown over the game while it is paused. GameView reads ManagerLevel's flags to go on or to close.
 */
public class PauseActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(DSL.getDsl().screenOrientation);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		// PauseView reads these sizes when it is built below.
		DSL.getDsl().setScreenHeight(display.getHeight());
		DSL.getDsl().setScreenWidth(display.getWidth());
		setContentView(R.layout.pause);
		FrameLayout framelayout = this.findViewById(R.id.framePauseView);
		framelayout.addView(new PauseView(this));
	}

	public void resumeGame(){
		// The flag is raised before closing, so GameView finds it once this screen is gone.
		ManagerLevel.getManagerLevel().setPauseActivityEnd(true);
		this.finish();
	}

	public void exitGame(){
		// Exit raises gameViewFinish, not pauseActivityEnd.
		ManagerLevel.getManagerLevel().setGameViewFinish(true);
		this.finish();
	}

	/**
	 * Back resumes the game, so no level is left paused.
	 */
	@Override
	public void onBackPressed(){
		resumeGame();
	}
}
