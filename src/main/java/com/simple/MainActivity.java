/*
 * Hosts the playing screen. It applies DSL orientation and full screen, records the display size
 * in DSL, optionally loads an ad, and adds a GameView to the layout. The other methods are
 * navigation targets for that view. Each one that starts another screen finishes this activity
 * first, except pauseView, which opens PauseActivity on top and leaves the game underneath.
 * setLastLevelCompleted saves the reached level in DSL's preferences file.
 */
package com.simple;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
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

public class MainActivity extends Activity {
	MediaPlayer mediaPlayer;
	private boolean detener;

	GameView view;

	@SuppressWarnings("deprecation")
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
		DSL.getDsl().setScreenHeight(screenHeight);
		DSL.getDsl().setScreenWidth(screenWidth);
		setContentView(R.layout.game_view);

		if (DSL.getDsl().hasAdvertising) {
			AdView adView = this.findViewById(R.id.adView3);
			AdRequest adRequest = new AdRequest();
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
			adView.loadAd(adRequest);
		}
		// Crear un FrameLayout como views del layout principal.
		FrameLayout framelayout = this.findViewById(R.id.frameGameView);

		// Crear un control que va a contener un evento de tipo bucle de
		// acciones.
		view = new GameView(this);

		framelayout.addView(view);
	}

	public void closeActivity() {
		this.finish();
	}

	/**
	 * This activity is not finished here, so closing PauseActivity returns to the same running
	 * game.
	 */
	public void pauseView() {
		Intent actStart = new Intent(this, PauseActivity.class);
		startActivity(actStart);
	}

	public void gameOverView() {
		this.finish();
		Intent actStart = new Intent(this, GameOverActivity.class);
		startActivity(actStart);
	}

	public void registeruserActivity() {
		this.finish();
		Intent actStart = new Intent(this, RegisterUserActivity.class);
		startActivity(actStart);
	}

	public void startEndGameActivity() {
		this.finish();
		Intent actStart = new Intent(this, EndGameActivity.class);
		startActivity(actStart);
	}

	public void selectLevelActivity() {
		this.finish();
		Intent actStart = new Intent(this, SelectLevelActivity.class);
		startActivity(actStart);
	}
	
	public void repeatLevelActivity() {
		this.finish();
		Intent actStart = new Intent(this, RepeatLevelActivity.class);
		startActivity(actStart);
	}
	

	/**
	 * Overwrites the single "level" int in DSL.PREFERENCES with levelPass, and commit writes it
	 * synchronously. MenuActivity.savePreferences writes the same key.
	 */
	public void setLastLevelCompleted(int levelPass) {
		SharedPreferences settings = this.getSharedPreferences(DSL.getDsl().PREFERENCES, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("level", levelPass);
		editor.commit();
	}

	@Override
	public void onBackPressed() {
		// Clears the shared ManagerLevel loader before the activity finishes.
		ManagerLevel.getManagerLevel().setLoader(null);

		this.finish();
		super.onBackPressed();
	}
}
