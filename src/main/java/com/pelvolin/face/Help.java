/*
 * Shows a two-page help screen on a SurfaceView: a background, the current help page with one
 * page-turn button, and a back button, all drawn at fixed design coordinates and scaled by the
 * activity's X_factor. An inner render thread, started from surfaceCreated, repeatedly locks the
 * holder's canvas, calls onDraw and posts the frame about every 30 ms. surfaceDestroyed stops that
 * loop through a volatile flag, waits for the thread to end and only then recycles the bitmaps. A
 * later surfaceCreated reloads them and builds a fresh thread.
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

public class Help extends SurfaceView implements SurfaceHolder.Callback {

	Bitmap Bmp_bg,Bmp_next,Bmp_previous,Bmp_back;
	/**
	 * Holds the two help pages; index picks which one onDraw shows, with 0 meaning the first page
	 * and any other value the second.
	 */
	Bitmap[] Bmp_Help=new Bitmap[2];
	
	Paint paint,paint1;	
	private TutorialThread thread;
	public boolean isReady;

	float Rleft,Rbottom,Rtop,Rright;

	float select_bg_x,select_bg_y,Load_x,Load_y,Process_x,Process_y,select_pages_x,select_pages_y,back_x,back_y;
	private static final int STEP = 40;
	float Process_lenght = 500f;
	float Process_height = 14f;
	public int process = 0;
	Rect rect1 = new Rect();
	PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	Face_Activity activity;
	long startMs;

	public Help(Face_Activity m_activity) {
		super(m_activity);
		activity=m_activity;
		//SurfaceView的初始化
		getHolder().addCallback(this);
		// surfaceCreated starts the thread. A Thread can be started only once, so a second
		// surfaceCreated on the same view builds a new one.
		thread = new TutorialThread(getHolder(), this);

		paint = new Paint();	
		paint1 = new Paint();
		
		isReady=false;
		initBitmap(activity);

		//各图片的绘制坐标
		select_bg_x=117;
		select_bg_y=15;
		Load_x=277;
		Load_y=190;
		Process_x=147;
		Process_y=260;
		select_pages_x=257;
		select_pages_y=400;
		back_x=427;
		back_y=400;
		 // Starts on the first page; nothing in this class changes index afterwards.
		 index=0;

		startMs = System.currentTimeMillis();

	}
	
	
	

	public void initBitmap(Context context) {
		Resources r=context.getResources();
		Bmp_bg=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,r,R.drawable.bg);
		Bmp_Help[0]=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,r,R.drawable.hp01);
		Bmp_Help[1]=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,r,R.drawable.hp02);
		Bmp_previous=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,r,R.drawable.previous);
		Bmp_next=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,r,R.drawable.nextpage);
		Bmp_back=BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG,r,R.drawable.back);
		
	}

	int index;
	@Override
	public void onDraw(Canvas canvas) {
		// Any exception, such as one from a null canvas after a failed lock or from a recycled
		// bitmap, is swallowed so the render loop keeps running.
		try {
			canvas.save();

			paint.setAntiAlias(true);
			canvas.setDrawFilter(pfd);		
			// Both axes use X_factor, so the layout scales uniformly; for example, X_factor 1.5
			// puts the back button at 640.5, 600 in surface pixels.
			canvas.scale(activity.X_factor,activity.X_factor);
			
			canvas.drawBitmap(Bmp_bg, 0, 0,paint);
			if(index==0)
			{
				canvas.drawBitmap(Bmp_Help[0], select_bg_x, select_bg_y,paint);
			    canvas.drawBitmap(Bmp_next, select_pages_x, select_pages_y,paint);
			}
			else
			{
			    canvas.drawBitmap(Bmp_Help[1], select_bg_x, select_bg_y,paint);
			    canvas.drawBitmap(Bmp_previous, select_pages_x, select_pages_y,paint);
			}
			canvas.drawBitmap(Bmp_back, back_x, back_y,paint);
			canvas.restore();

		} catch (Exception e) {
		}

	}


	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public void surfaceCreated(SurfaceHolder holder) {
		// A surface made again after surfaceDestroyed gets its bitmaps back and a new thread.
		if (thread.getState() != Thread.State.NEW) {
			initBitmap(activity);
			thread = new TutorialThread(getHolder(), this);
		}
		thread.setFlag(true);
		// start is always called on a NEW thread here, since the branch above replaces any thread
		// that has already run.
		thread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {

		boolean retry = true;
		thread.setFlag(false);
		try {
			// The pause gives the loop time to see the cleared flag before join blocks.
			Thread.sleep(250);
		} catch (Exception e) {
		}

		// join is retried until it finishes without interruption, so the bitmaps below are
		// recycled only after the render thread has ended.
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}

		Bmp_bg.recycle();		
		Bmp_previous.recycle();
		Bmp_next.recycle();
		Bmp_Help[0].recycle();
		Bmp_Help[1].recycle();
		Bmp_back.recycle();
		
		Bmp_bg=null;
		System.gc();

	}

	class TutorialThread extends Thread {
		private int span = 30;
		private volatile boolean flag = false;
		private SurfaceHolder surfaceHolder;
		private Help m_help;

		public TutorialThread(SurfaceHolder surfaceHolder, Help help) {
			this.surfaceHolder = surfaceHolder;
			m_help = help;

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
					// If lockCanvas returns null, onDraw catches the resulting exception itself,
					// and unlockCanvasAndPost is skipped in finally.
					c = surfaceHolder.lockCanvas(null);
					synchronized (surfaceHolder) {

						m_help.onDraw(c);
					}
				} catch (Exception e) {
				} finally {

					if (c != null) {
						surfaceHolder.unlockCanvasAndPost(c);
					}

				}               
			
				//每帧不足span毫秒时补足延时
				try {

					long end = System.currentTimeMillis();
					// With span 30, a frame that took 12 ms sleeps 18 ms more; one that took 40 ms
					// does not sleep.
					if (end - start < span) {
						Thread.sleep(span - (end - start));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
