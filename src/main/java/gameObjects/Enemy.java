package gameObjects;

import frames.GameFrame;

import jalbetec.Animator;
import jalbetec.BufferedImageLoader;
import jalbetec.SpriteSheet;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

public abstract class Enemy {

	protected int health;
	protected float x, y, min, max, attackPower, xSpeed, ySpeed;
	protected boolean dead;
	protected volatile boolean ableToKill;
	protected ArrayList<BufferedImage> sprites;
	protected Animator animator;
	protected BufferedImageLoader bl;
	protected BufferedImage enemy;
	protected Rectangle2D.Float enemyBounds;


	/**
	 * enemyBounds is not set here. Subclasses must assign it before move, draw, attack or
	 * getBounds are called.
	 */
	public Enemy(float x ,float y){
		this.x = x;
		this.y = y;
		sprites = new ArrayList<>();
		animator = new Animator(sprites);
		bl = new BufferedImageLoader();
	}
	/**
	 * Loads the named sheet and cuts its frames of width by height into sprites: the top row left
	 * to right, then a second row, if the sheet has one, right to left, as Snake does. enemyBounds
	 * takes the size of one frame.
	 */
	protected void cutFrames(String sheetName, int width, int height) {
		enemy = bl.loadImage(sheetName);
		SpriteSheet ss = new SpriteSheet(enemy);
		int columns = enemy.getWidth() / width;
		for (int row = 0; row < enemy.getHeight() / height; row++) {
			for (int i = 0; i < columns; i++) {
				int column = row == 0 ? i : columns - 1 - i;
				sprites.add(ss.grabSprite(column * width, row * height, width, height));
			}
		}
		enemyBounds = new Rectangle2D.Float(x, y, width, height);
	}
	public void setBoundaries(float min, float max) {
		this.min = min;
		this.max = max;
	}

	public void attack() {
		if (enemyBounds.intersects(Player.player)) {
			Player.health -= attackPower;
		}
	}
	/**
	 * True when any part of the rectangle overlaps the screen. A rectangle whose edge only touches
	 * the screen edge, such as x + width == 0, counts as outside.
	 */
	protected boolean withinRenderLimits(Rectangle2D.Float pictureToBeDrawn) {
		if (pictureToBeDrawn.x < GameFrame.getScreenWidth() && pictureToBeDrawn.x + pictureToBeDrawn.width > 0 &&
				pictureToBeDrawn.y < GameFrame.getScreenHeight() &&
				pictureToBeDrawn.y + pictureToBeDrawn.height > 0) {
			return true;
		}
		return false;
	}
	public abstract void move();
	public abstract void draw(Graphics2D graphics2d);
	public abstract Rectangle2D.Float getBounds();
}
