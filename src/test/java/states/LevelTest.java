/*
 * Drives level 1 and its player without a window; each step calls the level's move and then the
 * player's. Before each test the shared statics the level reads are reset, the keys, continues,
 * health, ySpeed, lives lost, tutorial and summary flags, and a new player and level are built,
 * since other tests change those statics. The tests cover landing and head bumps, the ladder, a
 * fall, the boss elevator, the exit and the tutorial hints; the hints are read back from the
 * pixels of the drawn hint box.
 */
package states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dependencies.Statistics;

import lorveZo.Controller;

import frames.MainMenu;

import gameObjects.Player;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import sound.RecordingSound;

/**
 * Level 1 stepped as GameHandler steps it: the level moves, then the player.
 */
public class LevelTest {

	private Player player;
	private Level_1 level;

	@Before
	public void newGame() {
		Controller.left = Controller.right = Controller.up = Controller.jump = Controller.shoot = false;
		Player.continues = 3;
		Player.health = 100;
		Player.ySpeed = 3;
		Statistics.livesLost = 0;
		Player.inAir = Player.pickaxeThrown = false;
		Level_1.ladderEntered = false;
		MainMenu.isTutorial = true;
		GameHandler.isHighScore = false;
		player = new Player(250, 100);
		level = new Level_1(0, 0);
	}

	private void step(int times) {
		for (int i = 0; i < times; i++) {
			level.move();
			player.move();
		}
	}

	@Test
	public void thePlayerLandsOnPlatformsAndBumpsUnderThem() {
		// The player starts in the air and comes down on the first tile, whose top is at 220.
		step(60);
		// Resting y is the tile top less the 70 px height plus one ySpeed: 220 − 70 + 3 = 153, so
		// the feet sit 3 px into the tile.
		assertEquals(220 - 70 + Player.ySpeed, Player.player.y, 0.01);
		step(10);
		// Ten more steps leave the player at rest where it was.
		assertEquals(220 - 70 + Player.ySpeed, Player.player.y, 0.01);

		// Moving up, the head meets the underside of the tile at x 500, y 100, and stays below it.
		Player.player.x = 560;
		Player.player.y = 99;
		Player.ySpeed = -3;
		// handleCollision is called without a step, so the 101 comes from the collision rule and
		// not from any movement.
		level.handleCollision();
		assertEquals(101, Player.player.y, 0.01);

		// A player whose feet were already below the top is not lifted onto it.
		Player.player.y = 99;
		Player.ySpeed = 3;
		level.handleCollision();
		// Same place, now moving down: the overlap isn't treated as a landing, and y is left
		// unchanged.
		assertEquals(99, Player.player.y, 0.01);

		// The whole 50 px frame stands: with only its right half over that tile, it lands there.
		Player.player.x = 460;
		Player.player.y = 0;
		step(20);
		// Landing on the tile top at 100: 100 − 70 + 3 = 33.
		assertEquals(100 - 70 + Player.ySpeed, Player.player.y, 0.01);
	}

	@Test
	public void upClimbsTheLadderOnlyWhileHeld() {
		// The ladder at x 1050 stands on the tile at x 750, y 450.
		Player.player.x = 1055;
		Player.player.y = 380;
		step(30);
		// Without Up the player rests on the tile: 380 + 3 = 383, the same as 450 − 70 + 3.
		assertEquals(380 + Player.ySpeed, Player.player.y, 0.01);
		assertFalse(Level_1.ladderEntered);

		Controller.up = true;
		step(30);
		// Thirty steps with Up held lift the player more than 80 px and set the flag that the
		// tutorial's last hint waits on.
		assertTrue(Player.player.y < 300);
		assertTrue(Level_1.ladderEntered);
	}

	@Test
	public void aFallCostsAContinueAndResetsTheLevel() {
		RecordingSound music = RecordingSound.register("lv1");
		Controller.right = true;
		step(20);
		Controller.right = false;
		// Twenty steps to the right scroll tile 4 from −220 to −320, 5 px a step.
		assertEquals(-320, level.bounds[4].x, 0.01);

		// Dropping to y 600 counts as a fall.
		Player.player.y = 600;
		step(2);
		assertEquals(2, Player.continues);
		assertEquals(1, Statistics.livesLost);
		assertEquals(-220, level.bounds[4].x, 0.01);
		assertEquals(250, Player.player.x, 0.01);
		// Back at the start: x 250, and y 100 plus one fall step of 3 after the reset.
		assertEquals(100 + Player.ySpeed, Player.player.y, 0.01);
		assertEquals("loop", music.last());
	}

	@Test
	public void ridingTheBossElevatorLiftsTheBossMountainWithItsBear() {
		// Feet at 300, on the boss elevator.
		Player.player.x = 5160;
		Player.player.y = 230;
		step(2);
		assertTrue(level.enteredBossElevator);
		// After 900 steps the boss mountain, bounds[0], stands at y 300 with the bear, enemy 10,
		// 64 px above it, its frame height; bounds[13] ends at 300 too.
		step(900);
		assertEquals(300, level.bounds[0].y, 0.8);
		assertEquals(level.bounds[0].y - 64, level.enemies.get(10).getBounds().y, 0.01);
		assertEquals(300, level.bounds[13].y, 0.01);
	}

	@Test
	public void reachingTheExitElevatorEndsTheLevelWithItsSummary() {
		// Set beforehand so the test can see the finished level clear it.
		GameHandler.isLevel_1 = true;
		Statistics.batsKilled = 2;
		Statistics.snakesKilled = 1;
		Player.player.x = 6560;
		Player.player.y = 300 - 70;
		step(2);
		assertTrue(level.isLevelFinished());
		assertFalse(GameHandler.isLevel_1);
		assertTrue(GameHandler.isHighScore);
		// Level 1's score: 2 bats + 1 snake with no lives lost = 3.
		assertEquals(3, Statistics.TOTAL_SCORE_LV_1);
	}

	private int[] hintArea() {
		BufferedImage screen = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		level.draw(screen.createGraphics());
		// Reads the 420 by 40 box the tutorial paints at (200, 520); with scansize 420, pixel (x,
		// y) of the box is at index y·420 + x.
		return screen.getRGB(200, 520, 420, 40, null, 0, 420);
	}

	@Test
	public void tutorialHintsGiveWayOneAtATimeAsTheyAreDone() {
		int[] walkHint = hintArea();
		// The hint's black box makes pixel (5, 5) zero; once no box is drawn, the level's own
		// drawing shows there instead.
		assertEquals(0, walkHint[5 * 420 + 5] & 0xFFFFFF);

		// Throwing the pickaxe first does not pass the walking hint.
		Player.pickaxeThrown = true;
		step(1);
		// Identical pixels mean the walk hint still shows.
		assertTrue(Arrays.equals(walkHint, hintArea()));
		Player.pickaxeThrown = false;

		Controller.right = true;
		step(1);
		Controller.right = false;
		int[] jumpHint = hintArea();
		// One step with Right held passes the walk hint, and the box now shows other text.
		assertFalse(Arrays.equals(walkHint, jumpHint));

		Player.inAir = true;
		step(1);
		Player.inAir = false;
		int[] pickaxeHint = hintArea();
		assertFalse(Arrays.equals(jumpHint, pickaxeHint));

		Player.pickaxeThrown = true;
		step(1);
		int[] ladderHint = hintArea();
		assertFalse(Arrays.equals(pickaxeHint, ladderHint));

		Level_1.ladderEntered = true;
		step(1);
		// After the ladder, the fourth hint, no box is drawn.
		assertFalse(0 == (hintArea()[5 * 420 + 5] & 0xFFFFFF));
	}

	@Test
	public void withTheTutorialUntickedNoHintShows() {
		MainMenu.isTutorial = false;
		// With the tutorial off, no box is drawn, not even for the first hint.
		assertFalse(0 == (hintArea()[5 * 420 + 5] & 0xFFFFFF));
	}
}
