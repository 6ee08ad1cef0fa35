package gameObjects;

import frames.GameFrame;

import jalbetec.Animator;
import jalbetec.BufferedImageLoader;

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
