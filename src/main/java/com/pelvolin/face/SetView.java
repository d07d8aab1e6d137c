/*
 * A SurfaceView for the settings screen that draws a background, a title, music and sound boxes
 * with a check mark over each option the activity has turned on, and a back button. It is redrawn
 * from an inner thread about every 30 ms. The constructor loads the bitmaps and creates the
 * thread, and surfaceCreated starts it, replacing the thread and reloading bitmaps when the
 * surface is created again. surfaceDestroyed stops and joins the thread before recycling the
 * bitmaps. The on/off state is read from the shared Face_Activity on every frame.
 */
package com.pelvolin.face;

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

public class SetView extends SurfaceView implements SurfaceHolder.Callback {
	private static final int STEP = 40;
	Bitmap Bmp_bg;
	Bitmap Bmp_option2;
	Bitmap Bmp_box;
	Bitmap Bmp_music;
	Bitmap Bmp_sound;
	Bitmap Bmp_yes;
	Bitmap Bmp_back;

	Bitmap Bmp_all;
	Bitmap Bmp_coin;

	public int process = 0;

	Rect rect1 = new Rect();

	PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	Paint paint;
	Paint paint1;
	Face_Activity activity;

	private TutorialThread thread;

	float select_bg_x;
	float select_bg_y;
	float option2_x;
	float option2_y;
	float box1_x;
	float box1_y;
	float box2_x;
	float box2_y;
	float yes1_x;
	float yes1_y;
	float yes2_x;
	float yes2_y;
	float music_x;
	float music_y;
	float sound_x;
	float sound_y;
	float back_x;
	float back_y;

	float all_x;
	float all_y;
	float box3_x;
	float box3_y;
	float coin_x;
	float coin_y;
	float yes3_x;
	float yes3_y;

	float Rleft;
	float Rtop;
	float Rright;
	float Rbottom;
	float select_pages_x;
	float select_pages_y;

	int index;
	long startMs;

	public boolean isReady ;

	public SetView(Face_Activity a) {

		super(a);

		activity = a;
		getHolder().addCallback(this);
		thread = new TutorialThread(getHolder(), this);
		paint = new Paint();
		paint1 = new Paint();
		isReady = false;
		

		// Bitmaps must be loaded before the surface exists, since the draw thread uses them from
		// its first frame.
		initBitmap(a);
		select_bg_x = 117;
		select_bg_y = 15;
		option2_x = 282;
		option2_y = 50;
		box1_x = 237;
		box1_y = 220;
		box2_x = 450;
		box2_y = 220;
		// Each check mark sits 5 units right of and 5 units above its box: box1 at (237, 220) puts
		// yes1 at (242, 215).
		yes1_x = box1_x + 5;
		yes1_y = box1_y - 5;
		yes2_x = box2_x + 5;
		yes2_y = box2_y - 5;
		music_x = 290;
		music_y = 208;
		sound_x = 503;
		sound_y = 208;
		back_x = 390;
		back_y = 380;
		all_x = 240;
		all_y = 220;
		box3_x = 237;
		box3_y = 232;
		coin_x = 500;
		coin_y = 340;
		yes3_x = box3_x + 5;
		yes3_y = box3_y - 5;

		index = 0;
		startMs = System.currentTimeMillis();
		
		
	}

	public void initBitmap(Context cont) {

		Resources r = cont.getResources();
		Bmp_bg = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.bg4);
		Bmp_option2 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.option2);
		Bmp_box = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.box);
		Bmp_music = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.music);
		Bmp_sound = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.sound);
		Bmp_yes = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.yes);
		Bmp_back = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.back1);
		Bmp_all = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.all);
		Bmp_coin = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.coin);
	}

	public void onDraw(Canvas canvas) {

		try {

			// 绘制任何的图形
			canvas.save();
			paint.setAntiAlias(true);
			paint1.setColor(Color.WHITE);
			paint1.setTextSize(28);

			canvas.setDrawFilter(pfd);
			// Every position below is in layout units, scaled uniformly by X_factor.
			canvas.scale(activity.X_factor, activity.X_factor);// 整体缩放

			canvas.drawBitmap(Bmp_bg, 0, 0, paint);// 绘制图片
			canvas.drawBitmap(Bmp_option2, option2_x, option2_y, paint);
			canvas.drawBitmap(Bmp_box, box1_x, box1_y, paint);
			canvas.drawBitmap(Bmp_music, music_x, music_y, paint);
			canvas.drawBitmap(Bmp_box, box2_x, box2_y, paint);
			canvas.drawBitmap(Bmp_sound, sound_x, sound_y, paint);

			// The flags are read on each frame, so a toggle in the activity shows up within about
			// one 30 ms frame.
			if (activity.isMusic)
				canvas.drawBitmap(Bmp_yes, yes1_x, yes1_y, paint);

			if (activity.isSound)
				canvas.drawBitmap(Bmp_yes, yes2_x, yes2_y, paint);
			
			canvas.drawBitmap(Bmp_back, back_x, back_y , paint);
			canvas.restore();

		} catch (Exception e) {
		}

	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * A Thread can be started only once, so a surface made again after surfaceDestroyed gets a new
	 * thread, and its bitmaps back.
	 */
	public void surfaceCreated(SurfaceHolder holder) {

		if (thread.getState() != Thread.State.NEW) {
			// The previous surfaceDestroyed recycled the bitmaps, so they are loaded again before
			// the new thread draws.
			initBitmap(activity);
			thread = new TutorialThread(getHolder(), this);
		}
		thread.setFlag(true);
		thread.start();

	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setFlag(false);
		// 注意：线程退出再释放
		try {
			// Gives the loop time to see the cleared flag before join blocks.
			Thread.sleep(250);
		} catch (Exception e) {
		}

		// The draw loop has ended before the bitmaps are recycled.
		while (retry) {
			try {
				thread.join();// 保证绘制线程的run while(flag)能够退出
				retry = false;
			} catch (InterruptedException e) {
			}
		}

		// Reached only after join has returned, so the draw loop can no longer touch these
		// bitmaps.
		Bmp_bg.recycle();
		Bmp_option2.recycle();
		Bmp_bg = null;
		Bmp_box.recycle();
		Bmp_music.recycle();
		Bmp_sound.recycle();
		Bmp_yes.recycle();
		Bmp_back.recycle();
		Bmp_all.recycle();
		Bmp_coin.recycle();

		System.gc();
	}

	class TutorialThread extends Thread {
		private int span = 30; // 时间间隔
		private SurfaceHolder surfaceHolder;
		private SetView m_set;
		/**
		 * Volatile so the UI thread's setFlag(false) reaches the running loop.
		 */
		private volatile boolean flag = false;

		public TutorialThread(SurfaceHolder surfaceHolder, SetView m_set) {
			this.surfaceHolder = surfaceHolder;
			this.m_set = m_set;
		}

		public void setFlag(boolean flag) {
			this.flag = flag;
		}

		@Override
		public void run() {

			// Unlike the select screen's loop, this one never checks the activity's current view
			// and runs until setFlag(false).
			while (flag) {
				long start = System.currentTimeMillis();
				Canvas c = null;
				// An exception while locking or drawing is dropped by the catch, so the loop keeps
				// running and the finally block still posts any canvas it locked.
				try {
					// 取得更新锁定的画布
					c = surfaceHolder.lockCanvas(null);
					// 同步
					synchronized (surfaceHolder) {
						// 调用方法
						m_set.onDraw(c);
					}
				} catch (Exception e) {
				} finally {
					if (c != null) {
						// 更新屏幕显示内容
						surfaceHolder.unlockCanvasAndPost(c);
					}
				}

				try {
					long end = System.currentTimeMillis();
					// Pads each frame to span ms: a 10 ms frame sleeps 20 ms.
					if (end - start < span)
						Thread.sleep(span - (end - start));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

}
