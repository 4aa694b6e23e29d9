package com.simple;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.VELLALOR.DSL;
import com.levels.ManagerLevel;
import com.managers.ManagerAudio;
import com.managers.ScoresOnlineManager;
import com.utilities.AdapterResolution;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/**
 * What the tests share: fresh singletons, taps at frame positions, and a level played tick by tick
 * as GameLoopThread plays it.
 */
public class GameTestSupport {
	public static void reset() throws Exception {
		// The singletons are cleared so each test builds them fresh. The field names must match
		// the private statics, or getDeclaredField throws.
		Object[][] singletons = { { DSL.class, "dsl" }, { ManagerLevel.class, "managerLevel" },
				{ ManagerAudio.class, "instance" }, { ScoresOnlineManager.class, "instance" } };
		for (Object[] singleton : singletons) {
			Field field = ((Class<?>) singleton[0]).getDeclaredField((String) singleton[1]);
			field.setAccessible(true);
			field.set(null, null);
		}
		// ShadowMediaPlayer needs MediaInfo for each data source. An empty one for every source
		// lets sounds load without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Taps a view at a point of the 480x320 frame, scaled to the screen the view lays out on. */
	public static void tap(View view, int x, int y, int screenHeight) {
		// The width stays 480; only the height changes with the view, so callers pass 270 or 320.
		AdapterResolution ar = new AdapterResolution(480, screenHeight);
		tapAt(view, (float) ar.x(x), (float) ar.y(y));
	}

	public static void tapAt(View view, float x, float y) {
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	public static void touch(View view, int action, float x, float y) {
		// Calls onTouchEvent directly, with times and metaState 0, skipping view dispatch.
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Opens the game at a level, as level selection does, and waits until the level is built. */
	public static MainActivity startLevel(int level) throws InterruptedException {
		ManagerLevel.getManagerLevel().setCurrentLevel(level);
		// Drains intents from earlier screens, so nextStarted sees only those from this level.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// screens opened before this level
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GameView view = activity.view;
		// A 480x320 surface gives the game its size before the first tick.
		view.surfaceChanged(view.getHolder(), 0, 480, 320);
		view.updateLogic();
		assertTrue("one loader starts, and the next tick sees it", view.loadLevelEnd != 0);
		// Waits up to 200 x 25 ms, 5 seconds, for the loader to report 2.
		for (int i = 0; i < 200 && view.loadLevelEnd != 2; i++) {
			Thread.sleep(25);
		}
		assertTrue("level loaded", view.loadLevelEnd == 2);
		tick(view);
		return activity;
	}

	/** One tick of the game loop. */
	public static void tick(GameView view) {
		view.updateLogic();
		// A bare Canvas, so drawing runs without output.
		view.onDraw(new Canvas());
	}

	public static void ticks(GameView view, int count) {
		for (int i = 0; i < count; i++) {
			tick(view);
		}
	}

	/** The screen an activity opened, waiting for one that opens after a delay. */
	public static String nextStarted(Activity activity) throws InterruptedException {
		// The same 5-second wait; null when nothing opened.
		for (int i = 0; i < 200; i++) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null)
				return intent.getComponent().getClassName();
			Thread.sleep(25);
		}
		return null;
	}

	/** Ticks until the game screen closes; answers how many ticks it took. */
	public static int playUntilFinished(MainActivity activity, int maxTicks) {
		int ticks = 0;
		// Stops when the game closes or after maxTicks; callers check which screen opened next.
		while (!activity.isFinishing() && ticks < maxTicks) {
			tick(activity.view);
			ticks++;
		}
		return ticks;
	}
}
