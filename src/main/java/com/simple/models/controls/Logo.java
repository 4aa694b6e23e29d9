/*
 * The logo image, drawn through ScreenElements. It is placed by its centre and sized to keep its
 * shape.
 */
package com.simple.models.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The game's logo.
 */
public class Logo extends ScreenElements {

	public Logo(Context context, int x, int y, int screenWidth, int screenHeight, Drawable image, int height, int width) {
		super(context, x, y, screenWidth, screenHeight, image, height, width);
	}
}
