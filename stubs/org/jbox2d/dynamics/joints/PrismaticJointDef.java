package org.jbox2d.dynamics.joints;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: a slide along an axis through a world
 * anchor, without turning, held between its translation limits when they are enabled.
 */
public class PrismaticJointDef extends JointDef {
	public Vec2 anchor;
	public Vec2 axis;
	public float maxMotorForce;
	public float motorSpeed;
	public boolean enableMotor;
	public float lowerTranslation;
	public float upperTranslation;
	public boolean enableLimit;

	public void initialize(Body b1, Body b2, Vec2 anchor, Vec2 axis) {
		body1 = b1;
		body2 = b2;
		this.anchor = anchor;
		this.axis = axis;
	}
}
