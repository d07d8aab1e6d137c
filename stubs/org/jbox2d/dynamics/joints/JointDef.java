package org.jbox2d.dynamics.joints;

import org.jbox2d.dynamics.Body;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: the two bodies a joint joins.
 */
public class JointDef {
	public Body body1;
	public Body body2;
}
