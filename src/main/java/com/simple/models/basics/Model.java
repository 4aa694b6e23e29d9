/*
 * Base of the moving game objects. It keeps a position and speeds in canvas pixels, a size, a
 * collision box and animations keyed by the SPRITE_* numbers. The constructor turns the given
 * frame point into canvas pixels through an AdapterResolution built for the canvas. Subclasses
 * such as Enemy then set width, height and collisionRectangle, and drawOnScreen draws spriteActual
 * centred at (x, y).
 */
package com.simple.models.basics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.simple.models.collision.Collision;
import com.utilities.AdapterResolution;

import java.util.HashMap;
import java.util.Map;

/**
 * Something that moves on the game canvas. It is placed by its centre, given in the 480x320 frame,
 * and keeps x and y in screen pixels of the canvas it is given.
 */
public class Model {
	public static final int SPRITE_DEFAULT = 0;
	public static final int SPRITE_UP = 1;
	public static final int SPRITE_DOWN = 2;
	public static final int SPRITE_LEFT = 3;
	public static final int SPRITE_RIGHT = 4;
	public static final int SPRITE_CATCH_COINS = 5;
	public static final int SPRITE_CATCH_BOMBS = 6;
	public static final int SPRITE_DESTRUCTION = 7;
	public static final int SPRITE_COLLISION = 8;
	public static final int SPRITE_DESTROY_ENEMY = 9;
	public static final int GRAVITY_VERTICAL = 1;
	public static final int MOVEMENT_VERTICAL = 1;

	public Context context;
	public double x;
	public double y;
	public double xSpeed;
	public double ySpeed;
	public int height;
	public int width;
	public AdapterResolution ar;
	public int initialCoordinateX;
	public int initialCoordinateY;
	public Collision collisionRectangle;
	public boolean gravity;
	public int gravityType;
	public double gravityAceleration;
	public int movementType;
	public double mCanvasWidth;
	public double mCanvasHeight;
	public int spriteDefault;
	/**
	 * A HashMap, so adding a sprite under a name already in use replaces the earlier one.
	 */
	public Map<Integer, Sprite> sprites = new HashMap<Integer, Sprite>();
	/**
	 * This must be set before drawOnScreen runs. Enemy.exploit switches it to the destruction
	 * sprite when one exists.
	 */
	public Sprite spriteActual;

	public Model(Context context, int x, int y, double canvasWidth, double canvasHeight) {
		this.context = context;
		this.mCanvasWidth = canvasWidth;
		this.mCanvasHeight = canvasHeight;
		// The canvas size is truncated to int here, while mCanvasWidth and mCanvasHeight keep the
		// exact doubles.
		this.ar = new AdapterResolution((int) canvasWidth, (int) canvasHeight);
		this.x = ar.x(x);
		this.y = ar.y(y);
	}

	/**
	 * Adds an animation of this model's size under one of the SPRITE_* names.
	 */
	public void addSprite(int spriteName, Drawable image, int frames, long frameMillis) {
		// The sprite takes width and height now, so set them first. A later size change does not
		// reach sprites already added.
		sprites.put(spriteName, new Sprite(image, width, height, frames, frameMillis));
	}

	public void drawOnScreen(Canvas canvas) {
		spriteActual.drawSprite(canvas, (int) x, (int) y);
	}

	public boolean isCollided(float x, float y) {
		// Tests a screen point, such as a touch, against the collision box around this model's
		// current centre.
		return collisionRectangle.contains(this.x, this.y, x, y);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public boolean isGravity() {
		return gravity;
	}

	public void setxSpeed(double xSpeed) {
		this.xSpeed = xSpeed;
	}

	public void setySpeed(double ySpeed) {
		this.ySpeed = ySpeed;
	}
}
