/*
 * Base type for a drawable piece: it holds position, rotation angle, the previous position and
 * angle, and state flags, and it leaves bitmap loading, size, drawing and release to subclasses.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;

public abstract class Part {
	public float x;
	public float y;
	public float angle;
	public boolean pei_dui;
	public boolean die = false;
	public float r;
	public boolean candie;

	public PaintFlagsDrawFilter pfdf;
	public int state;
	public float pre_x;
	public float pre_y;
	public float pre_angle;
	public Bitmap bmp;

	public abstract void initBitmaps(Resources r);

	public abstract int getW();
	public abstract int getH();

	public abstract void onDraw(Canvas canvas);

	public abstract void Destroyed();
	public void setAngle(float angele){angle = angele;}
	public void setX(float bodyX){x = bodyX;}
	public void setY(float bodyY){y = bodyY;}
	/**
	 * Unlike the pre_ setters, reading the previous angle is left to each subclass.
	 */
	public abstract float get_pre_angle();
	public void set_pre_angle(float preangle){pre_angle = preangle;}
	public void set_pre_x(float prex){pre_x = prex;}
	public void set_pre_y(float prey){pre_y = prey;}
}
