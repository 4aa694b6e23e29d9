package com.managers;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.VELLALOR.DSL;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the menu music, a level's ambient music and the short sounds of the game. Music plays only
 * while the options screen's choice, kept under MUSIC in DSL.PREFERENCES, leaves it on.
 */
public class ManagerAudio {
	/** Preference key of the music choice; music is on until the player turns it off. */
	public static final String MUSIC = "music";

	private static ManagerAudio instance = null;

	/**
	 * Only the application context is kept. isMusicOn reads it, so an init method or setMusicOn
	 * must run before any play.
	 */
	private Context context;
	private MediaPlayer menuMusic;
	private MediaPlayer ambientMusic;
	private SoundPool soundPool;
	private Map<String, Integer> sounds = new HashMap<String, Integer>();

	public static synchronized ManagerAudio getInstance() {
		if (instance == null)
			instance = new ManagerAudio();
		return instance;
	}

	public void initMenuMusic(Context context, int music) {
		this.context = context.getApplicationContext();
		// The earlier player is released before it is replaced, so each init frees the clip it
		// held.
		if (menuMusic != null)
			menuMusic.release();
		menuMusic = createMusic(context, music);
	}

	public void initAmbientMusic(Context context, int music) {
		this.context = context.getApplicationContext();
		if (ambientMusic != null)
			ambientMusic.release();
		ambientMusic = createMusic(context, music);
	}

	/**
	 * MediaPlayer.create answers null when the clip cannot be played; that music then stays silent.
	 */
	private MediaPlayer createMusic(Context context, int music) {
		MediaPlayer player = MediaPlayer.create(context, music);
		if (player != null)
			player.setLooping(true);
		return player;
	}

	public void playMenusMusic() {
		play(menuMusic);
	}

	public void stopMenusMusic() {
		pause(menuMusic);
	}

	public void playAmbientMusic() {
		play(ambientMusic);
	}

	public void stopAmbientMusic() {
		pause(ambientMusic);
	}

	private void play(MediaPlayer player) {
		// Start only when the player is not already playing, so repeated calls are harmless.
		if (player != null && isMusicOn() && !player.isPlaying())
			player.start();
	}

	private void pause(MediaPlayer player) {
		if (player != null && player.isPlaying())
			player.pause();
	}

	public boolean isMusicOn() {
		return context.getSharedPreferences(DSL.PREFERENCES, Context.MODE_PRIVATE).getBoolean(MUSIC, true);
	}

	/**
	 * Keeps the choice for later starts of the app; turning music off stops what is playing.
	 */
	public void setMusicOn(Context context, boolean musicOn) {
		this.context = context.getApplicationContext();
		// commit writes at once, so a later isMusicOn reads the new choice.
		this.context.getSharedPreferences(DSL.PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(MUSIC, musicOn).commit();
		if (!musicOn) {
			stopMenusMusic();
			stopAmbientMusic();
		}
	}

	/**
	 * Registers a short sound under the key that playSound is given.
	 */
	public void loadSound(Context context, String key, int sound) {
		// Made on first load. At most 4 short sounds play at the same time.
		if (soundPool == null)
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		// Loading the same key again points it at the new sample. SoundPool loads in the
		// background, so playing right away can stay silent.
		sounds.put(key, soundPool.load(context, sound, 1));
	}

	public void playSound(String key) {
		Integer sound = sounds.get(key);
		// An unknown key plays nothing. A known key means loadSound ran, so the pool exists. The
		// arguments are full volume on both sides, priority 1, no loop and normal rate.
		if (sound != null)
			soundPool.play(sound, 1, 1, 1, 0, 1);
	}
}
