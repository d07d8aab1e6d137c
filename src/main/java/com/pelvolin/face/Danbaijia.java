/*
 * A Part that draws the danbaijia bitmap at (x, y), rotated by angle about the bitmap's center.
 * The constructor loads the bitmap before computing pre_x and pre_y as that center, since both
 * read its size. banID is stored for other code to read. Destroyed recycles the bitmap and clears
 * the field, so it must be the last call, as getW and getH read it.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class Danbaijia extends Part {
	public Bitmap Bmp_Danbaijia;

	Paint paint;
	private int type;
	public int state;
	public int banID;
	public Danbaijia(GameView father, float px, float py, int p_banID) {

		x = px;
		y = py;
		paint = new Paint();
		banID = p_banID;
		candie = false;
		initBitmaps(father.getResources());
		// Integer halves: a 45 x 30 bitmap at (100, 50) gives pre_x 122 and pre_y 65.
		pre_x = x + Bmp_Danbaijia.getWidth() / 2;
		pre_y = y + Bmp_Danbaijia.getHeight() / 2;
		pfdf= new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	@Override
	public int getW() {
		return Bmp_Danbaijia.getWidth();
	}

	@Override
	public int getH() {

		return Bmp_Danbaijia.getHeight();
	}

	@Override
	public void initBitmaps(Resources r) {
		Bmp_Danbaijia = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.danbaijia);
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
			canvas.rotate(angle, x + Bmp_Danbaijia.getWidth() / 2, y
					+ Bmp_Danbaijia.getHeight() / 2);
			canvas.setDrawFilter(pfdf);
			canvas.drawBitmap(Bmp_Danbaijia, x, y, paint);
			canvas.restore();
		} catch (Exception e) {
		}
	}
	@Override
	public void Destroyed() {
		Bmp_Danbaijia.recycle();
		Bmp_Danbaijia = null;
	}

}
