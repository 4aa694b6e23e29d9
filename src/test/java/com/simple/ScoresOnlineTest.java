/*
 * Robolectric tests of the online scores, run against a local ScoresServer started for each test,
 * whose address replaces DSL.scoresURl. They lose level 1 to reach the game-over screen, register
 * a player and check the server's records page over HTTP. They also check that a blank name is
 * refused with a toast and nothing is sent. The last test checks that the records screen loads the
 * server's page with the higher score first.
 */
package com.simple;

import static com.simple.GameTestSupport.nextStarted;
import static com.simple.GameTestSupport.playUntilFinished;
import static com.simple.GameTestSupport.startLevel;
import static com.simple.GameTestSupport.tap;
import static com.simple.GameTestSupport.tapAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.managers.ScoresOnlineManager;
import com.soltalin.MenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import scoresserver.ScoresServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ScoresOnlineTest {
	private ScoresServer server;

	@Before
	public void setUp() throws Exception {
		GameTestSupport.reset();
		server = ScoresServer.start(0);
		// The URL is set right after reset, before any ScoresOnlineManager instance exists, so
		// uploads and the records URL go to this server.
		DSL.getDsl().scoresURl = "http://127.0.0.1:" + server.getPort();
	}

	@After
	public void tearDown() {
		// Each test gets its own server, so scores never carry over between tests.
		server.stop();
	}

	private static String read(String url) throws Exception {
		// try-with-resources closes the stream even when the read fails.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The records page once it lists the text, as uploads go off the main thread. */
	private String recordsWith(String text) throws Exception {
		String page = "";
		// This polls at most 100 times, 50 ms apart, about five seconds. It then answers the last
		// page even without the text, so callers must assert on it.
		for (int i = 0; i < 100 && !page.contains(text); i++) {
			Thread.sleep(50);
			page = read(ScoresOnlineManager.getInstance(RuntimeEnvironment.getApplication()).getRecordsUrl());
		}
		return page;
	}

	/** Loses level 1 on its first rival and taps a game-over button. */
	private GameOverActivity loseAndTap(int buttonX, int buttonY) throws Exception {
		MainActivity game = startLevel(1);
		// With one life, the first rival ends the game.
		game.view.livesValue = 1;
		tapAt(game.view, 240, 160);
		playUntilFinished(game, 1000);
		assertEquals(GameOverActivity.class.getName(), nextStarted(game));
		GameOverActivity gameOver = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		// The game-over view is tapped as if 270 pixels high, like the other screens reached from
		// the game.
		tap(((FrameLayout) gameOver.findViewById(R.id.frameGameoverView)).getChildAt(0), buttonX, buttonY, 270);
		return gameOver;
	}

	private static RegisterUserActivity register(String name) {
		RegisterUserActivity register = Robolectric.buildActivity(RegisterUserActivity.class).setup().get();
		((EditText) register.findViewById(R.id.editTextUserName)).setText(name);
		// buttonLeft submits the name, and buttonRight leaves without registering.
		register.findViewById(R.id.buttonLeft).performClick();
		return register;
	}

	@Test
	public void aNewPlayerRegistersAndLaterScoresAreSentAtOnce() throws Exception {
		DSL dsl = DSL.getDsl();
		GameOverActivity gameOver = loseAndTap(dsl.posXButtonRepeat, dsl.posYButtonRepeat);
		assertEquals(RegisterUserActivity.class.getName(), nextStarted(gameOver));
		// The score of the game just lost, as the manager holds it for upload.
		int points = ScoresOnlineManager.getInstance(gameOver).getPointsScores();
		assertTrue(register("Ana").isFinishing());
		// Submitting the name closes the form and sends the pending score under it.
		assertTrue(recordsWith("Ana - " + points).contains("Ana - " + points));

		gameOver = loseAndTap(dsl.posXSelectButton, dsl.posYSelectButton);
		assertEquals(SelectLevelActivity.class.getName(), nextStarted(gameOver));
		// No registration form follows this time, yet the page check below shows the score was
		// still uploaded.
		assertEquals("no form", null, shadowOf(gameOver).getNextStartedActivity());
		// Losing the same way gives the same score as the first game.
		assertEquals(points, ScoresOnlineManager.getInstance(gameOver).getPointsScores());
		// This waits for a second entry right after the first in the list.
		String page = recordsWith("</li><li>Ana - " + points);
		// split with -1 keeps empty trailing pieces, so 3 pieces means the line appears exactly
		// twice.
		assertEquals("both scores are kept", 3, page.split("Ana - " + points, -1).length);
	}

	@Test
	public void anEmptyNameIsRefused() throws Exception {
		// A name of only spaces counts as empty.
		RegisterUserActivity register = register("  ");
		assertFalse(register.isFinishing());
		assertEquals("Escribe un nombre de jugador", ShadowToast.getTextOfLatestToast());
		// No player was stored.
		assertFalse(ScoresOnlineManager.getInstance(register).checkUser());
		Thread.sleep(300);
		// After a short wait the list is still empty, so nothing was uploaded.
		assertTrue(read(ScoresOnlineManager.getInstance(register).getRecordsUrl()).contains("<ol></ol>"));
		register.findViewById(R.id.buttonRight).performClick();
		assertTrue(register.isFinishing());
	}

	@Test
	public void recordsScreenShowsTheServersPageBestFirst() throws Exception {
		ScoresOnlineManager manager = ScoresOnlineManager.getInstance(RuntimeEnvironment.getApplication());
		for (String[] score : new String[][] { { "Ana", "120" }, { "Eva", "300" } }) {
			// The player name is written straight into the "Game" preferences, skipping the form.
			RuntimeEnvironment.getApplication().getSharedPreferences("Game", 0).edit().putString("username", score[0]).commit();
			manager.setPointsScores(Integer.parseInt(score[1]));
			manager.uploadScore();
			// This waits until each upload is listed before the next one starts.
			recordsWith(score[0]);
		}
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.startRecordsActivity();
		assertEquals(ScoreWebActivity.class.getName(), nextStarted(menu));
		ScoreWebActivity records = Robolectric.buildActivity(ScoreWebActivity.class).setup().get();
		// Robolectric's WebView does not fetch pages, so the test reads the URL it was given over
		// HTTP.
		String page = read(shadowOf((WebView) records.findViewById(R.id.webView1)).getLastLoadedUrl());
		// Eva's 300 must come before Ana's 120, even though Ana was sent first.
		assertTrue(page, page.indexOf("Eva - 300") >= 0 && page.indexOf("Eva - 300") < page.indexOf("Ana - 120"));
		records.findViewById(R.id.buttonBack).performClick();
		// The back button closes the records screen.
		assertTrue(records.isFinishing());
	}
}
