/*
 * Plays levels inside the running activity. A test opens a level, lets it run on the main looper
 * through Phone and taps parts to break them. It then reads GameView fields, private flags by
 * reflection, to check pairing, passing, failing, pause and the tutorial hints. settle() waits
 * before and after breaks, so each tap lands on a part at rest. The last two tests check what
 * leaving and coming back save and which screen resume brings up.
 */
package com.pelvolin.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

/** Inside a level: play, fail, pause, the level-1 tutorial, leaving and coming back. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private ActivityController<Face_Activity> controller;
	private Face_Activity activity;

	/** Launches the app with levels up to passed open. */
	private void start(int passed) {
		controller = Phone.launch();
		activity = controller.get();
		// Set after launch, so it overrides the value the activity loaded; it is not saved.
		activity.Pass_Level = passed;
	}

	@After
	public void close() {
		if (controller != null)
			Phone.close(controller);
	}

	/** Opens a level as Next and Retry do, through the loading screen. */
	private GameView open(int level) {
		// The view shown before is kept so replacing() can tell the new GameView from one already
		// current. Message 2 goes through the loading screen.
		View before = activity.currentview;
		activity.current_Level = level;
		activity.myHandler.sendEmptyMessage(2);
		return replacing(before);
	}

	/** Waits for a new GameView to take the place of that view, and returns it. */
	private GameView replacing(View view) {
		// A retry puts a new GameView in place of the old one, so instanceof alone would pass at
		// once. The identity check waits for the replacement.
		assertTrue(Phone.waitFor(() -> activity.currentview instanceof GameView && activity.currentview != view, 10000));
		return (GameView) activity.currentview;
	}

	/** Waits until the faces stop moving; tells whether they did. */
	static boolean settle(GameView game) {
		// Each poll sums x+y over the smile_face parts, then runs the game 250 ms. The faces count
		// as still when the sum moved under 0.5 since the last poll, as from 812.3 to 812.6. last
		// starts at NaN, so the first poll never counts. Gives false after 15 s.
		float[] last = { Float.NaN };
		return Phone.waitFor(() -> {
			float sum = 0;
			for (Part part : game.m_part)
				if (part instanceof smile_face)
					sum += part.x + part.y;
			boolean still = Math.abs(sum - last[0]) < 0.5f;
			last[0] = sum;
			Phone.run(250);
			return still;
		}, 15000);
	}

	static void breakPart(Face_Activity activity, GameView game, int i) {
		Part part = game.m_part[i];
		Phone.tap(activity, part.x + part.getW() / 2, part.y + part.getH() / 2);
		settle(game);
	}

	/**
	 * Reads a private boolean of GameView by name. A missing field fails the test rather than
	 * reading false.
	 */
	static boolean flag(GameView game, String name) {
		try {
			Field field = GameView.class.getDeclaredField(name);
			field.setAccessible(true);
			return field.getBoolean(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void playingALevelPairsItsFacesAndPassesIt() {
		start(2);
		activity.toSelectView();
		Phone.tap(activity, 300, 136);
		Phone.assertShows(activity, GameView.class);
		GameView game = (GameView) activity.currentview;
		assertEquals(2, activity.current_Level);
		assertTrue(settle(game));
		float restingY = game.m_part[0].y;
		// Breaking part 2 lets face 0 fall more than 30 units below where it rested.
		breakPart(activity, game, 2);
		assertTrue(game.m_part[0].y > restingY + 30);
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.q15));
		breakPart(activity, game, 3);
		// Breaking part 3 brings faces 0 and 1 together. Pairing raises Pass_Level to 3, moves
		// current_Level on to 3 and saves it.
		assertTrue(Phone.waitFor(() -> activity.Pass_Level == 3, 15000));
		assertTrue(game.m_part[0].pei_dui && game.m_part[1].pei_dui);
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.q8));
		assertEquals(3, activity.current_Level);
		assertEquals(3, activity.getPreferences(Face_Activity.MODE_PRIVATE).getInt("Pass_Level", 0));

		Phone.tap(activity, game.next_x, game.next_y, game.Bmp_next);
		replacing(game);
		assertEquals(3, activity.current_Level);
	}

	@Test
	public void thePendulumSwingsBetweenItsLimits() {
		start(6);
		GameView game = open(6);
		Part seat = null;
		for (Part part : game.m_part)
			if (part instanceof Danbaizuo)
				seat = part;
		Part swinging = seat;
		// Both limits start at 0. The swing has to pass -50 and 50 within 15 s, and the assert
		// after checks it never went past 75 either way.
		float[] range = { 0, 0 };
		assertTrue(Phone.waitFor(() -> {
			range[0] = Math.min(range[0], swinging.angle);
			range[1] = Math.max(range[1], swinging.angle);
			return range[0] < -50 && range[1] > 50;
		}, 15000));
		assertTrue(range[0] > -75 && range[1] < 75);
	}

	@Test
	public void theLastLevelShowsNoNext() {
		start(25);
		GameView game = open(25);
		settle(game);
		// Breaks each breakable part among the first 50, in order, and stops once the level is
		// passed.
		for (int i = 0; i < 50; i++)
			if (game.m_part[i] != null && game.m_part[i].candie && !flag(game, "issurcess"))
				breakPart(activity, game, i);
		assertTrue(Phone.waitFor(() -> flag(game, "issurcess"), 15000));
		assertEquals(26, activity.Pass_Level);
		Phone.run(500);
		// On the last level, a tap where Next sits must leave the same GameView shown.
		Phone.tap(activity, game.next_x + 5, game.next_y + 5);
		Phone.run(300);
		assertEquals(game, activity.currentview);
		Phone.tap(activity, game.sel_x - 80, game.sel_y, game.Bmp_sel);
		Phone.assertShows(activity, SelectView.class);
	}

	@Test
	public void aFallenFaceFailsTheLevel() {
		start(5);
		GameView game = open(5);
		settle(game);
		breakPart(activity, game, 3);
		assertTrue(Phone.waitFor(() -> flag(game, "isfailed"), 10000));
		// Face 1 has fallen below the 480 bottom edge, and neither level count moves.
		assertTrue(game.m_part[1].y > 480);
		assertEquals(5, activity.current_Level);
		assertEquals(5, activity.Pass_Level);

		Phone.tap(activity, game.next_x - 10, game.next_y, game.Bmp_restart);
		GameView again = replacing(game);
		assertEquals(5, activity.current_Level);
		settle(again);
		breakPart(activity, again, 3);
		assertTrue(Phone.waitFor(() -> flag(again, "isfailed"), 10000));
		Phone.tap(activity, again.sel_x, again.sel_y, again.Bmp_sel);
		Phone.assertShows(activity, SelectView.class);
	}

	@Test
	public void pauseHoldsTheLevelUntilRetryOrMenu() {
		start(2);
		GameView game = open(2);
		Phone.tap(activity, game.pause_x, game.pause_y, game.Bmp_pause);
		assertTrue(flag(game, "ispuase"));
		Soft_floor floor = (Soft_floor) game.m_part[2];
		// A tap on the floor while paused still sets its state to 1.
		Phone.tap(activity, floor.x + floor.getW() / 2, floor.y + floor.getH() / 2);
		assertEquals(1, floor.state);

		Phone.tap(activity, game.next_x - 10, game.next_y, game.Bmp_restart);
		GameView again = replacing(game);
		assertEquals(2, activity.current_Level);
		assertFalse(flag(again, "ispuase"));
		Phone.tap(activity, again.pause_x, again.pause_y, again.Bmp_pause);
		Phone.tap(activity, again.sel_x, again.sel_y, again.Bmp_sel);
		Phone.assertShows(activity, SelectView.class);
	}

	@Test
	public void tutorialHelpAndHintMarks() {
		start(1);
		GameView game = open(1);
		assertTrue(game.Help_Display);
		// The first tap at 800,60 turns the help to its second page, and the second tap hides it.
		Phone.tap(activity, 800, 60);
		assertTrue(game.Help_Display);
		assertEquals(1, game.index);
		Phone.tap(activity, 800, 60);
		assertFalse(game.Help_Display);

		settle(game);
		// Hints show one at a time: paint1 until part 3 breaks, then paint3 until part 4 breaks,
		// then paint2 until part 16 breaks.
		assertEquals(255, game.thispaint1.getAlpha());
		breakPart(activity, game, 3);
		assertEquals(0, game.thispaint1.getAlpha());
		assertEquals(255, game.thispaint3.getAlpha());
		breakPart(activity, game, 4);
		assertEquals(0, game.thispaint3.getAlpha());
		assertEquals(255, game.thispaint2.getAlpha());
		breakPart(activity, game, 16);
		assertEquals(0, game.thispaint2.getAlpha());
	}

	@Test
	public void leavingAGameAndComingBackReopensItsLevel() {
		start(3);
		open(3);
		Phone.leave(controller);
		SharedPreferences saved = activity.getPreferences(Face_Activity.MODE_PRIVATE);
		// Leaving a game saves that a game was shown and which level it was. It also stops the
		// music and releases the wake lock.
		assertTrue(saved.getBoolean("isgameview", false));
		assertEquals(3, saved.getInt("current_Level", 0));
		assertFalse(activity.mMediaPlayer.isPlaying());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Set to 1 so that coming back must take the level from the saved 3, not from this field.
		activity.current_Level = 1;
		Phone.comeBack(controller);
		assertTrue(activity.currentview instanceof ProcessView || activity.currentview == null);
		assertEquals(3, activity.current_Level);
		assertTrue(activity.mMediaPlayer.isPlaying());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		Phone.assertShows(activity, GameView.class);

		activity.toSelectView();
		Phone.leave(controller);
		// Leaving from the select screen saves false, and coming back builds a new SelectView.
		assertFalse(saved.getBoolean("isgameview", true));
		View select = activity.currentview;
		Phone.comeBack(controller);
		assertTrue(activity.currentview instanceof SelectView && activity.currentview != select);
	}

	@Test
	public void resumeRules() {
		start(3);
		open(3);
		activity.isMusic = false;
		activity.JiFei = true;
		// No surface teardown here. With JiFei set during a game, resume opens the select screen,
		// and with music off the player stays silent.
		controller.pause().stop().restart().resume();
		assertTrue(activity.currentview instanceof SelectView);
		assertFalse(activity.mMediaPlayer.isPlaying());

		activity.JiFei = false;
		activity.toHelpView();
		View help = activity.currentview;
		// With JiFei clear, resuming on the help screen keeps the same view.
		controller.pause().stop().restart().resume();
		assertEquals(help, activity.currentview);
	}
}
