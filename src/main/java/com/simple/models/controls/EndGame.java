package com.simple.models.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.managers.ManagerAudio;

/**
 * The goal at the end of a sideways level. It scrolls in with the world; the character reaches
 * it when its centre is inside the goal.
 */
public class EndGame extends ScreenElements {
	/** ManagerAudio key of the sound played when the goal is reached. */
	public static final String END_GAME_SOUND = "END_GAME_SOUND";

	public EndGame(Context context, int x, int y, int screenWidth, int screenHeight, Drawable image, int height, int width) {
		super(context, x, y, screenWidth, screenHeight, image, height, width);
	}

	public void moveAutomatically(int backgroundSpeed) {
		// Only the bounds move: backgroundSpeed 3 shifts the goal 3 pixels left per step, as Enemy
		// does.
		bounds.offset(-backgroundSpeed, 0);
	}

	public void touchEndGame() {
		// Plays the sound ManagerAudio holds under END_GAME_SOUND.
		ManagerAudio.getInstance().playSound(END_GAME_SOUND);
	}
}
