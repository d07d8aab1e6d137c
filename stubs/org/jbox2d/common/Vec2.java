package org.jbox2d.common;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: a 2D vector in metres.
 */
public class Vec2 {
	public float x;
	public float y;

	public Vec2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
