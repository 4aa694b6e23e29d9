package com.simple;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Runs the game: while running, each tick GameView updates its logic and draws on its surface.
 */
public class GameLoopThread extends Thread {
	/** Milliseconds between ticks. */
	static final long TICK_MILLIS = 30;

	private GameView view;
	/**
	 * A setRunning(false) from another thread stops the loop after the current tick.
	 */
	private volatile boolean running = false;
	/** The level's time, as GameView last told it. */
	private int timeToGame;

	public GameLoopThread(GameView view) {
		this.view = view;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void setTimeToGame(int timeToGame) {
		this.timeToGame = timeToGame;
	}

	@Override
	public void run() {
		SurfaceHolder holder = view.getHolder();
		while (running) {
			// No canvas while the surface is not ready; the logic still goes on.
			Canvas canvas = holder.lockCanvas();
			try {
				// Logic and drawing run under the holder's lock, so code that locks the same
				// holder waits for a whole tick.
				synchronized (holder) {
					view.updateLogic();
					if (canvas != null) {
						view.onDraw(canvas);
					}
				}
			} finally {
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				// Each tick is 30 ms plus the work time, so 660 ticks last at least 19.8 seconds.
				sleep(TICK_MILLIS);
			} catch (InterruptedException e) {
			}
		}
	}
}
