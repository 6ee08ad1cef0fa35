/*
 * Builds and runs the first level: thin platform strips from the foreground images plus a ladder,
 * seven bats, three snakes and a bear held to their platforms. Each frame move scrolls the scene,
 * resolves the player against every strip, raises the boss elevator and moves the enemies,
 * updating the tutorial while it is enabled. Touching the exit elevator hands GameHandler over to
 * the level 1 score screen; a fall, death or reset request rebuilds the level from its starting
 * layout.
 */
package states;

import dependencies.Statistics;

import lorveZo.Controller;

import frames.MainMenu;

import gameObjects.Bat;
import gameObjects.Bear;
import gameObjects.Enemy;
import gameObjects.Player;
import gameObjects.Snake;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import sound.SoundManager;

/**
 * The Class Level_1 extends the Abstract class LevelState which defines every
 * level in the game, gives the level attributes and methods needed.
 */

public class Level_1 extends LevelState {

	private boolean finishedLevel;
	public static boolean ladderEntered = false;
	/**
	 * Set by GameHandler when restarting after game over and consumed in handleCollision, where it
	 * restarts the level without costing a continue.
	 */
	public boolean resetLevel;

	private Tutorial tutorial;

	/** Positions of the big pokes and ladder */
	private final int BIG_POKE_BOTH = 2;
	private final int BIG_POKE_BOTH_LADDER = 1;
	private final int BIG_POKE_RIGHT_2 = 7;
	private final int BOSS_ELEVATOR = 13;
	private final int EXIT_ELEVATOR = 14;
	private final int BOSS_MOUNTAIN = 0;
	private final int LADDER = 15;

	/** Enemies */
	private final int SNAKE = 7;
	/**
	 * Indices into enemies, valid because setUpEnemies adds the seven bats first (0 to 6), then
	 * the three snakes and the bear in this order.
	 */
	private final int SNAKE_2 = 8;
	private final int SNAKE_3 = 9;
	private final int BEAR = 10;

	/** Explicit Constructor passing super parameters */
	public Level_1(float x, float y) {
		super(x, y);
		finishedLevel = false;
		initBounds();
		tutorial = new Tutorial();
		setUpEnemies();
	}

	@Override
	public void initBounds() {
		bounds = new Rectangle2D.Float[foreGround.length];

		// Each platform becomes a strip 1 unit tall along the top of its image; the loop stops one
		// short, and a 40 by 500 ladder rectangle is written at index LADDER instead.
		for (int i = 0; i < bounds.length - 1; i++) {
			bounds[i] = new Rectangle2D.Float(xPositions[i], yPositions[i],
					foreGround[i].getWidth(null), 1.0f);
		}

		/** Manually add the ladder to the bounds */
		bounds[LADDER] = new Rectangle2D.Float(xPositions[LADDER],
				yPositions[LADDER], 40f, 500f);
	}

	public void setLevelFinished(boolean finished) {
		finishedLevel = finished;
	}

	public boolean isLevelFinished() {
		return finishedLevel;
	}

	@Override
	public void resetLevel() {
		super.resetLevel();
		finishedLevel = false;
		// Rebuilding bounds and enemies undoes all scrolling and elevator movement so far.
		initBounds();
		setUpEnemies();
	}
	
	
	/** Enemy methods */
	@Override
	public void setUpEnemies() {
		enemies = new ArrayList<Enemy>();

		float x = 700f;
		float y = 300f;
		for (int i = 0; i < 7; i++) {
			enemies.add(new Bat(x, y));

			x += 1000f;
		}

		// Each snake starts at the middle of its platform, 38 above its top; the bear is placed 64
		// above.
		enemies.add(new Snake(bounds[BIG_POKE_BOTH_LADDER].x
				+ (bounds[BIG_POKE_BOTH_LADDER].width / 2),
				bounds[BIG_POKE_BOTH_LADDER].y - 38f));
		enemies.add(new Snake(bounds[BIG_POKE_BOTH].x
				+ (bounds[BIG_POKE_BOTH].width / 2), bounds[BIG_POKE_BOTH].y
				- 38f));
		enemies.add(new Snake(bounds[BIG_POKE_RIGHT_2].x
				+ (bounds[BIG_POKE_RIGHT_2].width / 2),
				bounds[BIG_POKE_RIGHT_2].y - 38f));

		enemies.add(new Bear(bounds[BOSS_MOUNTAIN].x
				+ (bounds[BOSS_MOUNTAIN].width / 2), bounds[BOSS_MOUNTAIN].y
				- 64f));
	}
	
	@Override
	public void lockEnemiesToPlatforms(){
		// Limits run from the platform's left edge to its right edge minus the enemy width: a
		// platform at x 100 and 300 wide holding a 40-wide snake gives 100 to 360.
		enemies.get(SNAKE).setBoundaries(bounds[BIG_POKE_BOTH_LADDER].x, bounds[BIG_POKE_BOTH_LADDER].x + bounds[BIG_POKE_BOTH_LADDER].width - enemies.get(SNAKE).getBounds().width);
		enemies.get(SNAKE_2).setBoundaries(bounds[BIG_POKE_BOTH].x, bounds[BIG_POKE_BOTH].x + bounds[BIG_POKE_BOTH].width - enemies.get(SNAKE_2).getBounds().width);
		enemies.get(SNAKE_3).setBoundaries(bounds[BIG_POKE_RIGHT_2].x, bounds[BIG_POKE_RIGHT_2].x + bounds[BIG_POKE_RIGHT_2].width - enemies.get(SNAKE_3).getBounds().width);
		enemies.get(BEAR).setBoundaries(bounds[BOSS_MOUNTAIN].x, bounds[BOSS_MOUNTAIN].x + bounds[BOSS_MOUNTAIN].width - enemies.get(BEAR).getBounds().width);
	}

	@Override
	public void movePlatforms() {

		if (enteredBossElevator) {
			// Everything except the two elevators moves down, so the elevator appears to rise
			// until it reaches the mountain top. The enemies move with their platforms.
			if (bounds[BOSS_ELEVATOR].y > bounds[BOSS_MOUNTAIN].y) {
				y += backGroundSpeed;
				SoundManager.playSound("elevator", false);

				for (Rectangle2D.Float r : bounds) {
					if (!r.equals((bounds[BOSS_ELEVATOR]))
							&& !r.equals((bounds[EXIT_ELEVATOR]))) {
						r.y += ySpeed; 
					}
				}
				
				for (Enemy enemy : enemies) {
					enemy.getBounds().y += ySpeed;
				}
			}

		}

		// Checked every frame after the rise, so the elevator sound stops on the frame the
		// elevator reaches the mountain top.
		if (bounds[BOSS_ELEVATOR].y <= bounds[BOSS_MOUNTAIN].y) {
			SoundManager.stopSound("elevator");
		}
	}

	@Override
	public void handleCollision() {
		for (Rectangle2D.Float obstacle : bounds) {

			if (ch.fromTop(obstacle)) {
				Player.player.y = obstacle.y - Player.player.height;

				if (obstacle.equals(bounds[BOSS_ELEVATOR])) {
					enteredBossElevator = true;
				}

				// Standing on the exit elevator lifts it by ySpeed each frame.
				if (obstacle.equals(bounds[EXIT_ELEVATOR])) {
					bounds[EXIT_ELEVATOR].y -= ySpeed;
				}

			} else if (ch.fromBottom(obstacle)) {
				Player.player.y = obstacle.y + obstacle.height;

			} else if (Player.player.intersects(bounds[LADDER]) && Controller.up) {
				Player.player.y -= Player.climbSpeed;
				ladderEntered = true;
			}

			// A fall or death costs a continue and a lost life; a reset request does not, and it
			// also zeroes the lives-lost count. Clearing all three flags afterwards makes the
			// reset run once.
			if (Player.playerFell || resetLevel || Player.playerDied) {
				resetLevel();
				if (!resetLevel) {
					Statistics.livesLost++;
					Player.continues--;
				}
				Statistics.resetLevel1Score();

				if (resetLevel) {
					Statistics.livesLost = 0;
				}

				Player.playerFell = false;
				resetLevel = false;
				Player.playerDied = false;
			}
		}

		// Checked after the loop; it switches GameHandler from level 1 to the score screen and
		// records the level total.
		if (Player.player.intersects(bounds[EXIT_ELEVATOR])) {
			finishedLevel = true;
			GameHandler.isLevel_1 = false;
			HighScore.setLevelNr(1);
			GameHandler.isHighScore = true;
			Statistics.reportTotalScoreLV1();
		}
	}

	@Override
	public void move() {
		super.move();
		handleCollision();
		movePlatforms();
		super.moveEnemies();

		if (MainMenu.isTutorial) {
			tutorial.update();
		}
	}

	@Override
	public void draw(Graphics2D g2d) {
		// The background is drawn 300 left of and above its offset and stretched to a height of
		// 900.
		g2d.drawImage(backGround, (int) x - 300, (int) y - 300,
				backGround.getWidth(null), 900, null);

		for (int i = 0; i < foreGround.length; i++) {

			if (withinRenderLimits(bounds[i])) {
				if (i == BOSS_ELEVATOR || i == EXIT_ELEVATOR) {
					continue;
				}

				g2d.drawImage(foreGround[i], (int) bounds[i].x,
						(int) bounds[i].y, null);
			}
		}
		
		if (withinRenderLimits(bounds[BOSS_ELEVATOR])) {
			// The elevator image is raised by its own height so its bottom sits 10 below the top
			// of its strip.
			g2d.drawImage(foreGround[BOSS_ELEVATOR],
				          (int) bounds[BOSS_ELEVATOR].x,
						  (int) bounds[BOSS_ELEVATOR].y - foreGround[BOSS_ELEVATOR].getHeight(null) + 10, null);
		}
		
		if(withinRenderLimits(bounds[EXIT_ELEVATOR])){
			g2d.drawImage(foreGround[EXIT_ELEVATOR],
					      (int) bounds[EXIT_ELEVATOR].x,
					      (int) bounds[EXIT_ELEVATOR].y - foreGround[EXIT_ELEVATOR].getHeight(null) + 10, null);
		}

		for (Enemy enemy : enemies) {
			enemy.draw(g2d);
		}
		
		if (MainMenu.isTutorial) {
			tutorial.draw(g2d);
		}
	}
}
