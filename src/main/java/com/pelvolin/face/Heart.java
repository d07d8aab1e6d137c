/*
 * A heart sprite that is drawn and rises only while in state 2, moving up by yspan on each
 * movethread call until y drops below zero, then switches to state 3 and stops. cx keeps the
 * starting x.
 */
package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Heart{
	GameView gameview;
	public int cx;
	public Bitmap Bmp_heart;
	public int x, y;
	int state;

	public Heart(GameView father, int px, int py, int p_state) {
		gameview = father;
		x = px;
		y = py;
		cx = x;
		state = p_state;
		initBitmaps(gameview.getResources());
	}

	public void initBitmaps(Resources res) {
		Bmp_heart = BmpTool.loadBitmap(BmpTool.DEFAULT_BITMAP_CONFIG, res, R.drawable.heart);

	}

	public void ondraw(Canvas canvas) {
		switch (state) {
		case 2:
			canvas.drawBitmap(Bmp_heart, x, y, null);
			break;
		}
	}
	int yspan=10;
	public void movethread() {
		try {
			switch (state) {
			case 2:
				// Starting from y 25, the steps give 15, 5 and then -5, so the third call sets
				// state 3.
				y = y - yspan;
				if (y < 0) {
					state = 3;
				}
				break;
			}
		} catch (Exception e) {

		}

	}

	public void Destroyed() {
		Bmp_heart.recycle();
		Bmp_heart = null;
	}
}
