/*
 * Builds the three levels as the game does and works on their enemy lists. One test kills every
 * enemy with the pickaxe and checks the kill counters, the hit counts and the boss death sound;
 * the other checks contact damage and knockback. Each test starts with a new Player at (250, 100),
 * full health and a fresh recording sound under bossDeath.
 */
package states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dependencies.Statistics;

import gameObjects.Bear;
import gameObjects.DevilDog;
import gameObjects.Enemy;
import gameObjects.MountainLord;
import gameObjects.Player;

import java.awt.geom.Rectangle2D;

import org.junit.Before;
import org.junit.Test;

import sound.RecordingSound;

/**
 * The enemies as the three levels place them.
 */
public class EnemyTest {

	private RecordingSound bossDeath;

	@Before
	public void newGame() {
		// Built for its effect on Player's static state; the instance itself isn't kept.
		new Player(250, 100);
		Player.health = 100;
		bossDeath = RecordingSound.register("bossDeath");
	}

	/** Throws the pickaxe at the enemy until it dies; returns the hits it took. */
	private int killWithPickaxe(Enemy enemy) {
		int hits = 0;
		// A dead enemy's bounds have zero width, which ends the loop.
		while (enemy.getBounds().width > 0) {
			// Before each move the pickaxe is placed right over the enemy and marked thrown; a hit
			// is counted when the move clears pickaxeThrown.
			Player.pickaxeBounds.setRect(enemy.getBounds());
			Player.pickaxeThrown = true;
			enemy.move();
			if (!Player.pickaxeThrown) {
				hits++;
			}
		}
		// Further steps of a dead enemy count nothing more.
		enemy.move();
		return hits;
	}

	@Test
	public void pickaxeHitsKillEveryEnemyOfTheLevelsAndEachKillIsCounted() {
		// Far to the left, the player touches no enemy while they are being killed.
		Player.player.x = -10000;
		for (LevelState level : new LevelState[] { new Level_1(0, 0), new Level_2(0, 0), new Level_3(0, 0) }) {
			int mostHits = 0, bossHits = 0;
			for (Enemy enemy : level.enemies) {
				int hits = killWithPickaxe(enemy);
				boolean boss = enemy instanceof Bear || enemy instanceof DevilDog || enemy instanceof MountainLord;
				if (boss) {
					bossHits = hits;
				} else {
					mostHits = Math.max(mostHits, hits);
				}
				// Only a boss's death plays its sound.
				assertEquals(boss, bossDeath.last().equals("play"));
				bossDeath.calls.clear();
			}
			// The boss takes more hits than any other enemy of its level.
			assertTrue(bossHits > mostHits);
		}
		// Totals over all three levels: each enemy of a kind the levels place is killed once.
		assertEquals(7, Statistics.batsKilled);
		assertEquals(3, Statistics.snakesKilled);
		assertEquals(8, Statistics.phoenixKilled);
		assertEquals(4, Statistics.penguinsKilled);
		assertEquals(7, Statistics.dragonsKilled);
		assertEquals(4, Statistics.rockmenKilled);
	}

	@Test
	public void touchingAFlyerHurtsOnceAndAWalkerKnocksThePlayerBack() {
		Level_2 level = new Level_2(0, 0);
		Enemy phoenix = level.enemies.get(0);
		Rectangle2D.Float bounds = phoenix.getBounds();
		// A 25 by 70 player rectangle at the phoenix's corner overlaps it.
		Player.player.setRect(bounds.x, bounds.y, 25, 70);
		phoenix.move();
		int hurt = Player.health;
		assertTrue(hurt < 100);
		Player.player.setRect(phoenix.getBounds().x, phoenix.getBounds().y, 25, 70);
		// A second touch from the same phoenix does no further harm.
		phoenix.move();
		assertEquals(hurt, Player.health);

		// A snake bites a player on its platform anywhere over its 55 px body.
		Level_1 level1 = new Level_1(0, 0);
		// Index 7 of level 1's list is a snake on bounds[1]; the player's feet are on that top, 30
		// px in from the snake's left edge.
		Enemy snake = level1.enemies.get(7);
		Player.player.setRect(snake.getBounds().x + 30, level1.bounds[1].y - 70, 25, 70);
		snake.move();
		assertTrue(Player.health < hurt);
		hurt = Player.health;

		Enemy penguin = level.enemies.get(8);
		// Starting 10 px left of the penguin, the 25 px wide player overlaps it by 15 px.
		float x = penguin.getBounds().x - 10;
		Player.player.setRect(x, penguin.getBounds().y, 25, 70);
		penguin.move();
		assertTrue(Player.health < hurt);
		// The knockback is 20 px: the player now spans from 30 px to 5 px left of the penguin, so
		// they no longer overlap.
		assertEquals(x - 20, Player.player.x, 0.01);
		assertFalse(Player.player.intersects(penguin.getBounds()));
	}
}
