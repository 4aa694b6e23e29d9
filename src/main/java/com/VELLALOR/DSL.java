/*
 * Holds one shared, mutable set of game settings: which game kind runs, level count, advertising
 * and ready flags, screen size and orientation, and for each screen (main menu, options, pause,
 * end game, level select, game over, records, score display) the image ids, sizes and x/y
 * coordinates of its buttons and icons. Callers reach it only through getDsl, which builds the
 * single instance on the first call and hands back that same one afterwards. A value changed
 * through a public field or setter is therefore seen by every later reader. Nothing here computes
 * anything; all values stay at these defaults until other code changes them.
 */
package com.VELLALOR;

import com.jaldetia.R;

public class DSL {

	/**
	 * Orientation codes; screenOrientation holds one of these and starts at 0, matching the
	 * default 480 by 320 size, which is wider than it is tall.
	 */
	private static final int SCREEN_ORIENTATION_LANDSCAPE = 0;
	private static final int SCREEN_ORIENTATION_PORTRAIT = 1;
	
	// Reference to the singleton
	private static DSL dsl = null;

	
	/**
	 * Public and not final, so any code can reassign it and every later reader sees the new value.
	 */
	public static String PREFERENCES = "touch";
	
	// Kind of games available
	public static int HEROCOPTER = 0;
	/**
	 * Game kind codes are plain static ints, not constants; typeGame copies the value of
	 * HEROCOPTER when the singleton is built, so reassigning these afterwards would change
	 * comparisons against them but not typeGame itself.
	 */
	public static int BICHOS = 1;
	
	public String scoresURl = "http://scores.example:3000";
	public String gameID = "YOUR_GAME_ID";
	/**
	 * Starts false, and no method in this class sets it, so it changes only through direct writes
	 * to the field.
	 */
	public boolean isReady = false;
	public boolean hasAdvertising = true;
	public int numberOfLevels = 10;
	public int typeGame = HEROCOPTER;
	public int screenWidth = 480;
	public int screenHeight = 320;
	public int screenOrientation = SCREEN_ORIENTATION_LANDSCAPE;
	
	
	
	
	// DSL MAIN
	public int imageButtonStart = R.drawable.jugar_normal;
	/**
	 * Sizes and positions are whole pixel numbers; all four main menu buttons share 233 by 79, and
	 * their x of 140 or 350 with y of 200 or 270 forms a two by two grid.
	 */
	public int heightImageButtonStart = 79;
	public int widthtImageButtonStart = 233;
	public int posXButtonStartMenu = 140;
	public int posYButtonStartMenu = 200;
	public int imageButtonExit = R.drawable.salir_normal;
	public int heightImageButtonExit = 79;
	public int widthtImageButtonExit = 233;
	public int posXButtonExitMenu = 350;
	public int posYButtonExitMenu = 200;
	public int imageOptions = R.drawable.opciones_normal;
	public int heightOptions = 79;
	public int widthOptions = 233;
	public int posXOptions = 140;
	public int posYOptions = 270;
	public int imageRecords = R.drawable.records_normal;
	public int heightRecords = 79;
	public int widthRecords = 233;
	public int posXRecords = 350;
	public int posYRecords = 270;
	public int menuMusic = R.raw.musica_menus;


	// DSL OPTIONS
	public int imageMusic = R.drawable.musica_off;
	/**
	 * The off and on music images share y 230 and differ only in x, 140 against 350.
	 */
	public int heightMusic = 99;
	public int widthMusic = 253;
	public int posXMusic = 140;
	public int posYMusic = 230;
	public int imageMusicOn = R.drawable.musica_on;
	public int heightMusicOn = 99;
	public int widthMusicOn = 253;
	public int posXMusicOn = 350;
	public int posYMusicOn = 230;

	// DSL PAUSE
	public int imageButtonReanude = R.drawable.reanudar_normal;
	public int heightImageButtonReanude = 79;
	public int widthtImageButtonReanude = 233;
	public int posXButtonReanude = 240;
	public int posYButtonReanude = 160;	
	
	public int imageButtonExitPause = R.drawable.salir_normal;
	public int heightImageButtonExitPause = 79;
	public int widthImageButtonExitPause = 233;
	public int posXButtonExitPause = 240;
	public int posYButtonExitPause = 260;

	// DSL END GAME 
	public int imageButtonRepeat = R.drawable.repetir_normal;
	public int heightButtonRepeatLevel = 79;
	public int widthtButtonRepeatLevel = 233;
	public int posXButtonRepeat = 160;
	public int posYButtonRepeat = 280;
	
	public int imageButtonSelect = R.drawable.seleccionar_normal;
	public int heightSelectLevelButton = 79;
	public int widthSelectLevelButton = 233;
	public int posXSelectButton = 360;
	public int posYSelectButton = 280;
	
	// DSL SELECT LEVEL
	public int imageSelectLevelButton = R.drawable.seleccionar_normal;
	public int heightImageSelectLevelButton = 79;
	public int widthtImageSelectLevelButton = 233;
	public int posXSelectLevelButton = 100;
	public int posYSelectLevelButton = 300;
	public int imageRepeatLevelButton = R.drawable.repetir_normal;
	public int heightImageRepeatLevelButton = 79;
	public int widthtImageRepeatLevelButton = 233;
	public int posXRepeatLevelButton = 160;
	public int posYRepeatLevelButton = 280;
	public int imagePlayNextLevelButton = R.drawable.siguiente_normal;
	public int heightImagePlayNextLevelButton = 79;
	public int widthtImagePlayNextLevelButton = 233;
	public int posXPlayNextLevelButton = 360;
	public int posYPlayNextLevelButton = 280;
	public int imageArrowLeft = R.drawable.izquierda;
	public int heightImageArrowLeft = 103;
	public int widthImageArrowLeft = 68;
	public int posXImageArrowLeft = 70;
	public int posYImageArrowLeft = 160;
	public int imageArrowRight = R.drawable.derecha;
	public int heightImageArrowRight = 103;
	public int widthImageArrowRight = 68;
	public int posXImageArrowRight = 410;
	public int posYImageArrowRight = 160;


	// DSL GAME OVER
	public int imageGameButton = R.drawable.jugar_normal;
	public int heightImageGameButton = 79;
	public int widthImageGameButton = 233;
	public int posXGameButton = 240;
	public int posYGameButton = 290;

	// DSL LIST RECORDS
	public int imageBackButton = R.drawable.jugar_normal;
	public int heightBackButton = 79;
	public int widthBackButton = 233;
	public int posXBackButton = 240;
	public int posYBackButton = 300;
	
	// DSL Score view
	public int posXScoreboard = 60;
	public int posYScoreboard = 23;
	
	public int posXTime = 180;
	public int posYTime = 23;
	
	public int posXLives = 45;
	public int posYLives = 23;
	
	public int posXMeters = 245;
	public int posYMeters = 23;
	
	/**
	 * Uses the same 245, 23 spot as the meters counter, so showing both at once would draw them
	 * over each other.
	 */
	public int posXEnemiesDestroyed = 245;
	public int posYEnemiesDestroyed = 23;
	
	
	public int imageIconPoints = R.drawable.points_icon;
	public int posXIconPoints = 30;
	public int posYIconPoints = 25;
	public int heightIconPoints = 32;
	public int widthIconPoints = 128;
	
	public int imageIconHealth = R.drawable.icono_vidas;
	public int posXIconHealth = 30;
	public int posYIconHealth = 15;
	public int heightIconHealth = 56;
	public int widthIconHealth = 57;
	
	public int imageIconMeters = R.drawable.icono_metros;
	public int posXIconMeters = 225;
	public int posYIconMeters = 15;
	public int heightIconMeters = 56;
	public int widthIconMeters = 57;
	
	public int imageIconEnemies = R.drawable.meters_icon;
	public int posXIconEnemies = 235;
	public int posYIconEnemies = 25;
	public int heightIconEnemies = 26;
	public int widthIconEnemies = 32;
	
	public int imageIconPause = R.drawable.boton_pausa;
	public int posXIconPause = 420;
	public int posYIconPause = 15;
	public int heightIconPause = 56;
	public int widthIconPause = 56;
	
	public int imageIconSeconds = R.drawable.time_icon;
	public int posXIconSeconds = 170;
	public int posYIconSeconds = 27;
	public int heightIconSeconds = 29;
	public int widthIconSeconds = 29;
	
	
	
	
	public int imageLoading = R.drawable.fondo_loading;
	
	

	/**
	 * Getter to singleton
	 */
	public static DSL getDsl() {
		// Creates the instance only on the first call; every later call returns that same object,
		// so all callers share its fields.
		if (dsl == null)
			dsl = new DSL();
		return dsl;
	}

	/**
	 * Private constructor.
	 */
	private DSL() {
	}

	public boolean isHasAdvertising() {
		return hasAdvertising;
	}

	public void setHasAdvertising(boolean hasAdvertising) {
		this.hasAdvertising = hasAdvertising;
	}

	public int getNumberOfLevels() {
		return numberOfLevels;
	}

	/**
	 * Stores the value without any check, so zero or a negative count is kept as given.
	 */
	public void setNumberOfLevels(int numberOfLevels) {
		this.numberOfLevels = numberOfLevels;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	/**
	 * Only the stored width changes; the fixed button and icon coordinates above are not rescaled,
	 * so a width of 960 still leaves the menu exit button at x 350.
	 */
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}



}
