/*
 * Holds one number and draws it in white with a black shadow. The draw position is passed in frame
 * units at each call. Only the value changes between draws, through setPoints.
 */
package com.simple.models.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.utilities.AdapterResolution;

/**
 * A number on the game's HUD (points, lives, time, meters), drawn at a point of the 480x320 frame.
 */
public class Scoreboard {
	private AdapterResolution ar;
	private int points;
	private Paint paint;

	public Scoreboard(Context context, int x, int y, int screenWidth, int screenHeight, int value) {
		this.ar = new AdapterResolution(screenWidth, screenHeight);
		this.points = value;
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setColor(Color.WHITE);
		this.paint.setShadowLayer(2, 1, 1, Color.BLACK);
		this.paint.setTextSize(ar.setHeight(20));
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void drawOnScreen(Canvas canvas, int x, int y) {
		// The text is left-aligned, so x is its left edge. Adding a third of the text size lowers
		// the baseline so the digits sit about centred on y. For example, a text size of 21 moves
		// them down 7 pixels.
		canvas.drawText(String.valueOf(points), (float) ar.x(x), (float) ar.y(y) + paint.getTextSize() / 3, paint);
	}
}
