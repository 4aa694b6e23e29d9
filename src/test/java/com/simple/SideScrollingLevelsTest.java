/*
 * Plays sideways levels 1 to 5 through GameTestSupport: startLevel opens MainActivity on a level,
 * tapAt and touch send touches, ticks advances the game frame by frame, and playUntilFinished runs
 * it until the screen closes. One test drives the game's own loop thread through the surface
 * callbacks and waits in real time, while the rest step the game by hand. Each test checks one
 * game mode: jumping with lives, time, a controlled height, or propulsion. The tests then check
 * which activity opens next and what progress is kept.
 */
package com.simple;

import static com.simple.GameTestSupport.nextStarted;
import static com.simple.GameTestSupport.playUntilFinished;
import static com.simple.GameTestSupport.startLevel;
import static com.simple.GameTestSupport.tap;
import static com.simple.GameTestSupport.tapAt;
import static com.simple.GameTestSupport.tick;
import static com.simple.GameTestSupport.ticks;
import static com.simple.GameTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.levels.ManagerLevel;
import com.simple.models.Character;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sideways levels on a 480x320 screen less the ad: the character starts at 210.9 pixels, and its
 * tops at the frame's heights 250 and 170 are 210 and 143 pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class SideScrollingLevelsTest {
	private static final double GROUND = 210;
	private static final double MIDDLE = 143;

	@Before
	public void setUp() throws Exception {
		GameTestSupport.reset();
	}

	@Test
	public void theSurfaceStartsAndStopsTheGameLoop() throws Exception {
		ManagerLevel.getManagerLevel().setCurrentLevel(1);
		GameView view = Robolectric.buildActivity(MainActivity.class).setup().get().view;
		view.surfaceChanged(view.getHolder(), 0, 480, 320);
		view.surfaceCreated(view.getHolder());
		// Polls for up to 200 x 25 ms, five seconds, until loadLevelEnd reaches 2 before the first
		// tap is sent.
		for (int i = 0; i < 200 && view.loadLevelEnd != 2; i++) {
			Thread.sleep(25);
		}
		tapAt(view, 240, 160);
		// No ticks are called here, so a growing score shows the loop thread itself is playing.
		for (int i = 0; i < 200 && view.getPointsScores() == 0; i++) {
			Thread.sleep(25);
		}
		assertTrue("the loop plays", view.getPointsScores() > 0);
		view.surfaceDestroyed(view.getHolder());
		int meters = view.getPointsScores();
		// The score stays the same 200 ms after the surface is destroyed, so the loop is no longer
		// advancing.
		Thread.sleep(200);
		assertEquals("and stops with the surface", meters, view.getPointsScores());
	}

	@Test
	public void jumpingLevelIsPlayedToTheGoalAndSaved() throws Exception {
		MainActivity activity = startLevel(1);
		GameView view = activity.view;
		Character character = view.getCharacter();
		assertEquals("gameWithLives", view.gameMode);
		tapAt(view, 240, 160);
		ticks(view, 10);
		// Ten ticks after the tap, the character is more than 50 pixels above the ground top of
		// 210.
		assertTrue("jumps", character.getY() < GROUND - 50);
		ticks(view, 60);
		assertEquals("lands", GROUND, character.getY(), 0.01);
		playUntilFinished(activity, 2000);
		assertEquals(RepeatLevelActivity.class.getName(), nextStarted(activity));
		assertEquals(1, ManagerLevel.getManagerLevel().getNumbersOfLevelsPass());
		// The pass is also written to the preferences under "level", so it outlasts the manager's
		// state.
		assertEquals(1, activity.getSharedPreferences(DSL.PREFERENCES, 0).getInt("level", 0));
	}

	@Test
	public void rivalsCostLivesCoinsGivePointsAndMetersFollowTheScroll() throws Exception {
		ManagerLevel.getManagerLevel().setPoints(100);
		MainActivity activity = startLevel(1);
		GameView view = activity.view;
		ticks(view, 20);
		// Points were preset to 100, and 20 ticks before any tap leave them unchanged.
		assertEquals("the picture holds the level until a tap", 100, view.getPointsScores());
		tapAt(view, 240, 160);
		// The first rival, on the ground, meets the character after the jump.
		ticks(view, 150);
		assertEquals(2, view.livesValue);
		assertEquals(0, view.getScoreboardValue());
		// The fourth obstacle is a coin on the ground.
		ticks(view, 160);
		assertEquals(10, view.getScoreboardValue());
		// 310 ticks since the tap at 3 pixels each make 930, and 930 / 50 in integer division is
		// 18, giving 118.
		assertEquals("meters go on from the points kept", 100 + 310 * 3 / 50, view.getPointsScores());
	}

	@Test
	public void stepsBetweenTopsWithoutGravity() throws Exception {
		GameView view = startLevel(2).view;
		Character character = view.getCharacter();
		// A tap near the top moves the character to the middle top at 143 and a tap at 250 brings
		// it back to the ground, each within 30 ticks and 6 pixels.
		tapAt(view, 240, 40);
		ticks(view, 30);
		assertEquals(MIDDLE, character.getY(), 6);
		tapAt(view, 240, 250);
		ticks(view, 30);
		assertEquals(GROUND, character.getY(), 6);
	}

	@Test
	public void timedLevelLosesTimeOnRivalsAndEndsWhenTimeRunsOut() throws Exception {
		MainActivity activity = startLevel(3);
		GameView view = activity.view;
		assertEquals("gameWithTime", view.gameMode);
		int time = view.getTimeToFinish();
		tapAt(view, 240, 160);
		ticks(view, 150);
		assertEquals(3, view.livesValue);
		// Lives stay at 3 in this mode, but the clock loses 150 for the ticks and 20 more for the
		// rival met.
		assertEquals(time - 150 - 20, view.getTimeToFinish());
		// With 3 left, five ticks are enough to run the clock out.
		view.setTimeToFinish(3);
		ticks(view, 5);
		// Right after the clock runs out no activity has started yet; nextStarted then finds the
		// game over.
		assertNull("GameView waits before the game over", shadowOf(activity).getNextStartedActivity());
		assertEquals(GameOverActivity.class.getName(), nextStarted(activity));
	}

	@Test
	public void controlledCharacterGoesToTheTouchedHeight() throws Exception {
		MainActivity activity = startLevel(4);
		GameView view = activity.view;
		Character character = view.getCharacter();
		assertEquals("gameControlMainCharacter", view.gameMode);
		tapAt(view, 240, 100);
		ticks(view, 30);
		// The expected y is the touched 100 plus half the character's height.
		assertEquals(100 + character.height / 2, character.getY(), 6);
		playUntilFinished(activity, 2000);
		assertEquals(RepeatLevelActivity.class.getName(), nextStarted(activity));
	}

	@Test
	public void propulsionRisesWhileTouchedAndLosingAllLivesEndsTheGame() throws Exception {
		MainActivity activity = startLevel(5);
		GameView view = activity.view;
		Character character = view.getCharacter();
		double start = character.getY();
		touch(view, MotionEvent.ACTION_DOWN, 240, 160);
		ticks(view, 5);
		// Held down for five ticks, the character rises 12 pixels a tick, 60 in all.
		assertEquals(start - 5 * 12, character.getY(), 0.01);
		touch(view, MotionEvent.ACTION_UP, 240, 160);
		tick(view);
		// One tick after release, it drops 6 of them back.
		assertEquals(start - 5 * 12 + 6, character.getY(), 0.01);
		playUntilFinished(activity, 2000);
		// Losing all lives passes no level.
		assertEquals(0, ManagerLevel.getManagerLevel().getNumbersOfLevelsPass());
		assertEquals(GameOverActivity.class.getName(), nextStarted(activity));

		DSL dsl = DSL.getDsl();
		GameOverActivity gameOver = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		GameOverView overView = (GameOverView) ((FrameLayout) gameOver.findViewById(R.id.frameGameoverView)).getChildAt(0);
		// Repeat first sends the score to registration and then restarts level 5.
		tap(overView, dsl.posXButtonRepeat, dsl.posYButtonRepeat, 270);
		assertEquals("the score goes on to registration", RegisterUserActivity.class.getName(), nextStarted(gameOver));
		assertEquals(MainActivity.class.getName(), nextStarted(gameOver));
		assertEquals(5, ManagerLevel.getManagerLevel().getCurrentLevel());
		gameOver = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		overView = (GameOverView) ((FrameLayout) gameOver.findViewById(R.id.frameGameoverView)).getChildAt(0);
		tap(overView, dsl.posXSelectButton, dsl.posYSelectButton, 270);
		// The first activity started by the select button is skipped; the second is the level
		// selection.
		nextStarted(gameOver);
		assertEquals(SelectLevelActivity.class.getName(), nextStarted(gameOver));
	}
}
