/*
 * A game piece drawn from one of two bitmaps chosen by type, positioned at (x, y) and rotated by
 * angle about its own centre. The constructor fills the fields inherited from Part: position, a
 * pre_x/pre_y point at the bitmap centre, and an anti-aliasing draw filter. Destroyed recycles the
 * bitmap, after which getW and getH must not be called.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class FangQiao extends Part {
	public int state;
	public Bitmap Bmp_FangQiao;
	private int type;
	Paint paint;

	public FangQiao(GameView father, float px, float py, int p_type, int p_state) {
		x = px;
		y = py;
		state = p_state;
		type = p_type;
		paint = new Paint();
		candie = false;
		initBitmaps(father.getResources());
		// Centre of the bitmap; for example, x 100 with a 60-wide bitmap gives pre_x 130.
		pre_x = x + Bmp_FangQiao.getWidth() / 2;
		pre_y = y + Bmp_FangQiao.getHeight() / 2;
		pfdf = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	public int getW() {
		return Bmp_FangQiao.getWidth();
	}

	public int getH() {
		return Bmp_FangQiao.getHeight();
	}

	/**
	 * type must be 1 or 2. Any other value leaves Bmp_FangQiao null, and the constructor then fails
	 * at getWidth.
	 */
	public void initBitmaps(Resources res) {
		switch (type) {
		case 1:
			Bmp_FangQiao = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, res, R.drawable.fang);
			break;
		case 2:
			Bmp_FangQiao = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, res, R.drawable.fang1);
			break;
		}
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
			// save and restore keep this rotation from affecting whatever is drawn after the
			// piece; exceptions are ignored.
			canvas.rotate(angle, x + Bmp_FangQiao.getWidth() / 2, y + Bmp_FangQiao.getHeight() / 2);
			canvas.setDrawFilter(pfdf);
			canvas.drawBitmap(Bmp_FangQiao, x, y, paint);
			canvas.restore();
		} catch (Exception e) {
		}

	}

	public void Destroyed() {
		Bmp_FangQiao.recycle();
		Bmp_FangQiao = null;
	}
}
