/*
 * Represents a round, breakable game piece of size 54 by 54 with radius 27 (type 1). Its pre_x and
 * pre_y start at the circle's centre. It draws itself rotated about that centre. State 1 shows the
 * whole image. State 2 shows the broken image once, and the object then moves to state 3, where
 * nothing is drawn.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class WhiteRound extends Part {
	public Bitmap Bmp_Round;
	public Bitmap Bmp_Round_po;
	public int state;
	private int type;
	public int width;
	public int height;
	Paint paint;

	public WhiteRound(GameView father, float px, float py, int p_type, int p_state) {
		x = px;
		y = py;
		type = p_type;
		//碰撞属性
		candie = true;
		
		//半径设置
		switch (type) {
		// Only type 1 sets the radius and size and loads bitmaps.
		case 1:
			r = 27;
			pre_x = x + r;
			pre_y = y + r;
			width = 54;
			height = 54;
			break;
		}
		state = p_state;
		paint = new Paint();	
		paint = new Paint();
		pre_angle = 0;
		angle = 0;
		pfdf = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);
		initBitmaps(father.getResources());
	}

	public int getW() {	
		return Bmp_Round.getWidth();
	}

	public int getH() {	
		return Bmp_Round.getHeight();
	}

	public void initBitmaps(Resources r) {
		switch (type) {
		case 1:
			Bmp_Round = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
					R.drawable.whiteround);
			Bmp_Round_po = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
					R.drawable.whiteround_po);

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
		// 画圆圈
		try{
			paint.setAntiAlias(true);
			canvas.save();
			// Pivots at x + r and y + r, the centre of the 54-pixel disc, so the piece spins in
			// place.
			canvas.rotate(angle, x + r, y + r);
			//设置抗锯齿的位图
			canvas.setDrawFilter(pfdf);
	
			if (state == 1) {
				canvas.drawBitmap(Bmp_Round, x, y, paint);
			} else if (state == 2) {
				canvas.drawBitmap(Bmp_Round_po, x, y, paint);			
				// Moving on to state 3 right after drawing means the broken image shows for a
				// single frame; states other than 1 and 2 draw nothing.
				state = 3;	
			} 
			canvas.restore();
		}catch(Exception e){
			
		}
	}
	/**
	 * Recycles both images; after this call, getW and getH cannot be used because Bmp_Round is
	 * null.
	 */
	public void Destroyed() {
		Bmp_Round.recycle();
		Bmp_Round_po.recycle();
		Bmp_Round = null;
	}


}
