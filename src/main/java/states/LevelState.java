/*
 * Holds the scrolling state and shared behaviour of a level: a background offset, foreground
 * platform rectangles, enemies and the speeds they move by. The constructor loads the images and
 * start positions for whichever of the three level classes is being built, and the subclass then
 * fills bounds and enemies. Each frame move shifts background and platforms against the held
 * direction keys and has the subclass re-clamp enemies to their platforms; resetLevel restarts the
 * level track and puts the player and flags back at the start.
 */
package states;

import dependencies.ForegroundSpecs;
import dependencies.GameLogics;

import lorveZo.CollisionHandler;
import lorveZo.Controller;

import frames.GameFrame;

import gameObjects.Enemy;
import gameObjects.Player;

import jalbetec.ImagesLoader;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import sound.SoundManager;

/**
 * The Abstract Class LevelState is the base of every level, this means all
 * levels will have the same x,y and foreground/background speeds.
 */

public abstract class LevelState {

	protected float x, y; // <- Attributes for the expansion of the x and y
							// values of the background and forground images.

	/** BG/FG/PLATFORM movement speed */
	protected float foreGroundSpeed, backGroundSpeed, ySpeed,
			movingPlatformSpeed, platFormXSpeed, fallSpeed;

	/**
	 * Starting platform coordinates, indexed like foreGround; subclasses build bounds from them.
	 */
	protected int[] xPositions, yPositions;

	protected boolean enteredBossElevator = false,
			enteredPlatformToBossElevator = false, yDownPlatform = false,
			yUpPlatform = false;

	/** FALLING PLATFORM BOOLEANS */
	protected boolean[] forwardPlatform = new boolean[2],
			fallWhenEnteredPlatform = new boolean[4];

	/** IMAGES */
	private ImagesLoader imgsLoader = new ImagesLoader();
	protected Image backGround, foreGround[];
	protected Rectangle2D.Float[] bounds;

	protected CollisionHandler ch;
	
	protected ArrayList<Enemy> enemies;

	public LevelState(float x, float y) {
		this.x = x;
		this.y = y;

		foreGroundSpeed = GameLogics.FOREGROUND_SPEED;
		backGroundSpeed = GameLogics.BACKGROUND_SPEED;
		movingPlatformSpeed = GameLogics.MOVING_PLATFORM_SPEED;
		platFormXSpeed = GameLogics.PLATFORM_X_SPEED;

		ySpeed = GameLogics.Y_SPEED;
		fallSpeed = GameLogics.FALL_SPEED;

		// Images and positions are chosen by runtime class, so a subclass other than these three
		// gets null images and positions.
		if (this instanceof Level_1) {
			backGround = imgsLoader.getLevel1BG();
			foreGround = imgsLoader.getLevel1Images();
			xPositions = ForegroundSpecs.LEVEL_1_X_POSITIONS;
			yPositions = ForegroundSpecs.LEVEL_1_Y_POSITIONS;
		} else if (this instanceof Level_2) {
			backGround = imgsLoader.getLevel2BG();
			foreGround = imgsLoader.getLevel2Images();
			xPositions = ForegroundSpecs.LEVEL_2_X_POSITIONS;
			yPositions = ForegroundSpecs.LEVEL_2_Y_POSITIONS;
		} else if (this instanceof Level_3) {
			backGround = imgsLoader.getLevel3BG();
			foreGround = imgsLoader.getLevel3Images();
			xPositions = ForegroundSpecs.LEVEL_3_X_POSITIONS;
			yPositions = ForegroundSpecs.LEVEL_3_Y_POSITIONS;
		}

		ch = new CollisionHandler();
	}

	/**
	 * switchTrack stops every sound before starting the level music looped, so the teleport effect
	 * is played after it to keep it from being stopped.
	 */
	protected void resetLevel() {
		if (this instanceof Level_1) {
			SoundManager.switchTrack("lv1", true);
		} else if (this instanceof Level_2) {
			SoundManager.switchTrack("lv2", true);
		} else if (this instanceof Level_3) {
			SoundManager.switchTrack("lv3", true);
		}
		
		SoundManager.playSound("teleport", false);

		x = 0.0f;
		y = 0.0f;
		Player.player.x = GameLogics.PLAYER_START_X;
		Player.player.y = GameLogics.PLAYER_START_Y;
		Player.health = 100;
		enteredBossElevator = false;
		enteredPlatformToBossElevator = false;
		yDownPlatform = false;
		yUpPlatform = false;

		/** FALLING PLATFORM BOOLEANS */
		forwardPlatform = new boolean[2];
		fallWhenEnteredPlatform = new boolean[4];
	}

	// Scrolls the level horizontally opposite to the player's direction
	protected void move() {
		// Background and platforms move by different speeds, which makes the layers scroll at
		// different rates; holding left and right together runs both blocks, which cancel out.
		if (Controller.left) {
			x += backGroundSpeed;
			for(Enemy enemy: enemies){
				enemy.getBounds().x += foreGroundSpeed;
			}
			for (Rectangle2D.Float r : bounds) {
				r.x += foreGroundSpeed;
			}
			
			// Enemy patrol limits depend on platform x, so they are recomputed after every shift.
			lockEnemiesToPlatforms();
		}

		if (Controller.right) {
			x -= backGroundSpeed;
			for(Enemy enemy: enemies){
				enemy.getBounds().x -= foreGroundSpeed;
			}
			for (Rectangle2D.Float r : bounds) {
				r.x -= foreGroundSpeed;
			}
			
			lockEnemiesToPlatforms();
		}
	}

	
	protected void moveEnemies() {
		for (Enemy enemy: enemies) {
			enemy.move();
		}
	}
	
	
	/**
	 * Checks only the horizontal span: with a screen width of 800, a rectangle at x -50 and width
	 * 100 ends at 50 and is drawn, while one at x 800 is not.
	 */
	protected boolean withinRenderLimits(Rectangle2D.Float pictureToBeDrawn){
		if(pictureToBeDrawn.x < GameFrame.getScreenWidth() && (pictureToBeDrawn.x + pictureToBeDrawn.width) > 0){
			return true;
		}
		return false;
	}
	
	
	protected abstract void setUpEnemies();
	protected abstract void handleCollision(); // <- Object Event handler
    protected abstract void lockEnemiesToPlatforms();
	protected abstract void movePlatforms(); // <- method for animation of
												// platforms specifically
	protected abstract void initBounds();
	protected abstract void draw(Graphics2D g2d); // <- draw objects, layered
													// correctly
}
