/*
 * Draws the options background and two buttons, and turns a touch-down on either button into
 * ManagerAudio.setMusicOn. That call stores the choice and, when music is turned off, pauses
 * whatever music is playing. Button positions, sizes and images come from DSL and are given in the
 * 480x320 frame along with the screen size.
 */
package com.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.managers.ManagerAudio;
import com.simple.models.controls.ControlButton;
import com.simple.models.stages.Background;

/**
 * Options screen: the music off and music on buttons; ManagerAudio keeps the choice.
 */
public class OptionsView extends View {
	public Background background;
	public ControlButton musicOff;
	public ControlButton musicOn;
	public Context context;

	public OptionsView(Context context) {
		super(context);
		this.setFocusable(true);
		this.context = context;
		int screenWidth = DSL.getDsl().screenWidth;
		// When ads are on, 50 pixels are taken off the height, the space kept for the banner in
		// the options layout.
		int screenHeight = DSL.getDsl().hasAdvertising ? DSL.getDsl().screenHeight - 50 : DSL.getDsl().screenHeight;
		this.background = new Background(context, 240, 160, 480, 320, screenWidth, screenHeight, context.getResources().getDrawable(R.drawable.fondo_opciones), 0);
		this.musicOff = new ControlButton(context, DSL.getDsl().posXMusic, DSL.getDsl().posYMusic, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageMusic), DSL.getDsl().heightMusic, DSL.getDsl().widthMusic);
		this.musicOn = new ControlButton(context, DSL.getDsl().posXMusicOn, DSL.getDsl().posYMusicOn, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageMusicOn), DSL.getDsl().heightMusicOn, DSL.getDsl().widthMusicOn);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.background.drawBackground(canvas);
		this.musicOff.drawOnScreen(canvas);
		// musicOn is drawn last, so it lies on top of musicOff where the two overlap.
		this.musicOn.drawOnScreen(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// musicOn is tested first, so a tap where both buttons overlap turns music on.
			if (this.musicOn.isCollided(event.getX(), event.getY())) {
				ManagerAudio.getInstance().setMusicOn(this.context, true);
			} else if (this.musicOff.isCollided(event.getX(), event.getY())) {
				ManagerAudio.getInstance().setMusicOn(this.context, false);
			}
		}
		// Every event is consumed so that the view keeps getting the gesture; a tap outside both
		// buttons does nothing.
		return true;
	}
}
