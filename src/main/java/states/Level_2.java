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
		bounds[21] = new Rectangle2D.Float(xPositions[21], yPositions[21], 40f,
				700f);
		bounds[22] = new Rectangle2D.Float(xPositions[22], yPositions[22], 40f,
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
		enemies.add(new Penguin(bounds[6].x + (bounds[6].width / 2),
				bounds[6].y - 50));
		enemies.add(new Penguin(bounds[4].x + (bounds[4].width / 2),
				bounds[4].y - 50));
		enemies.add(new Penguin(bounds[2].x + (bounds[2].width / 2),
				bounds[2].y - 50));
		enemies.add(new Penguin(bounds[3].x + (bounds[3].width / 2),
				bounds[3].y - 50));
		enemies.add(new DevilDog(bounds[1].x + (bounds[1].width / 2),
				bounds[1].y - 69));
	}

	/*
	 * Keeps each ground enemy walking within its own platform.
	 */
	@Override
	public void lockEnemiesToPlatforms() {
		// The right limit is the platform's right edge minus the enemy's width, so the whole enemy
		// stays on it; e.g. x 1000, width 300, enemy 40 gives 1000..1260.
		enemies.get(8).setBoundaries(bounds[6].x,
				bounds[6].x + bounds[6].width
						- enemies.get(8).getBounds().width);
		enemies.get(9).setBoundaries(bounds[4].x,
				bounds[4].x + bounds[4].width
						- enemies.get(9).getBounds().width);
		enemies.get(10).setBoundaries(bounds[2].x,
				bounds[2].x + bounds[2].width
						- enemies.get(10).getBounds().width);
		enemies.get(11).setBoundaries(bounds[3].x,
				bounds[3].x + bounds[3].width
						- enemies.get(11).getBounds().width);
		enemies.get(12).setBoundaries(bounds[1].x,
				bounds[1].x + bounds[1].width
						- enemies.get(12).getBounds().width);
	}

	/*
	 * Moves the level's moving platforms and elevators by one step.
	 */
	@Override
	public void movePlatforms() {
		bounds[7].y += movingPlatformSpeed;
		bounds[11].y += movingPlatformSpeed;
		bounds[12].y -= movingPlatformSpeed;
		bounds[14].y += movingPlatformSpeed;
		bounds[15].y -= movingPlatformSpeed;
		bounds[16].y -= movingPlatformSpeed;
		// All six platforms share one speed and some move the opposite way, so the speed flips as
		// soon as any of them reaches y 100 or y 500.
		if (bounds[7].y <= 100 || bounds[11].y <= 100 || bounds[12].y <= 100
				|| bounds[14].y <= 100 || bounds[15].y <= 100
				|| bounds[16].y <= 100) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}
		if (bounds[7].y >= 500 || bounds[11].y >= 500 || bounds[12].y >= 500
				|| bounds[14].y >= 500 || bounds[15].y >= 500
				|| bounds[16].y >= 500) {
			movingPlatformSpeed = -movingPlatformSpeed;
		}
		// Moves platform 0 down until it is level with the entry elevator, with the sound played
		// on every step.
		if (bounds[18].y > bounds[0].y) {
			SoundManager.playSound("elevator", false);
			bounds[0].y += ySpeed;
		}
		// Everything but platform 17 scrolls left until 17's right edge reaches the boss elevator,
		// so 17 seems to carry the player. Enemy limits are absolute x values, so they are
		// recomputed after the shift.
		if (enteredPlatformToBossElevator) {
			if ((bounds[17].x + bounds[17].width) < bounds[19].x) {
				x -= backGroundSpeed;
				for (Rectangle2D.Float r : bounds) {
					// equals compares coordinates, so any rectangle with the same geometry as 17
					// is also left in place.
					if (!r.equals(bounds[17])) {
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
			// The rest of the world moves down until platform 1 reaches the boss elevator's
			// height, so the elevator seems to rise.
			if (bounds[19].y > bounds[1].y) {
				y += backGroundSpeed;
				SoundManager.playSound("elevator", false);
				for (Rectangle2D.Float r : bounds) {
					if (!r.equals(bounds[19]) && !r.equals(bounds[20])) {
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
				Player.player.y = (float) obstacle.y - Player.player.height;
				if(obstacle.equals(bounds[17])){
					enteredPlatformToBossElevator = true;
				}
				if(obstacle.equals(bounds[19])){
					enteredBossElevator = true;
				}
				if(obstacle.equals(bounds[20])){
					finishedLevel = true;
					GameHandler.isLevel_2 = false;
					HighScore.setLevelNr(2);
					GameHandler.isHighScore = true;
					Statistics.reportTotalScoreLV2();
				}
			} else if (ch.fromBottom(obstacle)) {
				Player.player.y = (float) obstacle.y + obstacle.height;
			} else if (Player.player.intersects(bounds[21]) && Controller.up) {
				Player.player.y -= 0.4f;
			} else if (Player.player.intersects(bounds[22]) && Controller.up) {
				Player.player.y -= 0.4f;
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
			// Elevators 18-20 are drawn afterwards with their image bottom 10 pixels below the
			// collision line, so they show above it.
			if (withinRenderLimits(bounds[i]) && i!=18 && i!=20 && i!=19) {
				g2d.drawImage(foreGround[i], (int) bounds[i].x,
						(int) bounds[i].y, null);
			}
		}
		for(int i = 18; i<=20; i++){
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
