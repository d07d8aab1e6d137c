package org.jbox2d.dynamics.joints;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: keeps two world anchors at the distance
 * they have now.
 */
public class DistanceJointDef extends JointDef {
	public Vec2 anchor1;
	public Vec2 anchor2;

	public void initialize(Body b1, Body b2, Vec2 anchor1, Vec2 anchor2) {
		body1 = b1;
		body2 = b2;
		this.anchor1 = anchor1;
		this.anchor2 = anchor2;
	}
}
