/*
 * Works like the face sprite but for one fixed triangle bitmap, with its centre taken from the
 * bitmap's own size instead of a radius. The constructor loads the bitmap and then records the
 * centre, and onDraw rotates the canvas by angle about that centre and restores it afterwards.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class triangle extends Part {

	Paint paint ;
	private int type; 
	public int state; 
	public Bitmap Bmp_triangle;
 
	
	public triangle(GameView father, float px, float py,int p_state){
		x=px;
		y=py;
		state=p_state;
		paint = new Paint();
		candie = false;
		// This has to run before the centre lines below, which read the bitmap's size.
		initBitmaps(father.getResources());
		// 中心坐标
	    pre_x=x+Bmp_triangle.getWidth()/2;
	    pre_y=y+Bmp_triangle.getHeight()/2;
		pfdf = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}
	
	@Override
	public int getW() {
		return Bmp_triangle.getWidth();
	}

	@Override
	public int getH() {
		return Bmp_triangle.getHeight();
	}

	@Override
	public void initBitmaps(Resources r) {
			Bmp_triangle = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.sanjiao);
	}

	@Override
	public float get_pre_angle() {
		return pre_angle;
	}
	
	public float get_pre_x(){
		return  pre_x;
	}
	public float get_pre_y(){
		return pre_y;
	}


	@Override
	public void onDraw(Canvas canvas) {
		try {
			paint.setAntiAlias(true);
			canvas.save();
			canvas.rotate(angle, x+Bmp_triangle.getWidth()/2, y+Bmp_triangle.getHeight()/2);
			canvas.setDrawFilter(pfdf);
            canvas.drawBitmap(Bmp_triangle, x, y, paint);
            canvas.restore();
		} catch (Exception e) {
		}
	}

	@Override
	public void Destroyed() {
		Bmp_triangle.recycle();
		Bmp_triangle = null;
	}

}
