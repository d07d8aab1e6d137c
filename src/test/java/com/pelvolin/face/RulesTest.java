/*
 * Checks the game's rules on GameViews built for a level but never shown, so no thread moves the
 * faces and tests place them by hand. Each test launches a fresh activity, because level() sets
 * the level on it and passing writes levels back to it.
 */
package com.pelvolin.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules that play rests on: pairing and failure, the level grid, the 25 level files. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private ActivityController<Face_Activity> controller;
	private Face_Activity activity;

	@Before
	public void start() {
		controller = Phone.launch();
		activity = controller.get();
	}

	@After
	public void close() {
		Phone.close(controller);
	}

	/** A level's GameView as the game builds it, not on screen, so no thread moves its faces. */
	private GameView level(int level) {
		activity.current_Level = level;
		return new GameView(activity);
	}

	private static smile_face face(GameView game, int i, float x, float y) {
		smile_face face = (smile_face) game.m_part[i];
		face.x = x;
		face.y = y;
		return face;
	}

	@Test
	public void facesPairWhenTheirCentresAreCloserThanADiameter() {
		GameView game = level(2);
		// Centres 54 apart do not pair and 53 apart do, so the limit lies between. A different
		// type, or a face already paired, stops a pair.
		smile_face a = face(game, 0, 100, 100);
		smile_face b = face(game, 1, 154, 100);
		assertFalse(game.check_peidui(a, b));
		b.x = 153;
		assertTrue(game.check_peidui(a, b));
		b.type = 3;
		assertFalse(game.check_peidui(a, b));
		b.type = 2;
		a.pei_dui = true;
		assertFalse(game.check_peidui(a, b));
	}

	@Test
	public void anUnpairedFaceBelowTheScreenFails() {
		GameView game = level(2);
		// A face at y 480 is still in. At 481 it fails the level in either argument order, unless
		// it is paired.
		smile_face a = face(game, 0, 100, 480);
		smile_face b = face(game, 1, 300, 100);
		assertFalse(game.check_failed(a, b));
		a.y = 481;
		assertTrue(game.check_failed(a, b));
		assertTrue(game.check_failed(b, a));
		a.pei_dui = true;
		assertFalse(game.check_failed(a, b));
	}

	@Test
	public void allPairsPassTheLevelOnceAndPassedLevelOnlyGrows() {
		GameView game = level(11);
		assertEquals(2, game.success_check);
		// Faces 0 and 2 pair 40 apart while faces 1 and 3 are 200 apart. That is one of two pairs,
		// so the level stays 11 until face 3 moves beside face 1.
		face(game, 0, 100, 100);
		face(game, 2, 140, 100);
		face(game, 1, 400, 100);
		face(game, 3, 600, 100);
		game.check();
		assertEquals(1, game.success_peidui);
		assertEquals(11, activity.current_Level);
		face(game, 3, 440, 100);
		game.check();
		assertEquals(2, game.success_peidui);
		assertEquals(12, activity.current_Level);
		assertEquals(12, activity.Pass_Level);
		assertEquals(12, activity.getPreferences(Face_Activity.MODE_PRIVATE).getInt("Pass_Level", 0));
		// Checking again after passing does not move on a second level.
		game.check();
		assertEquals(12, activity.current_Level);

		activity.Pass_Level = 20;
		game = level(2);
		face(game, 0, 100, 100);
		face(game, 1, 120, 100);
		game.check();
		// Passing level 2 with Pass_Level already 20 moves current_Level on but leaves Pass_Level
		// at 20.
		assertEquals(3, activity.current_Level);
		assertEquals(20, activity.Pass_Level);
	}

	/**
	 * Cells are 110 wide and 75 high from 190,136, five to a row and 20 to a page. Page 2, row 1,
	 * column 2 is 20+2 = 22.
	 */
	private void tapLevel(int row, int col) {
		activity.toSelectView();
		Phone.tap(activity, 190 + 110 * (col - 1), 136 + 75 * (row - 1));
	}

	@Test
	public void levelGridMapsTapsToLevelsAndRefusesLockedOnes() {
		activity.Pass_Level = 22;
		tapLevel(2, 3);
		assertEquals(8, activity.current_Level);
		Phone.assertShows(activity, GameView.class);

		activity.Select_Page = 2;
		tapLevel(1, 2);
		assertEquals(22, activity.current_Level);
		Phone.assertShows(activity, GameView.class);

		tapLevel(1, 3);
		// Level 23 is past the 22 passed, so current_Level is set but the select screen stays.
		assertEquals(23, activity.current_Level);
		assertTrue(activity.currentview instanceof SelectView);

		activity.Select_Page = 1;
		activity.current_Level = 5;
		activity.toSelectView();
		// 120,136 is left of the first column and 190,440 is below the grid, so neither changes
		// current_Level.
		Phone.tap(activity, 120, 136);
		Phone.tap(activity, 190, 440);
		assertEquals(5, activity.current_Level);
		assertTrue(activity.currentview instanceof SelectView);
	}

	@Test
	public void everyLevelFileLoadsTheFacesItsPairsNeed() {
		int[] skies = new int[26];
		for (int n = 1; n <= 25; n++) {
			GameView game = level(n);
			assertTrue("level " + n, game.success_check > 0);
			for (int i = 0; i < 2 * game.success_check; i++)
				assertTrue("level " + n + " part " + i, game.m_part[i] instanceof smile_face);
			for (Part part : game.m_part)
				if (part != null)
					assertTrue("level " + n, part.getW() > 0 && part.getH() > 0);
			// The top-left background pixel must match within levels 1-10, 11-20 and 21-25, and
			// differ between these groups.
			skies[n] = game.Bmp_bg.getPixel(0, 0);
		}
		assertEquals(skies[1], skies[10]);
		assertNotEquals(skies[10], skies[11]);
		assertEquals(skies[11], skies[20]);
		assertNotEquals(skies[20], skies[21]);
		assertNotEquals(skies[1], skies[21]);
		assertEquals(skies[21], skies[25]);
	}
}
