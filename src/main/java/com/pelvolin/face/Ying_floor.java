/*
 * Represents a hard floor piece that cannot be destroyed. Type 1 to 5 picks one of five images.
 * Its x, y and angle come from the Part base class. On each draw, the image is rotated by angle
 * about its own centre. No state value changes how it is drawn.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class Ying_floor extends Part {

	private int type;
	public Bitmap Bmp_ying_floor;
	public int state;
	Paint paint;

	public Ying_floor(GameView father, float px, float py, int p_type, int p_state) {
		x = px;
		y = py;
		type = p_type;
		state = p_state;
		paint = new Paint();
		// Unlike the round and breakable pieces, this floor cannot be destroyed.
		candie = false;
		initBitmaps(father.getResources());
		// Set after the bitmap is loaded, and needed by every onDraw.
		pfdf = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);
	}

	public int getW() {  
		return Bmp_ying_floor.getWidth();
	}

	public int getH() {  
		return Bmp_ying_floor.getHeight();
	}

	public void initBitmaps(Resources r) {

		// A type outside 1 to 5 leaves the bitmap null, so getW and getH throw, and onDraw draws
		// nothing because its catch swallows the error.
		switch (type) {
		case 1:
			Bmp_ying_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.yingdi1);
			break;
		case 2:
			Bmp_ying_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.yingdi2);
			break;
		case 3:
			Bmp_ying_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.yingdi3);
			break;
		case 4:
			Bmp_ying_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.yingdi5);
			break;
		case 5:
			Bmp_ying_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.yingdi6);
			break;
		}
	}

	public float get_pre_x() {
		return pre_x;
	}

	public float get_pre_y() {
		return pre_y;
	}

	public float get_pre_angle() {
		return pre_angle;
	}

	public void onDraw(Canvas canvas) {
		// 画硬地
		try{
			paint.setAntiAlias(true);
			canvas.save();
			// Pivots at the bitmap's centre: a 100×20 image at (50, 300) turns about (100, 310).
			canvas.rotate(angle, x + Bmp_ying_floor.getWidth() / 2, y + Bmp_ying_floor.getHeight() / 2);
			canvas.setDrawFilter(pfdf);
			canvas.drawBitmap(Bmp_ying_floor, x, y, paint);
			canvas.restore();
		}catch(Exception e){

		}
	}
	/**
	 * Frees the image; the object cannot be measured or drawn after this.
	 */
	public void Destroyed(){
		Bmp_ying_floor.recycle();
		Bmp_ying_floor=null;
	}
}
