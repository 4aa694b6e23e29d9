package com.simple.models.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.utilities.AdapterResolution;

/**
 * Image on the screen, placed by its centre in the 480x320 frame; its size keeps its shape,
 * scaled by the smaller of the two screen ratios.
 */
public class ScreenElements {
	protected Drawable image;
	protected Rect bounds;

	public ScreenElements(Context context, int x, int y, int screenWidth, int screenHeight, Drawable image, int height, int width) {
		AdapterResolution ar = new AdapterResolution(screenWidth, screenHeight);
		// Integer halves: scaled width 60 centred at 240 gives left 210 and right 270.
		int scaledWidth = ar.setWidth(width);
		int scaledHeight = ar.setHeight(height);
		int left = (int) ar.x(x) - scaledWidth / 2;
		int top = (int) ar.y(y) - scaledHeight / 2;
		this.bounds = new Rect(left, top, left + scaledWidth, top + scaledHeight);
		this.image = image;
	}

	public void drawOnScreen(Canvas canvas) {
		// Bounds are set on every draw, as the same Drawable may be drawn elsewhere with other
		// bounds.
		image.setBounds(bounds);
		image.draw(canvas);
	}

	public boolean isCollided(float x, float y) {
		return bounds.contains((int) x, (int) y);
	}
}
