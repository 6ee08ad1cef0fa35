/*
 * Ground enemy behaviour shared by its subclasses: each move call walks the enemy along x by
 * xSpeed, turning at the min and max given to setBoundaries, and takes one health per
 * thrown-pickaxe hit. On death the bounds are zeroed and either a Statistics counter or the music
 * changes. Touching the player costs attackPower health and pushes the player away.
 */
package gameObjects;

import dependencies.Statistics;

import lorveZo.Controller;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import sound.SoundManager;

public abstract class Grounded extends Enemy {
	protected boolean left, right;
	protected ArrayList<BufferedImage> leftSprites;
	protected ArrayList<BufferedImage> rightSprites;

	public Grounded(float x, float y) {
		super(x, y);
		this.dead = false;
		this.ableToKill = false;
		leftSprites = new ArrayList<>();
		rightSprites = new ArrayList<>();
		// The left and right lists are created first, so an initSprites that fills them, as
		// Snake's does, finds them ready.
		initSprites();
	}

	@Override
	public void move() {
		if (!dead) {
			// With neither flag set, left becomes true and right stays false; later checkCollision
			// sets them.
			if (!right) {
				left = true;
			}
			if (!left) {
				right = true;
			}
			enemyBounds.x += xSpeed;
			// Turning only flips the sign: at x 200 with max 200, an xSpeed of 1.5 becomes -1.5.
			if (enemyBounds.x >= max) {
				xSpeed = -xSpeed;
			}
			if (enemyBounds.x <= min) {
				xSpeed = -xSpeed;
			}
			if ((enemyBounds.intersects(Player.pickaxeBounds)) && Player.pickaxeThrown) {
				Player.resetAxe();
				this.health--;
				SoundManager.playSound("hit", false);
			}
			if (this.health <= 0) {
				this.dead = true;
				ableToKill = true;
				enemyBounds = new Rectangle2D.Float(0, 0, 0, 0);
			}
			checkCollision();
			checkKilled();
		}
	}
	public abstract void initSprites();
	private void checkKilled() {
		if(ableToKill && dead) {
			if(this instanceof Snake) {
			Statistics.snakesKilled++;
			ableToKill = false;
			}else if(this instanceof Penguin) {
				Statistics.penguinsKilled++;
				ableToKill = false;
			}else if(this instanceof RockMan) {
				Statistics.rockmenKilled++;
				ableToKill = false;
			}else if(this instanceof Bear || this instanceof DevilDog || this instanceof MountainLord) {
				SoundManager.switchTrack("bossDeath", false);
			}
			else{
				ableToKill = false;
				return;
			}
		}
	}
	private void checkCollision() {
		if (enemyBounds.intersects(Player.player)) {
			Player.health -= attackPower;
			// Player on the enemy's left: with player x 100 and enemy x 110, the player moves to
			// 80 and Controller.right is cleared; the other branch pushes 20 to the right and
			// clears Controller.left. attackPower is kept, so every overlapping move call hurts.
			if (Player.player.x <= enemyBounds.x) {
				Player.player.x -= 20;
				Controller.right = false;
				xSpeed = -xSpeed;
				right = true;
				left = false;
			} else if ((Player.player.x + Player.player.width) >= (enemyBounds.x + enemyBounds.width)) {
				Player.player.x += 20;
				Controller.left = false;
				xSpeed = -xSpeed;
				left = true;
				right = false;
			}
		}
	}

	@Override
	public void draw(Graphics2D graphics2d) {
		if (!dead) {
			if(super.withinRenderLimits(enemyBounds)){
				animator.updateEnemy(System.currentTimeMillis());
				graphics2d.drawImage(animator.sprite, (int) enemyBounds.x, (int) enemyBounds.y, null);
			}
		}
	}
	@Override
	public Rectangle2D.Float getBounds() {
		return this.enemyBounds;
	}
}
