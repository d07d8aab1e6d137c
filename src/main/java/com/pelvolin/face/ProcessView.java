/*
 * Shows a loading screen on a SurfaceView: a background with a load image at fixed design
 * coordinates, scaled by the activity's X_factor. Its render thread, started from surfaceCreated,
 * draws a frame about every 30 ms. Once more than 10 ms have passed since the view was built, the
 * thread clears activity.currentview and sends message 3 to activity.myHandler, a single time
 * guarded by isReady. surfaceDestroyed clears the loop flag, waits for the thread to finish, then
 * recycles both bitmaps.
 */
package com.pelvolin.face;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ProcessView extends SurfaceView implements SurfaceHolder.Callback {

	Bitmap Bmp_bg,Bmp_start2,Bmp_load,Bmp_process;
	Paint paint,paint1;	
	private TutorialThread thread;
	public boolean isReady;

	float Rleft,Rbottom,Rtop,Rright;
	float Load_x,Load_y,Process_x,Process_y;
	private static final int STEP = 40;
	float Process_lenght = 500f;
	float Process_height = 14f;
	public int process = 0;
	Rect rect1 = new Rect();
	PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	Face_Activity activity;
	long startMs;

	public ProcessView(Face_Activity m_activity) {
		super(m_activity);
		activity=m_activity;
		//SurfaceView的初始化
		getHolder().addCallback(this);
		thread = new TutorialThread(getHolder(), this);

		paint = new Paint();	
		paint1 = new Paint();
		isReady=false;

		initBitmap(activity);	

		//各图片的绘制坐标
		Load_x=277;
		Load_y=190;
		Process_x=147;
		Process_y=260;


		startMs = System.currentTimeMillis();

	}

	public void initBitmap(Context context) {
		Resources r=context.getResources();
		Bmp_bg=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,r,R.drawable.bg);
		Bmp_load=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,r,R.drawable.load);
	}

	@Override
	public void onDraw(Canvas canvas) {
		try {
			canvas.save();

			paint.setAntiAlias(true);
			canvas.setDrawFilter(pfd);		
			canvas.scale(activity.X_factor,activity.X_factor);

			canvas.drawBitmap(Bmp_bg, 0, 0,paint);
			// The load image sits at 277, 190 in design units, which with X_factor 2 lands at 554,
			// 380 on the surface.
			canvas.drawBitmap(Bmp_load,Load_x,Load_y,paint);

			canvas.restore();

		} catch (Exception e) {
		}
	}


	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {
		thread.setFlag(true);
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {

		boolean retry = true;
		thread.setFlag(false);
		try {
			// The pause lets the loop see the cleared flag before join blocks; join is retried
			// until it completes without interruption.
			Thread.sleep(250);
		} catch (Exception e) {
		}

		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}

		// Recycling happens after the loop has ended, so nothing is drawing these bitmaps.
		Bmp_bg.recycle();
		Bmp_load.recycle();
		Bmp_bg=null;
		Bmp_load=null;
		System.gc();

	}

	class TutorialThread extends Thread {
		private int span = 30;
		private volatile boolean flag = false;
		private SurfaceHolder surfaceHolder;
		private ProcessView m_processView;

		public TutorialThread(SurfaceHolder surfaceHolder, ProcessView processview) {
			this.surfaceHolder = surfaceHolder;
			m_processView = processview;

		}

		public void setFlag(boolean flag) {
			this.flag = flag;
		}

		@Override
		public void run() {
			long start;
			Canvas c = null;

			while (flag) {
				start = System.currentTimeMillis();

				c = null;
				try {
					c = surfaceHolder.lockCanvas(null);
					// Drawing runs while holding the holder's monitor as well as the locked
					// canvas.
					synchronized (surfaceHolder) {

						m_processView.onDraw(c);
					}
				} catch (Exception e) {
				} finally {

					if (c != null) {
						surfaceHolder.unlockCanvasAndPost(c);
					}

				}               

					//加载画面显示后通知Activity切换
					if (System.currentTimeMillis()-startMs>10) {
						if(isReady==false){
							activity.currentview=null;
							isReady=true;
							activity.myHandler.sendEmptyMessage(3);
							
						}
					}
				

					//每帧不足span毫秒时补足延时
					try {

						long end = System.currentTimeMillis();
						if (end - start < span) {
							// A 5 ms frame sleeps 25 ms to fill the 30 ms span; a frame over 30 ms
							// runs straight on.
							Thread.sleep(span - (end - start));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
		}
	}
}
