/*
 * A level picker screen: a background, two arrows, a select button and one preview image chosen
 * from ten built up front. numberOfLevel is a 1-based index into imageLevels, and
 * numberOfLevel(context) must run after every change so imageLevel matches it. Arrow taps move the
 * index, limited by the level count from DSL and by how many levels ManagerLevel reports as
 * passed. Tapping the button or the preview stores the level in ManagerLevel and asks the hosting
 * SelectLevelActivity to start the main activity. Redrawing is driven by one-shot GameLoop
 * threads, one started at build time and one per onDraw.
 */
package com.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.levels.ManagerLevel;
import com.simple.models.controls.ArrowLeft;
import com.simple.models.controls.ArrowRight;
import com.simple.models.controls.ControlButton;
import com.simple.models.controls.ImageLevel;
import com.simple.models.stages.Background;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectLevelView extends View{
	public ArrowLeft arrowLeft;
	public ArrowRight arrowRight;
	public ArrowLeft arrowLeftOff;
	public ArrowRight arrowRightOff;
	public GameLoop gameloop;
	public int screenHeight;
	public int screenWidth;
	public List<Background>backgrounds=new ArrayList<Background>();
	public ImageLevel imageLevel;
	public List<ImageLevel>imageLevels=new ArrayList<ImageLevel>();
	/**
	 * Read once when the view is built, since field initializers run after super(context) and
	 * before the constructor body; level 1 maps to imageLevels element 0.
	 */
	public int numberOfLevel=ManagerLevel.getManagerLevel().currentLevel;
	/**
	 * Upper bound for the right arrow and for numberOfLevel.
	 */
	public int numberOfTotalLevels=DSL.getDsl().getNumberOfLevels();
	public Context context;
	public ControlButton selectLevelButton;

	public SelectLevelView(Context context) {
		super(context);
		 setFocusable(true);
		 initialize(context);
		 // Stored only after initialize, which works from its parameter alone; drawArrows and
		 // onTouchEvent read this field, and onTouchEvent casts it to SelectLevelActivity.
		 this.context=context;
	}

	private void initialize(Context context) {
		if (DSL.getDsl().hasAdvertising==true) {
			// With advertising on, the height handed to every model is 50 less than the DSL screen
			// height.
			screenHeight=DSL.getDsl().screenHeight-50;
			screenWidth=DSL.getDsl().screenWidth;
		}
		else{
			screenHeight=DSL.getDsl().screenHeight;
			screenWidth=DSL.getDsl().screenWidth;
		}
		backgrounds.add(new Background(context, 240, 160, 480, 320,screenWidth,screenHeight,context.getResources().getDrawable(R.drawable.fondo_select),0));
		arrowLeft= new ArrowLeft(context, DSL.getDsl().posXImageArrowLeft, DSL.getDsl().posYImageArrowLeft, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageArrowLeft), DSL.getDsl().heightImageArrowLeft, DSL.getDsl().widthImageArrowLeft);
    	arrowRight= new ArrowRight(context, DSL.getDsl().posXImageArrowRight, DSL.getDsl().posYImageArrowRight, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageArrowRight), DSL.getDsl().heightImageArrowRight, DSL.getDsl().widthImageArrowRight);
    	selectLevelButton=new ControlButton(context, DSL.getDsl().posXGameButton, DSL.getDsl().posYGameButton, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageGameButton), DSL.getDsl().heightImageGameButton, DSL.getDsl().widthImageGameButton);
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_uno)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_dos)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_tres)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_cuatro)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_cinco)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_seis)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_siete)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_ocho)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_nueve)));
		imageLevels.add(new ImageLevel(context, 240, 160, 284, 222,screenWidth,screenHeight, context.getResources().getDrawable(R.drawable.nivel_diez)));
    	// Sets imageLevel for the starting level; onDraw and onTouchEvent dereference it, so this
    	// must run before either.
    	numberOfLevel(context);
		gameloop= new GameLoop();
    	// Started on its own thread, so the 25 ms sleep keeps off the calling thread.
    	gameloop.start();
	}
	@Override
	protected void onDraw(Canvas canvas) {
		 for (Background background:backgrounds)
		 {
			 background.drawBackground(canvas);
		 }
		 drawArrows(canvas);
		 selectLevelButton.drawOnScreen(canvas);
		 // Each draw starts a new loop thread, which sleeps 25 ms and posts an invalidate,
		 // keeping the screen redrawing.
		 imageLevel.drawOnScreen(canvas);
		 gameloop= new GameLoop();
		 gameloop.start();
	}
	public void drawArrows(Canvas canvas)
	{
		// Any level above 1 passes the first test, so the left arrow shows on every level but the
		// first.
		if (numberOfLevel>1||numberOfLevel>ManagerLevel.getManagerLevel().getNumbersOfLevelsPass()+1) {
			// A fresh arrow is built from the DSL settings each time it is drawn, and it replaces
			// the one onTouchEvent tests.
			ArrowLeft(context);
			arrowLeft.drawOnScreen(canvas);
		}
		// The player may step only one level past those passed: with 2 passed and level 3 shown, 2
		// >= 3 fails and the right arrow is hidden.
		if (numberOfLevel<numberOfTotalLevels&&ManagerLevel.getManagerLevel().getNumbersOfLevelsPass()>=numberOfLevel) {
			ArrowRight(context);
			arrowRight.drawOnScreen(canvas);
		}
		
	}
		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			// A hidden arrow still answers isCollided, but the same test as in drawArrows blocks
			// the index change; imageLevel is refreshed either way.
			if (arrowLeft.isCollided(event.getX(), event.getY())&&event.getAction()==MotionEvent.ACTION_DOWN) {
				if (numberOfLevel>1||numberOfLevel>ManagerLevel.getManagerLevel().getNumbersOfLevelsPass()+1) {
					numberOfLevel--;
				}
				numberOfLevel(context);
			}
			if (arrowRight.isCollided(event.getX(), event.getY())&&event.getAction()==MotionEvent.ACTION_DOWN) {
				
				// With 1 passed and level 1 shown, 1 >= 1 holds and the index goes to 2, so
				// imageLevel becomes imageLevels element 1.
				if (numberOfLevel<numberOfTotalLevels&&ManagerLevel.getManagerLevel().getNumbersOfLevelsPass()>=numberOfLevel) {
					numberOfLevel++;
				}
				numberOfLevel(context);
			}
			if (selectLevelButton.isCollided(event.getX(), event.getY())&&event.getAction()==MotionEvent.ACTION_DOWN) {
				// The button stores both the current and the selected level, while a tap on the
				// preview below stores only the current level.
				ManagerLevel.getManagerLevel().setCurrentLevel(numberOfLevel);
		    	ManagerLevel.getManagerLevel().setNumberLevelSelect(numberOfLevel);
		    	// The cast throws ClassCastException unless the view's context is a
		    	// SelectLevelActivity.
		    	SelectLevelActivity sla=(SelectLevelActivity)context;
				sla.startMainActivity();
			}
			if (imageLevel.isCollided(event.getX(), event.getY())&&event.getAction()==MotionEvent.ACTION_DOWN) {
				ManagerLevel.getManagerLevel().setCurrentLevel(numberOfLevel);
				SelectLevelActivity sla=(SelectLevelActivity)context;
				sla.startMainActivity();
			}
			// Every event is consumed, so the later events of each gesture keep coming to this
			// view.
			return true;
	}
		/**
		 * A one-shot thread that waits 25 ms and requests a redraw; postInvalidate may be called
		 * from off the UI thread.
		 */
		private class GameLoop extends Thread {
		    @Override
		    public void run() {
		        try {
					TimeUnit.MILLISECONDS.sleep(25);
					SelectLevelView.this.postInvalidate();
				} catch (InterruptedException e) { }
		    }
		}
		private void numberOfLevel(Context context) {
			// Throws IndexOutOfBoundsException when numberOfLevel is outside 1 to 10, the ten
			// images added in initialize.
			imageLevel=imageLevels.get(numberOfLevel-1);
		}
		private void ArrowLeft(Context context)
		{
			arrowLeft= new ArrowLeft(context, DSL.getDsl().posXImageArrowLeft, DSL.getDsl().posYImageArrowLeft, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageArrowLeft), DSL.getDsl().heightImageArrowLeft, DSL.getDsl().widthImageArrowLeft);
		}
		private void ArrowRight(Context context)
		{
			arrowRight= new ArrowRight(context, DSL.getDsl().posXImageArrowRight, DSL.getDsl().posYImageArrowRight, screenWidth, screenHeight, context.getResources().getDrawable(DSL.getDsl().imageArrowRight), DSL.getDsl().heightImageArrowRight, DSL.getDsl().widthImageArrowRight);
		}
}
