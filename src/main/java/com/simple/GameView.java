package com.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.VELLALOR.DSL;
import com.jaldetia.R;
import com.levels.ManagerLevel;
import com.managers.ManagerAudio;
import com.managers.ScoresOnlineManager;
import com.simple.models.Enemy;
import com.simple.models.controls.EndGame;
import com.simple.models.controls.Scoreboard;
import com.simple.models.controls.ScreenElements;
import com.simple.models.stages.Background;

import java.util.ArrayList;
import java.util.List;

/**
 * Surface view that runs one game screen in two layouts picked by typeGame: 0 scrolls sideways
 * with obstacles, any other value is vertical with enemies, bombs and extra lives. Drawing happens
 * in onDraw and rules in updateLogic, both driven by GameLoopThread.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	
	/**
	 * Values for gameState. Logic only advances while the state is RUN; PAUSE freezes play but
	 * still lets gl_checkPauseEnds run.
	 */
	public static int RUN = 0;
	public static int PAUSE = 1;
	/** Ancho de pantalla **/
	public int screenWidth;
	/** Alto de pantalla (sin la publicidad) **/
	public int screenHeight;
	/** hay publicidad o no **/
	public boolean hasAdvertising;
	/** Controla Audio Juego **/
	private ManagerAudio managerAudio;
	/** Contexto para cargar recursos **/
	public Context context;
	/** Primera vez que se crea la superficie **/
	private boolean _start;
	/** Modo de juego **/
	public String gameMode;
	/** Objeto principal **/
	private com.simple.models.Character character;
	/** Estado del juego **/
	public int gameState;
	/** Enemigos (Obstaculos) **/
	public List<Enemy> obstacles;
	/** Nivel de obstaculos **/
	public List<Integer> levelObstacles;
	/** Pantalla de final **/
	public EndGame endGame;
	/** Enemigos a matar **/
	private List<Enemy> enemies;
	/** Enemigos (Bombas) **/
	private List<Enemy> bombs;
	/** Enemigos (Vidas Extra) **/
	private List<Enemy> lifeExtra;
	/** Barra de Puntuacion **/
	private Scoreboard scoreboard;
	private int scoreboardValue;
	/** Reloj tiempo **/
	private Scoreboard time;
	/** Vidas **/
	private Scoreboard lives;
	public  int livesValue;
	/** Tiempo para terminar el juego **/
	private int timeToFinish;
	/** Metros recorridos **/
	private Scoreboard meters;
	private Scoreboard enemiesDestroyed;
	/** Puntos para pasar al siguiente nivel del juego **/
	public int pointsToPassToNextLevel;
	/** Iconos de la pantalla **/
	private ScreenElements points;
	private ScreenElements health;
	private ScreenElements enemiesKill;
	private ScreenElements metersOvercome;
	private ScreenElements seconds;
	/** Boton de Pausa **/
	private ScreenElements pause;
	/** Holder de la superficie **/
	private SurfaceHolder container;
	/** Referencia al thread que actualiza la logica del juego **/
	private GameLoopThread gameLoopThread;
	private Background loading;
	/** Backgrounds for scroll in game **/
	public List<Background> backgrounds;
	/** Background for explication of level **/
	private Background explicationLevel;
	private boolean explicationOn = true;
	/** 0: sin cargar, 1: cargando, 2: cargado **/
	public int loadLevelEnd = 0;
	/**
	 * Tipo de juego, 0: con los personajes en horizontal, 1: con personajes en
	 * vertical
	 */
	public int typeGame;
	private int pixelsAvanzados = 0;
	private int pointsScores;
	private boolean finishLevel;
	public boolean stopCountMeters = false;
	public int conta = 0;

	/**
	 * Loads the level off the loop thread. loadLevelEnd goes 0 to 1 to 2: updateLogic, which starts
	 * this only at 0, sets 1 before starting it, so it starts once, and onDraw draws the level only
	 * at 2.
	 */
	public class SimpleThread extends Thread {
		GameView gameView = null;

		public SimpleThread(GameView gameView) {
			this.gameView = gameView;
		}

		@Override
		public void run() {
			loadLevelEnd = 1;
			ManagerLevel.getManagerLevel().loadLevel(gameView,
					gameLoopThread);
			// Only now may onDraw and updateLogic touch the level objects, which the loader fills
			// in.
			loadLevelEnd = 2;
		}
	}

	public GameView(Context context) {
		super(context);
		// Read once here; surfaceCreated and surfaceChanged read the DSL flag again instead of
		// this field.
		this.hasAdvertising = DSL.getDsl().hasAdvertising;
		this._start = true;
		// adding the callback (this) to the surface holder to intercept events
		getHolder().addCallback(this);

		obstacles = new ArrayList<Enemy>();
		levelObstacles = new ArrayList<Integer>();
		enemies = new ArrayList<Enemy>();
		bombs = new ArrayList<Enemy>();
		lifeExtra = new ArrayList<Enemy>();
		finishLevel = false;
		// create the game loop thread
		gameLoopThread = new GameLoopThread(this);
		this.container = getHolder();
		this.backgrounds = new ArrayList<Background>();
		this.context = context;
		typeGame = DSL.getDsl().typeGame;
		// Clears the level manager's flags so this view loads a fresh level and is not closed at
		// once by gl_checkPauseEnds.
		ManagerLevel.getManagerLevel().setLoadLevel(false);
		ManagerLevel.getManagerLevel().setGameViewFinish(false);
	}

	/**
	 * Stops the loop and waits for it to end before the surface goes away, so no frame is drawn on
	 * a released surface.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		gameLoopThread.setRunning(false);
		ManagerAudio.getInstance().stopAmbientMusic();
		// join is retried until it returns, because an interrupt would otherwise leave the thread
		// still running.
		while (retry) {
			try {
				gameLoopThread.join();
				retry = false;
			} catch (InterruptedException e) {
				// try again shutting down the thread
			}
		}
	}

	/**
	 * Evento surface creado
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		// Playable height leaves 50 pixels for the banner when advertising is on, e.g. a 800 px
		// tall view gives 750.
		this.screenWidth = this.getWidth();
		if (DSL.getDsl().hasAdvertising) {
			this.screenHeight = this.getHeight() - 50;
		} else {
			this.screenHeight = this.getHeight();
		}
		// A Thread cannot be started twice, so only the first creation starts the thread made in
		// the constructor; later ones build a new GameLoopThread.
		if (this._start) {
			this._start = false;
			gameLoopThread.setRunning(true);
			gameLoopThread.start();
		} else {
			// Se vuelve a crear el thread al regresar a la superficie

			gameLoopThread = new GameLoopThread(this);
			gameLoopThread.setRunning(true);
			// Ambient music was stopped in surfaceDestroyed, so it is restarted when coming back
			// to the surface.
			ManagerAudio.getInstance().playAmbientMusic();
			gameLoopThread.start();

		}
	}

	/**
	 * Evento surface cambiado
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Same 50 pixel banner rule as surfaceCreated, using the new size.
		this.screenWidth = width;
		if (DSL.getDsl().hasAdvertising) {
			this.screenHeight = height - 50;
		} else {
			this.screenHeight = height;
		}
	}

	/**
	 * Inicializar todo los valores
	 */
	public void initialize() {
		this.gameState = RUN;
		this.scoreboardValue = ManagerLevel.getManagerLevel().score;
		this.pointsScores = ManagerLevel.getManagerLevel().points;
		// Seeds the travelled pixels with the stored points, 50 pixels a meter, so gl_countMetersRun
		// keeps counting from the last value instead of from zero.
		this.pixelsAvanzados = pointsScores * 50;
		// Este juego es de con Scroll horizontal
		if (this.typeGame == DSL.HEROCOPTER) {
			// Marcador
			this.scoreboard = new Scoreboard(context,
					DSL.getDsl().posXScoreboard, DSL.getDsl().posYScoreboard,
					screenWidth, screenHeight, scoreboardValue);
			// Reloj
			this.time = new Scoreboard(context, DSL.getDsl().posXTime,
					DSL.getDsl().posYTime, screenWidth, screenHeight,
					timeToFinish);
			// The horizontal layout builds meters but no enemiesDestroyed or enemiesKill; the
			// vertical layout builds enemiesDestroyed and enemiesKill but no meters or
			// metersOvercome. Code drawing or updating one layout must use only its own controls.
			this.lives = new Scoreboard(context, DSL.getDsl().posXLives,
					DSL.getDsl().posYLives, screenWidth, screenHeight,
					livesValue);
			// Metros
			this.meters = new Scoreboard(context, DSL.getDsl().posXMeters,
					DSL.getDsl().posYMeters, screenWidth, screenHeight,
					pointsScores);
			// Puntos
			this.points = new ScreenElements(context,
					DSL.getDsl().posXIconPoints, DSL.getDsl().posYIconPoints,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconPoints),
					DSL.getDsl().heightIconPoints, DSL.getDsl().widthIconPoints);
			// Vida
			this.health = new ScreenElements(context,
					DSL.getDsl().posXIconHealth, DSL.getDsl().posYIconHealth,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconHealth),
					DSL.getDsl().heightIconHealth, DSL.getDsl().widthIconHealth);
			// Metros
			this.metersOvercome = new ScreenElements(context,
					DSL.getDsl().posXIconMeters, DSL.getDsl().posYIconMeters,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconMeters),
					DSL.getDsl().heightIconMeters, DSL.getDsl().widthIconMeters);
			// Reloj de tiempo
			this.seconds = new ScreenElements(context,
					DSL.getDsl().posXIconSeconds, DSL.getDsl().posYIconSeconds,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconSeconds),
					DSL.getDsl().heightIconSeconds, DSL.getDsl().widthIconSeconds);
			// Boton Pausa
			this.pause = new ScreenElements(context,
					DSL.getDsl().posXIconPause, DSL.getDsl().posYIconPause,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconPause),
					DSL.getDsl().heightIconPause, DSL.getDsl().widthIconPause);
			// Imagen de carga Juego
			this.loading = new Background(context, 240, 160, 320, 480,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(R.drawable.loading_h), 0);
		} else {
			// Marcador
			this.scoreboard = new Scoreboard(context,
					DSL.getDsl().posXScoreboard, DSL.getDsl().posYScoreboard,
					screenWidth, screenHeight, scoreboardValue);
			// Vidas
			this.lives = new Scoreboard(context, DSL.getDsl().posXLives,
					DSL.getDsl().posYLives, screenWidth, screenHeight,
					livesValue);
			// Reloj
			this.time = new Scoreboard(context, DSL.getDsl().posXTime,
					DSL.getDsl().posYTime, screenWidth, screenHeight,
					timeToFinish);
			// Enemigos destruidos
			this.enemiesDestroyed = new Scoreboard(context,
					DSL.getDsl().posXEnemiesDestroyed,
					DSL.getDsl().posYEnemiesDestroyed, screenWidth,
					screenHeight, pointsScores);
			// Puntos
			this.points = new ScreenElements(context,
					DSL.getDsl().posXIconPoints, DSL.getDsl().posYIconPoints,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconPoints),
					DSL.getDsl().heightIconPoints, DSL.getDsl().widthIconPoints);
			// Vida
			this.health = new ScreenElements(context,
					DSL.getDsl().posXIconHealth, DSL.getDsl().posYIconHealth,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconHealth),
					DSL.getDsl().heightIconHealth, DSL.getDsl().widthIconHealth);
			// Enemigos
			this.enemiesKill = new ScreenElements(context,
					DSL.getDsl().posXIconEnemies, DSL.getDsl().posYIconEnemies,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconEnemies),
					DSL.getDsl().heightIconEnemies, DSL.getDsl().widthIconEnemies);
			// Reloj de tiempo
			this.seconds = new ScreenElements(context,
					DSL.getDsl().posXIconSeconds, DSL.getDsl().posYIconSeconds,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconSeconds),
					DSL.getDsl().heightIconSeconds, DSL.getDsl().widthIconSeconds);
			// Boton Pausa
			this.pause = new ScreenElements(context,
					DSL.getDsl().posXIconPause, DSL.getDsl().posYIconPause,
					screenWidth, screenHeight, context.getResources()
							.getDrawable(DSL.getDsl().imageIconPause),
					DSL.getDsl().heightIconPause, DSL.getDsl().widthIconPause);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Cargado todos los recursos entonces empezamos a dibujar
		if (this.loadLevelEnd == 2) {
			// Dibuja con los personajes en horizontal
			if (this.typeGame == DSL.HEROCOPTER) {
				// Dibujamos el scroll del espacio
				for (Background background : backgrounds) {
					background.drawOnScreen(canvas);
				}
				// Dibujamos el final del nivel
				endGame.drawOnScreen(canvas);
				// Dibujamos el personaje principal
				character.drawOnScreen(canvas);
				// Dibuja sobre el mundo
				if (this.gameMode.equals("gameWithTime")) {
					// Dibujamos el contador de tiempo
					this.seconds.drawOnScreen(canvas);
					this.time.drawOnScreen(canvas, DSL.getDsl().posXTime,
							DSL.getDsl().posYTime);
				}
				this.meters.drawOnScreen(canvas, DSL.getDsl().posXMeters,
						DSL.getDsl().posYMeters);
				this.metersOvercome.drawOnScreen(canvas);
				if (!this.gameMode.equals("gameWithTime")) {
					this.health.drawOnScreen(canvas);
					this.lives.drawOnScreen(canvas, DSL.getDsl().posXLives,
							DSL.getDsl().posYLives);
				}
				// Dibuja los obstaculos
				for (Enemy obstacle : obstacles) {
					if (!obstacle.isOutScreen()) {
						// Any exception from one obstacle is dropped so the rest of the frame
						// still draws.
						try {
							obstacle.drawOnScreen(canvas);
						} catch (Exception e) {

						}
					}
				}
			} else {
				// Dibujamos los fondos en vertical
				for (Background background : backgrounds) {
					background.drawVertical(canvas);
				}
				// Dibujamos los enemigos
				for (Enemy enemy : enemies) {
					if (!enemy.isOutScreen()) {
						enemy.drawOnScreen(canvas);
					}
				}
				// Dibujamos las bombas
				for (Enemy bomb : bombs) {
					if (!bomb.isOutScreen()) {
						bomb.drawOnScreen(canvas);
					}
				}
				// Dibujamos las vidas extra
				for (Enemy lifeextra : lifeExtra) {
					if (!lifeextra.isOutScreen()) {
						lifeextra.drawOnScreen(canvas);
					}
				}
				// Dibujamos el modelo principal de colision
				if (this.gameMode.equals("colisionWithMainCharacter")) {
					character.drawOnScreen(canvas);
				}
				// Si es juego de destruir enemigos en cierto tiempo
				if (this.gameMode.equals("destroyEnemiesInTime")) {
					// Dibujamos el contador de tiempo
					this.seconds.drawOnScreen(canvas);
					this.time.drawOnScreen(canvas, DSL.getDsl().posXTime,
							DSL.getDsl().posYTime);
					this.enemiesKill.drawOnScreen(canvas);
					this.enemiesDestroyed.drawOnScreen(canvas,
							DSL.getDsl().posXEnemiesDestroyed,
							DSL.getDsl().posYEnemiesDestroyed);
					// Si es juego de matar enemigos
				} else {
					this.points.drawOnScreen(canvas);
					this.scoreboard.drawOnScreen(canvas,
							DSL.getDsl().posXScoreboard,
							DSL.getDsl().posYScoreboard);
					this.health.drawOnScreen(canvas);
					this.lives.drawOnScreen(canvas, DSL.getDsl().posXLives,
							DSL.getDsl().posYLives);
				}
			}
			// Dibujamos el boton de Pausa
			this.pause.drawOnScreen(canvas);
			// Si esta prendido el flag para visualizar, (entonces es el inicio
			// de nivel)
			// y dibuja la imagen del fondo de comienzo
			if (this.explicationOn) {
				// While the explanation is up, each frame forces PAUSE; only the touch in
				// onTouchEvent that clears explicationOn lets the game run.
				this.explicationLevel.drawBackground(canvas);
				// Se pone en pausa hasta que comience el nivel
				this.gameState = GameView.PAUSE;
			}
		}
		// Si no ha cargado todo, entonces dibuja el Loading
		if (this.loadLevelEnd != 2) {
			// The drawable is fetched from resources each frame the level is not loaded yet.
			Drawable image = context.getResources().getDrawable(DSL.getDsl().imageLoading);
			image.setBounds(0, 0, screenWidth, screenHeight);
			image.draw(canvas);
		}
	}

	/**
	 * One logic step per loop tick. The level is loaded on the first RUN tick, and rules run only
	 * once loadLevelEnd is 2. The order moves, then collisions, then end checks, then HUD, so each
	 * check sees this tick's positions.
	 */
	public void updateLogic() {
		// Verificamos que este en Play el Juego
		if (this.gameState == GameView.RUN) {
			/*
			 * Si no hay nada cargado entonces se procede a cargar todos los
			 * recursos
			 */
			if ((!ManagerLevel.getManagerLevel().isLoadLevel())
					&& (this.loadLevelEnd == 0)) {
				// Set before the start, so the next tick, which may come before the loader runs,
				// does not start a second loader.
				this.loadLevelEnd = 1;
				new SimpleThread(this).start();
			}
			if (this.loadLevelEnd == 2) {
				if (this.typeGame == DSL.HEROCOPTER) {
					// Movimiento de el heroe y los enemigos, etc
					this.gl_moveElementsHerocopter();
					// Colision con Obstaculos, puntos, sumar y restar puntos
					this.gl_checkCollisionWithObstacles();
					// Colision con el final, termina el nivel
					this.gl_checkCollisionWithEnd();
					// Revisamos si llegamos al fin del juego
					this.gl_checkEndGame();
					// Actualizacion de marcadores
					this.gl_updateControls();
					// Cuenta de metros del nivel
					this.gl_countMetersRun();
					// Si el juego es por tiempo, entonces restamos
					// el tiempo
					if (this.gameMode.equals("gameWithTime")) {
						this.gl_discountTimeOfGameH();
					}
					// Juego vertical
				} else {
					// Vertical mode: collisions with the main character happen only in
					// colisionWithMainCharacter, and the other end conditions are checked only in
					// the other modes.
					this.gl_moveElements();
					// Si la colision es con el principal entonces verificamos
					// que sea Colisionado
					if (this.gameMode.equals("colisionWithMainCharacter")) {
						this.gl_checkCollisionPrincipalCharacter();
					}
					// Verificamos si no es de colision con personaje principal
					if (!this.gameMode.equals("colisionWithMainCharacter")) {
						this.gl_checkEndGameCondition();
					}
					// Si es el tipo de juego en que se tiene que destruir los
					// enemigos en
					// cierto tiempo, entonces actualizamos el tiempo y la
					// puntuacion de los enemigos
					// destruidos
					if (this.gameMode.equals("destroyEnemiesInTime")) {
						this.gl_discountTimeOfGame();
						// Si es de matar todos los enemigos y los destruimos
						// entonces ganamos el juego
					} else {
						this.gl_updateControlsB();
						// Verificamos si ya se destruyeron todos los enemigos
						this.gl_checkEndGameKillAllEnemies();
					}
					// Si el marcador es muy negativo entonces fallamos el juego
					this.gl_controlNegativePoints();
					// Elimina los elementos que ya no se visualizan en la
					// pantalla
					this.gl_deleteElementsOfStage();
				}
			}
		}
		// Revisamos si es que ya se cerro la actividad de Pausado
		this.gl_checkPauseEnds();
	}

	/**
	 * Acepta que la actividad de pause ha finalizado
	 */
	private void gl_checkPauseEnds() {
		// Si es que se cerro la activity de Pause, entonces se cambia el estado
		// de juego para comenzar
		if (ManagerLevel.getManagerLevel().isPauseActivityEnd()) {
			this.setGameState(GameView.RUN);
		}
		// If the game view finish then finish activity
		if (ManagerLevel.getManagerLevel().isGameViewFinish()) {
			gameLoopThread.setRunning(false);
			// The context must be the MainActivity; the cast fails for any other context.
			MainActivity fin = (MainActivity) context;
			fin.closeActivity();
		}
	}

	/**
	 * Movimiento de personaje principal y los fondos y obstaculos en el caso de
	 * horizontal
	 */
	private void gl_moveElementsHerocopter() {
		// Movimiento de los fondos
		for (Background background : backgrounds) {
			background.move();
		}
		// Si es con control de usuario
		if (this.gameMode.equals("gameControlMainCharacter")) {
			character.moveByUser();
		} else {
			character.moveAutomatically();
		}
		// Movimiento del Final del juego
		endGame.moveAutomatically(this.backgrounds.get(2)
				.getVelocidadBackground());
	}

	/**
	 * Movimiento de los personajes, para el caso Vertical
	 */
	private void gl_moveElements() {
		if (this.gameMode.equals("colisionWithMainCharacter")) {
			character.moveAutomatically();
		}
		for (Enemy enemy : enemies) {
			enemy.moveAutomatically(0);
		}
		for (Enemy bomb : bombs) {
			bomb.moveAutomatically(0);
		}
		for (Enemy lifeextra : lifeExtra) {
			lifeextra.moveAutomatically(0);
		}
	}

	/**
	 * Colision con Obstaculos, ganar puntos,
	 * perder puntos
	 */
	private void gl_checkCollisionWithObstacles() {
		// se validan todos los enemigos, si son principales o secundarios
		// ya se decision que hacer,
		Enemy enemyBorrar = null;
		for (Enemy obstacle : obstacles) {
			// posicionamos en el mundo al Enemigo y se le suma la velocidad
			// del background
			obstacle.moveAutomatically(backgrounds.get(2)
					.getVelocidadBackground());
			// si el enemigo es visible entonces se valida si ahi alguna
			// colision con el heroe
			// si hay colision y el objeto esta activo
			if ((!obstacle.isOutScreen())
					&& (obstacle.collidedWithModel(character))
					&& (obstacle.isActive())) {

				// si ya salio de la pantalla entonces se eliminara de la pila.
				if (obstacle.isOutScreenLeft()) {
					enemyBorrar = obstacle;
				}
				// Si es juego por tiempo
				if (this.gameMode.equals("gameWithTime")) {
					this.obstaclesInGameWithTime(obstacle);
				} else {
					this.obstaclesInGameWithoutTime(obstacle);
				}
				// Destroyed so the same obstacle does not score again on the next tick.
				obstacle.destroy();
			}
		}
		// si ya salio el objeto del escenario entonces entra aqui
		if ((this.typeGame == DSL.HEROCOPTER) && (enemyBorrar != null)) {
			// se elimina
			obstacles.remove(enemyBorrar);
		}
	}

	/**
	 * Obstaculos por tiempo
	 * 
	 * @param obstacle
	 */
	private void obstaclesInGameWithTime(Enemy obstacle) {
		// verificamos si se le suma puntos o si se le quita
		// tiempo
		if (obstacle.isGivePoints()) {
			// Invoca animacion de la moneda.
			// y suma puntos
			character.catchCoins();
			scoreboardValue += obstacle.getPoints();
		} else {
			// Invoca la animacion de la bomba
			// y se descuenta 20 del tiempo
			character.catchBombs();
			timeToFinish = timeToFinish - 20;
			// se actualiza tiempo en la interface
			this.time.setPoints(timeToFinish);
		}
	}

	/**
	 * Obstaculos sin tiempo
	 * 
	 * @param obstacle
	 */
	private void obstaclesInGameWithoutTime(Enemy obstacle) {
		// si se le suma puntos
		if (obstacle.isGivePoints()) {
			// invocamos la animacion de catchCoins
			character.catchCoins();
			// se le suma puntos
			scoreboardValue += obstacle.getPoints();
		} else {
			// si es una bomba
			character.catchBombs();
			// se decrementa la vida
			this.discountLives();
		}
	}

	/**
	 * Colision con fin de juego
	 */
	private void gl_checkCollisionWithEnd() {
		// validamos si hay colision del personaje con el final del nivel
		if (endGame.isCollided((float) character.getX(), (float) character.getY())) {
			endGame.touchEndGame();
			this.FinishLevel();
		}
	}

	/**
	 * Alcanza puntos maximos, PASO DE NIVEL
	 */
	private void gl_reachMaxPoints() {

	}

	/**
	 * Comprobamos como finaliza el juego
	 */
	private void gl_checkEndGame() {
		// Si es por tiempo entonces se validara el fin de juego por tiempo
		if (this.gameMode.equals("gameWithTime")) {
			this.gl_checkEndGameOutOfTimeH();
		} else {
			// de lo contrario se valida si se superaron los obstaculos
			this.gl_passAllObstacles();
		}
	}

	/**
	 * Juego horizontal: Si se acaba el tiempo entonces cambia activity a Game
	 * Over
	 */
	private void gl_checkEndGameOutOfTimeH() {
		if (timeToFinish <= 0) {
			this.startGameOverActivity();
		}
	}

	/**
	 * Juego vertical: Se acaba el tiempo o se han muerto todos los enemigos,
	 * entonces finaliza el juego
	 */
	private void gl_checkEndGameOutOfTime() {
		if ((timeToFinish <= 0) && (!enemies.isEmpty())) {
			this.startGameOverActivity();
		}
		// si el tiempo no se ha agotado entoces se finaliza el juego
		else if ((timeToFinish > 0) && (enemies.isEmpty())) {
			this.FinishLevel();
		}
	}

	/**
	 * Comprueba si ya no quedan obstaculos
	 */
	private void gl_passAllObstacles() {
		if ((obstacles.isEmpty())) {
		}
	}

	/**
	 * Cantidad de metros que se avanzo datos numericos
	 */
	private void gl_countMetersRun() {
		if (!this.stopCountMeters) {
			// Los metros avanzados es igual a la cantidad de avance en los bg
			this.pixelsAvanzados += this.backgrounds.get(2)
					.getVelocidadBackground();

			// Se divide a 50
			this.pointsScores = this.pixelsAvanzados / 50;
		}
	}

	/**
	 * Descuenta el tiempo del juego en cierto nivel y actualiza los puntos de
	 * los elementos destruidos
	 */
	private void gl_discountTimeOfGame() {
		this.timeToFinish--;
		this.time.setPoints(this.timeToFinish);
		this.enemiesDestroyed.setPoints(this.pointsScores);
	}

	/**
	 * Mata al personaje principal y fin de juego
	 */
	private void discountLives() {
		// Si tiene vidas, entonces le descontamos una a la tabla de vidas
		if (livesValue > 1) {
			livesValue--;
		} else {
			// Inicia la destruccion del personaje
			character.startDestruction();
			// entonces se finaliza el juego
			startGameOverActivity();
		}
	}

	/**
	 * Cuando termina el juego
	 */
	private void FinishLevel() {
		// A lost game, already on its way to the game-over screen, is not finished as well.
		if (!finishLevel && !stopCountMeters) {
			finishLevel = true;
			ScoresOnlineManager scoresOnlineManager = ScoresOnlineManager.getInstance(context);
			// Level score is points plus 1000 per level plus 10 per life, e.g. 12 points, level 3
			// and 2 lives give 12 + 3000 + 20 = 3032. The same formula is used in
			// startGameOverActivity.
			scoresOnlineManager.setPointsScores(pointsScores + ManagerLevel.getManagerLevel().currentLevel * 1000 + livesValue * 10);
			int lastLevelCompleted = ManagerLevel.getManagerLevel().getCurrentLevel();
			// The passed-levels record only rises to the current level, never goes down.
			if (ManagerLevel.getManagerLevel().getNumbersOfLevelsPass() <= lastLevelCompleted){
				ManagerLevel.getManagerLevel().setNumbersOfLevelsPass(lastLevelCompleted);
			}
			ManagerLevel.getManagerLevel().setPoints(pointsScores + ManagerLevel.getManagerLevel().currentLevel * 1000 + livesValue * 10);
			// Guardamos el Scoreboard
			ManagerLevel.getManagerLevel().setScore(scoreboardValue);
			// Enviamos flag de que termino bien el nivel
			ManagerLevel.getManagerLevel().setLevelCompleted(true);
			// Limpiamos el loader
			ManagerLevel.getManagerLevel().setLoader(null);
			// The loop is stopped before leaving, so no more ticks run against this view.
			gameLoopThread.setRunning(false);
			MainActivity fin = (MainActivity) context;
			// Guarda el ultimo nivel completado
			if (ManagerLevel.getManagerLevel().getNumbersOfLevelsPass() <= lastLevelCompleted) {
				fin.setLastLevelCompleted(lastLevelCompleted);
			}
			// Preguntamos si ya se completo todos los niveles
			if (lastLevelCompleted == DSL.getDsl().numberOfLevels) {
				// Limpiamos el loader
				ManagerLevel.getManagerLevel().setLoader(null);
				// Iniciar la actividad correspondiente
				fin.startEndGameActivity();
				// Finalizar esta activity
				fin.closeActivity();
			} else {
				// Iniciar la actividad correspondiente Level completed.
				fin.repeatLevelActivity();
				// Finalizar esta activity
				fin.closeActivity();
			}
		}
	}

	/**
	 * When finish activity game and start pause activity.
	 */
	private void startPauseActivity() {
		// Pause the game
		this.setGameState(GameView.PAUSE);
		// Reset the _pauseActivityEnd to false
		ManagerLevel.getManagerLevel().setPauseActivityEnd(false);
		MainActivity main = (MainActivity) context;
		main.pauseView();
	}

	/**
	 * When finish activity game and start game over activity.
	 */
	private void startGameOverActivity() {
		ScoresOnlineManager scoresOnlineManager = ScoresOnlineManager.getInstance(context);
		scoresOnlineManager.setPointsScores(pointsScores + ManagerLevel.getManagerLevel().currentLevel * 1000 + livesValue * 10);
		// Lanza la pantalla de Game Over tras una espera, solo una vez
		if (!this.stopCountMeters) {
			StartGameOverActivityThread t = new StartGameOverActivityThread();
			new Thread(t).start();
		}
		this.stopCountMeters = true;
		// Detener el movimiento del fondo
		this.backgrounds.get(2).setVelocidadBackground(0);
		// Detener al personaje
		character.setxSpeed(0.0);
		character.setySpeed(0.0);
	}

	// Se mueve el elemento principal a un punto especificado
	private void moveCharacter(float x, float y) {
		// Si el juego es con gravedad entonces vamos a hacer que el
		// personaje
		// salte
		if (character.isGravity()) {
			character.jump();
			// Si no, se mueve hacia el punto tocado
		} else {
			character.move(x, y);
		}
	}

	// Evento que no hubo toque
	private void notTouch() {
		character.setTouch(false);
	}

	/**
	 * Control bands for character
	 * 
	 * @param x
	 * @param y
	 */
	private void controlCharacter(float x, float y) {
		this.character.controlMove(x, y);
	}

	/**
	 * Mover a punto, Vertical
	 * 
	 * @param x
	 * @param y
	 */
	private void moveCharacterToImpactPoint(float x, float y) {
		// Fija el destino del objeto principal en el punto tocado
		character.setDestinyCoordinates(x, y);
	}

	/**
	 * Atender evento de toque a elementos Enemigos, bombas y vidas extra
	 * 
	 * @param clickX
	 * @param clickY
	 */
	private void checkIfTouchImpactEnemy(float clickX, float clickY) {
		// Si se dio un toque en el un enemigo
		for (Enemy enemy : enemies) {
			if (enemy.isCollided(clickX, clickY)) {
				// pointsScores counts destroyed enemies in vertical modes, not meters.
				this.pointsScores++;
				// Se destruye al enemigo con animacion
				this.addPointsOfScoreboard(enemy);
				enemy.destroy();
			}
		}
		// Si se toco una Bomba, entonces explota
		for (Enemy bomb : bombs) {
			if (bomb.isCollided(clickX, clickY)) {
				// Explota al tocarlo
				bomb.exploit();
				break;
			}
		}
		// Si se toca una vidas
		for (Enemy lifeextra : lifeExtra) {
			if (lifeextra.isCollided(clickX, clickY)) {
				// Se suma una vida al personaje
				livesValue++;
				// Se destruye vida extra
				lifeextra.touchLife();
				break;
			}
		}
	}

	/**
	 * Tap handling for destroyEnemiesInTime: at most one enemy, one bomb and one extra life per
	 * tap. An extra life adds 10 time units here instead of a life.
	 */
	private void checkIfDestroyElements(float clickX, float clickY) {
		// Si se dio un toque en el un enemigo
		for (Enemy enemy : enemies) {
			if (enemy.isCollided(clickX, clickY)) {
				this.pointsScores++;
				// Se destruye al enemigo con animacion
				enemy.destroy();
				break;
			}
		}
		// Si se toco una Bomba, entonces explota
		for (Enemy bomb : bombs) {
			if (bomb.isCollided(clickX, clickY)) {
				// explota al tocarlo
				bomb.exploit();
				break;
			}
		}
		// Si se toca una vidas
		for (Enemy lifeextra : lifeExtra) {
			if (lifeextra.isCollided(clickX, clickY)) {
				// Se suman 10 a la cuenta regresiva de tiempo
				this.timeToFinish += 10;
				// The loop thread keeps its own copy of the game time, so it is told the new
				// value.
				this.gameLoopThread.setTimeToGame(timeToFinish);
				// Se explota el la vida
				lifeextra.touchLife();
				break;
			}
		}
	}

	// METODOS PARA JUEGO VERTICAL
	/**
	 * Comprobar si colisiona con el personaje principal
	 */
	private void gl_checkCollisionPrincipalCharacter() {
		// Si es contra elementos en pantalla entonces verificamos si el heroe
		// colisiona con los enemigos
		this.gl_checkCollisionWithEnemy();
		// Con las bombas
		this.gl_checkCollisionWithBomb();
		// O con la vida extra
		this.gl_checkCollisionWithLifeExtra();
	}

	/**
	 * Obstaculos que se salieron de la pantalla entonces se eliminan de la pila
	 */
	private void gl_checkOutScreenEnemys() {
		Log.v("gl_checkOutScreenEnemys", "gl_checkOutScreenEnemys");
		if (this.typeGame == DSL.HEROCOPTER) {
			// Si ya salio de la pantalla entonces se elimina
			Enemy enemyBorrar = null;
			Log.v("Tam de enemies", "Es: " + obstacles.size());
			for (Enemy enemy : obstacles) {
				if (enemy.isOutScreenLeft()) {
					enemyBorrar = enemy;
					break;
				}
			}
			if (enemyBorrar != null) {
				Log.v("Eliminando Enemigo", "Eliminando Enemigo: "
						+ obstacles.size());
				obstacles.remove(enemyBorrar);
			}
		} else {
			return;
		}
	}

	/**
	 * Verificar si choco con algun Enemigo
	 */
	private void gl_checkCollisionWithEnemy() {
		for (Enemy enemy : enemies) {
			// si colisiona entonces se destruye el enemigo
			if ((enemy.collidedWithModel(character)) && (enemy.isActive())) {
				// Se agrega al contador de veces que ha matado Enemigos el
				// principal
				this.pointsScores++;
				// Si hay que evitarlo se pierde una vida
				if (enemy.isAvoidObjects()) {
					this.impactCollisionWithEnemy();
					// si no, se suman sus puntos
				} else {
					this.addPointsOfScoreboard(enemy);
				}
				enemy.destroy();
				this.character.changeAppearanceEnemy();
			}
		}
	}

	/**
	 * Si choco con alguna bomba
	 */
	private void gl_checkCollisionWithBomb() {
		for (Enemy bomb : bombs) {
			if ((bomb.collidedWithModel(character)) && (bomb.isActive())) {
				// Si hay que evitar las bombas se pierde una vida
				if (bomb.isAvoidObjects()) {
					this.impactCollisionWithEnemy();
				} else {
					// restamos puntos
					this.scoreboardValue -= bomb.getPoints();
				}
				bomb.exploit();
				this.character.changeAppearanceBomb();
			}
		}
	}

	/**
	 * Con una vida extra
	 */
	private void gl_checkCollisionWithLifeExtra() {
		for (Enemy lifeextra : lifeExtra) {
			if (character.isCollided((float) lifeextra.getX(), (float) lifeextra.getY())) {
				// Se suma una vida al personaje
				livesValue++;
				// Se destruye vida extra
				lifeextra.touchLife();
			}
		}
	}

	/**
	 * Al colisionar con un Enemigo o una Bomba
	 */
	private void impactCollisionWithEnemy() {
		// Si tiene vidas, entonces le descontamos una a la tabla de vidas
		if (livesValue > 1) {
			livesValue--;
		} else {
			this.startGameOverActivity();
		}
	}

	/**
	 * Validar con cada tipo de juego si se esta cumpliendo la condicion de
	 * finalizar
	 */
	private void gl_checkEndGameCondition() {
		// SI es de colisiones directas revisamos si los enemigos llegaron
		// al final
		if (this.gameMode.equals("directColisionWithEnemies")) {
			this.gl_checkEndGameConditionEnemies();
		}

		// Preguntamos si llegamos al fin de tiempo o quedan enemigos
		if (this.gameMode.equals("destroyEnemiesInTime")) {
			this.gl_checkEndGameOutOfTime();
		}
		// Validamos si alguna bomba exploto
		this.gl_checkEndGameConditionBombs();
	}

	/**
	 * Validar con enemigos, directa
	 */
	private void gl_checkEndGameConditionEnemies() {

		for (Enemy enemy : enemies) {
			// Si el Enemigo sigue activo
			if (enemy.isActive()) {
				// Verificamos si los enemigos llegan a su final
				if (enemy.reachToEnd()) {
					this.impactCollisionWithEnemy();
				}
			}
		}
	}

	/**
	 * Validar si se reventaron las bombas
	 */
	private void gl_checkEndGameConditionBombs() {
		for (Enemy bomb : bombs) {
			// Si ya se revento la bomba entonces terminamos el juego
			if (bomb.isExploding()) {
				this.startGameOverActivity();
			}
		}
	}

	/**
	 * Si no quedan Enemigos y hay vidas, se termina el nivel
	 */
	private void gl_checkEndGameKillAllEnemies() {
		if ((enemies.isEmpty()) && (livesValue > 0)) {
			this.FinishLevel();
		}
	}

	/**
	 * Descontar el tiempo restante;
	 */
	private void gl_discountTimeOfGameH() {
		this.timeToFinish--;
		this.time.setPoints(timeToFinish);
	}

	/**
	 * Actuliza los controles Scoreboard, lives y enemies
	 */
	private void gl_updateControlsB() {
		this.scoreboard.setPoints(scoreboardValue);
		this.lives.setPoints(livesValue);
		this.enemiesDestroyed.setPoints(this.pointsScores);
	}

	/**
	 * Actualizar controles
	 */
	private void gl_updateControls() {
		this.scoreboard.setPoints(scoreboardValue);
		this.meters.setPoints(this.pointsScores);
		if (!this.gameMode.equals("gameWithTime")) {
			this.lives.setPoints(livesValue);
		}
	}

	/**
	 * Eliminar enemigos de la pila
	 */
	private void gl_deleteElementsOfStage() {
		// Eliminar enemigos de la pila
		Enemy deleteEnemy = null;
		for (Enemy enemy : enemies) {
			if (enemy.isInactive() || enemy.reachToEnd()) {
				deleteEnemy = enemy;
				break;
			}
		}
		enemies.remove(deleteEnemy);
		// Vida extra
		Enemy deleteLifeExtra = null;
		for (Enemy lifeextra : lifeExtra) {
			if (lifeextra.isInactive() || lifeextra.reachToEnd()) {
				deleteLifeExtra = lifeextra;
				break;
			}
		}
		lifeExtra.remove(deleteLifeExtra);
		// Bombas
		Enemy deleteBomb = null;
		for (Enemy bomb : bombs) {
			if (bomb.isExploding() || bomb.reachToEnd()) {
				deleteBomb = bomb;
				break;
			}
		}
		bombs.remove(deleteBomb);
	}

	/**
	 * Controlar si el puntaje del scoreboard es muy negativo que llegue al
	 * final del juego
	 */
	private void gl_controlNegativePoints() {
		// A score under -500 ends the game, e.g. -501 loses and -500 does not.
		if (scoreboardValue < -500) {
			this.startGameOverActivity();
		}
	}

	/**
	 * Agregar puntos a Scoreboard de acuerdo a los puntos del enemigo (positivo
	 * o negativo)
	 * 
	 * @param enemy
	 */
	private void addPointsOfScoreboard(Enemy enemy) {
		this.scoreboardValue += enemy.getPoints();
	}

	/**
	 * on touch;
	 */
	public boolean onTouchEvent(MotionEvent event) {
		try {
			/*
			 * Si se toca la pantalla de explicacion del nivel, se cierra y
			 * comienza el juego
			 */
			if (this.explicationLevel.isCollided(event.getX(), event.getY())) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Arrancamos
					this.explicationOn = false;
					// Se inicia todo, cuando ya selecciono el usuario comenzar
					this.gameState = GameView.RUN;
				}
			}

			// Si el juego es con el lateral
			if (this.typeGame == DSL.HEROCOPTER) {
				// Eventos de toque por el usuario
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Si es de controlar al personaje entonces se pica en donde
					// vamos a mover
					if (this.gameMode.equals("gameControlMainCharacter")) {
						this.controlCharacter(event.getX(), event.getY());
						// Si el juego es de saltar simplemente
					} else {
						this.moveCharacter(event.getX(), event.getY());
					}
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					this.notTouch();
				}
				// Determinamos si es juego vertical de colision con personaje
				// principal o colision con enemigos
			} else {
				if (this.gameMode.equals("colisionWithMainCharacter")) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						this.moveCharacterToImpactPoint(event.getX(),
								event.getY());
					} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
						this.moveCharacterToImpactPoint(event.getX(),
								event.getY());
					}
				} else if (this.gameMode.equals("directColisionWithEnemies")) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						this.checkIfTouchImpactEnemy(event.getX(), event.getY());
					}
				} else if (this.gameMode.equals("destroyEnemiesInTime")) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						this.checkIfDestroyElements(event.getX(), event.getY());
					}
				}
			}
			// Si presiona sobre el boton de Pausa y esta jugando entonces
			// iniciamos el Paused
			if (this.pause.isCollided(event.getX(), event.getY())) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Pause opens only while running, so a second tap while paused does not open
					// another pause screen.
					if (this.gameState == GameView.RUN) {
						this.startPauseActivity();
					}
				}
			}
		} catch (Exception e) {
		}
		return true;
	}

	public ManagerAudio getManagerAudio() {
		return managerAudio;
	}

	public void setManagerAudio(ManagerAudio managerAudio) {
		this.managerAudio = managerAudio;
	}

	public String getGameMode() {
		return gameMode;
	}

	public void setGameMode(String gameMode) {
		this.gameMode = gameMode;
	}

	public int getGameState() {
		return gameState;
	}

	public void setGameState(int gameState) {
		this.gameState = gameState;
	}

	public boolean isHasAdvertising() {
		return hasAdvertising;
	}

	public void setHasAdvertising(boolean hasAdvertising) {
		this.hasAdvertising = hasAdvertising;
	}

	public com.simple.models.Character getCharacter() {
		return character;
	}

	public void setCharacter(com.simple.models.Character character) {
		this.character = character;
	}

	public List<Enemy> getObstacles() {
		return obstacles;
	}

	public void setObstacles(List<Enemy> obstacles) {
		this.obstacles = obstacles;
	}

	public List<Integer> getLevelObstacles() {
		return levelObstacles;
	}

	public void setLevelObstacles(List<Integer> levelObstacles) {
		this.levelObstacles = levelObstacles;
	}

	public List<Enemy> getEnemies() {
		return enemies;
	}

	public void setEnemies(List<Enemy> enemies) {
		this.enemies = enemies;
	}

	public List<Enemy> getBombs() {
		return bombs;
	}

	public void setBombs(List<Enemy> bombs) {
		this.bombs = bombs;
	}

	public List<Enemy> getLifeExtra() {
		return lifeExtra;
	}

	public void setLifeExtra(List<Enemy> lifeExtra) {
		this.lifeExtra = lifeExtra;
	}

	public List<Background> getBackgrounds() {
		return backgrounds;
	}

	public void setBackgrounds(List<Background> backgrounds) {
		this.backgrounds = backgrounds;
	}

	public EndGame getEndGame() {
		return endGame;
	}

	public void setEndGame(EndGame endGame) {
		this.endGame = endGame;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Scoreboard getTime() {
		return time;
	}

	public void setTime(Scoreboard time) {
		this.time = time;
	}

	public Scoreboard getLives() {
		return lives;
	}

	public void setLives(Scoreboard lives) {
		this.lives = lives;
	}

	public Scoreboard getMeters() {
		return meters;
	}

	public void setMeters(Scoreboard meters) {
		this.meters = meters;
	}

	public Scoreboard getEnemiesDestroyed() {
		return enemiesDestroyed;
	}

	public void setEnemiesDestroyed(Scoreboard enemiesDestroyed) {
		this.enemiesDestroyed = enemiesDestroyed;
	}

	public ScreenElements getPoints() {
		return points;
	}

	public void setPoints(ScreenElements points) {
		this.points = points;
	}

	public ScreenElements getHealth() {
		return health;
	}

	public void setHealth(ScreenElements health) {
		this.health = health;
	}

	public ScreenElements getEnemiesKill() {
		return enemiesKill;
	}

	public void setEnemiesKill(ScreenElements enemiesKill) {
		this.enemiesKill = enemiesKill;
	}

	public ScreenElements getMetersOvercome() {
		return metersOvercome;
	}

	public void setMetersOvercome(ScreenElements metersOvercome) {
		this.metersOvercome = metersOvercome;
	}

	public ScreenElements getSeconds() {
		return seconds;
	}

	public void setSeconds(ScreenElements seconds) {
		this.seconds = seconds;
	}

	public ScreenElements getPause() {
		return pause;
	}

	public void setPause(ScreenElements pause) {
		this.pause = pause;
	}

	public int getScoreboardValue() {
		return scoreboardValue;
	}

	public void setScoreboardValue(int scoreboardValue) {
		this.scoreboardValue = scoreboardValue;
	}

	public int getLivesValue() {
		return livesValue;
	}

	public void setLivesValue(int livesValue) {
		this.livesValue = livesValue;
	}

	public int getTimeToFinish() {
		return timeToFinish;
	}

	public void setTimeToFinish(int timeToFinish) {
		this.timeToFinish = timeToFinish;
	}

	public SurfaceHolder getContainer() {
		return container;
	}

	public void setContainer(SurfaceHolder container) {
		this.container = container;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Background getLoading() {
		return loading;
	}

	public void setLoading(Background loading) {
		this.loading = loading;
	}

	public Background getExplicationLevel() {
		return explicationLevel;
	}

	public void setExplicationLevel(Background explicationLevel) {
		this.explicationLevel = explicationLevel;
	}

	public int getPointsToPassToNextLevel() {
		return pointsToPassToNextLevel;
	}

	public void setPointsToPassToNextLevel(int pointsToPassToNextLevel) {
		this.pointsToPassToNextLevel = pointsToPassToNextLevel;
	}

	public int getPointsScores() {
		return pointsScores;
	}

	public void setPointsScores(int pointsScores) {
		this.pointsScores = pointsScores;
	}

	/**
	 * Waits 2000 ms so the destruction can be seen, then stops the loop, marks the level as not
	 * completed and shows the game-over screen.
	 */
	class StartGameOverActivityThread implements Runnable {
		public void run() {
			try {
					Thread.sleep(2000);
			} catch (InterruptedException e) {
			  e.printStackTrace();
			}
			gameLoopThread.setRunning(false);
			ManagerLevel.getManagerLevel().setLevelCompleted(false);
			MainActivity main = (MainActivity) context;
			main.gameOverView();
		}
	}



}
