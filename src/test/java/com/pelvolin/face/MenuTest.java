/*
 * Drives the menu screens of a launched Face_Activity: taps go through Phone in 854x480 design
 * units, and the main looper is run until the expected view is current. Drawing is checked by
 * sampling pixels of the last frame ShadowPhoneSurfaceView captured. Several tests leave the app
 * and come back, so the screen must be redrawn on a new surface. Settings are checked both on the
 * activity's fields and in its private preferences, which carry them across a relaunch.
 */
package com.pelvolin.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The menu screens: start, welcome, help, settings, about, level select, shop, logo. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Set by start(). It stays null when a test fails before launching, which is why close()
	 * checks it.
	 */
	private ActivityController<Face_Activity> controller;
	private Face_Activity activity;

	/**
	 * Launches a fresh activity and returns it, so a test can chain a call such as toHelpView().
	 */
	private Face_Activity start() {
		controller = Phone.launch();
		activity = controller.get();
		return activity;
	}

	@After
	public void close() {
		if (controller != null)
			Phone.close(controller);
	}

	/**
	 * These are the preferences the activity reads when it starts, so a test can write values
	 * before a relaunch or check what a tap stored.
	 */
	private static SharedPreferences saved(Face_Activity activity) {
		return activity.getPreferences(Face_Activity.MODE_PRIVATE);
	}

	@Test
	public void startShowsWelcomeWithMusicAndDriftingClouds() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		start();
		assertTrue(activity.currentview instanceof WelcomeView);
		assertEquals(1, activity.Pass_Level);
		assertTrue(activity.isMusic && activity.isSound);
		assertTrue(activity.mMediaPlayer.isPlaying());
		assertTrue(cloudsDrift());
		Phone.leave(controller);
		Phone.comeBack(controller);
		assertTrue(cloudsDrift());
	}

	/**
	 * Waits up to 10 s for a first frame and keeps it, then waits up to 10 s more for a frame
	 * whose pixels differ. A screen that stops redrawing, before or after the surface is made
	 * again, gives false.
	 */
	private static boolean cloudsDrift() {
		assertTrue(Phone.waitFor(() -> ShadowPhoneSurfaceView.lastFrame() != null, 10000));
		Bitmap first = ShadowPhoneSurfaceView.lastFrame();
		return Phone.waitFor(() -> !ShadowPhoneSurfaceView.lastFrame().sameAs(first), 10000);
	}

	@Test
	public void startReadsSavedSettings() {
		SharedPreferences.Editor editor = saved(start()).edit();
		// commit() writes at once, so the values are in place before the activity closes and the
		// next one reads them.
		editor.putBoolean("Music", false).putBoolean("Sound", false).putInt("Pass_Level", 7).commit();
		Phone.close(controller);
		start();
		assertFalse(activity.isMusic);
		assertFalse(activity.isSound);
		assertEquals(7, activity.Pass_Level);
		assertFalse(activity.mMediaPlayer.isPlaying());
	}

	@Test
	public void welcomeMenuOpensEachScreen() {
		start();
		WelcomeView welcome = (WelcomeView) activity.currentview;
		Phone.tap(activity, 820, 450);
		Phone.run(300);
		assertTrue(activity.currentview instanceof WelcomeView);

		Phone.tap(activity, welcome.Help_menu_x, welcome.Help_menu_y, welcome.Bmp_help1);
		Phone.assertShows(activity, Help.class);
		Help help = (Help) activity.currentview;
		Phone.tap(activity, help.back_x, help.back_y, help.Bmp_back);
		Phone.assertShows(activity, WelcomeView.class);

		welcome = (WelcomeView) activity.currentview;
		Phone.tap(activity, welcome.More_menu_x, welcome.More_menu_y, welcome.Bmp_more1);
		Phone.assertShows(activity, SetView.class);
		activity.toWelcomeView();

		welcome = (WelcomeView) activity.currentview;
		Phone.tap(activity, welcome.about_x, welcome.about_y, welcome.Bmp_more1);
		Phone.assertShows(activity, About.class);
		activity.toWelcomeView();

		welcome = (WelcomeView) activity.currentview;
		// Two quick taps on Start, made before the app handles the first, must still end on the
		// level select screen.
		Phone.doubleTap(activity, welcome.Start_menu_x + 10, welcome.Start_menu_y + 10);
		Phone.assertShows(activity, SelectView.class);
	}

	@Test
	public void helpFlipsPagesAndGoesBack() {
		start().toHelpView();
		Help help = activity.help;
		// The page button moves index from 0 to 1 here and back to 0 below, so it toggles between
		// two pages.
		Phone.tap(activity, help.select_pages_x, help.select_pages_y, help.Bmp_previous);
		assertEquals(1, help.index);
		Phone.leave(controller);
		Phone.comeBack(controller);
		// After the surface comes back, page 1, the page shown before leaving, has to be drawn
		// again.
		assertTrue(drawn(help.select_bg_x, help.select_bg_y, help.Bmp_Help[1]));
		Phone.tap(activity, help.select_pages_x, help.select_pages_y, help.Bmp_previous);
		assertEquals(0, help.index);
		Phone.tap(activity, help.back_x, help.back_y, help.Bmp_back);
		Phone.assertShows(activity, WelcomeView.class);
	}

	/** Whether the screen comes to show that image in the middle of the check box at x,y. */
	private static boolean drawn(float x, float y, Bitmap image) {
		// The image's centre pixel is the colour to find, looked for 15 in from x and y on the
		// last frame: for a box at 100,200 that is pixel 115,215. Gives false if no frame shows it
		// within 3 s.
		int colour = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
		return Phone.waitFor(() -> {
			Bitmap frame = ShadowPhoneSurfaceView.lastFrame();
			return frame != null && frame.getPixel((int) x + 15, (int) y + 15) == colour;
		}, 3000);
	}

	@Test
	public void settingsToggleMusicAndSoundAndSurviveARestart() {
		start().toSetView();
		SetView set = activity.setview;
		// A tap on the first box turns music off at once, with no wait: the field, the player and
		// the stored Music value all change.
		Phone.tap(activity, set.box1_x, set.box1_y, set.Bmp_box);
		assertFalse(activity.isMusic);
		assertFalse(activity.mMediaPlayer.isPlaying());
		assertFalse(saved(activity).getBoolean("Music", true));
		Phone.tap(activity, set.box2_x, set.box2_y, set.Bmp_box);
		assertFalse(activity.isSound);
		assertFalse(saved(activity).getBoolean("Sound", true));
		assertTrue(drawn(set.box1_x, set.box1_y, set.Bmp_box) && drawn(set.box2_x, set.box2_y, set.Bmp_box));
		Phone.leave(controller);
		Phone.comeBack(controller);
		assertTrue(drawn(set.box1_x, set.box1_y, set.Bmp_box));

		// The relaunch must bring both settings back off from preferences and keep the player
		// silent. Tapping the boxes then turns each back on and draws Bmp_yes in them.
		Phone.close(controller);
		start().toSetView();
		assertFalse(activity.isMusic);
		assertFalse(activity.isSound);
		assertFalse(activity.mMediaPlayer.isPlaying());
		set = activity.setview;
		Phone.tap(activity, set.box1_x, set.box1_y, set.Bmp_box);
		assertTrue(activity.isMusic);
		assertTrue(activity.mMediaPlayer.isPlaying());
		assertTrue(saved(activity).getBoolean("Music", false));
		Phone.tap(activity, set.box2_x, set.box2_y, set.Bmp_box);
		assertTrue(saved(activity).getBoolean("Sound", false));
		assertTrue(drawn(set.box1_x, set.box1_y, set.Bmp_yes) && drawn(set.box2_x, set.box2_y, set.Bmp_yes));
		Phone.tap(activity, set.back_x, set.back_y, set.Bmp_back);
		Phone.assertShows(activity, WelcomeView.class);
	}

	@Test
	public void aboutShowsItsTextAndGoesBack() {
		start().toAboutView();
		About about = activity.aboutview;
		Phone.leave(controller);
		Phone.comeBack(controller);
		// After coming back the text must be redrawn: rows 100 to 119 and rows 150 to 169 each
		// need more than 100 white pixels.
		assertTrue(Phone.waitFor(() -> {
			Bitmap frame = ShadowPhoneSurfaceView.lastFrame();
			return frame != null && whitePixels(frame, 100, 120) > 100 && whitePixels(frame, 150, 170) > 100;
		}, 10000));
		Phone.tap(activity, about.back_x, about.back_y, about.Bmp_back);
		Phone.assertShows(activity, WelcomeView.class);
	}

	/**
	 * Counts only pixels exactly equal to opaque white, in rows top to bottom minus one and
	 * columns 80 to 399.
	 */
	private static int whitePixels(Bitmap frame, int top, int bottom) {
		int count = 0;
		for (int y = top; y < bottom; y++)
			for (int x = 80; x < 400; x++)
				if (frame.getPixel(x, y) == 0xFFFFFFFF)
					count++;
		return count;
	}

	@Test
	public void levelSelectOpensOpenLevelsOnly() {
		start().toSelectView();
		SelectView select = (SelectView) activity.currentview;
		// 300,136 is the level 2 cell. A fresh start has only level 1 passed, so this tap must
		// leave the select screen in place.
		Phone.tap(activity, 300, 136);
		Phone.run(300);
		assertTrue(activity.currentview instanceof SelectView);
		// The page button toggles: the activity's Select_Page and the view's select_pages both go
		// to 2, and a second tap brings Select_Page back to 1.
		Phone.tap(activity, select.select_pages_x, select.select_pages_y, select.Bmp_next);
		assertEquals(2, activity.Select_Page);
		assertEquals(2, select.select_pages);
		Phone.tap(activity, select.select_pages_x, select.select_pages_y, select.Bmp_next);
		assertEquals(1, activity.Select_Page);
		Phone.tap(activity, select.k1_x, select.k1_y, select.Bmp_k1);
		assertFalse(activity.JiFei);

		// 190,136 is the level 1 cell. The select screen is left at once, and GameView comes
		// after.
		Phone.tap(activity, 190, 136);
		assertFalse(activity.currentview instanceof SelectView);
		Phone.assertShows(activity, GameView.class);
		assertEquals(1, activity.current_Level);
		activity.toSelectView();
		select = (SelectView) activity.currentview;
		Phone.tap(activity, select.back_x, select.back_y, select.Bmp_back);
		Phone.assertShows(activity, WelcomeView.class);
	}

	@Test
	public void shopShowsDetailsAndBuysNothing() {
		start().myHandler.sendEmptyMessage(8);
		Phone.assertShows(activity, ShopView.class);
		ShopView shop = activity.shopview;
		Phone.leave(controller);
		Phone.comeBack(controller);
		assertTrue(drawn(shop.buy_x, shop.buy_y, shop.Bmp_buy[0]));
		// The taps assume shop rows 50 units apart: +100 hits the third detail button and, below,
		// +200 the fifth buy button. Detail opens state 2 with TaoCan 3.
		Phone.tap(activity, shop.detail_x, shop.detail_y + 100, shop.Bmp_detail[2]);
		assertEquals(2, shop.state);
		assertEquals(3, shop.TaoCan);
		Phone.tap(activity, shop.back_x, shop.back_y, shop.Bmp_back);
		// Back from the detail page returns to the list, state 1. Back from the list returns to
		// the welcome screen.
		assertEquals(1, shop.state);
		Phone.tap(activity, shop.buy_x, shop.buy_y + 200, shop.Bmp_buy[4]);
		assertEquals(5, shop.TaoCan);
		assertEquals(1, shop.state);
		Phone.tap(activity, shop.back_x, shop.back_y, shop.Bmp_back);
		Phone.assertShows(activity, WelcomeView.class);
	}

	@Test
	public void logoOpensWelcomeAfterItsTime() {
		start();
		long shown = System.currentTimeMillis();
		activity.toLogo();
		assertTrue(activity.currentview instanceof Show_Logo);
		Phone.leave(controller);
		Phone.comeBack(controller);
		Phone.assertShows(activity, WelcomeView.class);
		// The logo gives way to the welcome screen, but not before 1800 ms have passed since
		// toLogo(), even with a leave and return in between.
		assertTrue(System.currentTimeMillis() - shown >= 1800);
	}
}
