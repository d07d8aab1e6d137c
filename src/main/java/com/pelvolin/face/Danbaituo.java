/*
 * A Part drawn from the danbaituo bitmap, rotated by angle about (x + r, y + r) with r fixed at
 * 21. pre_x and pre_y come from r rather than the bitmap size, so they are set before the bitmap
 * is loaded. The pivot matches the bitmap's center only for a 42 x 42 image, the size also kept in
 * width and height. Destroyed recycles the bitmap and clears the field, so getW and getH must not
 * follow it.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class Danbaituo extends Part {
	public Bitmap Bmp_Danbaituo;
	public int width, height;
	Paint paint;
	private int type;
	public int state;
	public Danbaituo(GameView father, float px, float py, int p_state) {

		x = px;
		y = py;
		r=21;
		// Example: x = 100 gives pre_x = 121.
		pre_x = x + r;
		pre_y = y + r;
		state = p_state;
		paint = new Paint();
		candie = false;
		paint = new Paint();
		width = 42;
		height = 42;
		candie=false;
		pre_angle=0;
		angle=0;
		pfdf= new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		initBitmaps(father.getResources());
	}

	
	@Override
	public int getW() {
		return Bmp_Danbaituo.getWidth();
	}

	@Override
	public int getH() {

		return Bmp_Danbaituo.getHeight();
	}

	@Override
	public void initBitmaps(Resources r) {
		Bmp_Danbaituo = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.danbaituo);
	}

	@Override
	public float get_pre_angle() {

		return pre_angle;
	}

	public float get_pre_x() {

		return pre_x;
	}

	public float get_pre_y() {

		return pre_y;
	}

	public void onDraw(Canvas canvas) {
		try {
			paint.setAntiAlias(true);
			canvas.save();
			
			canvas.rotate(angle, x + r, y + r);
			canvas.setDrawFilter(pfdf);
			canvas.drawBitmap(Bmp_Danbaituo, x,y, paint);
			canvas.restore();
		} catch (Exception e) {
			
		}
	}
	@Override
	public void Destroyed() {

		Bmp_Danbaituo.recycle();
		Bmp_Danbaituo = null;
	}
}
