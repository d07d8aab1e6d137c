package org.jbox2d.collision;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: a convex polygon about the body origin,
 * its vertices counter-clockwise.
 */
public class PolygonDef extends ShapeDef {
	public List<Vec2> vertices = new ArrayList<Vec2>();

	/** A box centred on the body origin, from its half width and half height. */
	public void setAsBox(float hx, float hy) {
		vertices.clear();
		addVertex(new Vec2(-hx, -hy));
		addVertex(new Vec2(hx, -hy));
		addVertex(new Vec2(hx, hy));
		addVertex(new Vec2(-hx, hy));
	}

	public void addVertex(Vec2 v) {
		vertices.add(v);
	}
}
