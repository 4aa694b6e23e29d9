/*
 * Draws one fixed line of white text with a black shadow at a frame point scaled to the screen.
 * The text, position and paint are all settled in the constructor.
 */
package com.simple.models.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.utilities.AdapterResolution;

/**
 * A line of text centred at a point of the 480x320 frame.
 */
public class PanelMessages {
	private String message;
	private float x;
	private float y;
	private Paint paint;

	public PanelMessages(Context context, int x, int y, int screenWidth, int screenHeight, String message) {
		AdapterResolution ar = new AdapterResolution(screenWidth, screenHeight);
		this.message = message;
		this.x = (float) ar.x(x);
		this.y = (float) ar.y(y);
		this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		this.paint.setColor(Color.WHITE);
		this.paint.setShadowLayer(2, 1, 1, Color.BLACK);
		// The text size is 32 frame units scaled by setHeight, the same scaling that
		// ScreenElements uses for heights.
		this.paint.setTextSize(ar.setHeight(32));
		this.paint.setTextAlign(Paint.Align.CENTER);
	}

	public void drawOnScreen(Canvas canvas) {
		// With CENTER alignment, x is the middle of the text, while y is its baseline, not its
		// vertical middle.
		canvas.drawText(message, x, y, paint);
	}
}
