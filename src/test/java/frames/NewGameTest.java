/*
 * Leaves behind the static state a finished game ends with, opens the end-of-game window on the
 * event thread and presses Play Again there. It then checks that continues are back to three and
 * that lives lost, all six kill counters, the ladder flag and a held Enter are all cleared.
 */
package frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import dependencies.Statistics;

import gameObjects.Player;

import javax.swing.SwingUtilities;

import lorveZo.Controller;

import org.junit.Test;

import states.Level_1;

/**
 * A game begun with Play Again after a finished one.
 */
public class NewGameTest {

	@Test
	public void playAgainStartsWithThreeContinuesAndNoCountsFromTheLastGame() throws Exception {
		// What a finished game leaves behind: a continue lost, kills in each level, the ladder climbed,
		// and Enter still held, as the Game Finished window took the focus before its release.
		Player.continues = 2;
		Statistics.livesLost = 1;
		Statistics.batsKilled = Statistics.snakesKilled = 1;
		Statistics.phoenixKilled = Statistics.penguinsKilled = 1;
		Statistics.dragonsKilled = Statistics.rockmenKilled = 1;
		Level_1.ladderEntered = true;
		Controller.enter = true;

		WriteToScore[] window = new WriteToScore[1];
		// The one-element array carries the window out of the lambda, which can't assign to a
		// local variable.
		SwingUtilities.invokeAndWait(() -> window[0] = new WriteToScore());
		// Gui.button runs here on the test thread before invokeAndWait; only doClick runs on the
		// event thread.
		SwingUtilities.invokeAndWait(Gui.button(window[0], "Play Again")::doClick);

		assertEquals(3, Player.continues);
		assertEquals(0, Statistics.livesLost);
		// One sum checks all six counters at once.
		assertEquals(0, Statistics.batsKilled + Statistics.snakesKilled + Statistics.phoenixKilled
				+ Statistics.penguinsKilled + Statistics.dragonsKilled + Statistics.rockmenKilled);
		assertFalse(Level_1.ladderEntered);
		assertFalse(Controller.enter);
	}
}
