/*
 * A Part that draws the danbaizuo bitmap at (x, y), rotated by angle about the bitmap's center,
 * and stores the banID and sjID passed in for other code to read. initBitmaps runs in the
 * constructor before pre_x and pre_y are set to that center, since both use the bitmap's size.
 * Destroyed recycles the bitmap and nulls the field, so it must come after the last getW, getH or
 * draw.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class Danbaizuo extends Part {
	public Bitmap Bmp_Danbaizuo;

	Paint paint;
	private int type;
	public int state;
	public Danbaizuo(GameView father, float px, float py, int p_banID, int p_sjID) {

		x = px;
		y = py;
		paint = new Paint();
		banID = p_banID;
		sjID=p_sjID;
		candie = false;
		initBitmaps(father.getResources());
		// Integer halves: a 60 x 41 bitmap at (10, 10) gives pre_x 40 and pre_y 30.
		pre_x = x + Bmp_Danbaizuo.getWidth() / 2;
		pre_y = y + Bmp_Danbaizuo.getHeight() / 2;
		pfdf= new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	@Override
	public int getW() {
		return Bmp_Danbaizuo.getWidth();
	}

	@Override
	public int getH() {

		return Bmp_Danbaizuo.getHeight();
	}

	@Override
	public void initBitmaps(Resources r) {
		Bmp_Danbaizuo = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.danbaizuo);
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

	public int sjID;
	public int banID;

	public void onDraw(Canvas canvas) {
		try {
			paint.setAntiAlias(true);
			canvas.save();
			canvas.rotate(angle, x + Bmp_Danbaizuo.getWidth() / 2, y
					+ Bmp_Danbaizuo.getHeight() / 2);
			canvas.setDrawFilter(pfdf);
			canvas.drawBitmap(Bmp_Danbaizuo, x, y, paint);
			canvas.restore();
		} catch (Exception e) {
		}
	}
	@Override
	public void Destroyed() {
		Bmp_Danbaizuo.recycle();
		Bmp_Danbaizuo = null;
	}

}
