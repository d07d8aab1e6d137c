package org.jbox2d.collision;

import org.jbox2d.common.Vec2;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: the box that bounds the world.
 */
public class AABB {
	public Vec2 lowerBound;
	public Vec2 upperBound;
}
