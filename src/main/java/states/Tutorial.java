/*
 * Keeps the index of the current hint; each update checks only that hint's condition against the
 * shared Controller, Player and Level_1 flags and moves on when it holds. draw paints the current
 * hint in a black box until all four are done.
 */
package states;

import lorveZo.Controller;

import gameObjects.Player;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * Shows level 1's control hints one at a time; each gives way to the next once the player has
 * done what it asks.
 */
public class Tutorial {

	private static final String[] HINTS = { "Use the arrow keys to walk", "Press Space to jump",
			"Press Ctrl or Alt to throw the pickaxe", "Hold Up to climb the ladder" };

	private int hint = 0;
	private Font font = new Font("Arial", Font.BOLD, 20);

	public void update() {
		// A condition met early for a later hint, such as a thrown pickaxe, waits its turn; once
		// the index reaches HINTS.length it stops.
		if (hint < HINTS.length && hintDone()) {
			hint++;
		}
	}

	private boolean hintDone() {
		switch (hint) {
			case 0:
				return Controller.left || Controller.right;
			case 1:
				// Either the jump key held or the player already in the air passes this hint.
				return Controller.jump || Player.inAir;
			case 2:
				return Player.pickaxeThrown;
			default:
				// Index 3, the ladder hint, is the only one left for default.
				return Level_1.ladderEntered;
		}
	}

	public void draw(Graphics2D g2d) {
		if (hint < HINTS.length) {
			g2d.setColor(Color.BLACK);
			g2d.fillRect(200, 520, 420, 40);
			g2d.setColor(Color.WHITE);
			g2d.setFont(font);
			g2d.drawString(HINTS[hint], 215, 547);
		}
	}
}
