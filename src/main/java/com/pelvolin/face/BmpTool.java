package com.pelvolin.face;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads the game's images. They are drawn in the 854x480 design units, so they are decoded at
 * their own size, not scaled for the screen density.
 */
public class BmpTool {
	public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

	public static Bitmap loadBitmap(Bitmap.Config config, Resources r, int id) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = config;
		opts.inScaled = false;
		return BitmapFactory.decodeResource(r, id, opts);
	}
}
