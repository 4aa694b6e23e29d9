/*
 * The left arrow of level selection. It keeps ControlButton's centred placement, drawing and touch
 * test, and adds nothing.
 */
package com.simple.models.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Arrow that pages back through the levels.
 */
public class ArrowLeft extends ControlButton {

	public ArrowLeft(Context context, int x, int y, int screenWidth, int screenHeight, Drawable image, int height, int width) {
		super(context, x, y, screenWidth, screenHeight, image, height, width);
	}
}
