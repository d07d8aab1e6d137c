package org.jbox2d.dynamics;

import org.dyn4j.geometry.Convex;
import org.dyn4j.geometry.Geometry;
import org.dyn4j.geometry.MassType;
import org.dyn4j.geometry.Transform;
import org.dyn4j.geometry.Vector2;
import org.jbox2d.collision.CircleDef;
import org.jbox2d.collision.PolygonDef;
import org.jbox2d.collision.ShapeDef;
import org.jbox2d.common.Vec2;

/**
 * Stand-in for the JBox2D 2.0 API that GameView calls: a rigid body, handed on to a dyn4j body
 * in the dyn4j world.
 */
public class Body {
	public Object m_userData;

	final org.dyn4j.dynamics.Body m_body = new org.dyn4j.dynamics.Body();
	private float m_density;

	Body(BodyDef bd) {
		Transform t = m_body.getTransform();
		t.setRotation(bd.angle);
		t.setTranslation(bd.position.x, bd.position.y);
	}

	public void createShape(ShapeDef def) {
		Convex convex;
		if (def instanceof CircleDef) {
			convex = Geometry.createCircle(((CircleDef) def).radius);
		} else {
			PolygonDef pd = (PolygonDef) def;
			Vector2[] points = new Vector2[pd.vertices.size()];
			for (int i = 0; i < points.length; i++)
				points[i] = new Vector2(pd.vertices.get(i).x, pd.vertices.get(i).y);
			convex = Geometry.createPolygon(points);
		}
		m_body.addFixture(convex, def.density, def.friction, def.restitution);
		m_density += def.density;
	}

	/** Shapes of density 0 leave the body static; otherwise its mass comes from its shapes. */
	public void setMassFromShapes() {
		m_body.setMass(m_density == 0.0f ? MassType.INFINITE : MassType.NORMAL);
	}

	/** The body origin, which is where its shapes are centred. */
	public Vec2 getPosition() {
		Transform t = m_body.getTransform();
		return new Vec2((float) t.getTranslationX(), (float) t.getTranslationY());
	}

	public Vec2 getWorldCenter() {
		Vector2 c = m_body.getWorldCenter();
		return new Vec2((float) c.x, (float) c.y);
	}

	/** In radians. */
	public float getAngle() {
		return (float) m_body.getTransform().getRotationAngle();
	}
}
