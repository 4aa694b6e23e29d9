package com.simple.models.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Picture of a level on the level-select screen; a tap on it starts the level.
 */
public class ImageLevel extends ScreenElements {

	public ImageLevel(Context context, int x, int y, int width, int height, int screenWidth, int screenHeight, Drawable image) {
		// Takes width before height, unlike its siblings, and passes them on in height, width
		// order.
		super(context, x, y, screenWidth, screenHeight, image, height, width);
	}
}
