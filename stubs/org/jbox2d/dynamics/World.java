/*
 * Each body and joint is built on a dyn4j counterpart added to one dyn4j world, with a static
 * ground body made first.
 */
package org.jbox2d.dynamics;

import org.dyn4j.geometry.Vector2;
import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.DistanceJoint;
import org.jbox2d.dynamics.joints.DistanceJointDef;
import org.jbox2d.dynamics.joints.Joint;
import org.jbox2d.dynamics.joints.JointDef;
import org.jbox2d.dynamics.joints.PrismaticJoint;
import org.jbox2d.dynamics.joints.PrismaticJointDef;
import org.jbox2d.dynamics.joints.RevoluteJoint;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: the world of bodies and joints, handed on
 * to a dyn4j world, which has no bounds: the world's box is not needed.
 */
public class World {
	private final org.dyn4j.world.World<org.dyn4j.dynamics.Body> m_world = new org.dyn4j.world.World<org.dyn4j.dynamics.Body>();
	private final Body m_groundBody;

	/**
	 * worldAABB is ignored, so a body that leaves the box keeps moving in this stub, unlike JBox2D
	 * 2.0, which freezes it.
	 */
	public World(AABB worldAABB, Vec2 gravity, boolean doSleep) {
		m_world.setGravity(gravity.x, gravity.y);
		m_world.getSettings().setAtRestDetectionEnabled(doSleep);
		m_groundBody = createBody(new BodyDef());
		m_groundBody.setMassFromShapes();
	}

	public Body createBody(BodyDef def) {
		Body body = new Body(def);
		m_world.addBody(body.m_body);
		return body;
	}

	/** Destroying a body that is already gone does nothing. */
	public void destroyBody(Body body) {
		m_world.removeBody(body.m_body);
	}

	public Body getGroundBody() {
		return m_groundBody;
	}

	public Joint createJoint(JointDef def) {
		Joint joint;
		if (def instanceof RevoluteJointDef) {
			RevoluteJointDef d = (RevoluteJointDef) def;
			org.dyn4j.dynamics.joint.RevoluteJoint<org.dyn4j.dynamics.Body> j = new org.dyn4j.dynamics.joint.RevoluteJoint<org.dyn4j.dynamics.Body>(
					d.body1.m_body, d.body2.m_body, new Vector2(d.anchor.x, d.anchor.y));
			j.setMotorEnabled(d.enableMotor);
			j.setMaximumMotorTorque(d.maxMotorTorque);
			j.setMaximumMotorTorqueEnabled(true);
			joint = new RevoluteJoint(j);
			((RevoluteJoint) joint).setMotorSpeed(d.motorSpeed);
		} else if (def instanceof PrismaticJointDef) {
			PrismaticJointDef d = (PrismaticJointDef) def;
			org.dyn4j.dynamics.joint.PrismaticJoint<org.dyn4j.dynamics.Body> j = new org.dyn4j.dynamics.joint.PrismaticJoint<org.dyn4j.dynamics.Body>(
					d.body1.m_body, d.body2.m_body, new Vector2(d.anchor.x, d.anchor.y), new Vector2(d.axis.x, d.axis.y));
			j.setMotorEnabled(d.enableMotor);
			if (d.enableMotor) {
				j.setMotorSpeed(d.motorSpeed);
				j.setMaximumMotorForce(d.maxMotorForce);
				j.setMaximumMotorForceEnabled(true);
			}
			j.setLimits(d.lowerTranslation, d.upperTranslation);
			j.setLimitsEnabled(d.enableLimit);
			joint = new PrismaticJoint(j);
		} else {
			DistanceJointDef d = (DistanceJointDef) def;
			joint = new DistanceJoint(new org.dyn4j.dynamics.joint.DistanceJoint<org.dyn4j.dynamics.Body>(d.body1.m_body,
					d.body2.m_body, new Vector2(d.anchor1.x, d.anchor1.y), new Vector2(d.anchor2.x, d.anchor2.y)));
		}
		m_world.addJoint(joint.m_joint);
		return joint;
	}

	public void destroyJoint(Joint joint) {
		m_world.removeJoint(joint.m_joint);
	}

	/** One step of dt seconds, with that many solver iterations. */
	public void step(float dt, int iterations) {
		m_world.getSettings().setVelocityConstraintSolverIterations(iterations);
		m_world.getSettings().setPositionConstraintSolverIterations(iterations);
		m_world.step(1, dt);
	}
}
