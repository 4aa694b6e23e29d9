/*
 * Draws the game-over screen and routes button presses to the hosting GameOverActivity. The screen
 * shows a background, a banner image, repeat and select-level buttons, and a panel with the points
 * from ScoresOnlineManager. The level number is read from ManagerLevel when the view is built, so
 * repeating restores that level. The first press on either button also triggers a score send,
 * guarded by scoreIsSend. onDraw schedules no further redraw, so the screen repaints only when
 * Android asks for it.
 */
package com.simple;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.levels.ManagerLevel;
import com.managers.ScoresOnlineManager;
import com.simple.models.controls.ControlButton;
import com.simple.models.controls.PanelMessages;
import com.simple.models.stages.Background;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameOverView extends View {
	public List<Background> backgrounds = new ArrayList<Background>();
	public List<PanelMessages> panelMessages = new ArrayList<PanelMessages>();
	public ControlButton repeat;
	public ControlButton selectLevel;
	public int screenWidth;
	public int screenHeight;
	public GameLoop gameloop;
	public Context context;
	public GameView gameView;
	/**
	 * The level to replay, read from ManagerLevel in the constructor after initialize has run.
	 */
	public int numberOfLevel;
	/**
	 * Set by openSendScoreActivity, so each view sends the score at most once.
	 */
	boolean scoreIsSend = false;

	public GameOverView(Context context) {
		super(context);
		this.setFocusable(true);
		this.initialize(context);
		this.numberOfLevel = ManagerLevel.getManagerLevel().getCurrentLevel();
		this.context = context;
	}

	private void initialize(Context context) {

		if (DSL.getDsl().hasAdvertising) {
			this.screenHeight = DSL.getDsl().screenHeight - 50;
			this.screenWidth = DSL.getDsl().screenWidth;
		} else {
			this.screenHeight = DSL.getDsl().screenHeight;
			this.screenWidth = DSL.getDsl().screenWidth;
		}
		this.backgrounds.add(new Background(context, 240, 160, 480, 320, this.screenWidth, this.screenHeight, context.getResources().getDrawable(R.drawable.fondo_resultados_game_over), 0));
		this.backgrounds.add(new Background(context, 240, 40, 395, 67, this.screenWidth, this.screenHeight, context.getResources().getDrawable(R.drawable.has_perdido), 0, true));
		this.repeat = new ControlButton(context, DSL.getDsl().posXButtonRepeat, DSL.getDsl().posYButtonRepeat, this.screenWidth, this.screenHeight, context.getResources().getDrawable(DSL.getDsl().imageButtonRepeat), DSL.getDsl().heightButtonRepeatLevel, DSL.getDsl().widthtButtonRepeatLevel);
		this.selectLevel = new ControlButton(context, DSL.getDsl().posXSelectButton, DSL.getDsl().posYSelectButton, this.screenWidth, this.screenHeight, context.getResources().getDrawable(DSL.getDsl().imageButtonSelect), DSL.getDsl().heightSelectLevelButton, DSL.getDsl().widthSelectLevelButton);
		// The score text is read once here, so later changes to the points do not update this
		// panel.
		this.panelMessages.add(new PanelMessages(context, 260, 155, this.screenWidth, this.screenHeight, String.valueOf(ScoresOnlineManager.getInstance(context).getPointsScores())));
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		for (Background background : this.backgrounds) {
			background.drawBackground(canvas);
		}
		this.repeat.drawOnScreen(canvas);
		this.selectLevel.drawOnScreen(canvas);
		for (PanelMessages messages : this.panelMessages) {
			messages.drawOnScreen(canvas);
		}

	}
	
	/**
	 * Marks the score as sent before delegating, then lets GameOverActivity either register a user
	 * or upload the score.
	 */
	public void openSendScoreActivity(){
		this.scoreIsSend = true;
		GameOverActivity gameOver = (GameOverActivity) this.context;
		gameOver.openRegisterUserActivity();
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			if (this.repeat.isCollided(event.getX(), event.getY())) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Log.v("REPEAT", "REPEAT");
					// On the first press this restores the saved level, clears the load flag,
					// starts MainActivity and then sends the score. Later presses skip the send.
					if (!this.scoreIsSend) {
						ManagerLevel.getManagerLevel().setCurrentLevel(this.numberOfLevel);
						ManagerLevel.getManagerLevel().setLoadLevel(false);
						GameOverActivity gameOver = (GameOverActivity) this.context;
						gameOver.startMainActivity();
						this.openSendScoreActivity();
					} else {
						ManagerLevel.getManagerLevel().setCurrentLevel(this.numberOfLevel);
						ManagerLevel.getManagerLevel().setLoadLevel(false);
						GameOverActivity gameOver = (GameOverActivity) this.context;
						gameOver.startMainActivity();
					}
				}
			}

			if (this.selectLevel.isCollided(event.getX(), event.getY())) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (!this.scoreIsSend) {
						// Marks the game view finished and drops the level loader before switching
						// to level selection.
						ManagerLevel.getManagerLevel().setGameViewFinish(true);
						ManagerLevel.getManagerLevel().setLoader(null);
						GameOverActivity select = (GameOverActivity) this.context;
						select.selectLevelActivity();
						this.openSendScoreActivity();
					} else {
						ManagerLevel.getManagerLevel().setGameViewFinish(true);
						ManagerLevel.getManagerLevel().setLoader(null);
						GameOverActivity select = (GameOverActivity) this.context;
						select.selectLevelActivity();
					}
				}
			}
		} catch (Exception ex) {
			// Any failure while handling a press, such as a context that is not a
			// GameOverActivity, is only logged, and the event still counts as handled.
			Log.v("Exception", "Es:" + ex.getMessage());
		}

		return true;
	}

	private class GameLoop extends Thread {

		@Override
		public void run() {
			try {
				TimeUnit.MILLISECONDS.sleep(25L);
				GameOverView.this.postInvalidate();
			} catch (InterruptedException ie) {
			}

		}

	}

}
