/*
 * Decides on which side an overlap with an obstacle began by undoing this step's vertical move on
 * the shared Player.player rectangle, using Player.ySpeed as the size of that move.
 */
package lorveZo;

import gameObjects.Player;

import java.awt.geom.Rectangle2D;

/**
 * Tells from which side the player, who has just moved by Player.ySpeed, meets an obstacle.
 */
public class CollisionHandler {

	/**
	 * Obstacles that rise, such as moving platforms and elevators, move up to this much a step
	 * before the player is checked.
	 */
	private static final float RISE_PER_STEP = 1;

	/** True when the player's feet were at or above the obstacle's top before this step. */
	public boolean fromTop(Rectangle2D.Float obstacle) {
		Rectangle2D.Float p = Player.player;
		// Example: obstacle top 220, player y 152, height 70, ySpeed 3; the feet were at 222 − 3 =
		// 219, and 219 ≤ 221, so it counts as landing.
		return p.intersects(obstacle) && p.y + p.height - Player.ySpeed <= obstacle.y + RISE_PER_STEP;
	}

	/** True when the player, moving up, has just hit the obstacle's underside. */
	public boolean fromBottom(Rectangle2D.Float obstacle) {
		Rectangle2D.Float p = Player.player;
		float underside = obstacle.y + obstacle.height;
		// p.y − ySpeed is where the head was before moving up; head now 99 with ySpeed −3 means it
		// was at 102, which is at or below an underside at 100.
		return Player.ySpeed < 0 && p.intersects(obstacle) && p.y - Player.ySpeed >= underside;
	}
}
