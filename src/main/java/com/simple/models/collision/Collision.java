package com.simple.models.collision;

/**
 * Box around a model's centre: how far it reaches up, down, left and right, in screen pixels.
 */
public class Collision {
	public int up;
	public int down;
	public int left;
	public int right;

	public Collision(int up, int down, int left, int right) {
		this.up = up;
		this.down = down;
		this.left = left;
		this.right = right;
	}

	/**
	 * True when the point (pointX, pointY) lies in this box centred at (x, y).
	 */
	public boolean contains(double x, double y, double pointX, double pointY) {
		// Edges count as inside: a point on the border is a hit.
		return pointX >= x - left && pointX <= x + right && pointY >= y - up && pointY <= y + down;
	}

	/**
	 * True when this box centred at (x, y) and the other box centred at (otherX, otherY) overlap.
	 */
	public boolean overlaps(double x, double y, Collision other, double otherX, double otherY) {
		// Inclusive on both axes, so boxes that only share an edge overlap; a gap on either axis
		// means none.
		return x - left <= otherX + other.right && otherX - other.left <= x + right
				&& y - up <= otherY + other.down && otherY - other.up <= y + down;
	}
}
