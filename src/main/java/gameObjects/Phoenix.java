/*
 * Sets a phoenix's stats, two hit points, speeds of 2 across and 1.2 vertically and 15 attack
 * power, and starts its sheet animating.
 */
package gameObjects;

/**
 * Level 2's flyer: it crosses the screen from right to left, bouncing between y 50 and 520.
 */
public class Phoenix extends Airborne {

	public Phoenix(float x, float y) {
		super(x, y);
		this.health = 2;
		this.xSpeed = 2f;
		this.ySpeed = 1.2f;
		attackPower = 15;
	}

	@Override
	public void initSprites() {
		cutFrames("phoenix_sheet.png", 60, 40);
		animator.setSpeed(100L);
		animator.play();
	}
}
