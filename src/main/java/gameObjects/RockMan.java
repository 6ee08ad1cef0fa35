/*
 * Sets a rock man's stats, three hit points, speed 1 and 12 attack power, and splits its cut
 * frames into right- and left-facing sets.
 */
package gameObjects;

/**
 * Level 3's walker: it patrols its platform; its frames are 85 px tall, the height the level
 * stands it at.
 */
public class RockMan extends Grounded {

	public RockMan(float x, float y) {
		super(x, y);
		this.health = 3;
		this.xSpeed = 1f;
		attackPower = 12;
	}

	@Override
	public void initSprites() {
		cutFrames("rockman_sheet.png", 50, 85);
		// The top row faces right and the reversed bottom row faces left.
		rightSprites.addAll(sprites.subList(0, 4));
		// Both subList calls need at least eight frames from the sheet, or they throw
		// IndexOutOfBoundsException.
		leftSprites.addAll(sprites.subList(4, 8));
		animator.setSpeed(100L);
		animator.play();
	}
}
