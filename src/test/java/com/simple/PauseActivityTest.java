/*
 * Robolectric test of pausing a running level. Tapping the pause icon sets GameView to PAUSE and
 * asks for PauseActivity, which the test builds itself and drives through its view. It checks
 * three things: ticks while paused leave the score alone, both resume and the back key return the
 * game to RUN, and exit closes the game screen only on the next tick.
 */
package com.simple;

import static com.simple.GameTestSupport.nextStarted;
import static com.simple.GameTestSupport.startLevel;
import static com.simple.GameTestSupport.tap;
import static com.simple.GameTestSupport.tapAt;
import static com.simple.GameTestSupport.ticks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class PauseActivityTest {

	@Before
	public void setUp() throws Exception {
		GameTestSupport.reset();
	}

	/** Taps the pause icon of a running level and opens the pause screen it asks for. */
	private static PauseView pause(MainActivity activity) throws InterruptedException {
		DSL dsl = DSL.getDsl();
		// The game view is tapped as if it were 270 pixels high, while the pause screen below uses
		// the full 320.
		tap(activity.view, dsl.posXIconPause, dsl.posYIconPause, 270);
		assertEquals(GameView.PAUSE, activity.view.getGameState());
		assertEquals(PauseActivity.class.getName(), nextStarted(activity));
		// Robolectric only records started intents, so the pause screen is built here, and its
		// view is the first child of its frame.
		PauseActivity pause = Robolectric.buildActivity(PauseActivity.class).setup().get();
		return (PauseView) ((FrameLayout) pause.findViewById(R.id.framePauseView)).getChildAt(0);
	}

	@Test
	public void levelPausesResumesWhereItStoodAndExits() throws Exception {
		MainActivity activity = startLevel(1);
		GameView view = activity.view;
		DSL dsl = DSL.getDsl();
		tapAt(view, 240, 160);
		ticks(view, 50);
		PauseView pauseView = pause(activity);
		int meters = view.getPointsScores();
		ticks(view, 50);
		// Fifty ticks while paused must not move the score.
		assertEquals("paused", meters, view.getPointsScores());
		tap(pauseView, dsl.posXButtonReanude, dsl.posYButtonReanude, 320);
		assertTrue(((PauseActivity) pauseView.context).isFinishing());
		ticks(view, 50);
		assertEquals(GameView.RUN, view.getGameState());
		// Fifty running ticks after resuming add exactly 3. This shows the level went on from the
		// paused value rather than restarting.
		assertEquals(meters + 3, view.getPointsScores());

		pauseView = pause(activity);
		((PauseActivity) pauseView.context).onBackPressed();
		assertTrue(((PauseActivity) pauseView.context).isFinishing());
		ticks(view, 1);
		assertEquals(GameView.RUN, view.getGameState());

		pauseView = pause(activity);
		tap(pauseView, dsl.posXButtonExitPause, dsl.posYButtonExitPause, 320);
		assertTrue(((PauseActivity) pauseView.context).isFinishing());
		// Exiting closes the pause screen at once. The game screen closes only when its next tick
		// sees the request.
		assertFalse(activity.isFinishing());
		ticks(view, 1);
		assertTrue("the level closes", activity.isFinishing());
	}
}
