package com.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.VELLALOR.DSL;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Keeps the last score and sends it to the scores server under the player name stored in the
 * "Game" preferences.
 */
public class ScoresOnlineManager {

	private static final String TAG = "ScoresOnlineManager";
	private static final int TIMEOUT_MILLIS = 5000;

	private static ScoresOnlineManager instance = null;

	private Context context;
	private int pointsScores = 0;

	/**
	 * Getter to singleton. Only the application context is kept, never an activity.
	 */
	public static synchronized ScoresOnlineManager getInstance(Context context) {
		if (instance == null)
			instance = new ScoresOnlineManager();
		// Refreshed on every call, so only the latest application context is held.
		instance.context = context.getApplicationContext();
		return instance;
	}

	public int getPointsScores() {
		return pointsScores;
	}

	public void setPointsScores(int pointsScores) {
		this.pointsScores = pointsScores;
	}

	/**
	 * True when a non-empty player name is stored. cleanUser clears it by writing "".
	 */
	public boolean checkUser() {
		String name = getUserName();
		return name != null && name.length() > 0;
	}

	/**
	 * Sends the current score on a new thread. Network errors are logged and the score is dropped.
	 */
	public void uploadScore() {
		// Read on the calling thread before the thread starts, so later score changes do not touch
		// this upload.
		final String name = getUserName();
		final int points = pointsScores;
		final String gameID = DSL.getDsl().gameID;
		final String address = DSL.getDsl().scoresURl + "/scores";
		new Thread(new Runnable() {
			public void run() {
				post(address, gameID, name, points);
			}
		}).start();
	}

	public String getRecordsUrl() {
		return DSL.getDsl().scoresURl + "/scores?game=" + encode(DSL.getDsl().gameID);
	}

	private String getUserName() {
		SharedPreferences settings = context.getSharedPreferences("Game", Context.MODE_PRIVATE);
		// "" when no name was ever stored.
		return settings.getString("username", "");
	}

	private static void post(String address, String gameID, String name, int points) {
		HttpURLConnection connection = null;
		try {
			// Each value is URL-encoded, so an & or = in a name cannot split the form fields.
			byte[] body = ("game=" + encode(gameID) + "&player=" + encode(name)
					+ "&points=" + points).getBytes("UTF-8");
			connection = (HttpURLConnection) new URL(address).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The length is in bytes after UTF-8 encoding, not in characters.
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
			// This waits for the answer, bounded by the read timeout.
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
				Log.w(TAG, "Score upload answered " + code);
		} catch (IOException e) {
			Log.w(TAG, "Score upload failed", e);
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported.
			throw new RuntimeException(e);
		}
	}
}
