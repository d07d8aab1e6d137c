/*
 * Builds a rotatable face sprite: the constructor fixes its top-left corner, a 27-pixel radius and
 * a type, then loads one of three face bitmaps picked by that type. onDraw turns the canvas by
 * angle around x+r, y+r before drawing at x, y, and Destroyed frees the bitmap, after which getW,
 * getH and onDraw can no longer use it.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class smile_face extends Part {

	public Bitmap Bmp_face;
	Paint paint ;
	public int type; 
	public int width; 
	public int height;

	
	public smile_face(GameView father, float px, float py,int p_type, int p_state){
		x=px;
		y=py;
		r = 27.0f;
		
		// 中心坐标
		pre_x=x+r;
		pre_y=y+r;
		type = p_type;
		state=p_state;
		paint = new Paint();
		width = 54;
		height = 54;
		candie = false;
        pei_dui=false;
		pre_angle= 0;
		angle=0;
		// 锯齿过滤
		pfdf = new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		// This must come after type is set, since initBitmaps switches on it.
		initBitmaps(father.getResources());
	}
	
	@Override
	public int getW() {
		return Bmp_face.getWidth();
	}
	@Override
	public int getH() {
		return Bmp_face.getHeight();
	}


    @Override
    public float get_pre_angle() {
        return pre_angle;
    }

	public float get_pre_x(){
		return pre_x;
	}
	public float get_pre_y(){
		return pre_y;
	}

	@Override
	public void initBitmaps(Resources r) {
		switch(type){
		case 1:
			Bmp_face = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.face1s);
			break;
		case 2:
			Bmp_face = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.face2s);
			break;
		case 3:
			Bmp_face = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.face3s);
			break;
		// Any other type leaves Bmp_face unassigned.
		default:
			break;
		
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		try {
			paint.setAntiAlias(true);
			canvas.save();
            // 绕中心旋转
            canvas.rotate(angle, x+r, y+r);
			canvas.setDrawFilter(pfdf);
            canvas.drawBitmap(Bmp_face, x, y, paint);
            canvas.restore();
		} catch (Exception e) {
		}
	}

	@Override
	public void Destroyed() {
		Bmp_face.recycle();
		Bmp_face = null;
	}
}
