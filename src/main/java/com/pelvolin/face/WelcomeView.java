/*
 * Runs the animated welcome screen on a SurfaceView. The constructor loads the bitmaps, places
 * every sprite at a fixed spot derived from the title's position, and creates three clouds.
 * surfaceCreated starts a TutorialThread. On each frame of at least 15 ms, that thread moves the
 * clouds and calls onDraw while the activity's current view is this one. surfaceDestroyed clears
 * the thread's flag and joins it before recycling the bitmaps and clouds, because those bitmaps
 * and the m_cloud array are shared between the UI thread and the render thread.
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
public class WelcomeView extends SurfaceView implements SurfaceHolder.Callback {
	MyView adViewLeftBottom;
	public boolean isReady = false;
	public boolean isStart = false;

	/**
	 * Supplies the X_factor used to scale every frame, and the currentview that the render thread
	 * checks to decide whether to keep drawing.
	 */
	Face_Activity activity;
		
	// 画图表面
	private TutorialThread thread;
	
	//图片资源
	Bitmap Bmp_bg;
	Bitmap Bmp_lawn;
	Bitmap Bmp_title;
	Bitmap Bmp_xiao1;
	Bitmap Bmp_xiao2;
	Bitmap Bmp_ruandi1;
	Bitmap Bmp_ruandi2;
	Bitmap Bmp_yingdi1;
	Bitmap Bmp_yingdi2;
	Bitmap Bmp_yingdi3;
	Bitmap Bmp_start1;
	Bitmap Bmp_help1;
	Bitmap Bmp_more1;
	Bitmap Bmp_set1;
	Bitmap Bmp_shop;
	Bitmap Bmp_Kuang;
	Bitmap Bmp_about;
	Bitmap Bmp_logo;
	
	float Title_x;
	float Title_y;
	float face1_x;
	float face1_y;
	float face2_x;
	float face2_y;
	float ruandi1_x;
	float ruandi1_y;
	float ruandi2_x;
	float ruandi2_y;
	float yingdi1_x;
	float yingdi1_y;
	float yingdi2_x;
	float yingdi2_y;
	
	float Start_menu_x;
	float Start_menu_y;
	float Help_menu_x;
	float Help_menu_y;
	float More_menu_x;
	float More_menu_y;
	float yingdi3_x;
	float yingdi3_y;
	float about_x;
	float about_y;
	float yingdi4_x;
	float yingdi4_y;
	//----------------------------------
	float Set_menu_x;
	float Set_menu_y;
	float Kuang_x;
	float Kuang_y;
	
	float menu_start_x;
	float menu_end_x;	
	float move_menu_num;
	
	//logo的位置
	float logo_x = 0;
	float logo_y = 0;
	float logo_num = 0;
	//跳蚤超市位置
	float shop_x = 720;
	float shop_y = 20;
	long startMs;
	long logo_Time_Span = 3000;
	//云
	private cloud[] m_cloud = new cloud[3];
	
	private static final int STEP = 40;
	/**
	 * Applied to the canvas in onDraw so that scaled bitmaps are drawn with filtering and
	 * anti-aliasing.
	 */
	PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG|Paint.ANTI_ALIAS_FLAG);
	Paint paint;
	// paint
	Paint paint1;

	
	/**
	 * Expects the activity's X_factor to be set before the first frame, since onDraw scales by it
	 * on both axes.
	 */
	public WelcomeView(Face_Activity activity) {
		//得到activity指针--------------------------------------------------------------------------------
		super(activity);
		this.activity = activity;
		getHolder().addCallback(this);
		// surfaceCreated calls start() on this thread. A Java Thread can be started only once, so a
		// second surfaceCreated on the same view builds a new one.
		thread = new TutorialThread(getHolder(), this);

		//画笔相关------------------------------------------------------------------------------------------
		paint = new Paint();
		paint1 = new Paint();
		paint1.setAlpha(150);
		
		//初始化位图
		initBitmap(activity);
		
		//各个位图的位置以及联动-----------------------------------------------------------------------------
		Title_x = 237;
		// All positions below are design coordinates counted from the title at (237, 40), so
		// moving the title moves the whole layout; for example, face1_x is 192 and face2_x is 572.
		Title_y = 40;
		
		face1_x = Title_x - 45;
		face1_y = Title_y - 4;
		
		face2_x = face1_x+380;
		face2_y = face1_y;
		
		// Each drop sits directly under its face: its y is the face's y plus the face bitmap's
		// height.
		ruandi1_x = face1_x + 8;
		ruandi1_y = face1_y + Bmp_xiao1.getHeight();
		
		ruandi2_x = face2_x + 8;
		ruandi2_y = face1_y + Bmp_xiao2.getHeight();
		
		yingdi1_x = Title_x+40;
		yingdi1_y = Title_y+Bmp_title.getHeight() - 20;
		
		yingdi2_x = Title_x+140;
		yingdi2_y = yingdi1_y;
		
		// The start button lands at x 262 and the help button at x 424; both are 50 below the
		// first flag's row.
		Start_menu_x = Title_x+25;
		Start_menu_y = yingdi1_y+50;
		
		Help_menu_x = Title_x+187;
		Help_menu_y = yingdi1_y+50;
		
		// Works out to 265 (277 − 12); the flags at yingdi3 and yingdi4 then sit 15 further right,
		// at 280.
		More_menu_x = yingdi1_x-12;
		More_menu_y = yingdi1_y+138;
		
		yingdi3_x = More_menu_x+15;
		yingdi3_y = More_menu_y+47;
		
		about_x = More_menu_x;
		about_y = yingdi3_y+47;
		
		yingdi4_x = More_menu_x+15;
		yingdi4_y = More_menu_y+140;
		
		//云的位置----------------------------------------
		m_cloud[0] = new cloud(this,0,10,0);
		m_cloud[1] = new cloud(this,427,200,1);
		m_cloud[2] = new cloud(this,50,365,2);
		
		move_menu_num = 0;
		
		// Recorded when the view is built, not when drawing starts.
		startMs = System.currentTimeMillis();
	}
	
	
	//初始化Bitmap
	public void initBitmap(Context context) {

		// The two drop bitmaps are separate objects loaded from the same resource, so each is
		// recycled on its own in surfaceDestroyed.
		Resources r=context.getResources();
		Bmp_bg = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.bg); 
		Bmp_lawn = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.lawn); 
		Bmp_title = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.title); 
		Bmp_xiao1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.face1);
		Bmp_xiao2 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.face2);
		Bmp_ruandi1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi3);
		Bmp_ruandi2 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi3);
		Bmp_yingdi1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.yingdi4);
		Bmp_yingdi2 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.xyingdi);
		Bmp_yingdi3 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.yingdi);
		Bmp_start1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.start);
		Bmp_help1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.help);
		Bmp_more1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.set2);
		Bmp_about = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.set3);
		Bmp_logo = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.logo);
		Bmp_shop = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.shop);
    }
	
	@Override  
    public void onDraw(Canvas canvas) { 
		// Any exception, such as a null canvas or a recycled bitmap, ends this frame's drawing
		// without being reported.
		try{ 				
			canvas.save();
			
	        paint.setAntiAlias(true);   
	        canvas.setDrawFilter(pfd);  
	        //对整体比例进行缩放
	        canvas.scale(activity.X_factor, activity.X_factor);
	        
			System.currentTimeMillis();
	        // Painter's order: each later bitmap covers earlier ones, so the sky comes first, then
	        // the clouds, then the lawn, and the menu sprites last.
	        canvas.drawBitmap(Bmp_bg, 0, 0, paint); 	        //加入天空
	        for(int i=0; i<3; i++)
	        	m_cloud[i].ondraw(canvas);
	        // The lawn's top edge is fixed at design y 423, below the lowest cloud row of 365.
	        canvas.drawBitmap(Bmp_lawn, 0, 423, paint); 		//加入草坪
	        canvas.drawBitmap(Bmp_title, Title_x, Title_y, paint);	//Title
	        //笑脸
	        canvas.drawBitmap(Bmp_xiao1, face1_x, face1_y, paint);
	        canvas.drawBitmap(Bmp_xiao2, face2_x, face2_y, paint);
	        //柔滴
	        canvas.drawBitmap(Bmp_ruandi1, ruandi1_x, ruandi1_y, paint);
	        canvas.drawBitmap(Bmp_ruandi2, ruandi2_x, ruandi2_y, paint);
	        //flag
	        canvas.drawBitmap(Bmp_yingdi1, yingdi1_x, yingdi1_y, paint);
	        //stick
	        canvas.drawBitmap(Bmp_yingdi2, Start_menu_x+24, Start_menu_y+45, paint);
	        //开始游戏
	        canvas.drawBitmap(Bmp_start1, Start_menu_x, Start_menu_y, paint);
	        //游戏帮助
	        canvas.drawBitmap(Bmp_help1, Help_menu_x, Help_menu_y, paint);
	        //stick
	        canvas.drawBitmap(Bmp_yingdi2, Help_menu_x+24, Help_menu_y+45, paint);
	        //更多
	        canvas.drawBitmap(Bmp_more1, More_menu_x, More_menu_y, paint);
	        //flag
	        canvas.drawBitmap(Bmp_yingdi1, yingdi3_x, yingdi3_y, paint);
	        //关于游戏
	        canvas.drawBitmap(Bmp_about, about_x, about_y, paint);
	        //flag
	        canvas.drawBitmap(Bmp_yingdi1, yingdi4_x, yingdi4_y, paint);
	        
	        paint.setTextSize(30);
	        
	        canvas.restore();
		}catch(Exception e){ 		
		}
        
    }

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A surface made again after surfaceDestroyed gets its bitmaps, clouds and a new thread
		// back, since start() may only run once for a thread object.
		if (thread.getState() != Thread.State.NEW) {
			initBitmap(activity);
			m_cloud[0] = new cloud(this,0,10,0);
			m_cloud[1] = new cloud(this,427,200,1);
			m_cloud[2] = new cloud(this,50,365,2);
			thread = new TutorialThread(getHolder(), this);
		}
		//开启线程
		thread.setFlag(true);
		// The flag must be true before start(), or run() would see false at its first check and
		// end at once.
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stays true until one join() returns without being interrupted.
		boolean retry = true;
		// The loop reads the flag once per frame, and the join waits for it to leave before the
		// bitmaps it draws are recycled below.
		thread.setFlag(false);
		try {
			Thread.sleep(250);
		} catch (Exception e) {
		}
		// join is retried after each interruption, so the bitmaps and clouds go only once run()
		// has ended.
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
		// These bitmaps are recycled here and reloaded by initBitmap when the surface is created
		// again.
		Bmp_bg.recycle();
		Bmp_lawn.recycle();
		Bmp_title.recycle();
		Bmp_xiao1.recycle();
		Bmp_xiao2.recycle();
		Bmp_ruandi1.recycle();
		Bmp_ruandi2.recycle();
		Bmp_yingdi1.recycle();
		Bmp_yingdi2.recycle();
		Bmp_yingdi3.recycle();
		Bmp_start1.recycle();
		Bmp_help1.recycle();
		Bmp_more1.recycle();
		Bmp_about.recycle();
		Bmp_logo.recycle();
		// The clouds are nulled here, so surfaceCreated must build new ones before a restarted
		// thread calls movethread.
		for(int i=0;i<3;i++){
			m_cloud[i].Destroyed();
			m_cloud[i]=null;
		}
		System.gc();
	}
	
	/**
	 * 线程类
	 */
	class TutorialThread extends Thread {
		/**
		 * Frames are drawn on the canvases this holder hands out, and the holder also serves as
		 * the lock object for each frame.
		 */
		private SurfaceHolder surfaceHolder; // 用于控制SurfaceView
		private WelcomeView m_welcomeView; // 声明一个WelcomeView引用
		/**
		 * Minimum length of one frame in milliseconds.
		 */
		private int span = 15;   //SPAN
		/**
		 * volatile, so a false written from the UI thread in surfaceDestroyed or from the loop
		 * itself is seen at the next check.
		 */
		private volatile boolean flag = false; // 循环的标志位

		public TutorialThread(SurfaceHolder surfaceHolder,
				WelcomeView welcomeView) {
			this.surfaceHolder = surfaceHolder;
			m_welcomeView = welcomeView;
		}

		public void setFlag(boolean flag) {  			
			this.flag = flag;
		}

		@Override
		public void run() {
			while (flag) {
				// Read before locking the canvas, so the pacing below also counts the time spent
				// waiting for the canvas.
				long start = System.currentTimeMillis(); // 获取开始时间
				Canvas c = null; // 声请对象
				try {
					// lockCanvas can return null, for example once the surface is gone; onDraw
					// then fails inside its own catch and nothing is posted.
					c = surfaceHolder.lockCanvas(null);
					synchronized (surfaceHolder) { //双保险
						for(int i=0; i<3; i++)
				        	m_cloud[i].movethread();
						
						// When another view has become current, no frame is drawn and the loop
						// stops after this pass; the clouds were still moved once.
						if(activity.currentview == m_welcomeView)
							m_welcomeView.onDraw(c); // 调用WelcomeView的内部方法进行画图
						else {
							//关闭线程
							thread.setFlag(false);
						}
						
					}
				} catch (Exception e) {
				}finally {
					// A canvas is posted only if it was actually locked.
					if (c != null) {
						surfaceHolder.unlockCanvasAndPost(c);
					}
				}
				try{
					// Sleeps the rest of the 15 ms span: a frame that took 5 ms sleeps 10 ms, and
					// one that took 15 ms or more does not sleep at all.
					long end = System.currentTimeMillis(); // 获取完成时间
					// 如果耗时太少，需要睡眠，达到固定周期的效果
					if (end - start < span) {
						try {
							Thread.sleep(span - (end - start));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
