/*
 * Hosts the game-over screen. It sets orientation and full screen from DSL, records the display
 * size in DSL, and adds a GameOverView that reads that size. The view calls back into
 * selectLevelActivity, startMainActivity and openRegisterUserActivity. Each of these finishes this
 * activity before moving on, so the user does not come back to this screen with the back key.
 */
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
import com.managers.ScoresOnlineManager;
import com.simple.models.controls.PanelMessages;

import java.util.ArrayList;
import java.util.List;

public class GameOverActivity extends Activity {
	public List<PanelMessages> panelMessages = new ArrayList<PanelMessages>();	
	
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
		// The size is stored before GameOverView is built, because its initialize reads DSL's
		// screen size.
		DSL.getDsl().setScreenHeight(screenHeight);
		DSL.getDsl().setScreenWidth(screenWidth);
		setContentView(R.layout.game_over);
		// Crear un FrameLayout como views del layout principal.
		FrameLayout framelayout = this.findViewById(R.id.frameGameoverView);

		GameOverView view= new GameOverView(this);

		framelayout.addView(view);		
	}
	
	public void closeActivity(){
		this.finish();
	}
	/**
	 * Unlike openRegisterUserActivity, this opens registration without checking for an existing
	 * user.
	 */
	public void registeruserActivity() {
		this.finish();
        Intent actStart = new Intent (this, RegisterUserActivity.class);
	    startActivity(actStart);
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
	}
	@Override
	protected void onPause(){
		super.onPause();
	}
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	public void selectLevelActivity(){
		this.finish();
		Intent actStart = new Intent (this, SelectLevelActivity.class);
		startActivity(actStart);
	}
	public void startMainActivity(){
		this.finish();
        Intent actStart = new Intent (this, MainActivity.class);
	    startActivity(actStart);
	}
	/**
	 * Finishes first, then opens RegisterUserActivity if ScoresOnlineManager reports no user, or
	 * uploads the score when a user is known.
	 */
	public void openRegisterUserActivity(){
		this.finish();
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
	/**
	 * Blanks the stored username, email and password1 in the private "Game" preferences rather
	 * than removing the keys. commit writes synchronously and returns once the values are saved.
	 */
	public void cleanUser(){
		SharedPreferences settings = this.getSharedPreferences("Game", MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putString("username","");
    	editor.putString("email","");
    	editor.putString("password1","");
    	editor.commit();
	}
}
