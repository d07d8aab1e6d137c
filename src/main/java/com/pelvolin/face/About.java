/*
 * Shows a static screen on a SurfaceView: a background bitmap, a second bitmap at (390, 380) and
 * two white text lines, all scaled by the activity's X_factor. The inner TutorialThread does the
 * drawing. It locks the holder's canvas, calls onDraw while holding the holder's lock, posts the
 * frame and sleeps out the rest of a 30 ms span. surfaceCreated starts that thread, or a fresh one
 * if the old one has already run. surfaceDestroyed stops and joins it, then recycles both bitmaps,
 * which surfaceCreated reloads for the next surface.
 */
package com.pelvolin.face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class About extends SurfaceView implements SurfaceHolder.Callback {


    
	public boolean isReady;

	Bitmap Bmp_bg;
	Paint paint;
	Paint paint1;
	Face_Activity activity;
	
	Bitmap Bmp_back;
	
	private TutorialThread thread;// 画图线程


	/**
	 * Turns on anti-aliasing and bitmap filtering so the scaled bitmaps and text are smoothed.
	 */
	PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	
	public About(Face_Activity activity) {
		super(activity);
		this.activity = activity;
		getHolder().addCallback(this);
		// A Thread can be started only once, so surfaceCreated builds a new one for a surface made
		// again.
		thread = new TutorialThread(getHolder(), this);
		paint = new Paint();
		paint1 = new Paint();
		isReady = false;
		initBitmap(activity);
		// Positions are in the unscaled space that onDraw scales by X_factor; with a factor of 1.5
		// this bitmap lands at (585, 570).
		back_x=390;
		back_y=380;
		index=0;
		startMs = System.currentTimeMillis();
	}
	
	
	
	private static final int STEP = 40;
	
	public void initBitmap(Context context) {
		Resources r = context.getResources();
		Bmp_bg = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.bg4);
		Bmp_back =BmpTool
		.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.back1);
	}
	
	int index;
	float back_x,back_y;
	Rect rect1 = new Rect();
	long startMs;

	/**
	 * The save/restore pair keeps the scale and draw filter from staying on the canvas after this
	 * call, and the empty catch drops a failed frame without ending the draw loop.
	 */
	public void onDraw(Canvas canvas) {
		try {
			
			
			canvas.save();
			paint.setAntiAlias(true);
			paint1.setColor(Color.WHITE);
			paint1.setTextSize(28);
		     canvas.setDrawFilter(pfd); 
			canvas.scale(activity.X_factor, activity.X_factor);
			canvas.drawBitmap(Bmp_bg, 0,0,paint);
			canvas.drawBitmap(Bmp_back, back_x,back_y,paint1);
			canvas.drawText("More Free Games", 80, 120, paint1);
			canvas.drawText("www.moregames.example", 80, 170, paint1);
			canvas.restore();
		} catch (Exception e) {

		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}
	float Rleft,Rright,Rtop,Rbottom;
	public void surfaceCreated(SurfaceHolder holder) {
		// A surface made again after surfaceDestroyed gets its bitmaps back and a new thread.
		if (thread.getState() != Thread.State.NEW) {
			initBitmap(activity);
			thread = new TutorialThread(getHolder(), this);
		}
		// The flag must be true before start, or run sees false and exits at once.
		thread.setFlag(true);
		thread.start();
		
	}

	@SuppressLint("WrongCall")
	class TutorialThread extends Thread {
		// 用于线程状态的控制变量
		private int span = 30;
		private volatile boolean flag = false;
		private SurfaceHolder surfaceHolder;
		private About m_about;

		public TutorialThread(SurfaceHolder surfaceHolder, About aboutview) {
			this.surfaceHolder = surfaceHolder;
			m_about = aboutview;
		}

		public void setFlag(boolean flag) {
			this.flag = flag;
		}

		public void run() {// 线程入口
			Canvas c;
			while (flag) {
				long start = System.currentTimeMillis();
				c = null;
				try {
					c = surfaceHolder.lockCanvas(null);
					synchronized (surfaceHolder) {
						m_about.onDraw(c);
					}
				} catch (Exception e) {
				} finally {
					// lockCanvas can return null, so only a canvas that was actually locked is
					// posted.
					if (c != null) {
						surfaceHolder.unlockCanvasAndPost(c);
					}
				}
				try {
					long end = System.currentTimeMillis();
					// Pacing example: a frame that takes 12 ms is followed by an 18 ms sleep; one
					// that takes 30 ms or more gets no sleep.
					if (end - start < span) {
						Thread.sleep(span - (end - start));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		 boolean retry = true;
	     // Stop the loop and wait for it to end before the bitmaps it draws are recycled.
	     thread.setFlag(false);
	        try {
	        	Thread.sleep(250);
			} catch (Exception e) {
			}
	        // join is retried after every interrupt, so this method does not return until run has
	        // finished.
	        while(retry){
	            try{
	               thread.join();
	               retry=false;
	            }catch(InterruptedException e){
	             
	            }
	        }
	        Bmp_back.recycle();
	        Bmp_bg.recycle();
	        System.gc();
	}
}
