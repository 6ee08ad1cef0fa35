/*
 * Paints the whole screen black at GameFrame's size, then three red lines of text at x 200: the
 * headline and the Enter prompt in 30 pt bold Arial and the note between them in 20 pt.
 */
package states;

import frames.GameFrame;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

/**
 * Draws the screen shown when the continues run out.
 */
public class GameOver {

	private Font regular = new Font("Arial", Font.BOLD, 20);
	private Font headLine = new Font("Arial", Font.BOLD, 30);

	public void draw(Graphics2D g2d) {
		g2d.setColor(Color.black);
		g2d.fillRect(0, 0, GameFrame.getScreenWidth(), GameFrame.getScreenHeight());

		g2d.setColor(Color.red);
		g2d.setFont(headLine);
		g2d.drawString("GAME OVER", 200, 100);
		g2d.setFont(regular);
		g2d.drawString("All continues are used up", 200, 150);
		g2d.setFont(headLine);
		g2d.drawString("Press Enter to start again", 200, 400);
	}
}
