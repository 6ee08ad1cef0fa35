/*
 * Sets the static kill and life counters directly, runs the three level reports and the total, and
 * checks each derived score, then checks that resetLevel1Score clears only level 1's kills.
 */
package dependencies;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StatisticsTest {

	@Test
	public void levelScoresTakeOffLivesLostAndTheTotalAddsThemUp() {
		// The counters are static, so every one the reports read is set here rather than taken
		// from earlier tests.
		Statistics.batsKilled = 4;
		Statistics.snakesKilled = 3;
		Statistics.phoenixKilled = 2;
		Statistics.penguinsKilled = 1;
		Statistics.dragonsKilled = 3;
		Statistics.rockmenKilled = 2;
		Statistics.livesLost = 2;

		Statistics.reportTotalScoreLV1();
		Statistics.reportTotalScoreLV2();
		Statistics.reportTotalScoreLV3();
		Statistics.reportTotalScore();

		// Each level's kills less the 2 lives lost: 4 + 3 − 2 = 5, 2 + 1 − 2 = 1, 3 + 2 − 2 = 3;
		// the total is 5 + 1 + 3 = 9.
		assertEquals(5, Statistics.TOTAL_SCORE_LV_1);
		assertEquals(1, Statistics.TOTAL_SCORE_LV_2);
		assertEquals(3, Statistics.TOTAL_SCORE_LV_3);
		assertEquals(15, Statistics.TOTAL_ENEMIES_KILLED);
		assertEquals(2, Statistics.TOTAL_LIVES_LOST);
		assertEquals(9, Statistics.TOTAL_SCORE);

		// A level's reset clears its own kills only; lives lost stay.
		Statistics.resetLevel1Score();
		assertEquals(0, Statistics.batsKilled + Statistics.snakesKilled);
		assertEquals(2, Statistics.phoenixKilled);
		assertEquals(2, Statistics.livesLost);
	}
}
