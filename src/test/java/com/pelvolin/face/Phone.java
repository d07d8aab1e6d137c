package com.pelvolin.face;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone's part for the tests and the start: the music it can play, the app launched as the
 * phone launches it, taps in the game's design units, and time that passes while the main looper
 * runs what the render threads post to it.
 */
public class Phone {

	/** Launches the app: Robolectric has made the Application, this brings up Face_Activity. */
	public static ActivityController<Face_Activity> launch() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		return Robolectric.buildActivity(Face_Activity.class).setup();
	}

	/** A finger down and up at x,y in 854x480 design units. */
	public static void tap(Face_Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		idle();
	}

	/** Two taps at x,y before the app handles the first, as a quick finger makes them. */
	public static void doubleTap(Face_Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
		tap(activity, x, y);
	}

	/** A tap on the middle of a bitmap drawn at x,y. */
	public static void tap(Face_Activity activity, float x, float y, Bitmap bitmap) {
		tap(activity, x + bitmap.getWidth() / 2, y + bitmap.getHeight() / 2);
	}

	private static void touch(Face_Activity activity, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * activity.X_factor, y * activity.X_factor, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Lets the app run for ms milliseconds. */
	public static void run(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end)
			step();
	}

	/** Runs the app until the condition holds, for at most ms milliseconds; tells whether it held. */
	public static boolean waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			step();
		}
		return true;
	}

	/** Runs the app until it shows that screen, and fails if it does not within 10 s. */
	public static void assertShows(Face_Activity activity, Class<? extends View> screen) {
		waitFor(() -> screen.isInstance(activity.currentview), 10000);
		assertEquals(screen, activity.currentview == null ? null : activity.currentview.getClass());
	}

	/** Leaves the app as the home key does: the activity stops and the surface it shows goes away. */
	public static void leave(ActivityController<Face_Activity> controller) {
		controller.pause().stop();
		shown(controller.get()).destroy();
	}

	/** Comes back to the app: it resumes, and the view it then shows has a surface again. */
	public static void comeBack(ActivityController<Face_Activity> controller) {
		controller.restart().resume();
		shown(controller.get()).create();
	}

	private static ShadowPhoneSurfaceView.Holder shown(Face_Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ShadowPhoneSurfaceView) Shadow.extract(content.getChildAt(0))).holder;
	}

	/** Ends the activity, which takes its view off the window and so stops its render thread. */
	public static void close(ActivityController<Face_Activity> controller) {
		controller.pause().stop().destroy();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void step() {
		idle();
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
		}
	}
}
