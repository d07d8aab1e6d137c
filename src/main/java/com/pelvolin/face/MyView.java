/*
 * Draws the bitmap Bmp_GangGuo centred horizontally against the bottom edge of a view of the given
 * width and height, with position and size scaled by density; onDraw swallows any exception thrown
 * while drawing.
 */
package com.pelvolin.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class MyView extends View{

	Bitmap Bmp_GangGuo;

	int m_rand;
	int m_width,m_height;
	float x,y,width,height;
	float m_density;

	public MyView(Context context,int width,int height,float density,int rand) {
		super(context);
		m_width=width;
		m_height=height;
		m_density=density;
		m_rand=rand;

		initBitmap(context);
	}

	public void initBitmap(Context context) {
		context.getResources();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try{
			onMyDraw(canvas);
		}catch(Exception e){
		}
	}

	protected void onMyDraw(Canvas canvas) {
		super.onDraw(canvas);
		// For width 480, a bitmap 100 pixels wide and density 1.5, x is 240 - 75 = 165.
		x=m_width/2-Bmp_GangGuo.getWidth()*m_density/2;
		y=m_height-Bmp_GangGuo.getHeight()*m_density;
		width=Bmp_GangGuo.getWidth()*m_density;
		height=Bmp_GangGuo.getHeight()*m_density;
		canvas.drawBitmap(Bmp_GangGuo, x, y, null);
	}
}
