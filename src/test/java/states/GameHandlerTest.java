/*
 * Opens the real GameFrame and lets GameHandler's loop run on its own. The test moves the shared
 * player rectangle onto each level's exit elevator, waits for the summary state, presses Enter and
 * checks that the next level starts with its track looping. After level 3 it checks that the game
 * window closes, the finished sound plays and the Game Finished window shows a total score; every
 * wait goes through Gui.await, up to ten seconds each.
 */
package states;

import static frames.Gui.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import lorveZo.Controller;

import frames.GameFrame;
import frames.Gui;

import gameObjects.Player;

import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import sound.RecordingSound;

/**
 * A game in its window, run by GameHandler's own loop; Enter is pressed through the Controller.
 */
public class GameHandlerTest {

	/**
	 * Registered when the test object is built, before the frame opens, so the game's track
	 * switches reach these recorders.
	 */
	private RecordingSound lv2 = RecordingSound.register("lv2");
	private RecordingSound lv3 = RecordingSound.register("lv3");
	private RecordingSound gameFinished = RecordingSound.register("gameFinished");

	private void pressEnter() throws InterruptedException {
		// Held for 100 ms so that the loop on the game thread can read it, then released so it
		// doesn't stay pressed into the next state.
		Controller.enter = true;
		Thread.sleep(100);
		Controller.enter = false;
	}

	@Test
	public void enterLeadsFromEachLevelSummaryToTheNextLevelAndThenToTheScoreWindow() throws Exception {
		GameFrame[] frame = new GameFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = new GameFrame());
		// The player starts at y 100 and rests at 153 on the first tile, so y over 150 shows the
		// loop is stepping the level.
		await(() -> GameHandler.isLevel_1 && Player.player.y > 150);

		// Level 1 ends on its exit elevator at x 6550, y 300.
		Player.player.setRect(6560, 230, 25, 70);
		await(() -> GameHandler.isHighScore);
		pressEnter();
		// The track is switched last, after the player is placed at the start.
		await(() -> GameHandler.isLevel_2 && lv2.last().equals("loop"));
		// The player is back at the start x of 250 for the new level.
		assertEquals(250, Player.player.x, 0.01);

		// Level 2 ends on landing on its exit elevator at x 9890, y 360.
		Player.player.setRect(9900, 290, 25, 70);
		await(() -> GameHandler.isHighScore);
		pressEnter();
		await(() -> GameHandler.isLevel3 && lv3.last().equals("loop"));

		// Level 3 ends on touching its exit elevator at x 12799, y 390.
		Player.player.setRect(12810, 330, 25, 70);
		await(() -> GameHandler.isHighScore);
		pressEnter();
		// The game window is disposed once the last summary is left.
		await(() -> !frame[0].isDisplayable());
		assertEquals("play", gameFinished.last());
		JFrame finished = (JFrame) Arrays.stream(Frame.getFrames())
				.filter(f -> f.isShowing() && f.getTitle().equals("Game Finished")).findFirst().get();
		// Only the label is checked; the score in it isn't.
		assertNotNull(Gui.find(finished, JLabel.class, l -> l.getText().startsWith("TOTAL SCORE: ")));
	}
}
