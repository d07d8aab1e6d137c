package org.jbox2d.collision;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: a circle about the body origin.
 */
public class CircleDef extends ShapeDef {
	public float radius;
}
