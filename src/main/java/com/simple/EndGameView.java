/*
 * Draws the end-of-game screen, one background and a back button, sized against the screen
 * dimensions held in DSL. Short-lived GameLoop threads drive the redrawing, one started from each
 * onDraw, so the view keeps repainting about every 25 ms while shown. A down touch inside the back
 * button hands control to the owning EndGameActivity, to which this view casts its context.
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
import com.simple.models.controls.ControlButton;
import com.simple.models.stages.Background;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EndGameView extends View {
	public List<Background> backgrounds = new ArrayList<Background>();
	public ControlButton back;
	public int screenWidth;
	public int screenHeight;
	public GameLoop gameloop;
	public Context context;
	public EndGameView(Context context) {
		super(context);
		Log.v("End GameView","Start");
		this.setFocusable(true);
		this.initialize(context);
		this.context=context;
		
	}
	private void initialize(Context context) 
	{	
		// With advertising on, the drawing height is 50 less than the screen height, e.g. 800
		// becomes 750. The width is unchanged.
		if(DSL.getDsl().hasAdvertising){
			this.screenHeight=DSL.getDsl().screenHeight - 50;
			this.screenWidth=DSL.getDsl().screenWidth;}
		else{
			this.screenHeight=DSL.getDsl().screenHeight;
			this.screenWidth=DSL.getDsl().screenWidth;
		}
		this.backgrounds.add(new Background(context,240,160,480,320, this.screenWidth,this.screenHeight, context.getResources().getDrawable(R.drawable.background_end_game),0));
		this.back= new ControlButton(context, DSL.getDsl().posXBackButton, DSL.getDsl().posYBackButton, this.screenWidth,this.screenHeight,context.getResources().getDrawable(DSL.getDsl().imageBackButton),DSL.getDsl().heightBackButton, DSL.getDsl().widthBackButton);
		this.gameloop= new GameLoop();
		// Started on its own thread, which sleeps 25 ms, then posts one redraw.
		this.gameloop.start();
	}
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas){
		for(Background background:this.backgrounds){
			background.drawBackground(canvas);
		}
		this.back.drawOnScreen(canvas);
		// Each draw starts a new loop thread, which queues the next redraw after 25 ms.
		this.gameloop= new GameLoop();
		this.gameloop.start();
		
	}
	@Override 
	public boolean onTouchEvent(MotionEvent event)
	{
		
		if(this.back.isCollided(event.getX(), event.getY()) && event.getAction()==MotionEvent.ACTION_DOWN)
		{
			// The context must be an EndGameActivity; any other host throws ClassCastException
			// here.
			EndGameActivity fin= (EndGameActivity)this.context;
			fin.closeActivity();
			fin.startMenuActivity();
		}
		// Returns true for every event, including touches that miss the button, so the view keeps
		// receiving the rest of each gesture.
		return true;
	}
	
	private class GameLoop extends Thread{

		@Override
		public void run() {
			 try{ 
				 TimeUnit.MILLISECONDS.sleep(25L);
				 EndGameView.this.postInvalidate();
			 }
			 catch(InterruptedException  ie){
			 }
			
		}
		
	}

}
