/*
 * Draws the card shop screen on a SurfaceView through its own drawing thread. The public state
 * field picks one of three layouts: 1 is a list of five card rows with buy and detail buttons, 2
 * is a detail panel for the card in TaoCan, and 3 is a purchase notice for that card. The
 * constructor loads every bitmap and fixes all positions in unscaled units, and onDraw scales them
 * by activity.X_factor on each frame. surfaceCreated starts a TutorialThread that redraws about
 * every 15 ms while the activity's currentview is this view. surfaceDestroyed stops and joins that
 * thread, then recycles the bitmaps, and a later surfaceCreated reloads them.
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
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ShopView extends SurfaceView implements SurfaceHolder.Callback {
    Paint paint;
    Paint paint1;

    /**
     * A filter that clears no flags and adds anti-aliasing and bitmap filtering to every Paint
     * used while it is set on the canvas, so scaled bitmaps and text come out smoothed.
     */
    PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    Face_Activity activity;
    /**
     * The buy and detail arrays hold one bitmap per row, five each, matching the five rows that
     * onDraw lays out at 50-pixel steps.
     */
    Bitmap Bmp_bg, Bmp_tishi1,Bmp_tishi2, Bmp_jingying, Bmp_shengzhan, Bmp_zizun, Bmp_bawang, Bmp_baijing, Bmp_back, Bmp_buy[] = new Bitmap[5],
            Bmp_detail[] = new Bitmap[5];

    private TutorialThread thread;
    private int tishi_x = 20;
    private int tishi_y = 20;
    /**
     * Positions are in unscaled units; onDraw multiplies them by activity.X_factor through
     * canvas.scale.
     */
    float play_x, play_y, set_x, set_y, shop_x, shop_y,
            jingying_x,jingying_y,
            shengzhan_x,shengzhan_y,
            zizun_x,zizun_y,
            bawang_x,bawang_y,
            buy_x,buy_y,
            detail_x,detail_y,
            back_x,back_y;
    /**
     * Chooses the layout onDraw paints: 1 is the card list, 2 a detail panel, 3 a purchase notice.
     * Any other value leaves only the background.
     */
    public int state;
    /**
     * The card shown by layouts 2 and 3, from 1 to 5. Any other value draws the panel and back
     * button with no card-specific text.
     */
    public int TaoCan;

    public ShopView(Face_Activity activity) {
        super(activity);
        this.activity = activity;
        getHolder().addCallback(this);
        thread = new TutorialThread(getHolder(), this);
        paint = new Paint();
        paint1 = new Paint();
        paint1.setAlpha(150);
        // Bitmaps must be loaded before the lines below, since tishi_x and tishi_y come from the
        // size of Bmp_tishi2.
        initBitmap(activity);
        this.play_x = 520;
        this.play_y = 45;
        this.set_x = 640;
        this.set_y = 45;
        this.shop_x = 760;
        this.shop_y = 45;
        this.state = 1;
        // Centres the dialog on (427, 240) in unscaled units: a 400 by 300 Bmp_tishi2 gives
        // tishi_x = 227 and tishi_y = 90. All three layouts draw their dialog and text from this
        // corner.
        tishi_x = 427 - Bmp_tishi2.getWidth() / 2;
        tishi_y = 240 - Bmp_tishi2.getHeight() / 2;
        // Card rows start at y = 170 and step by 50, giving rows at 170, 220, 270 and 320, plus
        // the one drawn at bawang_y + 50 = 370. buy_y and detail_y also start at 170, so each
        // button lines up with its row.
        this.jingying_x=150;
        this.jingying_y=170;
        this.shengzhan_x=150;
        this.shengzhan_y=220;
        this.zizun_x=150;
        this.zizun_y=270;
        this.bawang_x=150;
        this.bawang_y=320;
        this.buy_x=500;
        this.buy_y=170;
        this.detail_x=600;
        this.detail_y=170;
        this.back_x=600;
        this.back_y=90;
    }

    /**
     * Loads every bitmap from resources with BmpTool's default config. It runs from the
     * constructor, and again from surfaceCreated after surfaceDestroyed has recycled them.
     */
    public void initBitmap(Context context) {
        Resources r = context.getResources();
        Bmp_bg = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.bg);
        Bmp_tishi1 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.shop2);
        Bmp_tishi2 = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.shop1);
        Bmp_jingying = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.xingyun);
        Bmp_shengzhan = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.putong);
        Bmp_zizun = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.baijing);
        Bmp_bawang = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.huangjin);
        Bmp_baijing = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.baijing);
        for (int i = 0; i < 5; i++) {
            Bmp_buy[i] = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                    R.drawable.buy);
            Bmp_detail[i] = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                    R.drawable.detail);
        }
        Bmp_back = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r,
                R.drawable.bt_back);
    }

    /**
     * Paints one frame on the canvas that TutorialThread locked. save and restore bracket the
     * X_factor scale, so later drawing on that canvas is unscaled. An exception ends the frame
     * here and the drawing thread keeps running.
     */
    public void onDraw(Canvas canvas) {
        try {
            canvas.save();
            paint.setAntiAlias(true);
            canvas.setDrawFilter(pfd);
            // x and y share the same X_factor, so the layout keeps its proportions.
            canvas.scale(activity.X_factor, activity.X_factor);

            canvas.drawBitmap(Bmp_bg, 0, 0, paint);

            switch (state) {
                case 1:
                    canvas.drawBitmap(Bmp_tishi2, tishi_x, tishi_y, paint);
                    paint1.setColor(Color.WHITE);
                    paint1.setAlpha(255);
                    paint1.setTextSize(32);
                    // The title sits 50 right of and 85 below the dialog's top-left corner, in the
                    // 32-pixel size set just before.
                    canvas.drawText("\u901a\u5173\u5361\u5546\u57ce", tishi_x + 50, tishi_y + 85,
                            paint1);
                    canvas.drawBitmap(Bmp_jingying, this.jingying_x, this.jingying_y, paint);
                    canvas.drawBitmap(Bmp_shengzhan, this.shengzhan_x, this.shengzhan_y, paint);
                    canvas.drawBitmap(Bmp_zizun, this.zizun_x, this.zizun_y, paint);
                    canvas.drawBitmap(Bmp_bawang, this.bawang_x, this.bawang_y, paint);
                    canvas.drawBitmap(Bmp_baijing, this.bawang_x, this.bawang_y+50, paint);
                    // Row i puts buy at (500, 170 + 50i) and detail at (600, 170 + 50i); for i = 2
                    // that is (500, 270) and (600, 270).
                    for (int i = 0; i < 5; i++) {
                        // The first row's buy button is left out when activity.sp_xingxun_num
                        // equals 3; its detail button is still drawn.
                        if(i==0&&activity.sp_xingxun_num==3){

                        }
                        else{
                            canvas.drawBitmap(Bmp_buy[i], this.buy_x, this.buy_y
                                    + i * 50, paint);
                        }
                        canvas.drawBitmap(Bmp_detail[i], this.detail_x,
                                this.detail_y + i * 50, paint);
                    }
                    // Every layout draws the back button at the same spot, (600, 90).
                    canvas.drawBitmap(Bmp_back, this.back_x, this.back_y, paint);
                    break;
                case 2:
                    canvas.drawBitmap(Bmp_tishi1, tishi_x, tishi_y, paint);
                    paint1.setColor(Color.WHITE);
                    paint1.setAlpha(255);
                    // Each case sets the 32-pixel title size and then the 24-pixel size for the
                    // line below, because paint1 keeps the last size set.
                    switch (TaoCan) {
                        case 1:
                            paint1.setTextSize(32);
                            canvas.drawText("\u5e78\u8fd0\u5361", tishi_x + 70, tishi_y + 75,
                                    paint1);
                            paint1.setTextSize(24);
                            canvas.drawText("\u5e78\u8fd0\u5361\u53ea\u6709\u4e09\u5f20\uff0c\u6bcf\u5f20\u5361\u53ef\u89e3\u9501\u4e00\u5173\uff01", tishi_x + 80, tishi_y
                                    + 175, paint1);
                            break;
                        case 2:
                            paint1.setTextSize(32);
                            canvas.drawText("\u666e\u901a\u5361", tishi_x + 70, tishi_y + 75,
                                    paint1);
                            paint1.setTextSize(24);
                            canvas.drawText("\u666e\u901a\u5361\uff0c\u6bcf\u5f20\u5361\u53ea\u53ef\u89e3\u9501\u4e00\u5173\uff01", tishi_x + 80, tishi_y
                                    + 175, paint1);
                            break;
                        case 3:
                            paint1.setTextSize(32);
                            canvas.drawText("\u767d\u94f6\u5361", tishi_x + 70, tishi_y + 75,
                                    paint1);
                            paint1.setTextSize(24);
                            canvas.drawText("\u767d\u94f6\u5361\uff0c\u6bcf\u5f20\u5361\u53ef\u89e3\u9501\u4e24\u5173\uff01", tishi_x + 80, tishi_y
                                    + 175, paint1);
                            break;
                        case 4:
                            paint1.setTextSize(32);
                            canvas.drawText("\u9ec4\u91d1\u5361", tishi_x + 70, tishi_y + 75,
                                    paint1);
                            paint1.setTextSize(24);
                            canvas.drawText("\u9ec4\u91d1\u5361\uff0c\u6bcf\u5f20\u5361\u53ef\u89e3\u9501\u4e94\u5173\uff01", tishi_x + 80, tishi_y
                                    + 175, paint1);
                            break;
                        case 5:
                            paint1.setTextSize(32);
                            canvas.drawText("\u767d\u91d1\u5361", tishi_x + 70, tishi_y + 75,
                                    paint1);
                            paint1.setTextSize(24);
                            canvas.drawText("\u767d\u91d1\u5361\uff0c\u6bcf\u5f20\u5361\u53ef\u89e3\u9501\u516b\u5173\uff01", tishi_x + 80, tishi_y
                                    + 175, paint1);
                            break;
                    }
                    canvas.drawBitmap(Bmp_back, this.back_x, this.back_y, paint);
                    break;
                case 3:
                    canvas.drawBitmap(Bmp_tishi1, tishi_x, tishi_y, paint);
                    paint1.setColor(Color.WHITE);
                    paint1.setAlpha(255);
                    paint1.setTextSize(32);
                    canvas.drawText("\u6e29 \u99a8 \u63d0 \u793a", tishi_x + 70, tishi_y + 100,
                            paint1);
                    paint1.setTextSize(24);
                    switch (TaoCan) {
                        case 1:
                            canvas.drawText("\u60a8\u5df2\u6210\u529f\u8d2d\u4e70\u4e86\u5e78\u8fd0\u5361\uff01",
                                    tishi_x + 160, tishi_y + 205, paint1);
                            break;
                        case 2:
                            canvas.drawText("\u60a8\u5df2\u6210\u529f\u8d2d\u4e70\u4e86\u666e\u901a\u5361\uff01",
                                    tishi_x + 160, tishi_y + 205, paint1);
                            break;
                        case 3:
                            canvas.drawText("\u60a8\u5df2\u6210\u529f\u8d2d\u4e70\u4e86\u767d\u94f6\u5361\uff01",
                                    tishi_x + 160, tishi_y + 205, paint1);
                            break;
                        case 4:
                            canvas.drawText("\u60a8\u5df2\u6210\u529f\u8d2d\u4e70\u4e86\u9ec4\u91d1\u5361\uff01",
                                    tishi_x + 160, tishi_y + 205, paint1);
                            break;
                        case 5:
                            canvas.drawText("\u60a8\u5df2\u6210\u529f\u8d2d\u4e70\u4e86\u767d\u91d1\u5361\uff01",
                                    tishi_x + 160, tishi_y + 205, paint1);
                            break;
                    }
                    canvas.drawBitmap(Bmp_back, this.back_x, this.back_y, paint);
                    break;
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
        // A Thread object can be started only once, so a surface made again after
        // surfaceDestroyed gets a new thread, and the bitmaps back.
        if (thread.getState() != Thread.State.NEW) {
            initBitmap(activity);
            thread = new TutorialThread(getHolder(), this);
        }
        // run loops only while the flag is true, so it must be set before start or the new thread
        // ends at once.
        thread.setFlag(true);
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Thread.sleep is static, so this pauses the calling thread for 250 ms. The join below
        // then waits for the drawing loop to end before the bitmaps are recycled.
        thread.setFlag(false);
        try {
            thread.sleep(250);
        } catch (Exception e) {
        }
        // join is retried after interruptions, so this method never goes on while the drawing
        // thread is alive.
        boolean retry = true;
        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
        // Recycling happens only after join has returned, so the drawing thread can no longer draw
        // these bitmaps. surfaceCreated reloads them all before any new thread starts.
        Bmp_bg.recycle();
        Bmp_tishi1.recycle();
        Bmp_tishi2.recycle();
        Bmp_jingying.recycle();
        Bmp_shengzhan.recycle();
        Bmp_zizun.recycle();
        Bmp_bawang.recycle();
        Bmp_baijing.recycle();
        Bmp_back.recycle();
        for (int i = 0; i < 5; i++) {
            Bmp_buy[i].recycle();
            Bmp_detail[i].recycle();
        }
        System.gc();
    }

    /**
     * Suppresses Android lint's warning about calling onDraw directly, which run does.
     */
    @SuppressLint("WrongCall")
    class TutorialThread extends Thread {
        /**
         * Minimum frame time in milliseconds: a frame that takes 6 ms is followed by a 9 ms sleep,
         * and one that takes 20 ms by no sleep.
         */
        private int span = 15;
        /**
         * Marked volatile so that a false written by surfaceDestroyed on another thread is seen by
         * the loop in run.
         */
        private volatile boolean flag = false;
        private SurfaceHolder surfaceHolder;
        private ShopView m_shopView;

        public TutorialThread(SurfaceHolder surfaceHolder, ShopView shopView) {
            this.surfaceHolder = surfaceHolder;
            m_shopView = shopView;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void run() {
            while (flag) {
                long start = System.currentTimeMillis();
                Canvas c = null;
                try {
                    // lockCanvas may return null. onDraw then fails on its first call and catches
                    // that itself, and the finally posts only a canvas that was actually locked.
                    c = surfaceHolder.lockCanvas(null);
                    synchronized (surfaceHolder) {
                        // Draws only while the activity shows this view. Otherwise it clears the
                        // flag of the thread held in the outer field, normally this one, so the
                        // loop ends after this pass and the canvas is still posted.
                        if (activity.currentview == m_shopView)
                            m_shopView.onDraw(c);
                        else
                            thread.setFlag(false);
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
