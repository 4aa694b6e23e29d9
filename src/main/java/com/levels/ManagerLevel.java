/*
 * Holds one shared object for the player's progress and for the flags the screens use to reach the
 * game. PauseActivity sets pauseActivityEnd or gameViewFinish, and RepeatLevelActivity sets
 * currentLevel before it starts MainActivity. loadLevel marks that a load has begun and hands
 * currentLevel to a LevelLoader. That loader is made on first use, unless setLoader has already
 * given one.
 */
package com.levels;

import com.simple.GameLoopThread;
import com.simple.GameView;

/**
 * The player's progress and the flags that the game screens pass to each other. Levels count
 * from 1.
 */
public class ManagerLevel {

	/**
	 * Created lazily by getManagerLevel and then reused, so every screen reads and writes the same
	 * fields.
	 */
	private static ManagerLevel managerLevel = null;

	public int currentLevel = 1;
	/** Scoreboard and points carried from the last finished level. */
	public int score;
	public int points;
	private int numbersOfLevelsPass;
	private int numberLevelSelect;
	/**
	 * Volatile, so a flag written on one thread is seen by another thread that reads it without a
	 * lock.
	 */
	private volatile boolean loadLevel;
	private volatile boolean gameViewFinish;
	private volatile boolean pauseActivityEnd;
	private boolean levelCompleted;
	private LevelLoader loader;

	/**
	 * Synchronized, so two first calls on different threads cannot each create their own instance.
	 */
	public static synchronized ManagerLevel getManagerLevel() {
		if (managerLevel == null)
			managerLevel = new ManagerLevel();
		return managerLevel;
	}

	/**
	 * Builds level currentLevel into the game view.
	 */
	public void loadLevel(GameView gameView, GameLoopThread gameLoopThread) {
		// Set before the build starts, so it stays true even if the loader throws.
		this.loadLevel = true;
		if (this.loader == null)
			this.loader = new LevelLoader();
		// For example, level 7 in a sideways game gives mode (7 - 1) % 5 = 1, which is
		// "gameWithLives" with gravity off, stepping between the tops.
		this.loader.load(gameView, gameLoopThread, this.currentLevel);
	}

	public int getCurrentLevel() {
		return currentLevel;
	}

	/**
	 * No range check is made here; LevelLoader works out its modes on the assumption that levels
	 * start at 1.
	 */
	public void setCurrentLevel(int currentLevel) {
		this.currentLevel = currentLevel;
	}

	public int getNumbersOfLevelsPass() {
		return numbersOfLevelsPass;
	}

	public void setNumbersOfLevelsPass(int numbersOfLevelsPass) {
		this.numbersOfLevelsPass = numbersOfLevelsPass;
	}

	public void setNumberLevelSelect(int numberLevelSelect) {
		this.numberLevelSelect = numberLevelSelect;
	}

	public boolean isLoadLevel() {
		return loadLevel;
	}

	public void setLoadLevel(boolean loadLevel) {
		this.loadLevel = loadLevel;
	}

	public boolean isGameViewFinish() {
		return gameViewFinish;
	}

	public void setGameViewFinish(boolean gameViewFinish) {
		this.gameViewFinish = gameViewFinish;
	}

	public boolean isPauseActivityEnd() {
		return pauseActivityEnd;
	}

	public void setPauseActivityEnd(boolean pauseActivityEnd) {
		this.pauseActivityEnd = pauseActivityEnd;
	}

	public void setLevelCompleted(boolean levelCompleted) {
		this.levelCompleted = levelCompleted;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setLoader(LevelLoader loader) {
		this.loader = loader;
	}
}
