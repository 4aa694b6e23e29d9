package com.simple.models.stages;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.utilities.AdapterResolution;

/**
 * Image placed by its centre and size in the 480x320 frame. It is stretched to the screen, or with
 * ownSize scaled by one ratio so it keeps its shape. move() scrolls it by its speed.
 */
public class Background {
	private Drawable image;
	private Rect bounds;
	private int speed;
	private int offset;

	public Background(Context context, int x, int y, int width, int height, int screenWidth, int screenHeight, Drawable image, int speed) {
		this(context, x, y, width, height, screenWidth, screenHeight, image, speed, false);
	}

	public Background(Context context, int x, int y, int width, int height, int screenWidth, int screenHeight, Drawable image, int speed, boolean ownSize) {
		AdapterResolution ar = new AdapterResolution(screenWidth, screenHeight);
		// Without ownSize each side follows its own screen ratio, so the image may stretch.
		int scaledWidth = ownSize ? ar.setWidth(width) : (int) ar.x(width);
		int scaledHeight = ownSize ? ar.setHeight(height) : (int) ar.y(height);
		// Integer halves: width 480 centred at 240 gives left 0.
		int left = (int) ar.x(x) - scaledWidth / 2;
		int top = (int) ar.y(y) - scaledHeight / 2;
		this.bounds = new Rect(left, top, left + scaledWidth, top + scaledHeight);
		this.image = image;
		this.speed = speed;
	}

	/**
	 * Draws the image still, where it stands.
	 */
	public void drawBackground(Canvas canvas) {
		draw(canvas, 0, 0);
	}

	/**
	 * Draws the image scrolled to the left, followed by a second copy that fills the gap.
	 */
	public void drawOnScreen(Canvas canvas) {
		// For a non-negative offset: width 480 and offset 500 give shift 20, drawing copies at -20
		// and 460. The copies line up again each full width.
		int shift = offset % bounds.width();
		draw(canvas, -shift, 0);
		draw(canvas, bounds.width() - shift, 0);
	}

	/**
	 * Draws the image scrolled down, preceded by a second copy that fills the gap.
	 */
	public void drawVertical(Canvas canvas) {
		// Same idea downward: the second copy sits one height above the first.
		int shift = offset % bounds.height();
		draw(canvas, 0, shift);
		draw(canvas, 0, shift - bounds.height());
	}

	private void draw(Canvas canvas, int dx, int dy) {
		// bounds never changes; only the drawn copies are shifted.
		image.setBounds(bounds.left + dx, bounds.top + dy, bounds.right + dx, bounds.bottom + dy);
		image.draw(canvas);
	}

	public void move() {
		// offset only grows by speed; the draw methods wrap it by the image size.
		offset += speed;
	}

	public int getVelocidadBackground() {
		return speed;
	}

	public void setVelocidadBackground(int speed) {
		this.speed = speed;
	}

	public boolean isCollided(float x, float y) {
		// Touches test the unscrolled bounds, not the drawn copies.
		return bounds.contains((int) x, (int) y);
	}
}
