/*
 * Tests the level-selection screen under Robolectric. The screen's custom view is taken from its
 * frame, and taps land at positions read from the shared DSL layout object. The right and left
 * arrows page through the levels the player may start. The game button then starts MainActivity
 * with the chosen level set as the manager's current one. Each test begins from
 * GameTestSupport.reset(), and saved progress decides how far the arrows can go.
 */
package com.simple;

import static com.simple.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.levels.ManagerLevel;
import com.soltalin.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class SelectLevelActivityTest {
	/**
	 * View height handed to tap with every position, the same 270 the menu test uses.
	 */
	private static final int HEIGHT = 270;
	private SelectLevelActivity activity;
	private SelectLevelView view;

	@Before
	public void setUp() throws Exception {
		GameTestSupport.reset();
	}

	private void open() {
		activity = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
		// The view is the frame's first child, so the cast fails if the layout puts anything
		// before it.
		view = (SelectLevelView) ((FrameLayout) activity.findViewById(R.id.frameSelectLevelView)).getChildAt(0);
	}

	private void tapArrow(boolean right) {
		DSL dsl = DSL.getDsl();
		tap(view, right ? dsl.posXImageArrowRight : dsl.posXImageArrowLeft, right ? dsl.posYImageArrowRight : dsl.posYImageArrowLeft, HEIGHT);
	}

	@Test
	public void aNewPlayerCanOnlyStartLevelOne() {
		open();
		// With nothing passed, only level 1 is open, so the right arrow leaves the count at 1.
		tapArrow(true);
		assertEquals(1, view.numberOfLevel);
		tap(view, DSL.getDsl().posXGameButton, DSL.getDsl().posYGameButton, HEIGHT);
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, ManagerLevel.getManagerLevel().getCurrentLevel());
	}

	@Test
	public void savedProgressOpensThePassedLevelsAndTheNextOne() throws Exception {
		// Saving 2 passed levels goes through the menu's preferences, and the reset that follows
		// clears the in-memory state, so the select screen must take the progress from what was
		// saved.
		Robolectric.buildActivity(MenuActivity.class).setup().get().savePreferences(2);
		GameTestSupport.reset();
		open();
		tapArrow(true);
		tapArrow(true);
		tapArrow(true);
		// Levels 1 and 2 are passed and 3 is the next, so the third right tap stays at 3.
		assertEquals(3, view.numberOfLevel);
		tapArrow(false);
		assertEquals(2, view.numberOfLevel);
		// A tap at the centre of the 480x320 screen also starts the level shown, here 2.
		tap(view, 240, 160, HEIGHT);
		assertEquals(2, ManagerLevel.getManagerLevel().getCurrentLevel());
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
