/*
 * Sets a penguin's stats, two hit points, speed 1.5 and 8 attack power, and splits its cut frames
 * into right- and left-facing sets.
 */
package gameObjects;

/**
 * Level 2's walker: it patrols its platform; its frames are 50 px tall, the height the level
 * stands it at.
 */
public class Penguin extends Grounded {

	public Penguin(float x, float y) {
		super(x, y);
		this.health = 2;
		this.xSpeed = 1.5f;
		attackPower = 8;
	}

	@Override
	public void initSprites() {
		cutFrames("penguin_sheet.png", 40, 50);
		// The top row faces right and the reversed bottom row faces left.
		rightSprites.addAll(sprites.subList(0, 4));
		// Both subList calls need at least eight frames from the sheet, or they throw
		// IndexOutOfBoundsException.
		leftSprites.addAll(sprites.subList(4, 8));
		animator.setSpeed(100L);
		animator.play();
	}
}
