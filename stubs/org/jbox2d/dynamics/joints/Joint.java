package org.jbox2d.dynamics.joints;

import org.dyn4j.dynamics.Body;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: a joint, handed on to a dyn4j joint.
 */
public class Joint {
	public final org.dyn4j.dynamics.joint.Joint<Body> m_joint;

	public Joint(org.dyn4j.dynamics.joint.Joint<Body> joint) {
		m_joint = joint;
	}
}
