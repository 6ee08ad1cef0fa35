/*
 * Sets the devil dog's stats, eight hit points, speed 2 and 20 attack power, and splits its cut
 * frames into right- and left-facing sets.
 */
package gameObjects;

/**
 * Level 2's boss: it patrols the boss mountain; its frames are 69 px tall, the height the level
 * stands it at.
 */
public class DevilDog extends Grounded {

	public DevilDog(float x, float y) {
		super(x, y);
		this.health = 8;
		this.xSpeed = 2f;
		attackPower = 20;
	}

	@Override
	public void initSprites() {
		cutFrames("devildog_sheet.png", 90, 69);
		// The top row faces right and the reversed bottom row faces left.
		rightSprites.addAll(sprites.subList(0, 4));
		// Both subList calls need at least eight frames from the sheet, or they throw
		// IndexOutOfBoundsException.
		leftSprites.addAll(sprites.subList(4, 8));
		animator.setSpeed(100L);
		animator.play();
	}
}
