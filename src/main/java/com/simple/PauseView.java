/*
 * Draws the pause background with the resume and exit buttons. A touch-down on one of them becomes
 * PauseActivity.resumeGame or exitGame, which set ManagerLevel's pauseActivityEnd or
 * gameViewFinish flag and close the screen for GameView to act on. Button positions, sizes and
 * images all come from DSL.
 */
package com.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.simple.models.controls.ControlButton;
import com.simple.models.stages.Background;

/**
 * Pause screen: the pause background with the resume and exit buttons. The pause layout has no
 * ad, so it uses the whole screen.
 */
public class PauseView extends View {
	public Background background;
	public ControlButton reanude;
	public ControlButton exit;
	public Context context;

	public PauseView(Context context) {
		super(context);
		this.setFocusable(true);
		this.context = context;
		int screenWidth = DSL.getDsl().screenWidth;
		int screenHeight = DSL.getDsl().screenHeight;
		this.background = new Background(context, 240, 160, 480, 320, screenWidth, screenHeight, context.getResources().getDrawable(R.drawable.pause_background), 0);
		this.reanude = new ControlButton(context, DSL.getDsl().posXButtonReanude, DSL.getDsl().posYButtonReanude, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageButtonReanude), DSL.getDsl().heightImageButtonReanude, DSL.getDsl().widthtImageButtonReanude);
		this.exit = new ControlButton(context, DSL.getDsl().posXButtonExitPause, DSL.getDsl().posYButtonExitPause, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageButtonExitPause), DSL.getDsl().heightImageButtonExitPause, DSL.getDsl().widthImageButtonExitPause);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.background.drawBackground(canvas);
		this.reanude.drawOnScreen(canvas);
		this.exit.drawOnScreen(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The cast depends on the view being built with its PauseActivity as context, as
			// PauseActivity.onCreate does; any other context would throw ClassCastException.
			PauseActivity pause = (PauseActivity) this.context;
			// Resume is tested first, so a tap where the two buttons overlap resumes the game.
			if (this.reanude.isCollided(event.getX(), event.getY())) {
				pause.resumeGame();
			} else if (this.exit.isCollided(event.getX(), event.getY())) {
				pause.exitGame();
			}
		}
		// Every event is consumed; a tap outside both buttons leaves the game paused.
		return true;
	}
}
