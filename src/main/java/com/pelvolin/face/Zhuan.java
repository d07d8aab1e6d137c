/*
 * Represents a breakable piece with six looks. Type 1 to 6 chooses an intact image and a matching
 * broken image. Position, angle and the filter come from Part. State 1 draws the intact image
 * rotated about its centre. State 2 draws the broken image once and then switches to state 3,
 * which draws nothing, so the broken look lasts for exactly one frame.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class Zhuan extends Part {

	private int type;
	public int state;
	public Bitmap Bmp_Zhuan;
	public Bitmap Bmp_Zhuan_po;

	Paint paint;

	public Zhuan(GameView father, float px, float py, int p_type, int p_state) {
		x = px;
		y = py;
		type = p_type;
		state = p_state;
		paint = new Paint();
		// Can be destroyed, so it can move from state 1 to state 2.
		candie = true;
		initBitmaps(father.getResources());
		pfdf = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);
	}

	public int getW() {  
		return Bmp_Zhuan.getWidth();
	}

	public int getH() {  
		return Bmp_Zhuan.getHeight();
	}

	public void initBitmaps(Resources r) {

		// Each type loads a pair of images that should share a size, because the pivot for the
		// broken frame is computed from the intact image.
		switch (type) {
		case 1:
			Bmp_Zhuan = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan);
			Bmp_Zhuan_po = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan_po);
			break;
		case 2:
			Bmp_Zhuan = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan1);
			Bmp_Zhuan_po = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan1_po);
			break;
		case 3:
			Bmp_Zhuan = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan2);
			Bmp_Zhuan_po = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan2_po);
			break;
		case 4:
			Bmp_Zhuan = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan3);
			Bmp_Zhuan_po = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan3_po);
			break;
		case 5:
			Bmp_Zhuan = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan4);
			Bmp_Zhuan_po = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan4_po);
			break;
		case 6:
			Bmp_Zhuan = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan5);
			Bmp_Zhuan_po = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,
					r, R.drawable.zhuan5_po);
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
		// Runs outside the try, so a null paint would throw to the caller rather than being
		// swallowed.
		paint.setAntiAlias(true);
		try{
			canvas.save();
			canvas.setDrawFilter(pfdf);
			// 根据状态判断画的图像
			//没有爆炸
			if (state == 1) {
				//画转盘
				canvas.rotate(angle, x + Bmp_Zhuan.getWidth() / 2, y
						+ Bmp_Zhuan.getHeight() / 2);
				// State 1 draws every frame until something outside this class changes the state.
				canvas.drawBitmap(Bmp_Zhuan, x, y, paint);
				//爆炸
			} else if (state == 2) {
				canvas.rotate(angle, x + Bmp_Zhuan.getWidth() / 2, y
						+ Bmp_Zhuan.getHeight() / 2);
				canvas.drawBitmap(Bmp_Zhuan_po, x, y, paint);			
				// Switching to 3 here ends drawing, so the caller sees state 3 once the broken
				// frame has been shown.
				state = 3;	
			} 
			canvas.restore();
		}catch(Exception e){
			
		}
	}

	/**
	 * Recycles and nulls both images; getW, getH and onDraw no longer work after this.
	 */
	public void Destroyed(){
		Bmp_Zhuan.recycle();
		Bmp_Zhuan_po.recycle();
		Bmp_Zhuan=null;
		Bmp_Zhuan_po=null;
	}
}
