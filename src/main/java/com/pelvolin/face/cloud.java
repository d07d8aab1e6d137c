/*
 * Represents one background cloud for either WelcomeView (fatherID 1) or GameView (fatherID 2),
 * taking its bitmap resources from that view. typeid 0 to 2 chooses the image. Each movethread
 * call shifts the cloud 2 pixels to the right. Once x passes ConstantUtil.STANDARD_WIDTH, it jumps
 * back to minus its own width and slides in from the left.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class cloud {
	public Bitmap Bmp_cloud;
	
	public int typeID;
	int x;
	int y;
	int fatherID;									//标示是哪个View（第一个界面还是第二个）
	WelcomeView welcomeview;
	GameView gameview;
	/**
	 * Added to the int x through a compound assignment, which narrows the sum back to int, so x
	 * grows by exactly 2 per call.
	 */
	private static final float SPAN = 2;
	
	public cloud(WelcomeView father , int px, int py , int typeid){
		welcomeview = father;
		fatherID = 1;
		typeID = typeid;
		x = px;
		y = py;
		initBitmaps(welcomeview.getResources());
	}
	
	public cloud(GameView father , int px, int py , int typeid){
		gameview = father;
		fatherID = 2;
		typeID = typeid;
		x = px;
		y = py;
		initBitmaps(gameview.getResources());
	}
	
	public void initBitmaps(Resources r){
		switch (typeID) {
		case 0:
			Bmp_cloud = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.cloud);
			break;
		case 1:
			Bmp_cloud = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.cloud1);
			break;
		case 2:
			Bmp_cloud = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.cloud2);
			break;
		}
	}
	public void ondraw(Canvas canvas){
		// A null paint draws the cloud with default settings.
		canvas.drawBitmap(Bmp_cloud, x, y, null);
	}
	public void movethread(){
		try{
			x +=SPAN;
			// 移出屏幕右侧后回到左侧
			if(fatherID == 1){
				// For example, a cloud 200 pixels wide that steps past the standard width restarts
				// at x −200, where its right edge just touches the left side.
				if(x>ConstantUtil.STANDARD_WIDTH)
					x = -Bmp_cloud.getWidth();
			}
			else{
				if(x>ConstantUtil.STANDARD_WIDTH)
					x = -Bmp_cloud.getWidth();
			}
		}catch(Exception e){
			
		}
	}
	/**
	 * Recycles the image; WelcomeView then drops the cloud and builds new ones when the surface is
	 * created again.
	 */
	public void Destroyed(){
		Bmp_cloud.recycle();
		Bmp_cloud = null;
	}
}
