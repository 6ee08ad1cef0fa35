package states;

import dependencies.Statistics;

import lorveZo.Controller;

import gameObjects.DevilDog;
import gameObjects.Enemy;
import gameObjects.Penguin;
import gameObjects.Phoenix;
import gameObjects.Player;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import sound.SoundManager;

public class Level_2 extends LevelState {

	private boolean finishedLevel = false;
	public boolean resetLevel;

	/*
	 * Builds the level's platform bounds and places its enemies.
	 */
	public Level_2(float x, float y) {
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
	 * Creates a flat rectangle for each foreground image; the last two
	 * are the ladders.
	 */
	@Override
	public void initBounds() {
		bounds = new Rectangle2D.Float[foreGround.length];
		// The loop fills every slot but the last two, which hold the ladders, so foreGround must
		// have exactly 23 images to match slots 21 and 22.
		for (int i = 0; i < bounds.length - 2; i++) {
			bounds[i] = new Rectangle2D.Float(xPositions[i],
					yPositions[i], foreGround[i].getWidth(null), 1);
		}
		// Ladders are tall 40-wide areas rather than 1-pixel tops, so the player can stand inside
		// one while climbing.
		bounds[LADDER] = new Rectangle2D.Float(xPositions[LADDER], yPositions[LADDER], 40f,
				700f);
		bounds[LADDER_2] = new Rectangle2D.Float(xPositions[LADDER_2], yPositions[LADDER_2], 40f,
				650f);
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
		// Order sets the list indices: 0-7 Phoenix, 8-11 Penguin, 12 DevilDog.
		// lockEnemiesToPlatforms depends on these indices, and bounds must already be built.
		enemies = new ArrayList<>();
		float x = 500;
		float y = 400;
		// Phoenixes start at x 500, 1700, ... up to 8900 (500 + 7 × 1200).
		for (int i = 0; i < 8; i++) {
			enemies.add(new Phoenix(x, y));
			x += 1200;
		}
		enemies.add(new Penguin(bounds[BIG_2].x + (bounds[BIG_2].width / 2),
				bounds[BIG_2].y - 50));
		enemies.add(new Penguin(bounds[BIG_POKE_BOTH].x + (bounds[BIG_POKE_BOTH].width / 2),
				bounds[BIG_POKE_BOTH].y - 50));
		enemies.add(new Penguin(bounds[BIG_POKE_BOTH_LADDER].x + (bounds[BIG_POKE_BOTH_LADDER].width / 2),
				bounds[BIG_POKE_BOTH_LADDER].y - 50));
		enemies.add(new Penguin(bounds[BIG_POKE_BOTH_LADDER_2].x + (bounds[BIG_POKE_BOTH_LADDER_2].width / 2),
				bounds[BIG_POKE_BOTH_LADDER_2].y - 50));
		enemies.add(new DevilDog(bounds[BOSS_MOUNTAIN_2].x + (bounds[BOSS_MOUNTAIN_2].width / 2),
				bounds[BOSS_MOUNTAIN_2].y - 69));
	}

	/*
	 * Keeps each ground enemy walking within its own platform.
	 */
	@Override
	public void lockEnemiesToPlatforms() {
		// The right limit is the platform's right edge minus the enemy's width, so the whole enemy
		// stays on it; e.g. x 1000, width 300, enemy 40 gives 1000..1260.
		enemies.get(PENGUIN).setBoundaries(bounds[BIG_2].x,
				bounds[BIG_2].x + bounds[BIG_2].width
						- enemies.get(PENGUIN).getBounds().width);
		enemies.get(PENGUIN_2).setBoundaries(bounds[BIG_POKE_BOTH].x,
				bounds[BIG_POKE_BOTH].x + bounds[BIG_POKE_BOTH].width
						- enemies.get(PENGUIN_2).getBounds().width);
		enemies.get(PENGUIN_3).setBoundaries(bounds[BIG_POKE_BOTH_LADDER].x,
				bounds[BIG_POKE_BOTH_LADDER].x + bounds[BIG_POKE_BOTH_LADDER].width
						- enemies.get(PENGUIN_3).getBounds().width);
		enemies.get(PENGUIN_4).setBoundaries(bounds[BIG_POKE_BOTH_LADDER_2].x,
				bounds[BIG_POKE_BOTH_LADDER_2].x + bounds[BIG_POKE_BOTH_LADDER_2].width
						- enemies.get(PENGUIN_4).getBounds().width);
		enemies.get(DEVIL_DOG).setBoundaries(bounds[BOSS_MOUNTAIN_2].x,
				bounds[BOSS_MOUNTAIN_2].x + bounds[BOSS_MOUNTAIN_2].width
						- enemies.get(DEVIL_DOG).getBounds().width);
	}

	/*
	 * Moves the level's moving platforms and elevators by one step.
	 */
	@Override
	public void movePlatforms() {
		bounds[SMALL].y += movingPlatformSpeed;
		bounds[VERY_SMALL].y += movingPlatformSpeed;
		bounds[VERY_SMALL_2].y -= movingPlatformSpeed;
		bounds[VERY_SMALL_4].y += movingPlatformSpeed;
		bounds[VERY_SMALL_5].y -= movingPlatformSpeed;
		bounds[VERY_SMALL_6].y -= movingPlatformSpeed;
		// All six platforms share one speed and some move the opposite way, so the speed flips as
		// soon as any of them reaches y 100 or y 500.
		if (bounds[SMALL].y <= 100 || bounds[VERY_SMALL].y <= 100 || bounds[VERY_SMALL_2].y <= 100
				|| bounds[VERY_SMALL_4].y <= 100 || bounds[VERY_SMALL_5].y <= 100
				|| bounds[VERY_SMALL_6].y <= 100) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}
		if (bounds[SMALL].y >= 500 || bounds[VERY_SMALL].y >= 500 || bounds[VERY_SMALL_2].y >= 500
				|| bounds[VERY_SMALL_4].y >= 500 || bounds[VERY_SMALL_5].y >= 500
				|| bounds[VERY_SMALL_6].y >= 500) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}
		// Moves the boss mountain down until it is level with the entry elevator, with the sound
		// played on every step.
		if (bounds[ENTRY_ELEVATOR].y > bounds[BOSS_MOUNTAIN].y) {
			SoundManager.playSound("elevator", false);
			bounds[BOSS_MOUNTAIN].y += ySpeed;
		}
		// Everything but VERY_SMALL_7 scrolls left until its right edge reaches the boss
		// elevator, so it seems to carry the player. Enemy limits are absolute x values, so they
		// are recomputed after the shift.
		if (enteredPlatformToBossElevator) {
			if ((bounds[VERY_SMALL_7].x + bounds[VERY_SMALL_7].width) < bounds[BOSS_ELEVATOR].x) {
				x -= backGroundSpeed;
				for (Rectangle2D.Float r : bounds) {
					// equals compares coordinates, so any rectangle with the same geometry as
					// VERY_SMALL_7 is also left in place.
					if (!r.equals(bounds[VERY_SMALL_7])) {
						r.x -= platFormXSpeed;
					}
				}
				for(Enemy enemy : enemies){
					enemy.getBounds().x -= platFormXSpeed;
				}
				lockEnemiesToPlatforms();
			}
		}
		if (enteredBossElevator) {
			// The rest of the world moves down until the second boss mountain reaches the boss
			// elevator's height, so the elevator seems to rise.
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
	}

	/*
	 * This method is called from within the move() method and
	 * handles collision between player and all the level rectangles.
	 */
	@Override
	public void handleCollision() {
		for (Rectangle2D.Float obstacle : bounds) {
			if (ch.fromTop(obstacle)) {
				Player.player.y = obstacle.y - Player.player.height;
				if(obstacle.equals(bounds[VERY_SMALL_7])){
					enteredPlatformToBossElevator = true;
				}
				if(obstacle.equals(bounds[BOSS_ELEVATOR])){
					enteredBossElevator = true;
				}
				if(obstacle.equals(bounds[EXIT_ELEVATOR])){
					finishedLevel = true;
					GameHandler.isLevel_2 = false;
					HighScore.setLevelNr(2);
					GameHandler.isHighScore = true;
					Statistics.reportTotalScoreLV2();
				}
			} else if (ch.fromBottom(obstacle)) {
				Player.player.y = obstacle.y + obstacle.height;
			} else if (Player.player.intersects(bounds[LADDER]) && Controller.up) {
				Player.player.y -= Player.climbSpeed;
			} else if (Player.player.intersects(bounds[LADDER_2]) && Controller.up) {
				Player.player.y -= Player.climbSpeed;
			}
		}

		// A requested restart costs no continue and clears livesLost. A fall or death costs one
		// continue. All three flags are cleared so this runs once per event.
		if (Player.playerFell || resetLevel || Player.playerDied) {
			resetLevel();
			if(!resetLevel){
				Statistics.livesLost++;
				Player.continues--;
			}
			Statistics.resetLevel2Score();
			if(resetLevel){
				Statistics.livesLost = 0;
			}
			Player.playerFell = false;
			resetLevel = false;
			Player.playerDied = false;
		}
	}

	/*
	 * Handles all moving and updating within the level.
	 */
	@Override
	public void move() {
		// Platforms move before collision so the player is placed on their new positions.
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
		g2d.drawImage(backGround, (int) x - 100, (int) y - 300,
				backGround.getWidth(null) + 200, 1000, null);
		for (int i = 0; i < foreGround.length; i++) {
			// The elevators are drawn afterwards with their image bottom 10 pixels below the
			// collision line, so they show above it.
			if (withinRenderLimits(bounds[i]) && i!=ENTRY_ELEVATOR && i!=EXIT_ELEVATOR && i!=BOSS_ELEVATOR) {
				g2d.drawImage(foreGround[i], (int) bounds[i].x,
						(int) bounds[i].y, null);
			}
		}
		for(int i = ENTRY_ELEVATOR; i<=EXIT_ELEVATOR; i++){
			if(withinRenderLimits(bounds[i])){
				g2d.drawImage(foreGround[i], (int) bounds[i].x,
						(int) bounds[i].y - foreGround[i].getHeight(null) + 10 , null);
			}
			
		}
		for (Enemy enemy : enemies) {
			enemy.draw(g2d);
		}
	}

	private final int SMALL = 7;
	private final int BIG_2 = 6;
	private final int BIG_POKE_BOTH = 4;
	private final int BIG_POKE_BOTH_LADDER = 2;
	private final int BIG_POKE_BOTH_LADDER_2 = 3;
	private final int VERY_SMALL = 11;
	private final int VERY_SMALL_2 = 12;
	private final int VERY_SMALL_4 = 14;
	private final int VERY_SMALL_5 = 15;
	private final int VERY_SMALL_6 = 16;
	private final int VERY_SMALL_7 = 17;
	private final int ENTRY_ELEVATOR = 18;
	private final int BOSS_ELEVATOR = 19;
	private final int EXIT_ELEVATOR = 20;
	private final int BOSS_MOUNTAIN = 0;
	private final int BOSS_MOUNTAIN_2 = 1;
	private final int LADDER = 21;
	private final int LADDER_2 = 22;

	private final int PENGUIN = 8;
	private final int PENGUIN_2 = 9;
	private final int PENGUIN_3 = 10;
	private final int PENGUIN_4 = 11;
	private final int DEVIL_DOG = 12;
}
