/*
 * A floor piece, a Part, that draws one of four intact and broken bitmap pairs chosen by type,
 * rotated by the inherited angle about the bitmap's centre. In state 1 it draws the intact bitmap.
 * In state 2 the next onDraw draws the broken bitmap once and sets state to 3, after which nothing
 * is drawn. Destroyed recycles and nulls both bitmaps, so it must come after the last use of getW,
 * getH or onDraw.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

public class Soft_floor extends Part{
    /**
     * Picks the bitmap pair: 1, 2 and 3 each have their own, and any other value, such as 0 or 7,
     * falls to the default pair.
     */
    private int type;
    public Bitmap Bmp_soft_floor;
    public Bitmap Bmp_soft_floor_po;
    // 1: intact, 2: draw broken once then become 3, 3: hidden
    public int state;
    Paint paint;
    public Soft_floor(GameView father, float px, float py, int p_type, int p_state) {
        x = px;
        y = py;
        type = p_type;
        state=p_state;
        paint=new Paint();
        candie=true;
        initBitmaps(father.getResources());
        pfdf = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
                | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * Size of the intact bitmap. The intact bitmap's size also sets the rotation pivot when the
     * broken one is drawn.
     */
    public int getW() {
        return (Bmp_soft_floor.getWidth());
    }

    public int getH() {
        return (Bmp_soft_floor.getHeight());
    }

    public void initBitmaps(Resources r) {

        switch (type) {
            case 1:
                    Bmp_soft_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi2);
                    Bmp_soft_floor_po= BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi2_po);
                break;
            case 2:
                    Bmp_soft_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi5);
                    Bmp_soft_floor_po= BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi5_po);
                break;
            case 3:
                    Bmp_soft_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi3);
                    Bmp_soft_floor_po= BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi3_po);
                break;
            default:
                Bmp_soft_floor = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi1);
                Bmp_soft_floor_po= BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, r, R.drawable.ruandi1_po);
                break;
        }

    }
    public float get_pre_angle() {
        return pre_angle;
    }
    public float get_pre_x() {
        return pre_x;
    }
    public float get_pre_y() {
        return pre_y;
    }

    public void onDraw(Canvas canvas) {
        paint.setAntiAlias(true);
        try {
            canvas.save();
            canvas.setDrawFilter(pfdf);
            if(state==1){
                // The pivot is the bitmap centre: a 100 by 20 bitmap at (50, 200) turns about
                // (100, 210).
                canvas.rotate(angle,x+Bmp_soft_floor.getWidth()/2,y+Bmp_soft_floor.getHeight()/2);
                canvas.drawBitmap(Bmp_soft_floor, x, y, paint);
            }
            else if(state==2){
                canvas.rotate(angle,x+Bmp_soft_floor.getWidth()/2,y+Bmp_soft_floor.getHeight()/2);
                canvas.drawBitmap(Bmp_soft_floor_po, x, y, paint);
                // Set after one draw, so the broken look shows for a single frame and the piece is
                // hidden from then on.
                state=3;
            }
            canvas.restore();

        } catch (Exception e) {
        }

    }

    public void Destroyed() {
        Bmp_soft_floor.recycle();
        Bmp_soft_floor_po.recycle();
        // Nulled so any later use fails on null rather than touching a recycled bitmap. onDraw
        // catches that failure; getW and getH do not.
        Bmp_soft_floor=null;
        Bmp_soft_floor_po=null;
    }
}
