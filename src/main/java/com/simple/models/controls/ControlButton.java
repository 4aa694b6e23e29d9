/*
 * A ScreenElements image placed by its centre in the 480x320 frame, whose touch test is the
 * image's scaled bounds. It adds no behaviour of its own.
 */
package com.simple.models.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Button that answers touches inside its image.
 */
public class ControlButton extends ScreenElements {

	public ControlButton(Context context, int x, int y, int screenWidth, int screenHeight, Drawable image, int height, int width) {
		super(context, x, y, screenWidth, screenHeight, image, height, width);
	}
}
