package com.pelvolin.face;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: mvn -q test -Dtest=Launch -Dtaps="x,y x,y ..." launches the app, taps
 * it at those points in 854x480 design units, and after the start and each tap prints what shows
 * and writes the screen to target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Face_Activity activity = Phone.launch().get();
		Phone.run(2000);
		report(activity, 0);
		int n = 1;
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty())
				continue;
			String[] xy = tap.split(",");
			Phone.tap(activity, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			Phone.run(2000);
			report(activity, n++);
		}
	}

	private static void report(Face_Activity activity, int n) throws Exception {
		String screen = activity.currentview == null ? "null" : activity.currentview.getClass().getSimpleName();
		System.out.println("screen=" + screen + " level=" + activity.current_Level + " passed=" + activity.Pass_Level
				+ " music=" + activity.isMusic + " sound=" + activity.isSound);
		Bitmap frame = ShadowPhoneSurfaceView.lastFrame();
		if (frame == null)
			return;
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d.png", n)))) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
