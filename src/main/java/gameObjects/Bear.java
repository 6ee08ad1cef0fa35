/*
 * Sets the bear's stats, six hit points, speed 1.5 and 15 attack power, and splits its cut frames
 * into right- and left-facing sets.
 */
package gameObjects;

/**
 * Level 1's boss: it patrols the boss mountain; its frames are 64 px tall, the height the level
 * stands it at.
 */
public class Bear extends Grounded {

	public Bear(float x, float y) {
		super(x, y);
		this.health = 6;
		this.xSpeed = 1.5f;
		attackPower = 15;
	}

	@Override
	public void initSprites() {
		cutFrames("bear_sheet.png", 80, 64);
		// The top row faces right and the reversed bottom row faces left.
		rightSprites.addAll(sprites.subList(0, 4));
		// Both subList calls need at least eight frames from the sheet, or they throw
		// IndexOutOfBoundsException.
		leftSprites.addAll(sprites.subList(4, 8));
		animator.setSpeed(100L);
		animator.play();
	}
}
