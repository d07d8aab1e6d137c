package org.jbox2d.dynamics.joints;

import org.dyn4j.dynamics.Body;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls. JBox2D drives body2 against body1, dyn4j
 * body1 against body2, so the motor speed changes sign on the way.
 */
public class RevoluteJoint extends Joint {

	public RevoluteJoint(org.dyn4j.dynamics.joint.RevoluteJoint<Body> joint) {
		super(joint);
	}

	public void setMotorSpeed(float speed) {
		((org.dyn4j.dynamics.joint.RevoluteJoint<Body>) m_joint).setMotorSpeed(-speed);
	}
}
