/*
 * Tests the main menu: every button opens its own screen, music and the screen wake lock are held
 * only while the menu is shown, and the music choice made in the options outlasts a reset. Whether
 * music is playing is read from ManagerAudio's private MediaPlayer fields by reflection.
 */
package com.soltalin;

import static com.simple.GameTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.managers.ManagerAudio;
import com.simple.GameTestSupport;
import com.simple.OptionsActivity;
import com.simple.ScoreWebActivity;
import com.simple.SelectLevelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenuActivityTest {
	/** The menu leaves 50 pixels to the ad. */
	private static final int HEIGHT = 270;

	@Before
	public void setUp() throws Exception {
		GameTestSupport.reset();
	}

	private static String started(Activity activity) {
		// Each call takes the next started activity from the shadow's queue, returning null once
		// none are left.
		android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static boolean playing(String music) throws Exception {
		// The field is looked up by name, so renaming it in ManagerAudio breaks these tests.
		Field field = ManagerAudio.class.getDeclaredField(music);
		field.setAccessible(true);
		return ((MediaPlayer) field.get(ManagerAudio.getInstance())).isPlaying();
	}

	private static boolean menuMusicPlaying() throws Exception {
		return playing("menuMusic");
	}

	@Test
	public void eachMenuButtonOpensItsScreenAndATapBesideDoesNothing() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		MenuView view = (MenuView) ((FrameLayout) menu.findViewById(R.id.frameMain)).getChildAt(0);
		DSL dsl = DSL.getDsl();
		// A tap near the top of the menu hits no button and starts nothing.
		tap(view, 240, 20, HEIGHT);
		assertNull(started(menu));
		tap(view, dsl.posXButtonStartMenu, dsl.posYButtonStartMenu, HEIGHT);
		assertEquals(SelectLevelActivity.class.getName(), started(menu));
		tap(view, dsl.posXOptions, dsl.posYOptions, HEIGHT);
		assertEquals(OptionsActivity.class.getName(), started(menu));
		tap(view, dsl.posXRecords, dsl.posYRecords, HEIGHT);
		assertEquals(ScoreWebActivity.class.getName(), started(menu));
		// Only the exit button finishes the menu.
		assertFalse(menu.isFinishing());
		tap(view, dsl.posXButtonExitMenu, dsl.posYButtonExitMenu, HEIGHT);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void menuMusicAndScreenLockHoldOnlyWhileTheMenuIsShown() throws Exception {
		List<String> stages = new ArrayList<String>();
		// Registered on the application, the callbacks log pause, stop and destroy events in the
		// order they happen.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) { stages.add("paused"); }
			public void onActivityStopped(Activity activity) { stages.add("stopped"); }
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
			public void onActivityDestroyed(Activity activity) { stages.add("destroyed"); }
		});
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		// The latest wake lock is the one the menu took in setup.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(menuMusicPlaying() && lock.isHeld());
		controller.pause().stop();
		assertFalse(menuMusicPlaying());
		assertFalse("the screen may sleep again", lock.isHeld());
		controller.restart().start().resume();
		assertTrue(menuMusicPlaying() && lock.isHeld());
		controller.pause().stop().destroy();
		// Two pause and stop cycles, then the destroy.
		assertEquals(Arrays.asList("paused", "stopped", "paused", "stopped", "destroyed"), stages);
	}

	@Test
	public void musicChosenInOptionsIsKeptForLaterStarts() throws Exception {
		OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		android.view.View view = ((FrameLayout) options.findViewById(R.id.frameoptionsView)).getChildAt(0);
		DSL dsl = DSL.getDsl();
		// Turning music off here must still hold after the reset and a new menu.
		tap(view, dsl.posXMusic, dsl.posYMusic, HEIGHT);
		GameTestSupport.reset();
		Robolectric.buildActivity(MenuActivity.class).setup();
		assertFalse(menuMusicPlaying());
		GameTestSupport.startLevel(1);
		assertFalse("nor in the game", playing("ambientMusic"));

		// The same options view is tapped again after the reset to switch music back on.
		tap(view, dsl.posXMusicOn, dsl.posYMusicOn, HEIGHT);
		GameTestSupport.reset();
		Robolectric.buildActivity(MenuActivity.class).setup();
		assertTrue(menuMusicPlaying());
	}
}
