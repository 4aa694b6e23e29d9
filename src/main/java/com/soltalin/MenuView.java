/*
 * Draws the main menu: a background, a logo image and start, exit, options and records buttons,
 * with positions, sizes and images taken from DSL. A chain of GameLoop threads redraws it. One is
 * started at construction, and every onDraw starts another that sleeps 25 ms and posts an
 * invalidate. Touches are hit-tested against each button, and a down press calls the matching
 * method on the owning MenuActivity.
 */
package com.soltalin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.simple.models.controls.ControlButton;
import com.simple.models.controls.Logo;
import com.simple.models.stages.Background;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MenuView extends View{
	/**
	 * Backgrounds are drawn in insertion order, so the full background is added first and the logo
	 * second, on top of it.
	 */
	public List<Background> backgrounds = new LinkedList<Background>();
	public int screenWidth;
	public int screenHeight;
	public GameLoop gameloop;
	public Context context;
	public ControlButton startButton;
	public ControlButton exitButton;
	public Logo logo;
	public ControlButton options;
	public ControlButton records;
	public MenuView(Context context) {
		super(context);
		this.setFocusable(true);
		this.initialize(context);
		this.context=context;
	}

	private void initialize(Context context) {
		// With advertising on, the drawing height is 50 less, e.g. 480 becomes 430. The width
		// stays the full screen width.
		if(DSL.getDsl().hasAdvertising){
			this.screenHeight=DSL.getDsl().screenHeight - 50;
			this.screenWidth=DSL.getDsl().screenWidth;}
		else{
			this.screenHeight=DSL.getDsl().screenHeight;
			this.screenWidth=DSL.getDsl().screenWidth;
		}
		((Activity) context).getWindowManager().getDefaultDisplay();
		this.backgrounds.add(new Background(context,240,160,480,320, this.screenWidth, this.screenHeight ,context.getResources().getDrawable(R.drawable.fondo_menu), 0));
		this.backgrounds.add(new Background(context, 240,100,361,114, this.screenWidth, this.screenHeight ,context.getResources().getDrawable(R.drawable.logo_esp),0,true));
		this.startButton = new ControlButton(context,  DSL.getDsl().posXButtonStartMenu, DSL.getDsl().posYButtonStartMenu, this.screenWidth, this.screenHeight, context.getResources().getDrawable(DSL.getDsl().imageButtonStart),DSL.getDsl().heightImageButtonStart, DSL.getDsl().widthtImageButtonStart);
		this.exitButton= new ControlButton(context, DSL.getDsl().posXButtonExitMenu, DSL.getDsl().posYButtonExitMenu, this.screenWidth, this.screenHeight, context.getResources().getDrawable(DSL.getDsl().imageButtonExit),DSL.getDsl().heightImageButtonExit, DSL.getDsl().widthtImageButtonExit);
		this.options= new ControlButton(context, DSL.getDsl().posXOptions, DSL.getDsl().posYOptions, this.screenWidth, this.screenHeight, context.getResources().getDrawable(DSL.getDsl().imageOptions),DSL.getDsl().heightOptions, DSL.getDsl().widthOptions);
		this.records = new ControlButton(context,DSL.getDsl().posXRecords,DSL.getDsl().posYRecords,this.screenWidth, this.screenHeight, context.getResources().getDrawable(DSL.getDsl().imageRecords),DSL.getDsl().heightRecords, DSL.getDsl().widthRecords);
		// Started on its own thread, which sleeps 25 ms and then posts a single redraw.
		this.gameloop= new GameLoop();
		this.gameloop.start();
	}
	@SuppressLint("DrawAllocation")
	@Override 
	protected void onDraw(Canvas canvas){
		for(Background background:this.backgrounds){
			background.drawBackground(canvas);
		}
		this.startButton.drawOnScreen(canvas);
		this.exitButton.drawOnScreen(canvas);
		this.options.drawOnScreen(canvas);
		this.records.drawOnScreen(canvas);
		// Each frame schedules the next redraw through a new loop thread, which keeps the view
		// redrawing roughly every 25 ms.
		this.gameloop= new GameLoop();
		this.gameloop.start();
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event){
		// The buttons are checked one after another, not as alternatives, so overlapping buttons
		// would all act on one press.
		if(this.startButton.isCollided(event.getX(), event.getY())){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				// Requires the view to be hosted by MenuActivity; any other context throws
				// ClassCastException.
				MenuActivity start = (MenuActivity)this.context;
				start.startSelectLevelActivity();
			}		
		}
		if(this.exitButton.isCollided(event.getX(), event.getY())){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				MenuActivity exit = (MenuActivity)this.context;
				exit.exitGame();
			}
		}
		if(this.options.isCollided(event.getX(), event.getY())){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				MenuActivity opt = (MenuActivity)this.context;
				opt.startOptionsActivity();
			}
		}
		if(this.records.isCollided(event.getX(), event.getY())){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				MenuActivity records = (MenuActivity)this.context;
				records.startRecordsActivity();
			}
		}
		// Always consumes the event, so the later events of the gesture keep reaching this view.
		return true;
	}
	/**
	 * One-shot redraw thread that does not loop by itself. The repeating comes from onDraw
	 * starting a new instance each frame, and an interrupt during the sleep skips that invalidate.
	 */
	private class GameLoop extends Thread{

		@Override
		public void run() {
			 try{ 
				 TimeUnit.MILLISECONDS.sleep(25L);
				 // postInvalidate is used because this runs off the UI thread, where invalidate
				 // may not be called.
				 MenuView.this.postInvalidate();
			 }
			 catch(InterruptedException  ie){
			 }
			
		}
		
	}

}
