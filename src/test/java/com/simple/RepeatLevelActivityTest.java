/*
 * Robolectric tests of what follows a finished level. The first test plays level 1 to its end and
 * checks the points awarded. It then presses RepeatLevelView's next, repeat and select buttons,
 * each on a freshly built activity, and checks the level left in ManagerLevel. The second test
 * plays the last level and follows the end-of-game screen on to player registration.
 */
package com.simple;

import static com.simple.GameTestSupport.nextStarted;
import static com.simple.GameTestSupport.playUntilFinished;
import static com.simple.GameTestSupport.startLevel;
import static com.simple.GameTestSupport.tap;
import static com.simple.GameTestSupport.tapAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.levels.ManagerLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class RepeatLevelActivityTest {

	@Before
	public void setUp() throws Exception {
		GameTestSupport.reset();
	}

	private static RepeatLevelView openRepeatLevel() {
		RepeatLevelActivity activity = Robolectric.buildActivity(RepeatLevelActivity.class).setup().get();
		return (RepeatLevelView) ((FrameLayout) activity.findViewById(R.id.frameRepeatLevelView)).getChildAt(0);
	}

	@Test
	public void finishedLevelGoesOnToTheNextRepeatsOrSelects() throws Exception {
		MainActivity game = startLevel(1);
		tapAt(game.view, 240, 160);
		// The cap of 2000 ticks keeps a level that never ends from hanging the test.
		playUntilFinished(game, 2000);
		assertEquals(RepeatLevelActivity.class.getName(), nextStarted(game));
		// The level's total is the score plus 1000, plus 10 for each life left. For example, a
		// score of 25 with 3 lives gives 25 + 1000 + 30 = 1055.
		assertEquals(game.view.getPointsScores() + 1000 + game.view.livesValue * 10, ManagerLevel.getManagerLevel().points);

		DSL dsl = DSL.getDsl();
		RepeatLevelView view = openRepeatLevel();
		tap(view, dsl.posXPlayNextLevelButton, dsl.posYPlayNextLevelButton, 270);
		assertEquals(MainActivity.class.getName(), nextStarted((RepeatLevelActivity) view.context));
		// The next-level button moves ManagerLevel on from 1 to 2 before the game screen starts.
		assertEquals(2, ManagerLevel.getManagerLevel().getCurrentLevel());
		// Level 2's character has no gravity, unlike a plain run level.
		assertFalse("level 2 steps between tops", startLevel(2).view.getCharacter().isGravity());

		view = openRepeatLevel();
		tap(view, dsl.posXRepeatLevelButton, dsl.posYRepeatLevelButton, 270);
		assertEquals(MainActivity.class.getName(), nextStarted((RepeatLevelActivity) view.context));
		// Repeating keeps the current level at 2.
		assertEquals(2, ManagerLevel.getManagerLevel().getCurrentLevel());

		view = openRepeatLevel();
		tap(view, 20, dsl.posYSelectLevelButton, 270);
		assertEquals(SelectLevelActivity.class.getName(), nextStarted((RepeatLevelActivity) view.context));
		SelectLevelActivity select = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
		SelectLevelView selectView = (SelectLevelView) ((FrameLayout) select.findViewById(R.id.frameSelectLevelView)).getChildAt(0);
		// Starting from level 1, one right-arrow tap reaching 2 shows that the level passed
		// earlier in this test is now open.
		selectView.numberOfLevel = 1;
		tap(selectView, dsl.posXImageArrowRight, dsl.posYImageArrowRight, 270);
		assertEquals("the next level is open", 2, selectView.numberOfLevel);
	}

	@Test
	public void finishingTheLastLevelShowsTheEndOfTheGame() throws Exception {
		MainActivity game = startLevel(DSL.getDsl().numberOfLevels);
		// Ten lives let the last level be played through to its goal, with a larger cap of 3000
		// ticks.
		game.view.livesValue = 10;
		tapAt(game.view, 240, 160);
		playUntilFinished(game, 3000);
		assertEquals(EndGameActivity.class.getName(), nextStarted(game));
		EndGameActivity end = Robolectric.buildActivity(EndGameActivity.class).setup().get();
		tap(((FrameLayout) end.findViewById(R.id.frameEndGameView)).getChildAt(0), DSL.getDsl().posXBackButton, DSL.getDsl().posYBackButton, 270);
		// The end screen's back button leads to registration, so the final score can be sent.
		assertEquals("the score goes on to registration", RegisterUserActivity.class.getName(), nextStarted(end));
	}
}
