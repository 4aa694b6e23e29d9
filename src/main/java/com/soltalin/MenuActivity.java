/*
 * Main menu host. It holds a full wake lock while visible, applies DSL orientation and full
 * screen, routes the volume keys to the music stream, records the display size in DSL and adds a
 * MenuView. The menu music comes from the ManagerAudio singleton: it is started in onStart and
 * onRestart and stopped in onStop. MenuView calls the start methods here to open level selection,
 * options or online records on top of the menu, which stays open beneath them. exitGame only
 * finishes this activity.
 */
package com.soltalin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.levels.ManagerLevel;
import com.managers.ManagerAudio;
import com.simple.OptionsActivity;
import com.simple.ScoreWebActivity;
import com.simple.SelectLevelActivity;

public class MenuActivity extends Activity {
	public ManagerAudio managerAudio;
	WakeLock wakeLock = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock is created once here and acquired again in onStart. It is not reference
		// counted, so the one release in onStop frees it however often it was acquired.
		this.wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Tag");
		this.wakeLock.setReferenceCounted(false);
		this.wakeLock.acquire();
		this.setRequestedOrientation(DSL.getDsl().screenOrientation);
		// Makes the hardware volume keys change the music volume while this activity is in front.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay(); 
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		DSL.getDsl().setScreenHeight(screenHeight);
		DSL.getDsl().setScreenWidth(screenWidth);
		setContentView(R.layout.main);	

		if(DSL.getDsl().hasAdvertising){
			AdView adView = this.findViewById(R.id.adView4);
			AdRequest adRequest = new AdRequest();
			adView.loadAd(adRequest);
		}
		FrameLayout framelayout = this.findViewById(R.id.frameMain);
		MenuView view= new MenuView(this);
		framelayout.addView(view);
		managerAudio = ManagerAudio.getInstance();
		// managerAudio must be set here, because onStart runs next and calls playMenusMusic on it.
		managerAudio.initMenuMusic(this, DSL.getDsl().menuMusic);
	}
	
	@Override
	protected void onStart(){
		Log.v("OnStart", "OnStart");
		this.wakeLock.acquire();
		managerAudio.playMenusMusic();
		super.onStart();
	}

	@Override
	protected void onRestart(){
		// onRestart is followed by onStart, so playMenusMusic is called twice when returning to
		// the menu.
		managerAudio.playMenusMusic();
		super.onRestart();
	}
	@Override
	protected void onStop(){
		// The lock may already be free here, for example after onBackPressed released it; a lock
		// that is not reference counted takes that release without failing.
		try{ this.wakeLock.release(); }catch(Exception es){};
	        this.managerAudio.stopMenusMusic();
		super.onStop();
	}

	@Override
	protected void onDestroy(){
		// Releases the lock once more on destroy. Any exception from the release is swallowed, so
		// teardown still reaches super.onDestroy.
		try{ this.wakeLock.release(); }catch(Exception es){};
		
		super.onDestroy();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}
	
	@Override
	public void onBackPressed(){
		try{ this.wakeLock.release(); }catch(Exception es){};
		super.onBackPressed();
	}
	
	public void startSelectLevelActivity(){
		Intent actStart = new Intent (this, SelectLevelActivity.class);
		startActivity(actStart);
		
	}
	public void startOptionsActivity(){
		Intent actStart = new Intent (this, OptionsActivity.class);
		startActivity(actStart);
	}
	public void startRecordsActivity(){
		Intent actStart = new Intent (this, ScoreWebActivity.class);
		startActivity(actStart);
	}
	public void exitGame(){
		this.finish();
	}
	/**
	 * Saves the level to DSL.PREFERENCES and also updates ManagerLevel's count of passed levels,
	 * so the in-memory value matches the stored one.
	 */
	public void savePreferences(int levelPass){
		SharedPreferences settings = this.getSharedPreferences(DSL.getDsl().PREFERENCES, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("level", levelPass);
		editor.commit();
		ManagerLevel.getManagerLevel().setNumbersOfLevelsPass(levelPass);
	}
}
