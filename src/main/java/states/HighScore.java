/*
 * Draws the results screen shown after a level, choosing one of three layouts from a static level
 * number that the finishing level sets through setLevelNr. Each layout writes a title, two kill
 * counts, the lives lost and the level total read from Statistics, then a prompt to press Enter.
 */
package states;

import dependencies.Statistics;

import frames.GameFrame;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class HighScore {

	/**
	 * Static so a level can set it without holding this instance; the constructor sets it back to
	 * 1.
	 */
	private static int level_nr;
	private Font regular, headLine;

	public HighScore() {
		regular = new Font("Arial", Font.BOLD, 20);
		headLine = new Font("Arial", Font.BOLD, 30);
		level_nr = 1;
	}

	public static void setLevelNr(int lNum) {
		/*
		 * This method is to set the number of
		 * the level that was just completed #1, #2 or #3
		 */
		level_nr = lNum;
	}

	public void draw(Graphics2D g2d) {
		g2d.setColor(Color.black);
		g2d.fillRect(0, 0, GameFrame.getScreenWidth(),
				GameFrame.getScreenHeight());

		g2d.setFont(headLine);
		g2d.setColor(Color.red);
		// A number other than 1, 2 or 3 matches no branch and leaves only the black background.
		if (level_nr == 1) {
			drawLevel1HighScore(g2d);
		} else if (level_nr == 2) {
			drawLevel2HighScore(g2d);
		} else if (level_nr == 3) {
			drawLevel3HighScore(g2d);
		}
	}

	private void drawLevel1HighScore(Graphics2D g2d) {

		// Drawn in the red headline font that draw set; the font then drops to regular for the
		// stat rows at y 150, 180, 210 and 270, and goes back to the headline size for the prompt
		// at y 400.
		g2d.drawString("Level " + level_nr + " Complete", 200, 100);
		g2d.setFont(regular);

		g2d.drawString("Bats Liberated : " + Statistics.batsKilled, 200, 150);
		g2d.drawString(
				"Snakes Liberated : " + Statistics.snakesKilled,
				200, 180);
		g2d.drawString("Lives Lost : " + Statistics.livesLost, 200, 210);
		g2d.drawString(
				"TOTAL : " + Statistics.TOTAL_SCORE_LV_1,
				200, 270);
		g2d.setFont(headLine);
		g2d.drawString("Press Enter to continue", 200, 400);
	}

	private void drawLevel2HighScore(Graphics2D g2d) {

		g2d.drawString("Level " + level_nr + " Complete", 200, 100);
		g2d.setFont(regular);

		g2d.drawString("Phoenix Liberated : " + Statistics.phoenixKilled, 200,
				150);
		g2d.drawString(
				"Penguins Liberated : " + Statistics.penguinsKilled,
				200, 180);
		g2d.drawString("Lives Lost : " + Statistics.livesLost, 200, 210);
		g2d.drawString("TOTAL : " + Statistics.TOTAL_SCORE_LV_2, 200, 270);
		g2d.setFont(headLine);
		g2d.drawString("Press Enter to continue", 200, 400);
	}

	private void drawLevel3HighScore(Graphics2D g2d) {

		g2d.drawString("Level " + level_nr + " Complete", 200, 100);
		g2d.setFont(regular);

		g2d.drawString(
				"Dragons Slayed : " + Statistics.dragonsKilled,
				200, 150);
		g2d.drawString(
				"Rockmen Petrified : "
						+ Statistics.rockmenKilled, 200,
				180);
		g2d.drawString("Lives Lost : " + Statistics.livesLost, 200, 210);
		g2d.drawString("TOTAL : " + Statistics.TOTAL_SCORE_LV_3, 200, 270);
		g2d.setFont(headLine);
		g2d.drawString("Press Enter to continue", 200, 400);
	}

}
