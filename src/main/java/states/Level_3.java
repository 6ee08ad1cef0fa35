/*
 * Runs the third level. The constructor and resetLevel build one collision rectangle per
 * foreground image, then spawn dragons, rock men and a boss on those rectangles. On each tick,
 * move() shifts the moving, rising, sinking and falling platforms and the elevators, then resolves
 * the player against every rectangle, then moves the enemies. handleCollision sets trigger flags
 * when the player lands on certain platforms, and movePlatforms reads those flags on the following
 * tick. setUpEnemies reads bounds, so initBounds must always run before it.
 */
package states;

import dependencies.Statistics;

import lorveZo.Controller;

import gameObjects.Dragon;
import gameObjects.Enemy;
import gameObjects.MountainLord;
import gameObjects.Player;
import gameObjects.RockMan;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import sound.SoundManager;

public class Level_3 extends LevelState {

	/**
	 * When set, the next handleCollision resets the level without costing a continue, and it
	 * zeroes livesLost.
	 */
	public boolean resetLevel;
	private boolean finishedLevel = false;

	/*
	 * Builds the level's platform bounds and places its enemies.
	 */
	public Level_3(float x, float y) {
		super(x, y);
		initBounds();
		setUpEnemies();
	}

	public void setLevelFinished(boolean isFinished) {
		finishedLevel = isFinished;
	}

	public boolean isLevelFinished() {
		return finishedLevel;
	}

	/*
	 * Creates a flat rectangle for each foreground image; the last one
	 * is the ladder.
	 */
	@Override
	public void initBounds() {
		bounds = new Rectangle2D.Float[foreGround.length];
		// The loop stops one slot short so the last slot can hold the ladder's tall rectangle,
		// which means BOSS_LADDER is expected to be the final index.
		for (int i = 0; i < bounds.length - 1; i++) {
			// Each platform is 1 pixel high and as wide as its image, so it collides only along
			// the image's top edge.
			bounds[i] = new Rectangle2D.Float(xPositions[i],
					yPositions[i], foreGround[i].getWidth(null), 1);
		}
		bounds[BOSS_LADDER] = new Rectangle2D.Float(xPositions[BOSS_LADDER], yPositions[BOSS_LADDER], 40f,
				500f);
	}

	/*
	 * Restores the level's platforms, enemies and finished state.
	 */
	@Override
	public void resetLevel() {
		super.resetLevel();
		initBounds();
		setUpEnemies();
		finishedLevel = false;
	}

	/*
	 * Places the flying enemies in a row and the ground enemies
	 * on their platforms.
	 */
	@Override
	public void setUpEnemies() {
		// Seven dragons are placed 1500 apart on a row at height 400, at x = 500, 2000, …, 9500,
		// and they take list indices 0–6.
		enemies = new ArrayList<>();
		float x = 500;
		float y = 400;
		for (int i = 0; i < 7; i++) {
			enemies.add(new Dragon(x, y));
			x += 1500;
		}
		// Each rock man starts at its platform's centre x, 85 above the platform's top line; the
		// boss starts 162 above its platform.
		enemies.add(new RockMan(bounds[SMALL].x + (bounds[SMALL].width / 2),
				bounds[SMALL].y - 85));
		enemies.add(new RockMan(bounds[BIG_POKE_BOTH_2].x + (bounds[BIG_POKE_BOTH_2].width / 2),
				bounds[BIG_POKE_BOTH_2].y - 85));
		enemies.add(new RockMan(bounds[BIG_POKE_BOTH_5].x + (bounds[BIG_POKE_BOTH_5].width / 2),
				bounds[BIG_POKE_BOTH_5].y - 85));
		enemies.add(new RockMan(bounds[BIG_POKE_BOTH_6].x + (bounds[BIG_POKE_BOTH_6].width / 2),
				bounds[BIG_POKE_BOTH_6].y - 85));
		enemies.add(new MountainLord(bounds[BOSS_MOUNTAIN_2].x + (bounds[BOSS_MOUNTAIN_2].width / 2),
				bounds[BOSS_MOUNTAIN_2].y - 162));

	}

	/*
	 * Keeps each ground enemy walking within its own platform.
	 */
	@Override
	public void lockEnemiesToPlatforms() {
		// The right limit subtracts the enemy's width. For example, a platform at x 1000 with
		// width 300 and an enemy 50 wide gives a walking range of 1000–1250.
		enemies.get(ROCKMAN).setBoundaries(bounds[SMALL].x,
				bounds[SMALL].x + bounds[SMALL].width - enemies.get(ROCKMAN).
				getBounds().width);
		enemies.get(ROCKMAN_2).setBoundaries(bounds[BIG_POKE_BOTH_2].x,
				bounds[BIG_POKE_BOTH_2].x + bounds[BIG_POKE_BOTH_2].width
						- enemies.get(ROCKMAN_2).getBounds().width);
		enemies.get(ROCKMAN_3).setBoundaries(bounds[BIG_POKE_BOTH_5].x,
				bounds[BIG_POKE_BOTH_5].x + bounds[BIG_POKE_BOTH_5].width
						- enemies.get(ROCKMAN_3).getBounds().width);
		enemies.get(ROCKMAN_4).setBoundaries(bounds[BIG_POKE_BOTH_6].x,
				bounds[BIG_POKE_BOTH_6].x + bounds[BIG_POKE_BOTH_6].width
						- enemies.get(ROCKMAN_4).getBounds().width);
		enemies.get(MOUNTAIN_LORD).setBoundaries(bounds[BOSS_MOUNTAIN_2].x,
				bounds[BOSS_MOUNTAIN_2].x + bounds[BOSS_MOUNTAIN_2].width
						- enemies.get(MOUNTAIN_LORD).getBounds().width);
	}

	/*
	 * Moves the level's moving, falling and forward platforms and the
	 * elevators by one step.
	 */
	@Override
	public void movePlatforms() {
		if (yDownPlatform) {
			// Once triggered, VERY_SMALL sinks by ySpeed each tick until it is no higher than
			// VERY_SMALL_2, since a larger y is lower on screen.
			if (bounds[VERY_SMALL].y < bounds[VERY_SMALL_2].y) {
				bounds[VERY_SMALL].y += ySpeed;
			}
		}
		if (forwardPlatform[0]) {
			// The world scrolls left past the ridden platform until that platform's right edge is
			// within 100 of VERY_SMALL_3's left edge.
			if ((bounds[VERY_SMALL_2].x + bounds[VERY_SMALL_2].width) < bounds[VERY_SMALL_3].x - 100) {
				x -= backGroundSpeed;
				for (Rectangle2D.Float r : bounds) {
					if(!r.equals(bounds[VERY_SMALL_2])){
						r.x -= platFormXSpeed;
					}
				}
				// Enemies shift with the platforms so that they keep their place on them.
				for(Enemy enemy : enemies){
					enemy.getBounds().x -= platFormXSpeed;
				}
				lockEnemiesToPlatforms();
			}
		}
		if (forwardPlatform[1]) {
			if ((bounds[VERY_SMALL_11].x + bounds[VERY_SMALL_11].width) < bounds[SMALL_5].x - 100) {
				x -= backGroundSpeed;
				for (Rectangle2D.Float r : bounds) {
					if(!r.equals(bounds[VERY_SMALL_11])){
						r.x -= platFormXSpeed;
					}
				}
				for(Enemy enemy : enemies){
					enemy.getBounds().x -= platFormXSpeed;
				}
				lockEnemiesToPlatforms();
			}
		}
		// The two platforms move in opposite directions. The shared speed flips sign when either
		// platform reaches y ≤ 100 or y ≥ 520; for example, at speed 2, a y of 519 becomes 521 and
		// the speed turns to -2.
		bounds[VERY_SMALL_9].y += movingPlatformSpeed;
		bounds[VERY_SMALL_10].y -= movingPlatformSpeed;
		if (bounds[VERY_SMALL_9].y <= 100 || bounds[VERY_SMALL_10].y <= 100) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}
		if (bounds[VERY_SMALL_9].y >= 520 || bounds[VERY_SMALL_10].y >= 520) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}
		if (yUpPlatform) {
			// VERY_SMALL_8 rises until it is level with BIG_POKE_BOTH_3.
			if (bounds[VERY_SMALL_8].y > bounds[BIG_POKE_BOTH_3].y) {
				bounds[VERY_SMALL_8].y -= ySpeed;
			}
		}
		// No flag gates this step, so from the first tick the boss mountain drops toward the entry
		// elevator's height, and the elevator sound plays on each step.
		if (bounds[ENTRY_ELEVATOR].y > bounds[BOSS_MOUNTAIN].y) {
			SoundManager.playSound("elevator", false);
			bounds[BOSS_MOUNTAIN].y += ySpeed;
		}
		if (enteredBossElevator) {
			// Until the second boss mountain is level with the boss elevator, every rectangle
			// except the two elevators moves down by ySpeed, and so do the enemies.
			if (bounds[BOSS_ELEVATOR].y > bounds[BOSS_MOUNTAIN_2].y) {
				y += backGroundSpeed;
				SoundManager.playSound("elevator", false);
				for (Rectangle2D.Float r : bounds) {
					if (!r.equals(bounds[BOSS_ELEVATOR]) && !r.equals(bounds[EXIT_ELEVATOR])) {
						r.y += ySpeed;
					}
				}
				for(Enemy enemy : enemies){
					enemy.getBounds().y += ySpeed;
				}
			}
		}
		// Once triggered, a falling platform drops by fallSpeed on every tick, and nothing in this
		// method stops it.
		if (fallWhenEnteredPlatform[0]) {
			bounds[BIG].y += fallSpeed;
		}
		if (fallWhenEnteredPlatform[1]) {
			bounds[BIG_POKE_BOTH].y += fallSpeed;
		}
		if (fallWhenEnteredPlatform[2]) {
			bounds[VERY_SMALL_6].y += fallSpeed;
		}
		if (fallWhenEnteredPlatform[3]) {
			bounds[VERY_SMALL_7].y += fallSpeed;
		}
	}

	/*
	 * This method is called from within the move() method and
	 * handles collision between player and all the level rectangles.
	 */
	@Override
	public void handleCollision() {
		// move() calls movePlatforms before this method, so any flag set here takes effect on the
		// next tick.
		for (Rectangle2D.Float obstacle : bounds) {
			if (ch.fromTop(obstacle)) {
				if (obstacle.equals(bounds[VERY_SMALL])) {
					yDownPlatform = true;
				}
				if (obstacle.equals(bounds[VERY_SMALL_2])) {
					forwardPlatform[0] = true;
				}
				if (obstacle.equals(bounds[BIG])) {
					fallWhenEnteredPlatform[0] = true;
				}
				if (obstacle.equals(bounds[BIG_POKE_BOTH])) {
					fallWhenEnteredPlatform[1] = true;
				}
				if (obstacle.equals(bounds[VERY_SMALL_6])) {
					fallWhenEnteredPlatform[2] = true;
				}
				if (obstacle.equals(bounds[VERY_SMALL_7])) {
					fallWhenEnteredPlatform[3] = true;
				}
				if (obstacle.equals(bounds[VERY_SMALL_8])) {
					yUpPlatform = true;
				}
				if (obstacle.equals(bounds[VERY_SMALL_11])) {
					forwardPlatform[1] = true;
				}
				if (obstacle.equals(bounds[BOSS_ELEVATOR])) {
					enteredBossElevator = true;
				}
				// The player's feet are snapped to the top of the obstacle after the flags have
				// been checked.
				Player.player.y = obstacle.y - Player.player.height;
			} else if (ch.fromBottom(obstacle)) {
				Player.player.y = obstacle.y + obstacle.height;
			} else if (Player.player.intersects(bounds[BOSS_LADDER]) && Controller.up) {
				Player.player.y -= Player.climbSpeed;
			}
			// Touching the exit elevator ends the level: it switches the game to the high-score
			// screen for level 3 and reports both the level score and the total score.
			if (Player.player.intersects(bounds[EXIT_ELEVATOR])) {
				finishedLevel = true;
				GameHandler.isLevel3 = false;
				HighScore.setLevelNr(3);
				GameHandler.isHighScore = true;
				Statistics.reportTotalScoreLV3();
				Statistics.reportTotalScore();
			}
			// A fall or a death adds a lost life and costs a continue, while an explicit reset
			// does neither and zeroes livesLost. The level score is cleared in every case, and all
			// three flags are cleared so the reset happens only once.
			if (Player.playerFell || resetLevel || Player.playerDied) {
				resetLevel();
				if(!resetLevel){
					Statistics.livesLost++;
					Player.continues--;
				}
				Statistics.resetLevel3Score();
				if(resetLevel){
					Statistics.livesLost = 0;
				}
				Player.playerFell = false;
				resetLevel = false;
				Player.playerDied = false;
			}
		}
	}

	/*
	 * Handles all moving and updating within the level.
	 */
	@Override
	public void move() {
		// The order here is the base movement first, then the platforms, then collisions, then the
		// enemies.
		super.move();
		movePlatforms();
		handleCollision();
		super.moveEnemies();
	}

	/*
	 * Draws the background, the platforms, the elevators above their
	 * bounds and the enemies.
	 */
	@Override
	public void draw(Graphics2D g2d) {
		// The background is drawn 300 above y and stretched to a height of 1000.
		g2d.drawImage(backGround, (int) x, (int) y - 300, backGround.getWidth(null), 1000, null);
		for (int i = 0; i < foreGround.length; i++) {
			// The elevators are left out here because the next loop draws them.
			if (withinRenderLimits(bounds[i]) && i != ENTRY_ELEVATOR
					&& i != (EXIT_ELEVATOR) && i != BOSS_ELEVATOR) {
				g2d.drawImage(foreGround[i], (int) bounds[i].x, (int) bounds[i].y, null);
			}
		}
		// The loop relies on the three elevator indices, 29 to 31, being consecutive.
		for (int i = ENTRY_ELEVATOR; i <= EXIT_ELEVATOR; i++) {
			if (withinRenderLimits(bounds[i])) {
				// The image's bottom edge sits 10 below the collision line. For example, a
				// 60-pixel image on bounds y 400 is drawn at y 350.
				g2d.drawImage(foreGround[i], (int) bounds[i].x,
						(int) bounds[i].y - foreGround[i].getHeight(null) + 10, null);
			}

		}
		for (Enemy enemy : enemies) {
			enemy.draw(g2d);
		}
	}

	/**
	 * These are indices into bounds, foreGround, xPositions and yPositions.
	 */
	private final int BOSS_MOUNTAIN = 0;
	private final int BOSS_MOUNTAIN_2 = 1;
	private final int BIG_POKE_BOTH = 3;
	private final int BIG_POKE_BOTH_2 = 4;
	private final int BIG_POKE_BOTH_3 = 5;
	private final int BIG_POKE_BOTH_5 = 7;
	private final int BIG_POKE_BOTH_6 = 8;
	private final int BIG = 9;
	private final int SMALL = 10;
	private final int SMALL_5 = 14;
	private final int VERY_SMALL = 15;
	private final int VERY_SMALL_2 = 16;
	private final int VERY_SMALL_3 = 17;
	private final int VERY_SMALL_6 = 20;
	private final int VERY_SMALL_7 = 21;
	private final int VERY_SMALL_8 = 22;
	private final int VERY_SMALL_9 = 23;
	private final int VERY_SMALL_10 = 24;
	private final int VERY_SMALL_11 = 25;
	private final int ENTRY_ELEVATOR = 29;
	private final int BOSS_ELEVATOR = 30;
	private final int EXIT_ELEVATOR = 31;
	private final int BOSS_LADDER = 32;

	/**
	 * These are indices into enemies; they follow the seven dragons in the order that setUpEnemies
	 * adds them.
	 */
	private final int ROCKMAN = 7;
	private final int ROCKMAN_2 = 8;
	private final int ROCKMAN_3 = 9;
	private final int ROCKMAN_4 = 10;
	private final int MOUNTAIN_LORD = 11;

}
