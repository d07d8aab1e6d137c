/*
 * A round sprite that a GameView draws spinning. The type (1 to 3) picks its radius, nominal size
 * and bitmap, and pre_x and pre_y start at its centre. onDraw turns the canvas by angle about that
 * centre and draws the bitmap at its top-left corner x, y. Destroyed releases the bitmap, so no
 * drawing or size call may follow it.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class Round extends Part {

	public int width;
	public int height;

	private int type;
	public int state;

	Paint paint;
	public Bitmap Bmp_Round;
	
	public Round(GameView father, float px, float py, int p_type, int p_state) {
		x = px;
		y = py;
		type = p_type;
		switch (type) {
		case 1:
			// r is a fifth of the source size, so it is half the box: 180 / 5 = 36 of 72, 31 of
			// 62, 27 of 54. Any other type leaves width, height and Bmp_Round unset.
			r = 180 * 1 / 5f;
			pre_x = x + r;
			pre_y = y + r;
			width = 72;
			height = 72;
			break;
		case 2:
			r = 155 * 1 / 5f;
			pre_x = x + r;
			pre_y = y + r;
			width = 62;
			height = 62;
			break;
		case 3:
			r = 135 * 1 / 5f;
			pre_x = x + r;
			pre_y = y + r;
			width = 54;
			height = 54;
			break;
		}
		state = p_state;
		paint = new Paint();
		candie = false;

		paint = new Paint();
		pre_angle = 0;
		angle = 0;
		pfdf = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG);
		initBitmaps(father.getResources());
	}

	public int getW() {
		return this.Bmp_Round.getWidth();
	}

	public int getH() {
		return this.Bmp_Round.getHeight();
	}

	public void initBitmaps(Resources r) {
		switch (type) {
		case 1:
			this.Bmp_Round = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.round);
			break;
		case 2:
			this.Bmp_Round = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.round1);
			break;
		case 3:
			this.Bmp_Round = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.round2);
			break;
		}
	}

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
			// rotate around the centre of the round
			canvas.rotate(angle, x + r, y + r);
			canvas.setDrawFilter(pfdf);
			canvas.drawBitmap(Bmp_Round, x, y, paint);
			canvas.restore();
		} catch (Exception e) {
		}
	}

	public void Destroyed() {
		// getW, getH and onDraw need the bitmap, so none of them may run after this.
		this.Bmp_Round.recycle();
		this.Bmp_Round = null;
	}
}
