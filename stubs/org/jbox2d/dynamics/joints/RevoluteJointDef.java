package org.jbox2d.dynamics.joints;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: a pin at a world anchor, with a motor
 * that turns body2 against body1 at motorSpeed radians per second.
 */
public class RevoluteJointDef extends JointDef {
	public Vec2 anchor;
	public float maxMotorTorque;
	public float motorSpeed;
	public boolean enableMotor;

	public void initialize(Body b1, Body b2, Vec2 anchor) {
		body1 = b1;
		body2 = b2;
		this.anchor = anchor;
	}
}
