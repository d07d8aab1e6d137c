package com.pelvolin.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowView;

/**
 * The phone's part for every SurfaceView: its surface is created when the view is attached and
 * destroyed when it is detached (Phone.leave and comeBack also take it away and back), and a
 * canvas locked on it draws into a bitmap of the view's size; each posted canvas becomes the
 * screen's last frame.
 */
@Implements(SurfaceView.class)
public class ShadowPhoneSurfaceView extends ShadowView {
	private static final Object FRAME_LOCK = new Object();
	private static Bitmap frame;

	@RealObject
	SurfaceView realView;
	final Holder holder = new Holder();

	@Implementation
	protected void onAttachedToWindow() {
		holder.create();
	}

	@Implementation
	protected void onDetachedFromWindow() {
		holder.destroy();
	}

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** A copy of the last frame any surface posted, or null before the first. */
	public static Bitmap lastFrame() {
		synchronized (FRAME_LOCK) {
			return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
		}
	}

	@Resetter
	public static void reset() {
		synchronized (FRAME_LOCK) {
			frame = null;
		}
	}

	class Holder implements SurfaceHolder {
		private final CopyOnWriteArrayList<Callback> callbacks = new CopyOnWriteArrayList<Callback>();
		private volatile boolean created;
		private Bitmap buffer;

		void create() {
			if (created)
				return;
			created = true;
			Rect size = getSurfaceFrame();
			for (Callback c : callbacks) {
				c.surfaceCreated(this);
				c.surfaceChanged(this, PixelFormat.RGBA_8888, size.width(), size.height());
			}
		}

		void destroy() {
			if (!created)
				return;
			created = false;
			for (Callback c : callbacks)
				c.surfaceDestroyed(this);
			// What the surface showed goes with it: a new one starts blank.
			synchronized (this) {
				buffer = null;
			}
			synchronized (FRAME_LOCK) {
				frame = null;
			}
		}

		public void addCallback(Callback callback) {
			callbacks.add(callback);
		}

		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}

		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		/** Null while there is no surface, as on a phone. */
		public synchronized Canvas lockCanvas(Rect dirty) {
			if (!created)
				return null;
			Rect size = getSurfaceFrame();
			if (buffer == null || buffer.getWidth() != size.width() || buffer.getHeight() != size.height())
				buffer = Bitmap.createBitmap(size.width(), size.height(), Bitmap.Config.ARGB_8888);
			return new Canvas(buffer);
		}

		public synchronized void unlockCanvasAndPost(Canvas canvas) {
			synchronized (FRAME_LOCK) {
				if (frame == null || frame.getWidth() != buffer.getWidth() || frame.getHeight() != buffer.getHeight())
					frame = Bitmap.createBitmap(buffer.getWidth(), buffer.getHeight(), Bitmap.Config.ARGB_8888);
				new Canvas(frame).drawBitmap(buffer, 0, 0, null);
			}
		}

		/** The view's size, or the screen's before its first layout. */
		public Rect getSurfaceFrame() {
			DisplayMetrics dm = realView.getResources().getDisplayMetrics();
			int w = realView.getWidth() > 0 ? realView.getWidth() : dm.widthPixels;
			int h = realView.getHeight() > 0 ? realView.getHeight() : dm.heightPixels;
			return new Rect(0, 0, w, h);
		}

		public Surface getSurface() {
			return null;
		}
	}
}
