/*
 * Sets a dragon's stats, three hit points, speeds of 2.5 across and 1.5 vertically and 20 attack
 * power, and starts its sheet animating.
 */
package gameObjects;

/**
 * Level 3's flyer: it crosses the screen from right to left, bouncing between y 50 and 520.
 */
public class Dragon extends Airborne {

	public Dragon(float x, float y) {
		super(x, y);
		this.health = 3;
		this.xSpeed = 2.5f;
		this.ySpeed = 1.5f;
		attackPower = 20;
	}

	@Override
	public void initSprites() {
		cutFrames("dragon_sheet.png", 90, 60);
		animator.setSpeed(100L);
		animator.play();
	}
}
