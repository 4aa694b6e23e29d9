/*
 * Builds the level-complete screen from two backgrounds, a panel showing ManagerLevel's points,
 * and three buttons placed and sized by DSL. When ads are on, 50 pixels of height are kept for the
 * banner. A touch-down is tested against the buttons and forwarded to RepeatLevelActivity, which
 * changes the level or opens level selection.
 */
package com.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.levels.ManagerLevel;
import com.simple.models.controls.ControlButton;
import com.simple.models.controls.PanelMessages;
import com.simple.models.stages.Background;

import java.util.ArrayList;
import java.util.List;

/**
 * Level-complete screen: win banner, the points the level ended with, and the repeat, next level
 * and select level buttons.
 */
public class RepeatLevelView extends View {
	/**
	 * Drawn in list order, so the full-screen background is painted first and the win banner over
	 * it.
	 */
	public List<Background> backgrounds = new ArrayList<Background>();
	public PanelMessages points;
	public ControlButton repeat;
	public ControlButton next;
	public ControlButton selectLevel;
	public Context context;

	public RepeatLevelView(Context context) {
		super(context);
		this.setFocusable(true);
		this.context = context;
		int screenWidth = DSL.getDsl().screenWidth;
		int screenHeight = DSL.getDsl().hasAdvertising ? DSL.getDsl().screenHeight - 50 : DSL.getDsl().screenHeight;
		this.backgrounds.add(new Background(context, 240, 160, 480, 320, screenWidth, screenHeight, context.getResources().getDrawable(R.drawable.fondo_resultados), 0));
		this.backgrounds.add(new Background(context, 240, 40, 395, 67, screenWidth, screenHeight, context.getResources().getDrawable(R.drawable.has_ganado), 0, true));
		// The points are read once, as text, when the view is built, so a later change to
		// ManagerLevel.points does not show on this screen.
		this.points = new PanelMessages(context, 260, 155, screenWidth, screenHeight, String.valueOf(ManagerLevel.getManagerLevel().points));
		this.repeat = new ControlButton(context, DSL.getDsl().posXRepeatLevelButton, DSL.getDsl().posYRepeatLevelButton, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageRepeatLevelButton), DSL.getDsl().heightImageRepeatLevelButton, DSL.getDsl().widthtImageRepeatLevelButton);
		this.next = new ControlButton(context, DSL.getDsl().posXPlayNextLevelButton, DSL.getDsl().posYPlayNextLevelButton, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imagePlayNextLevelButton), DSL.getDsl().heightImagePlayNextLevelButton, DSL.getDsl().widthtImagePlayNextLevelButton);
		this.selectLevel = new ControlButton(context, DSL.getDsl().posXSelectLevelButton, DSL.getDsl().posYSelectLevelButton, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageSelectLevelButton), DSL.getDsl().heightImageSelectLevelButton, DSL.getDsl().widthtImageSelectLevelButton);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Background background : this.backgrounds) {
			background.drawBackground(canvas);
		}
		this.points.drawOnScreen(canvas);
		this.selectLevel.drawOnScreen(canvas);
		this.repeat.drawOnScreen(canvas);
		// next is drawn last, so it lies on top of the other buttons.
		this.next.drawOnScreen(canvas);
	}

	/**
	 * One button a tap; where buttons overlap, the one drawn on top answers.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The cast depends on the view being built with its RepeatLevelActivity as context;
			// any other context would throw ClassCastException.
			RepeatLevelActivity activity = (RepeatLevelActivity) this.context;
			// For example, a tap inside both next and repeat plays the next level and never
			// repeats the current one.
			if (this.next.isCollided(event.getX(), event.getY())) {
				activity.playNextLevel();
			} else if (this.repeat.isCollided(event.getX(), event.getY())) {
				activity.repeatLevel();
			} else if (this.selectLevel.isCollided(event.getX(), event.getY())) {
				activity.selectLevelActivity();
			}
		}
		// Every event is consumed; a tap outside all three buttons does nothing.
		return true;
	}
}
