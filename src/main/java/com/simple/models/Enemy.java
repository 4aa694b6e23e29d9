package com.simple.models;

import android.content.Context;
import android.graphics.Canvas;

import com.simple.models.basics.Model;
import com.simple.models.collision.Collision;

/**
 * Obstacle, enemy, bomb or extra life. It moves by its own speed and, sideways, with the scrolling
 * world; once destroyed or touched it is inactive and no longer drawn.
 */
public class Enemy extends Model {
	/**
	 * New enemies are ACTIVE. destroy() and touchLife() set INACTIVE and exploit() sets EXPLODING;
	 * no method here leaves EXPLODING.
	 */
	public static final int ACTIVE = 0;
	public static final int INACTIVE = 1;
	public static final int EXPLODING = 2;

	public int state = ACTIVE;
	public int points;
	public boolean givePoints;
	public boolean avoidObjects;

	public Enemy(Context context, int x, int y, int height, int width, double canvasWidth, double canvasHeight) {
		super(context, x, y, canvasWidth, canvasHeight);
		// Both sizes are scaled before the box is built from them. Scaled 40x30 gives up and down
		// 15, left and right 20.
		this.height = ar.setHeight(height);
		this.width = ar.setWidth(width);
		collisionRectangle = new Collision(this.height / 2, this.height / 2, this.width / 2, this.width / 2);
	}

	@Override
	public void drawOnScreen(Canvas canvas) {
		// EXPLODING enemies are still drawn, so the destruction animation shows.
		if (state != INACTIVE) {
			super.drawOnScreen(canvas);
		}
	}

	/**
	 * One step: the world scrolls left by backgroundSpeed, and the enemy moves by its own speed.
	 */
	public void moveAutomatically(int backgroundSpeed) {
		// With xSpeed 0 and backgroundSpeed 3, x drops by 3 per step and keeps pace with the
		// scenery.
		x += xSpeed - backgroundSpeed;
		y += ySpeed;
		// updateSprite's report of a finished loop is not used here.
		spriteActual.updateSprite(System.currentTimeMillis());
	}

	public boolean isOutScreen() {
		// Half sizes make this true only once the whole body is past an edge, not just its centre.
		return x + width / 2 < 0 || x - width / 2 > mCanvasWidth || y + height / 2 < 0 || y - height / 2 > mCanvasHeight;
	}

	public boolean isOutScreenLeft() {
		return x + width / 2 < 0;
	}

	/**
	 * True once its centre has come down to the bottom of the canvas.
	 */
	public boolean reachToEnd() {
		return y >= mCanvasHeight;
	}

	public boolean collidedWithModel(Model model) {
		return collisionRectangle.overlaps(x, y, model.collisionRectangle, model.x, model.y);
	}

	public boolean isActive() {
		return state == ACTIVE;
	}

	public boolean isInactive() {
		return state == INACTIVE;
	}

	public boolean isAvoidObjects() {
		return avoidObjects;
	}

	public boolean isGivePoints() {
		return givePoints;
	}

	public int getPoints() {
		return points;
	}

	public void destroy() {
		state = INACTIVE;
	}

	public void exploit() {
		state = EXPLODING;
		// Without a destruction sprite the current animation goes on while exploding.
		if (sprites.containsKey(SPRITE_DESTRUCTION)) {
			spriteActual = sprites.get(SPRITE_DESTRUCTION);
			spriteActual.initialize();
		}
	}

	public boolean isExploding() {
		return state == EXPLODING;
	}

	public void touchLife() {
		state = INACTIVE;
	}
}
