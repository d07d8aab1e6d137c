package org.jbox2d.collision;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: what every shape definition holds. A
 * density of 0 makes a static body.
 */
public class ShapeDef {
	public float density;
	public float friction;
	public float restitution;
}
