package com.levels;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.managers.ManagerAudio;
import com.simple.GameLoopThread;
import com.simple.GameView;
import com.simple.models.Character;
import com.simple.models.Enemy;
import com.simple.models.basics.Model;
import com.simple.models.controls.EndGame;
import com.simple.models.stages.Background;
import com.utilities.AdapterResolution;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a level into the game view. Sideways levels (DSL.HEROCOPTER) take turns through the modes
 * and ways of moving that GameView and Character tell apart, vertical ones (DSL.BICHOS) through
 * their three modes; each later level has more and faster obstacles or enemies. Positions are in
 * the 480x320 frame.
 */
public class LevelLoader {
	/** Heights of the three tops the sideways character moves between, the ground first. */
	private static final int[] TOPS = { 250, 170, 90 };
	/**
	 * Gap in x between one obstacle and the next. The goal stands one gap past the last obstacle.
	 */
	private static final int OBSTACLE_SPACING = 160;
	/**
	 * Taken in turn by index i % 3 in both kinds of level, so keep at least three images.
	 */
	private static final int[] RIVALS = { R.drawable.animacion_rival_uno, R.drawable.animacion_rival_dos, R.drawable.animacion_rival_tres };
	private static final int LIVES = 3;

	/**
	 * The level's objects are built first, then lives, the explanation screen and music. The loop
	 * thread's time is read last, after the builder has set it with setTimeToFinish.
	 */
	public void load(GameView gameView, GameLoopThread gameLoopThread, int level) {
		Context context = gameView.context;
		if (gameView.typeGame == DSL.HEROCOPTER) {
			loadSideways(gameView, context, level);
		} else {
			loadVertical(gameView, context, level);
		}
		gameView.setLivesValue(LIVES);
		gameView.setExplicationLevel(new Background(context, 240, 160, 480, 320, gameView.screenWidth, gameView.screenHeight, drawable(context, R.drawable.explication), 0));
		ManagerAudio.getInstance().initAmbientMusic(context, R.raw.sonido_fondo_gameview);
		ManagerAudio.getInstance().playAmbientMusic();
		gameView.initialize();
		gameLoopThread.setTimeToGame(gameView.getTimeToFinish());
	}

	/**
	 * Mode by level: 1 jumps with gravity, 2 steps between the tops, 3 jumps against the clock, 4
	 * goes to the touched height, 5 rises while touched; then again from 6.
	 */
	private void loadSideways(GameView gameView, Context context, int level) {
		int width = gameView.screenWidth;
		int height = gameView.screenHeight;
		// Integer division: levels 1 and 2 give 3, levels 3 to 5 give 4, and level 6 gives 5.
		int speed = 3 + level / 3;
		List<Background> backgrounds = gameView.getBackgrounds();
		backgrounds.add(new Background(context, 240, 160, 480, 320, width, height, drawable(context, R.drawable.fondo), 1));
		backgrounds.add(new Background(context, 240, 90, 480, 100, width, height, drawable(context, R.drawable.fondo_dos), 2));
		// Only the ground strip scrolls at the level's speed. The two layers behind it keep 1 and
		// 2.
		backgrounds.add(new Background(context, 240, 250, 480, 140, width, height, drawable(context, R.drawable.verde), speed));

		// Levels 1 to 5 give modes 0 to 4, and level 6 gives 0 again.
		int mode = (level - 1) % 5;
		gameView.setGameMode(mode == 2 ? "gameWithTime" : mode == 3 ? "gameControlMainCharacter" : "gameWithLives");
		Character character = new Character(context, 80, TOPS[0], 60, 40, width, height);
		// Gravity is off only in mode 1, where the character steps between the tops.
		character.gravity = mode == 0 || mode == 2 || mode == 4;
		character.gravityType = Model.GRAVITY_VERTICAL;
		character.movementType = Model.MOVEMENT_VERTICAL;
		character.setGravityPropulsion(mode == 4);
		character.gravityAceleration = 3;
		character.setySpeed(6);
		List<Integer> tops = new ArrayList<Integer>();
		for (int top : TOPS) {
			tops.add(top);
		}
		character.setTopsCharacter(tops);
		// Going to the touched height compares the top edge with the target: it starts where it is.
		character.destinyCoordinateY = (int) (character.y - character.height / 2);
		character.addSprite(Model.SPRITE_DEFAULT, drawable(context, R.drawable.animation_jugador), 1, 300);
		character.addSprite(Model.SPRITE_UP, drawable(context, R.drawable.character_animation), 1, 300);
		character.addSprite(Model.SPRITE_DOWN, drawable(context, R.drawable.character_animation), 1, 300);
		character.addSprite(Model.SPRITE_CATCH_COINS, drawable(context, R.drawable.character_animation), 1, 300);
		character.addSprite(Model.SPRITE_CATCH_BOMBS, drawable(context, R.drawable.animacion_derrota), 1, 500);
		character.addSprite(Model.SPRITE_DESTRUCTION, drawable(context, R.drawable.animacion_die), 1, 2000);
		character.setSpritesCharacter();
		addSounds(context, character, "jugador", R.raw.abucheo, R.raw.coins_e, R.raw.golpe_con_defensa);
		gameView.setCharacter(character);

		// Level 1 gives 6 obstacles. Odd indexes are coins, so rivals and coins alternate,
		// starting with a rival.
		int count = 4 + 2 * level;
		for (int i = 0; i < count; i++) {
			boolean coin = i % 2 == 1;
			// The first obstacle starts at x 520, past the 480 edge. TOPS[i % 3] cycles through
			// ground, middle and high.
			Enemy obstacle = new Enemy(context, 520 + i * OBSTACLE_SPACING, TOPS[i % 3], 40, 40, width, height);
			// Integer division: level 1 gives 0, and levels 2 and 3 give -1.
			obstacle.setxSpeed(-(level / 2));
			obstacle.givePoints = coin;
			obstacle.avoidObjects = !coin;
			obstacle.points = coin ? 10 : 0;
			addSprite(context, obstacle, coin ? R.drawable.coin_animation : RIVALS[i % 3]);
			gameView.getObstacles().add(obstacle);
		}
		// Level 1: 520 + 6 * 160 = 1480.
		int goalX = 520 + count * OBSTACLE_SPACING;
		gameView.setEndGame(new EndGame(context, goalX, 160, width, height, drawable(context, R.drawable.porteria), 280, 60));
		ManagerAudio.getInstance().loadSound(context, EndGame.END_GAME_SOUND, R.raw.ganar_juego_gooool);
		// Ticks the goal takes to reach the character, and some to spare.
		AdapterResolution ar = new AdapterResolution(width, height);
		// The cast applies to the difference before the integer division. With the goal 1400
		// pixels ahead at speed 3: 1400 / 3 = 466, plus 300 gives 766 ticks.
		gameView.setTimeToFinish((int) (ar.x(goalX) - character.getX()) / speed + 300);
	}

	/**
	 * Mode by level: 1 meets things with the character, following the finger, 2 taps enemies
	 * before they reach the end, 3 taps them all in time; 4 to 6 the same, with the character going
	 * at once to the touched point; and so on.
	 */
	private void loadVertical(GameView gameView, Context context, int level) {
		int width = gameView.screenWidth;
		int height = gameView.screenHeight;
		List<Background> backgrounds = gameView.getBackgrounds();
		backgrounds.add(new Background(context, 240, 160, 480, 320, width, height, drawable(context, R.drawable.fondo_cuatro), 0));
		backgrounds.add(new Background(context, 240, 8, 480, 16, width, height, drawable(context, R.drawable.barra), 0));
		backgrounds.add(new Background(context, 240, 312, 480, 16, width, height, drawable(context, R.drawable.roof_h), 0));

		// Modes 0 to 2 repeat every three levels.
		int mode = (level - 1) % 3;
		gameView.setGameMode(mode == 0 ? "colisionWithMainCharacter" : mode == 1 ? "directColisionWithEnemies" : "destroyEnemiesInTime");
		// Every mode has a character, which the game stops when it is lost; only the first draws it.
		Character character = new Character(context, 240, 250, 50, 50, width, height);
		character.setxSpeed(4);
		character.setySpeed(4);
		// Levels 1 to 3 and 7 to 9 follow the finger. Levels 4 to 6 go straight to the touched
		// point.
		character.setChasingFingerMovement((level - 1) / 3 % 2 == 0);
		character.addSprite(Model.SPRITE_DEFAULT, drawable(context, R.drawable.animacion_portero), 1, 300);
		for (int direction = Model.SPRITE_UP; direction <= Model.SPRITE_RIGHT; direction++) {
			character.addSprite(direction, drawable(context, R.drawable.animacion_portero), 1, 300);
		}
		character.addSprite(Model.SPRITE_DESTROY_ENEMY, drawable(context, R.drawable.animacion_portero_collision), 1, 300);
		character.addSprite(Model.SPRITE_CATCH_BOMBS, drawable(context, R.drawable.animacion_portero_collision), 1, 300);
		character.addSprite(Model.SPRITE_DESTRUCTION, drawable(context, R.drawable.animacion_die), 1, 2000);
		character.setSpritesCharacter();
		addSounds(context, character, "portero", R.raw.sonido_destruccion, R.raw.golpe_con_defensa, R.raw.explosion);
		gameView.setCharacter(character);

		// Against the clock the enemies stand on the screen and come down slowly; otherwise they
		// come down from above, one after another.
		boolean inTime = mode == 2;
		// Level 1 falls at 1.2 and level 5 at 2.0. Against the clock every level falls at 0.1.
		double fall = inTime ? 0.1 : 1 + level * 0.2;
		int count = 4 + level;
		for (int i = 0; i < count; i++) {
			// (i * 97) % 360 + 60 keeps x between 60 and 419; for example, i = 4 gives 88.
			// Standing rows sit at y 60, 100, 140 and 180. Falling enemies start 90 apart above
			// the top: -40, -130, and so on.
			Enemy enemy = new Enemy(context, 60 + i * 97 % 360, inTime ? 60 + i % 4 * 40 : -40 - i * 90, 40, 40, width, height);
			enemy.setySpeed(fall);
			enemy.givePoints = true;
			enemy.points = 10;
			// Only the first mode sets this.
			enemy.avoidObjects = mode == 0;
			addSprite(context, enemy, RIVALS[i % 3]);
			gameView.getEnemies().add(enemy);
		}
		// Levels 1 and 2 have one bomb, and levels 3 to 5 have two.
		for (int i = 0; i < 1 + level / 3; i++) {
			// x stays between 100 and 379. Falling bombs start 200 apart.
			Enemy bomb = new Enemy(context, 100 + i * 151 % 280, inTime ? 250 : -100 - i * 200, 40, 40, width, height);
			bomb.setySpeed(fall);
			bomb.avoidObjects = true;
			bomb.points = 50;
			addSprite(context, bomb, R.drawable.directo);
			bomb.addSprite(Model.SPRITE_DESTRUCTION, drawable(context, R.drawable.animacion_derrota), 1, 500);
			gameView.getBombs().add(bomb);
		}
		Enemy lifeExtra = new Enemy(context, 400, inTime ? 250 : -250, 40, 40, width, height);
		lifeExtra.setySpeed(fall);
		addSprite(context, lifeExtra, R.drawable.icono_vidas);
		gameView.getLifeExtra().add(lifeExtra);
		// Level 1 gives 660 ticks.
		gameView.setTimeToFinish(600 + 60 * level);
	}

	private void addSprite(Context context, Enemy enemy, int image) {
		enemy.addSprite(Model.SPRITE_DEFAULT, drawable(context, image), 1, 200);
		// The enemy shows its default sprite from the start.
		enemy.spriteActual = enemy.sprites.get(Model.SPRITE_DEFAULT);
	}

	/**
	 * Registers the character's sounds with ManagerAudio under the keys that Character plays.
	 */
	private void addSounds(Context context, Character character, String name, int dieSound, int goodItemSound, int badItemSound) {
		character.setName(name);
		character.setDie_sound(dieSound);
		character.setCollision_good_item_sound(goodItemSound);
		character.setCollision_bad_item_sound(badItemSound);
		ManagerAudio audio = ManagerAudio.getInstance();
		// The name prefix keeps the sounds of "jugador" and "portero" apart. The key text, GOD
		// included, must match the keys Character plays.
		audio.loadSound(context, name + "CHARACTER_DIE_SOUND", character.getDie_sound());
		audio.loadSound(context, name + "CHARACTER_COLLISION_GOD_ITEM_SOUND", character.getCollision_good_item_sound());
		audio.loadSound(context, name + "CHARACTER_COLLISION_BAD_ITEM_SOUND", character.getCollision_bad_item_sound());
	}

	private Drawable drawable(Context context, int image) {
		return context.getResources().getDrawable(image);
	}
}
