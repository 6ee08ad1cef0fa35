/*
 * Runs the game in its window, leaves one continue and drops the player below the level, then
 * waits for level 1 to end with the game over sound played. Holding Enter must then bring level 1
 * back with three continues and its track looping.
 */
package states;

import static frames.Gui.await;

import lorveZo.Controller;

import frames.GameFrame;

import gameObjects.Player;

import javax.swing.SwingUtilities;

import org.junit.Test;

import sound.RecordingSound;

/**
 * A game in its window, run by GameHandler's own loop, losing its last continue.
 */
public class GameOverTest {

	@Test
	public void losingTheLastContinueEndsTheGameAndEnterStartsLevelOneAgain() throws Exception {
		RecordingSound gameOver = RecordingSound.register("gameOver");
		RecordingSound lv1 = RecordingSound.register("lv1");
		SwingUtilities.invokeAndWait(GameFrame::new);
		await(() -> GameHandler.isLevel_1 && Player.player.y > 150);

		Player.continues = 1;
		Player.player.y = 600;
		await(() -> !GameHandler.isLevel_1 && gameOver.last().equals("play"));

		// Enter is held through the whole wait and released only after, so the game thread sees it
		// whenever it checks.
		Controller.enter = true;
		await(() -> GameHandler.isLevel_1 && Player.continues == 3 && lv1.last().equals("loop"));
		Controller.enter = false;
	}
}
