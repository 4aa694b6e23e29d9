package com.simple.models.basics;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Animation of a model: an image holding its frames side by side, each shown for frameMillis.
 */
public class Sprite {
	private Drawable image;
	private int width;
	private int height;
	private int frames;
	private long frameMillis;
	private int currentFrame;
	private long lastUpdate;

	public Sprite(Drawable image, int width, int height, int frames, long frameMillis) {
		this.image = image;
		this.width = width;
		this.height = height;
		this.frames = frames;
		this.frameMillis = frameMillis;
	}

	/**
	 * Restarts the animation from its first frame.
	 */
	public void initialize() {
		this.currentFrame = 0;
		// A lastUpdate of 0 makes the next update only start the clock.
		this.lastUpdate = 0;
	}

	/**
	 * Advances to the next frame once the current one has been shown for frameMillis. Answers true
	 * when the last frame has been shown, and the animation starts over.
	 */
	public boolean updateSprite(long nowMillis) {
		// The first call starts timing without advancing. A nowMillis of 0 would leave it
		// unstarted.
		if (this.lastUpdate == 0) {
			this.lastUpdate = nowMillis;
			return false;
		}
		// With frameMillis 100 and lastUpdate 1000, time 1099 stays on this frame and 1100
		// advances.
		if (nowMillis - this.lastUpdate < this.frameMillis) {
			return false;
		}
		this.lastUpdate = nowMillis;
		// Only one frame per call, however much time has passed.
		this.currentFrame++;
		if (this.currentFrame >= this.frames) {
			this.currentFrame = 0;
			return true;
		}
		return false;
	}

	/**
	 * Draws the current frame centred at (x, y).
	 */
	public void drawSprite(Canvas canvas, int x, int y) {
		int left = x - this.width / 2;
		int top = y - this.height / 2;
		// save and restore keep the clip from reaching later drawing.
		canvas.save();
		canvas.clipRect(left, top, left + this.width, top + this.height);
		// The strip is shifted left by currentFrame widths and the clip keeps one frame. With
		// width 20, 4 frames and frame 2, the strip spans left-40 to left+40.
		this.image.setBounds(left - this.currentFrame * this.width, top, left + (this.frames - this.currentFrame) * this.width, top + this.height);
		this.image.draw(canvas);
		canvas.restore();
	}
}
