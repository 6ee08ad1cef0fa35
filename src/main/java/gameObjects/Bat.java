/*
 * Sets a bat's stats, one hit point, speeds of 1.5 across and 1 vertically and 10 attack power,
 * and starts its sheet animating.
 */
package gameObjects;

/**
 * Level 1's flyer: it crosses the screen from right to left, bouncing between y 50 and 520.
 */
public class Bat extends Airborne {

	public Bat(float x, float y) {
		super(x, y);
		this.health = 1;
		this.xSpeed = 1.5f;
		this.ySpeed = 1f;
		attackPower = 10;
	}

	@Override
	public void initSprites() {
		cutFrames("bat_sheet.png", 40, 30);
		animator.setSpeed(100L);
		animator.play();
	}
}
