package org.jbox2d.dynamics.joints;

import org.dyn4j.dynamics.Body;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls.
 */
public class DistanceJoint extends Joint {

	public DistanceJoint(org.dyn4j.dynamics.joint.DistanceJoint<Body> joint) {
		super(joint);
	}
}
