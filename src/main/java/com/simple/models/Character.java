/*
 * A player character that moves each frame in one of several modes and switches sprite animations
 * as it goes. Input methods (move, jump, controlMove, setDestinyCoordinates) set a destination,
 * the touch flag and the STATIC, UP, DOWN state. moveAutomatically or moveByUser then step y, and
 * in finger-chasing mode x, toward that target. tops holds the vertical stops that the gravity and
 * tap modes climb to and land on. Event methods play a sound keyed by name plus a suffix and start
 * a sprite; startAnimation will not replace a running destruction or bomb-catch sprite.
 */
package com.simple.models;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.util.Log;

import com.VELLALOR.DSL;
import com.managers.ManagerAudio;
import com.simple.models.basics.Model;
import com.simple.models.collision.Collision;

import java.util.ArrayList;
import java.util.List;

public class Character extends Model{
	private Vibrator vibrator;
    /**
     * Gravity modes cycle STATIC to UP to DOWN and back to STATIC; jump and controlMove only leave
     * STATIC.
     */
    public static int MOVEMENT_STATIC=0;
    public static int MOVEMENT_UP=1;
    public static int MOVEMENT_DOWN=2;
    public boolean isDown=false;
    public int state;
    public boolean up;
    public boolean touch;
    public int destinyCoordinateX;
    public int destinyCoordinateY;
    /**
     * Entry 0 comes from the constructor's initialCoordinateY; the climbing and landing code also
     * reads entries 1 and 2, so it throws until at least three entries exist.
     */
    public List<Integer> tops=new ArrayList<Integer>();
    /**
     * One of "top_1", "top_2" or "top_3", kept in step with the destination chosen in
     * selectNextTop.
     */
    public String currentTop;
    /**
     * Finger offset from the position at the time of the touch; its signs pick the quadrant branch
     * in moveAutomatically.
     */
    public int displacementAxisX;
    public int displacementAxisY;
    public boolean chasingFingerMovement;
    public boolean gravityPropulsion;
    int die_sound;
    int collision_good_item_sound;
    int collision_bad_item_sound;
    String name;
	public Character(Context context,int initialCoordinateX,int initialCoordinateY,int height,int width,double mCanvasWidth, double mCanvasHeight) {
		super(context, initialCoordinateX, initialCoordinateY, mCanvasWidth, mCanvasHeight);
		 vibrator =(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		this.height=ar.setHeight(height);
		this.width=ar.setWidth(width);
		// The stored position is on the screen, like x and y, which the first touch measures from.
		this.initialCoordinateX=(int)x;
		this.initialCoordinateY=(int)y;
		this.displacementAxisX=0;
		this.displacementAxisY=0;
		currentTop="top_1";
		state=MOVEMENT_STATIC;
		tops.add((int) ar.y(initialCoordinateY));
		touch=false;
		// Built from half the stored height, passed twice, and half the stored width, passed
		// twice.
		collisionRectangle= new Collision(ar.setHeight(this.height/2),ar.setHeight(this.height/2),ar.setWidth(this.width/2),ar.setWidth(this.width/2));
	}
	public void setTopsCharacter(List<Integer>topS)
	{
		// Starts at 1, so the given list's first value is skipped, because tops already holds the
		// constructor's entry.
		for (int i = 1; i < topS.size(); i++) {
			tops.add((int) ar.y(topS.get(i)));
		}
	}
	public void setSpritesCharacter() {
		spriteDefault=SPRITE_DEFAULT;
		startAnimation(spriteDefault);
	}
	public void startAnimation(int spriteName){
		if (sprites.containsKey(spriteName))
        {
            // Switches only to a different sprite, and never away from a running destruction or
            // bomb-catch sprite; initialize restarts the new one.
            if (spriteActual!=sprites.get(spriteName)&&spriteActual!=sprites.get(SPRITE_DESTRUCTION)&&spriteActual!=sprites.get(SPRITE_CATCH_BOMBS))
            {
                spriteActual=sprites.get(spriteName);
                spriteActual.initialize();
            }
        }
	}
    /**
     * The same test as startAnimation, so it does not force past the destruction or bomb-catch
     * sprites.
     */
    public void forcetAnimation(int spriteName){
		if (sprites.containsKey(spriteName))
        {
            if (spriteActual!=sprites.get(spriteName)&&spriteActual!=sprites.get(SPRITE_DESTRUCTION)&&spriteActual!=sprites.get(SPRITE_CATCH_BOMBS))
            {
                spriteActual=sprites.get(spriteName);
                spriteActual.initialize();
            }
        }
	}
	@Override
	public void drawOnScreen(Canvas canvas){	
		spriteActual.drawSprite(canvas,(int)x,(int)y);
	}
	public void moveAutomatically() {
        // HEROCOPTER uses the gravity and vertical-destination modes; other game types act only
        // while isDown, set by setDestinyCoordinates and cleared by updateState.
        if (DSL.getDsl().typeGame==DSL.HEROCOPTER)
        {
            // For HEROCOPTER, a finished animation falls back to the default sprite by direct
            // assignment, which skips the protection in startAnimation.
            if (spriteActual.updateSprite(System.currentTimeMillis()))
            {
                Log.v("Acabo una","Acabo una");
                spriteActual=sprites.get(SPRITE_DEFAULT);
                spriteActual.initialize();
            }

            if (!gravity)
            {
                moveWithoutGravity();
            }
            else
            {
                moveWithGravity();
            }

        }
        else
        {
            if (spriteActual.updateSprite(System.currentTimeMillis()))
            {
                startAnimation(SPRITE_DEFAULT);
            }

            if (this.isDown)
            {
                if (this.chasingFingerMovement)
                {
                    // Within one step of the target on both axes, it rests on the target.
                    if (Math.abs(this.destinyCoordinateX-x)<=xSpeed&&Math.abs(this.destinyCoordinateY-y)<=ySpeed)
                    {
                        x=this.destinyCoordinateX;
                        this.initialCoordinateX=this.destinyCoordinateX;
                        y=this.destinyCoordinateY;
                        this.initialCoordinateY=this.destinyCoordinateY;
                        return;
                    }
                    // The quadrant comes from the displacement set by the touch, so it holds until
                    // arrival, and only one branch runs when a displacement is zero.
                    if (this.displacementAxisX>=0&&this.displacementAxisY>=0)
                    {
                        //Primer Cuadrante
                        double slope=(double)displacementAxisY/displacementAxisX;
                        // With a displacement of (30, 40) the slope is 4/3, so cos is 0.6 and sin
                        // is 0.8, and with both speeds 5 each frame adds 3 to x and 4 to y; a zero
                        // x offset gives an infinite slope and pure vertical motion.
                        x+=xSpeed*Math.cos(Math.atan(slope));
                        this.initialCoordinateX=(int)(x);
                        y+=ySpeed*Math.sin(Math.atan(slope));
                        this.initialCoordinateY=(int)(y);
                        if (spriteActual.updateSprite(System.currentTimeMillis()))
                        {
                            startAnimation(SPRITE_DOWN);
                        }


                    }

                    if (this.displacementAxisX<0&&this.displacementAxisY<0)
                    {
                        //Tercer Cuadrante
                        double slope=(double)displacementAxisY/displacementAxisX;
                        // With (-30, -40) the slope is again 4/3, and subtracting moves left 3 and
                        // up 4 at speed 5.
                        x-=xSpeed*Math.cos(Math.atan(slope));
                        this.initialCoordinateX=(int)x;
                        y-=ySpeed*Math.sin(Math.atan(slope));
                        this.initialCoordinateY=(int)y;
                        if (spriteActual.updateSprite(System.currentTimeMillis()))
                        {
                            startAnimation(SPRITE_UP);
                        }

                    }

                    if (this.displacementAxisX<0&&this.displacementAxisY>=0)
                    {
                        //Segundo Cuadrante
                        double slope=(double)displacementAxisY/displacementAxisX;
                        // With (-30, 40) the slope is -4/3, so atan is negative and sin is -0.8: x
                        // falls by 3 while y rises by 4.
                        x-=xSpeed*Math.cos(Math.atan(slope));
                        this.initialCoordinateX=(int)x;
                        y-=ySpeed*Math.sin(Math.atan(slope));
                        this.initialCoordinateY=(int)y;
                        if (spriteActual.updateSprite(System.currentTimeMillis()))
                        {
                            startAnimation(SPRITE_LEFT);
                        }

                    }

                    if (this.displacementAxisX>=0&&this.displacementAxisY<0)
                    {
                        //Cuarto Cuadrante
                        double slope=(double)displacementAxisY/displacementAxisX;
                        // With (30, -40) the negative atan makes the sine term negative, so x
                        // rises by 3 and y falls by 4.
                        x+=xSpeed*Math.cos(Math.atan(slope));
                        this.initialCoordinateX=(int)x;
                        y+=ySpeed*Math.sin(Math.atan(slope));
                        this.initialCoordinateY=(int)y;
                        if (spriteActual.updateSprite(System.currentTimeMillis()))
                        {
                            startAnimation(SPRITE_RIGHT);
                        }	
                    }

                }
                else
                {
                    // Without chasing, the character jumps straight to the destination on every
                    // frame while isDown holds.
                    x=destinyCoordinateX;
                    y=destinyCoordinateY;
                }
            }
        } 
	}
	public void moveByUser()
	{
		if (spriteActual.updateSprite(System.currentTimeMillis()))
		{
			startAnimation(SPRITE_DEFAULT);
		}
		if (!gravity) {
			moveByUserWithoutGravity();
		}
		else{
			moveByUserWithGravity();
		}
	}
	private void moveWithGravity() {
		        // The sprite is stepped here as well as in moveAutomatically, so it advances twice
		        // per frame in this mode.
		        spriteActual.updateSprite(System.currentTimeMillis());
		        if (this.gravityPropulsion)
		        {
		            movePropulsionGravity();
		        }
		        else
		        {
		            moveUpGravity();
		        }
	}
	private void moveUpGravity() {
		if (gravityType==GRAVITY_VERTICAL) {
			if (state==MOVEMENT_UP)
            {
                y-=ySpeed;
                startAnimation(SPRITE_UP);
                // Rises by ySpeed up to tops entry 2, then falls; landing tests y plus half the
                // height but snaps y to entry 0: with entry 0 at 300, height 40 and speed 6, it
                // lands once y reaches 280 and is set to 300.
                if (y<=tops.get(2))
                {
                    y=tops.get(2);
                    state=MOVEMENT_DOWN;
                }

            }
            else if (state==MOVEMENT_DOWN)
            {
                y+=ySpeed;
                startAnimation(SPRITE_DOWN);
                if ((y+(height/2))>=tops.get(0))
                {
                    y=tops.get(0);
                    state=MOVEMENT_STATIC;
                }
            }
		}
	}
    private void movePropulsionGravity() {
        if (gravityType==GRAVITY_VERTICAL)
        {
            // While touch is held the character rises at twice ySpeed; with touch released it
            // falls at twice gravityAceleration, and in STATIC nothing moves.
            if (state==MOVEMENT_UP&&touch)
            {
                y-=ySpeed*2;
                startAnimation(SPRITE_UP);
                if (y<=tops.get(2))
                {
                    y=tops.get(2);
                    state=MOVEMENT_DOWN;
                }

            }
            else if (state==MOVEMENT_UP&&!touch)
            {
                y+=gravityAceleration*2;
                startAnimation(SPRITE_DOWN);
                if ((y+(height/2))>=tops.get(0))
                {
                    y=tops.get(0);
                    state=MOVEMENT_STATIC;
                }

            }
            else if (state==MOVEMENT_DOWN&&!touch)
            {
                y+=gravityAceleration*2;
                startAnimation(SPRITE_DOWN);
                // Falling from DOWN lands when y plus an eighth of the height reaches entry 0, a
                // later point than the half-height test on the UP branch.
                if ((y+(height/8))>=tops.get(0))
                {
                    y=tops.get(0);
                    state=MOVEMENT_STATIC;
                }
            }
            else if (state==MOVEMENT_DOWN&&touch)
            {
                y-=ySpeed*2;
                startAnimation(SPRITE_UP);
                if (y<=tops.get(2))
                {
                    y=tops.get(2);
                    // Held at the ceiling in DOWN state, so releasing touch makes it fall through
                    // the DOWN branch.
                    state=MOVEMENT_DOWN;
                }
            }

        }
    }
	private void moveWithoutGravity() {
		if (movementType==MOVEMENT_VERTICAL) {
			// No snap to the target: with y at 103, a target of 100 and speed 5, y becomes 98 and
			// then neither test holds.
			if (y>destinyCoordinateY&&up)
			{
				y-=ySpeed;
				startAnimation(SPRITE_UP);
			}
			if (y<destinyCoordinateY&&!up)
			{
				y+=ySpeed;
				startAnimation(SPRITE_DOWN);
			}
		}
	}
	private void moveByUserWithoutGravity()
	{
		if (movementType==MOVEMENT_VERTICAL) {
			// Compares the top edge, y minus half the height; within one step the two tests
			// cancel: height 40, target 100, y 118 gives 123 then back to 118.
			if ((y-(height/2))<destinyCoordinateY)
			{
				y+=ySpeed;
				startAnimation(SPRITE_DOWN);
			}
			if ((y-(height/2))>destinyCoordinateY)
			{
				y-=ySpeed;
				startAnimation(SPRITE_UP);
			}
		}
	}
	private void moveByUserWithGravity() {
			if (gravityType==GRAVITY_VERTICAL) {
				if (state==MOVEMENT_UP)
                {
                    y-=ySpeed;
                    startAnimation(SPRITE_UP);
                    // Like moveUpGravity, but the peak is destinyCoordinateY from controlMove
                    // instead of tops entry 2.
                    if (y<=destinyCoordinateY)
                    {
                        y=destinyCoordinateY;
                        state=MOVEMENT_DOWN;
                    }

                }
                else if (state==MOVEMENT_DOWN)
                {
                    y+=ySpeed;
                    startAnimation(SPRITE_DOWN);
                    if ((y+(height/2))>=tops.get(0))
                    {
                        y=tops.get(0);
                        state=MOVEMENT_STATIC;
                    }
                }
			}
	}
	public void move(float x,float y)
	{
		// Only the touch's y is read: the upper half of the canvas means up, and selectNextTop
		// then picks the stop.
		if (y<mCanvasHeight/2) {
			up=true;
		}
		else{
			up=false;
		}
		selectNextTop();
		touch=true;
	}
	public void jump()
	{
		if (state==MOVEMENT_STATIC) 
		{
			// A jump starts only from STATIC, so a tap in mid-air does not restart the arc; touch
			// is set either way.
			state=MOVEMENT_UP;
		}
		touch=true;
	}
    public void controlMove(float x,float y)
    {
        destinyCoordinateX=(int)x;
        destinyCoordinateY=(int)y;
        if (state==MOVEMENT_STATIC)
        {
            state=MOVEMENT_UP;
        }
        touch=true;
    }
	public void catchCoins(){
		ManagerAudio.getInstance().playSound(name+"CHARACTER_COLLISION_GOD_ITEM_SOUND");
		startAnimation(SPRITE_CATCH_COINS);
	}
	public void catchBombs(){
		// Vibrates for 500 ms; until setName runs, name is null and every sound key starts with
		// "null".
		vibrator.vibrate(500);
		ManagerAudio.getInstance().playSound(name+"CHARACTER_COLLISION_BAD_ITEM_SOUND");
		startAnimation(SPRITE_CATCH_BOMBS);
	}
	public void startDestruction(){
		ManagerAudio.getInstance().playSound(name+"CHARACTER_DIE_SOUND");
		// Assigns directly, bypassing startAnimation's test, so it replaces even a bomb-catch
		// sprite, and after it no startAnimation call can change the sprite.
		spriteActual=sprites.get(SPRITE_DESTRUCTION);
		spriteActual.initialize();
	}
	public void collision(){
		ManagerAudio.getInstance().playSound(name+"CHARACTER_DIE_SOUND");
		startAnimation(SPRITE_COLLISION);
	}
	private void selectNextTop() {
		// The top_2 test runs before the top_1 test, so one upward tap from top_1 climbs only to
		// top_2 rather than on to top_3.
		if (y>tops.get(1)&&up&&currentTop.equals("top_2")){
			setCurrentTop("top_3");
			destinyCoordinateY=tops.get(2);
		}
		if (y>tops.get(1)&&up&&currentTop.equals("top_1"))
		{
			setCurrentTop("top_2");
			destinyCoordinateY=tops.get(1);
		}
		if (y<=tops.get(1)&&y>=tops.get(2)&&up)
		{
			setCurrentTop("top_3");
			destinyCoordinateY=tops.get(2);
		}
		// The downward tests run in order and the last match wins: with tops 300, 200 and 100 and
		// y at 100, the first sets top_2, then the next sets top_1 with target 300.
		if ((y<=tops.get(2))&&!up)
		{
			setCurrentTop("top_2");
			// Aims half the height above entry 1, plus 10.
			destinyCoordinateY=tops.get(1)-(height/2)+10;
		}
		if ((y>=tops.get(2)&&y<=tops.get(1))&&!up)
		{
			setCurrentTop("top_1");
			destinyCoordinateY=tops.get(0);
		}
		if ((y>=tops.get(1))&&(y<=tops.get(0))&&!up)
		{
			setCurrentTop("top_1");
			destinyCoordinateY=tops.get(0);
		}
	}
	public void updateState(){
		// Ends the touch-driven movement, which in the non-HEROCOPTER path runs only while isDown
		// is true.
		isDown=false;
	}
	@Override
	public boolean isCollided(float x, float y) {
		return super.isCollided(x, y);
	}
	public void changeAppearanceEnemy() {
		ManagerAudio.getInstance().playSound(name+"CHARACTER_COLLISION_GOD_ITEM_SOUND");
		startAnimation(SPRITE_DESTROY_ENEMY);
	}
	public void changeAppearanceBomb() {
		ManagerAudio.getInstance().playSound(name+"CHARACTER_COLLISION_BAD_ITEM_SOUND");
		startAnimation(SPRITE_CATCH_BOMBS);
	}
	public List<Integer> getTops() {
		// Returns the live list, so changes by the caller reach this character.
		return tops;
	}
	public void setTops(List<Integer> tops) {
		// Keeps the caller's list itself, replacing the entries built in the constructor and by
		// setTopsCharacter.
		this.tops = tops;
	}
	public void setCurrentTop(String currentTop) {
		this.currentTop = currentTop;
	}
	public boolean isTouch() {
		return touch;
	}
	public void setTouch(boolean touch) {
		this.touch = touch;
	}
	public void setDestinyCoordinates(float x,float y)
	{
		this.destinyCoordinateX=(int)x;
		this.destinyCoordinateY=(int)y;
		// Measured from initialCoordinateX and Y, which chasing updates every step: with those at
		// (100, 100), a touch at (130, 140) gives (30, 40), the first-quadrant branch.
		this.displacementAxisX=(int)x-this.initialCoordinateX;
		this.displacementAxisY=(int)y-this.initialCoordinateY;
		this.isDown=true;
	}
	public boolean isChasingFingerMovement() {
		return chasingFingerMovement;
	}
	public void setChasingFingerMovement(boolean chasingFingerMovement) {
		this.chasingFingerMovement = chasingFingerMovement;
	}
	public boolean isGravityPropulsion() {
		return gravityPropulsion;
	}
	public void setGravityPropulsion(boolean gravityPropulsion) {
		this.gravityPropulsion = gravityPropulsion;
	}
	public int getDie_sound() {
		return die_sound;
	}
	public void setDie_sound(int die_sound) {
		this.die_sound = die_sound;
	}
	public int getCollision_good_item_sound() {
		return collision_good_item_sound;
	}
	public void setCollision_good_item_sound(int collision_good_item_sound) {
		this.collision_good_item_sound = collision_good_item_sound;
	}
	public int getCollision_bad_item_sound() {
		return collision_bad_item_sound;
	}
	public void setCollision_bad_item_sound(int collision_bad_item_sound) {
		this.collision_bad_item_sound = collision_bad_item_sound;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
