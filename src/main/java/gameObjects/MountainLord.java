/*
 * Sets the mountain lord's stats, ten hit points, speed 1.5 and 25 attack power, and splits its
 * cut frames into right- and left-facing sets.
 */
package gameObjects;

/**
 * Level 3's boss: it patrols the boss mountain; its frames are 162 px tall, the height the level
 * stands it at.
 */
public class MountainLord extends Grounded {

	public MountainLord(float x, float y) {
		super(x, y);
		this.health = 10;
		this.xSpeed = 1.5f;
		attackPower = 25;
	}

	@Override
	public void initSprites() {
		cutFrames("mountainlord_sheet.png", 110, 162);
		// The top row faces right and the reversed bottom row faces left.
		rightSprites.addAll(sprites.subList(0, 4));
		// Both subList calls need at least eight frames from the sheet, or they throw
		// IndexOutOfBoundsException.
		leftSprites.addAll(sprites.subList(4, 8));
		animator.setSpeed(100L);
		animator.play();
	}
}
