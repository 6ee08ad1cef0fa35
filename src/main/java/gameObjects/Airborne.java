/*
 * Flying enemy behaviour shared by its subclasses: each move call shifts the enemy left by xSpeed
 * and bounces it vertically, takes one health per pickaxe hit, and on death counts the kill for
 * its type in Statistics. Subclasses load frames in initSprites, which runs from this constructor.
 */
package gameObjects;

import dependencies.Statistics;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import sound.SoundManager;

public abstract class Airborne extends Enemy {

	public Airborne(float x, float y) {
		super(x, y);
		this.dead = false;
		this.ableToKill = false;
		this.initSprites();
	}

	@Override
	public void move() {
		if (!dead) {
			enemyBounds.x -= xSpeed;
			enemyBounds.y += ySpeed;
			// Once y reaches 50 or less, or 520 or more, ySpeed flips sign.
			if (enemyBounds.y <= 50 || enemyBounds.y >= 520) {
				ySpeed = -ySpeed;
			}
			if (enemyBounds.intersects(Player.pickaxeBounds) && Player.pickaxeThrown) {
				Player.resetAxe();
				this.health--;
				SoundManager.playSound("hit", false);
			}
			if (this.health <= 0) {
				this.dead = true;
				ableToKill = true;
				// A zero-size rectangle never intersects, so a dead enemy can no longer be hit or
				// touch the player.
				enemyBounds = new Rectangle2D.Float(0, 0, 0, 0);
			}
			checkCollision();
			checkKilled();
		}
	}
	public abstract void initSprites();

	private void checkKilled() {
		if (ableToKill && dead) {
			if (this instanceof Bat) {
				Statistics.batsKilled++;
				ableToKill = false;
			}
			else if (this instanceof Phoenix) {
				Statistics.phoenixKilled++;
				ableToKill = false;
			}
			else if (this instanceof Dragon) {
				Statistics.dragonsKilled++;
				ableToKill = false;
			}
			else {
				ableToKill = false;
				return;
			}
		}
	}

	private void checkCollision() {
		if (enemyBounds.intersects(Player.player)) {
			Player.health -= attackPower;
			xSpeed = -xSpeed;
			// With attackPower zeroed, contact damage lands only once; the enemy also turns back
			// along x.
			attackPower = 0;
		}
	}

	@Override
	public void draw(Graphics2D g2d) {
		if (!dead) {
			if(super.withinRenderLimits(enemyBounds)){
				animator.updateEnemy(System.currentTimeMillis());
				g2d.drawImage(animator.sprite, (int) enemyBounds.x, (int) enemyBounds.y, null);
			}
		}
	}

	@Override
	public Rectangle2D.Float getBounds() {
		return this.enemyBounds;
	}
}
