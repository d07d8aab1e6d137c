package org.jbox2d.dynamics.joints;

import org.dyn4j.dynamics.Body;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls.
 */
public class PrismaticJoint extends Joint {

	public PrismaticJoint(org.dyn4j.dynamics.joint.PrismaticJoint<Body> joint) {
		super(joint);
	}
}
