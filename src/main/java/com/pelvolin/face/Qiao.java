/*
 * A Part drawn from one of five bitmaps chosen by type 1 to 5 and rotated by angle about the
 * bitmap's centre at x, y; pre_x and pre_y start at that centre point.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class Qiao extends Part{
	public Bitmap Bmp_Qiao;
    private int type;
    /**
     * This field hides Part.state, so the constructor's value is seen through a Qiao reference but
     * not through a Part reference.
     */
    public int state;
	Paint paint;
	
	public Qiao(GameView father, float px, float py, int p_type,int p_state){
		x = px;
		y = py;
		type = p_type;
		state = p_state;
		paint = new Paint();
		candie = false;
		initBitmaps(father.getResources());
		// A type outside 1 to 5 leaves Bmp_Qiao null, and getWidth here then throws
		// NullPointerException; width/2 is integer division, so a bitmap 75 pixels wide gives x +
		// 37.
		pre_x = x+Bmp_Qiao.getWidth()/2;
		pre_y = y+Bmp_Qiao.getHeight()/2;
	 	
		 pfdf = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}
	@Override
	public int getW() {
		return Bmp_Qiao.getWidth();
	}
	@Override
	public int getH() {
		return Bmp_Qiao.getHeight();
	}

	@Override
	public void initBitmaps(Resources r) {
		switch(type){
		case 1:
			Bmp_Qiao = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.qiao);
			break;
		case 2:
			Bmp_Qiao = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.qiao1);
			break;
		case 3:
			Bmp_Qiao = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.qiao2);
			break;
		case 4:
			Bmp_Qiao = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.qiao3);
			break;
		case 5:
			Bmp_Qiao = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.qiao4);
			break;
		}	
	}
	@Override
	public float get_pre_angle() {
		return pre_angle;
	}
	public float get_pre_x(){return pre_x;}
	public float get_pre_y(){return pre_y;}
	@Override
	public void onDraw(Canvas canvas) {
		try {			
			
			paint.setAntiAlias(true);
			canvas.save();
			canvas.rotate(angle, x + Bmp_Qiao.getWidth()/2 , y + Bmp_Qiao.getHeight()/2);//旋转中心为Bmp_Qiao矩形中心，即x,y增加图片的  “宽高 / 2” 后的坐标
			canvas.setDrawFilter(pfdf);
			canvas.drawBitmap(Bmp_Qiao, x, y, paint);//绘制图片Bmp_Qiao，坐标（x,y）
			canvas.restore();
						
		} catch (Exception e) {
		}			
	}

	@Override
	public void Destroyed(){
		// After this, onDraw swallows the resulting exception and draws nothing, while getW and
		// getH would throw.
		Bmp_Qiao.recycle();
		Bmp_Qiao = null;
	}
}
