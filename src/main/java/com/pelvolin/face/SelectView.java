/*
 * A SurfaceView that draws a paged grid of level icons over two backgrounds, with a page arrow and
 * a back button, and redraws it from its own thread roughly every 30 ms. The constructor registers
 * the view as its surface callback, creates the draw thread and loads every bitmap. surfaceCreated
 * starts that thread, and surfaceDestroyed stops it, waits for it to finish and then recycles the
 * bitmaps. Each frame, onDraw reads the page, the passed-level count and the level totals from the
 * shared Face_Activity. The thread also stops itself once the activity's current view is no longer
 * this one.
 */
package com.pelvolin.face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

@SuppressLint("WrongCall")
public class SelectView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Images for levels already passed, loaded into Bmp_Level_Box by level index; both id arrays
	 * hold 25 entries, so activity.Total_level must not exceed 25 or initBitmap reads past their
	 * end.
	 */
	public static final int imageID1[] = { R.drawable.s1, R.drawable.s2,
			R.drawable.s3, R.drawable.s4, R.drawable.s5, R.drawable.s6,
			R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10,
			R.drawable.s11, R.drawable.s12, R.drawable.s13, R.drawable.s14,
			R.drawable.s15, R.drawable.s16, R.drawable.s17, R.drawable.s18,
			R.drawable.s19, R.drawable.s20, R.drawable.s21, R.drawable.s22,
			R.drawable.s23, R.drawable.s24, R.drawable.s25, };
	/**
	 * Images for levels not yet passed, loaded into Bmp_Level at the same index as their
	 * counterparts in imageID1.
	 */
	public static final int imageID[] = { R.drawable.ss1, R.drawable.ss2,
			R.drawable.ss3, R.drawable.ss4, R.drawable.ss5, R.drawable.ss6,
			R.drawable.ss7, R.drawable.ss8, R.drawable.ss9, R.drawable.ss10,
			R.drawable.ss11, R.drawable.ss12, R.drawable.ss13, R.drawable.ss14,
			R.drawable.ss15, R.drawable.ss16, R.drawable.ss17, R.drawable.ss18,
			R.drawable.ss19, R.drawable.ss20, R.drawable.ss21, R.drawable.ss22,
			R.drawable.ss23, R.drawable.ss24, R.drawable.ss25, };

	private static final int STEP = 40;
	Bitmap Bmp_bg;
	Bitmap Bmp_bg1;
	Bitmap Bmp_previous;
	Bitmap Bmp_next;
	Bitmap Bmp_back;

	Bitmap Bmp_k1;
	Bitmap Bmp_k2;
	/**
	 * Slot 0 holds level 1; slots at or above Total_level stay null because initBitmap only fills
	 * the first Total_level entries.
	 */
	Bitmap Bmp_Level[] = new Bitmap[25];
	public Bitmap Bmp_Level_Box[] = new Bitmap[25];

	/**
	 * Gaps between icons: the row gap is added to an icon's height and the column gap to a box
	 * icon's width to get the grid pitch.
	 */
	public int Level_row_space = 35;
	public int Level_col_space = 50;

	float k1_x = 590;
	float k1_y = 120;
	float k2_x = 590;
	float k2_y = 220;

	PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
			Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	Paint paint;
	Paint paint1;
	Face_Activity activity;
	private TutorialThread thread;
	float select_bg_x;
	float select_bg_y;
	float select_pages_x;
	float select_pages_y;
	int select_pages;
	float back_x;
	float back_y;

	/**
	 * Top-left origin of the level grid, in the unscaled layout units that onDraw scales by
	 * X_factor.
	 */
	int Level_left_margin;
	int Level_top_margin;

	public SelectView(Face_Activity a) {

		super(a);

		activity = a;
		getHolder().addCallback(this);
		thread = new TutorialThread(getHolder(), this);
		paint = new Paint();
		paint1 = new Paint();
		paint1.setAlpha(150);
		// initBitmap reads activity.Total_level, so activity has to be assigned before this call.
		initBitmap(a);
		select_bg_x = 117;
		select_bg_y = 15;
		select_pages_x = 257;
		select_pages_y = 410;
		select_pages = 1;
		back_x = 427;
		back_y = 410;

		Level_left_margin = 160;
		Level_top_margin = 116;

	}

	public void initBitmap(Context cont) {

		Resources r = cont.getResources();
		Bmp_bg = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.bg);
		Bmp_bg1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.select_bg);
		Bmp_previous = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.previous);
		Bmp_next = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.nextpage);
		Bmp_back = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.back);
		Bmp_k1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.k1);
		Bmp_k2 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
				R.drawable.k2);

		// Both images are loaded for every level so onDraw can pick either one per frame without
		// loading anything.
		for (int i = 0; i < activity.Total_level; i++) {
			Bmp_Level[i] = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
					imageID[i]);
			Bmp_Level_Box[i] = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
					imageID1[i]);
		}

	}

	public void onDraw(Canvas canvas) {

		try {

			// 绘制任何的图形
			canvas.save();
			paint.setAntiAlias(true);
			canvas.setDrawFilter(pfd);
			// Positions below are layout units; with X_factor 1.5 the back button at (427, 410)
			// lands at (640.5, 615) on screen.
			canvas.scale(activity.X_factor, activity.X_factor);// 整体缩放

			canvas.drawBitmap(Bmp_bg, 0, 0, paint);
			canvas.drawBitmap(Bmp_bg1, select_bg_x, select_bg_y, paint);

			if(activity.Release_Key){
				int Level = activity.Pass_Level + 1 > activity.Total_level ? activity.Total_level
						: activity.Pass_Level + 1;
			}
			
			// Pages up to Total_level / Page_count are full pages with a next arrow; e.g. with 25
			// levels and 10 per page, pages 1 and 2 are full and page 3 takes the else branch.
			if (activity.Select_Page <= (activity.Total_level / activity.Page_count)) {

				canvas.drawBitmap(Bmp_next, select_pages_x, select_pages_y, paint);

				for (int i = 0; i < activity.Page_count; i++) {

					// Five icons per row: slot 7 is row 1, column 2, so x = 160 + 2 * (50 + width)
					// and y = 116 + (35 + height).
					int m_row = i / 5;
					int m_col = i % 5;
					// Indexes below Pass_Level are passed levels and use the box images.
					if ((activity.Select_Page - 1) * activity.Page_count + i <= activity.Pass_Level - 1) {

						// The level index is the page offset plus the slot; with 10 per page, page
						// 2 slot 3 is index 13, drawn as passed when Pass_Level is at least 14.
						canvas.drawBitmap(
								Bmp_Level_Box[(activity.Select_Page - 1) * activity.Page_count + i],
								(Level_left_margin + (Level_col_space + Bmp_Level_Box[i]
										.getWidth()) * m_col),
								(Level_top_margin + (Level_row_space + Bmp_Level_Box[(activity.Select_Page - 1) * activity.Page_count
										+ i].getHeight())
										* m_row), paint);
					} else {
						canvas.drawBitmap(
								Bmp_Level[(activity.Select_Page - 1) * activity.Page_count + i],
								(Level_left_margin + (Level_col_space + Bmp_Level_Box[i]
										.getWidth()) * m_col),
								(Level_top_margin + (Level_row_space + Bmp_Level_Box[(activity.Select_Page - 1) * activity.Page_count
										+ i].getHeight())
										* m_row), paint);
					}
				}

			} else {

				canvas.drawBitmap(Bmp_previous, select_pages_x, select_pages_y, paint);

				// The last page shows only the remaining levels; 25 levels, 10 per page, page 3
				// gives 25 - 20 = 5 icons.
				for (int i = 0; i < (activity.Total_level - (activity.Page_count * (activity.Select_Page - 1))); i++) {

					int m_row = i / 5;
					int m_col = i % 5;

					if ((activity.Select_Page - 1) * activity.Page_count + i <= activity.Pass_Level - 1) {

						canvas.drawBitmap(
								Bmp_Level_Box[(activity.Select_Page - 1) * activity.Page_count + i],
								(Level_left_margin + (Level_col_space + Bmp_Level_Box[i]
										.getWidth()) * m_col),
								(Level_top_margin + (Level_row_space + Bmp_Level_Box[(activity.Select_Page - 1) * activity.Page_count
										+ i].getHeight())
										* m_row), paint);
					} else {
						canvas.drawBitmap(
								Bmp_Level[(activity.Select_Page - 1) * activity.Page_count + i],
								(Level_left_margin + (Level_col_space + Bmp_Level_Box[i]
										.getWidth()) * m_col),
								(Level_top_margin + (Level_row_space + Bmp_Level_Box[(activity.Select_Page - 1) * activity.Page_count
										+ i].getHeight())
										* m_row), paint);
					}
				}

			}

			canvas.drawBitmap(Bmp_back, back_x, back_y, paint);

			// Pairs with save() above so the scale and filter apply only to this frame's drawing.
			canvas.restore();

		} catch (Exception e) {
		}

	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// The flag is set before start() so the run loop does not exit on its first check.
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
		// Join is retried until it completes without being interrupted, so the loop has exited
		// before the bitmaps below are recycled.
		while (retry) {
			try {
				thread.join();// 保证绘制线程的run while(flag)能够退出
				retry = false;
			} catch (InterruptedException e) {
			}
		}

		// Recycling happens only after join returns, so no frame can draw a recycled bitmap.
		Bmp_bg.recycle();
		Bmp_bg1.recycle();
		Bmp_previous.recycle();
		Bmp_next.recycle();
		Bmp_back.recycle();
		Bmp_k1.recycle();
		Bmp_k2.recycle();

		Bmp_bg = null;
		Bmp_bg1 = null;

		// Same bound as initBitmap, so exactly the loaded slots are recycled.
		for(int i=0; i<activity.Total_level; i++){
			Bmp_Level[i].recycle();
			Bmp_Level_Box[i].recycle();
		}

		System.gc();
	}

	class TutorialThread extends Thread {
		private int span = 30; // 时间间隔
		private SurfaceHolder surfaceHolder;
		/**
		 * Volatile so a flag cleared from the UI thread is seen by the draw loop on its next
		 * check.
		 */
		private volatile boolean flag = false;
		private SelectView m_selectView;

		public TutorialThread(SurfaceHolder surfaceHolder, SelectView m_selectView) {
			this.surfaceHolder = surfaceHolder;
			this.m_selectView = m_selectView;
		}

		public void setFlag(boolean flag) {
			this.flag = flag;
		}

		@Override
		public void run() {

			while (flag) {
				long start = System.currentTimeMillis();
				Canvas c = null;
				try {
					// 取得更新锁定的画布
					c = surfaceHolder.lockCanvas(null);
					// 同步
					synchronized (surfaceHolder) {
						// When the activity switches to another view, the loop clears its flag and
						// ends after this pass.
						if (activity.currentview == this.m_selectView) {
							// 调用方法
							m_selectView.onDraw(c);
						} else {
							thread.setFlag(false);
						}
					}
				} finally {
					if (c != null) {
						// 更新屏幕显示内容
						surfaceHolder.unlockCanvasAndPost(c);
					}
				}

				try {
					long end = System.currentTimeMillis();
					// Keeps frames about span ms apart: a 12 ms frame is followed by an 18 ms
					// sleep, and a frame of 30 ms or more gets none.
					if (end - start < span)
						Thread.sleep(span - (end - start));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

}
