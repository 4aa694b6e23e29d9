/*
 * Plays the vertical levels of the BICHOS game type with the same GameTestSupport helpers. There
 * the character dodges enemies, enemies are tapped directly, or all are destroyed before a clock
 * runs out. Some tests move the character straight onto an enemy, bomb or extra life to force a
 * meeting. Each test then checks lives, time and the activity that opens when the game screen
 * closes.
 */
package com.simple;

import static com.simple.GameTestSupport.nextStarted;
import static com.simple.GameTestSupport.playUntilFinished;
import static com.simple.GameTestSupport.startLevel;
import static com.simple.GameTestSupport.tapAt;
import static com.simple.GameTestSupport.tick;
import static com.simple.GameTestSupport.ticks;
import static com.simple.GameTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.VELLALOR.DSL;
import com.simple.models.Character;
import com.simple.models.Enemy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class VerticalLevelsTest {

	@Before
	public void setUp() throws Exception {
		GameTestSupport.reset();
		// Set after the reset, so that every level started below is built for this game type.
		DSL.getDsl().typeGame = DSL.BICHOS;
	}

	/** Taps every enemy on the screen, one tap a tick, until the game screen closes. */
	private static void tapEnemiesUntilFinished(MainActivity activity) {
		GameView view = activity.view;
		// At most 3000 rounds, stopping as soon as the activity is finishing.
		for (int i = 0; i < 3000 && !activity.isFinishing(); i++) {
			// A copy is walked, so the game's list is not iterated while the tap is handled; only
			// the first active on-screen enemy is tapped each round.
			for (Enemy enemy : new ArrayList<Enemy>(view.getEnemies())) {
				if (enemy.isActive() && !enemy.isOutScreen()) {
					tapAt(view, (float) enemy.getX(), (float) enemy.getY());
					break;
				}
			}
			tick(view);
		}
	}

	@Test
	public void characterDodgesTheEnemiesFollowingTheFingerOrAtOnce() throws Exception {
		MainActivity activity = startLevel(1);
		GameView view = activity.view;
		Character character = view.getCharacter();
		assertEquals("colisionWithMainCharacter", view.gameMode);
		tapAt(view, 440, 200);
		tick(view);
		// After one tick from the centre, the character has moved only a few pixels toward the
		// finger.
		assertTrue("follows the finger", character.getX() > 240 && character.getX() < 250);
		ticks(view, 60);
		assertEquals("and rests where it is held", 440, character.getX(), 0.01);
		assertEquals(200, character.getY(), 0.01);
		for (int i = 0; i < 2; i++) {
			// A finger moved straight up takes the character to y 120 within 25 ticks; the second
			// round checks it stays there.
			touch(view, MotionEvent.ACTION_MOVE, 440, 120);
			ticks(view, 25);
			assertEquals("straight up, then held on the spot", 120, character.getY(), 0.01);
		}
		assertEquals(440, character.getX(), 0.01);
		playUntilFinished(activity, 2000);
		assertEquals(3, view.livesValue);
		assertEquals(RepeatLevelActivity.class.getName(), nextStarted(activity));

		// On level 4 the character reaches the touched x in a single tick.
		view = startLevel(4).view;
		tapAt(view, 440, 200);
		tick(view);
		assertEquals(440, view.getCharacter().getX(), 0.01);
	}

	@Test
	public void characterMeetingEnemiesBombsAndLivesCountsLives() throws Exception {
		MainActivity activity = startLevel(1);
		GameView view = activity.view;
		Enemy enemy = view.getEnemies().get(0);
		Enemy bomb = view.getBombs().get(0);
		Enemy lifeExtra = view.getLifeExtra().get(0);
		tapAt(view, 440, 200);
		tick(view);
		for (Enemy met : new Enemy[] { enemy, bomb, lifeExtra }) {
			// The character is put on each item in turn, with isDown cleared, and one tick lets
			// the meeting count.
			view.getCharacter().x = met.x;
			view.getCharacter().y = met.y;
			view.getCharacter().isDown = false;
			tick(view);
		}
		// Three lives, minus one for the enemy and one for the bomb, plus one for the extra life,
		// leave 2.
		assertEquals("an enemy and a bomb cost a life each, the extra life gives one", 2, view.livesValue);
		assertTrue(enemy.isInactive() && lifeExtra.isInactive());
		// With one life left, meeting the third enemy ends the game within 100 ticks.
		view.livesValue = 1;
		view.getCharacter().x = view.getEnemies().get(2).x;
		view.getCharacter().y = view.getEnemies().get(2).y;
		playUntilFinished(activity, 100);
		assertEquals(GameOverActivity.class.getName(), nextStarted(activity));
	}

	@Test
	public void tappingTheEnemiesWinsAndLettingThemReachTheEndLoses() throws Exception {
		MainActivity activity = startLevel(2);
		assertEquals("directColisionWithEnemies", activity.view.gameMode);
		tapAt(activity.view, 240, 160);
		tapEnemiesUntilFinished(activity);
		assertEquals(3, activity.view.livesValue);
		assertEquals(RepeatLevelActivity.class.getName(), nextStarted(activity));

		activity = startLevel(2);
		GameView view = activity.view;
		tapAt(view, 240, 160);
		List<Enemy> enemies = new ArrayList<Enemy>(view.getEnemies());
		// The first enemy is left untouched until it reaches the end, which costs one life.
		while (!enemies.get(0).reachToEnd()) {
			tick(view);
		}
		assertEquals(2, view.livesValue);
		playUntilFinished(activity, 3000);
		assertEquals(GameOverActivity.class.getName(), nextStarted(activity));
	}

	@Test
	public void aTappedBombEndsTheGame() throws Exception {
		MainActivity activity = startLevel(2);
		GameView view = activity.view;
		tapAt(view, 240, 160);
		Enemy bomb = view.getBombs().get(0);
		// Ticks until the bomb is on screen, since only then can it be tapped.
		while (bomb.isOutScreen()) {
			tick(view);
		}
		tapAt(view, (float) bomb.getX(), (float) bomb.getY());
		assertTrue(bomb.isExploding());
		playUntilFinished(activity, 10);
		assertEquals(GameOverActivity.class.getName(), nextStarted(activity));
	}

	@Test
	public void allEnemiesTappedInTimeWinAndTheClockEndsTheGame() throws Exception {
		MainActivity activity = startLevel(3);
		GameView view = activity.view;
		assertEquals("destroyEnemiesInTime", view.gameMode);
		// A tap near the top starts the level; the time is read only afterwards.
		tapAt(view, 240, 10);
		int time = view.getTimeToFinish();
		Enemy lifeExtra = view.getLifeExtra().get(0);
		tapAt(view, (float) lifeExtra.getX(), (float) lifeExtra.getY());
		assertEquals("an extra life adds 10 to the time", time + 10, view.getTimeToFinish());
		tapEnemiesUntilFinished(activity);
		assertEquals(RepeatLevelActivity.class.getName(), nextStarted(activity));

		activity = startLevel(3);
		tapAt(activity.view, 240, 10);
		// Without taps on the enemies, the clock runs out within 3000 ticks and the game is over.
		playUntilFinished(activity, 3000);
		assertTrue(activity.view.getTimeToFinish() <= 0);
		assertEquals(GameOverActivity.class.getName(), nextStarted(activity));
	}
}
