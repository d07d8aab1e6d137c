/*
 * Shows the logo bitmap on a SurfaceView and sends message 5 to activity.myHandler once 1800 ms
 * have passed since the view was built. A TutorialThread started in surfaceCreated calls onDraw
 * about every 30 ms. It does not check activity.currentview, so it runs until surfaceDestroyed
 * clears its flag and joins it; the logo bitmap is then recycled.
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

public class Show_Logo extends SurfaceView implements SurfaceHolder.Callback {

    Paint paint;


    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    Face_Activity activity;
    Bitmap Bmp_logo;

    private TutorialThread thread;
    float logo_x=0,logo_y=0;
    /**
     * Time of construction in milliseconds. The 1800 ms count from here, not from when the surface
     * appears, so a slow surface start shortens how long the logo stays up.
     */
    Long startMs;
    long logo_Time_Span=1800;

    public Show_Logo(Face_Activity activity) {
        super(activity);
        this.activity = activity;
        getHolder().addCallback(this); // surfaceView添加回调
        thread = new TutorialThread(getHolder(), this);
        paint = new Paint();
        initBitmap(activity);
        startMs=System.currentTimeMillis();
    }

    /**
     * 初始化位图资源
     *
     * @param context
     */
    public void initBitmap(Context context) {
        Resources r = context.getResources();
        Bmp_logo = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.logo);
    }

    public void onDraw(Canvas canvas) {
        try {
            canvas.save();
            paint.setAntiAlias(true);
            canvas.setDrawFilter(pfd);
            canvas.scale(activity.X_factor, activity.X_factor);
            canvas.drawBitmap(Bmp_logo, logo_x, logo_y, paint);
            long Current_Ms=System.currentTimeMillis();
            // Once more than 1800 ms have passed, say 1815 ms, message 5 is sent on this frame and
            // on every later one until the thread stops. The handler can therefore receive it
            // several times.
            if(Current_Ms-startMs>logo_Time_Span){
                activity.myHandler.sendEmptyMessage(5);
            }else{
                canvas.drawBitmap(Bmp_logo, logo_x, logo_y, paint);
            }
            canvas.restore();
        } catch (Exception e) {
        }
    }



    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface made again after surfaceDestroyed gets the logo back and a new thread, since a
        // Thread starts only once.
        if (thread.getState() != Thread.State.NEW) {
            initBitmap(activity);
            thread = new TutorialThread(getHolder(), this);
        }
        // run exits at once if the flag is still false when it begins, so the flag is set first.
        thread.setFlag(true);
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Same shutdown order as ShopView: clear the flag, pause, join until the thread ends, then
        // recycle.
        thread.setFlag(false);
        try {
            thread.sleep(250);
        } catch (Exception e) {
        }
        boolean retry = true;
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
        // Recycled only after join returns, so no frame can still be drawing the logo.
        Bmp_logo.recycle();
        System.gc();
    }

    @SuppressLint("WrongCall")
    class TutorialThread extends Thread {
        /**
         * 30 ms minimum per frame: a frame done in 12 ms is followed by an 18 ms sleep.
         */
        private int span = 30;
        private volatile boolean flag = false;
        private SurfaceHolder surfaceHolder;
        private Show_Logo m_show_Logo;

        public TutorialThread(SurfaceHolder surfaceHolder, Show_Logo show_Logo) {
            this.surfaceHolder = surfaceHolder;
            m_show_Logo = show_Logo;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void run() {
            while (flag) {
                long start = System.currentTimeMillis();
                Canvas c = null;
                try {
                    c = surfaceHolder.lockCanvas(null);
                    synchronized (surfaceHolder) {
                        // This loop draws whichever view the activity shows; only surfaceDestroyed
                        // ends it.
                        m_show_Logo.onDraw(c);
                    }
                } catch (Exception e) {
                } finally {
                    if (c != null) {
                        surfaceHolder.unlockCanvasAndPost(c);
                    }
                }
                // 控制帧数
                try {
                    long end = System.currentTimeMillis();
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
