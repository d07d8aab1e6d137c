package org.jbox2d.dynamics;

import org.jbox2d.common.Vec2;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: where a new body starts, its angle in
 * radians.
 */
public class BodyDef {
	public Vec2 position = new Vec2(0.0f, 0.0f);
	public float angle;
}
