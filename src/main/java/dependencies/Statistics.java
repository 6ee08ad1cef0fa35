package dependencies;

/**
 * Keeps track of all the game scores. It can be modified with the static
 * functions from any class. It calculates per level score and the total score
 * 
 */
public class Statistics
{
	public static int batsKilled, snakesKilled, penguinsKilled, phoenixKilled,
			dragonsKilled, rockmenKilled, livesLost;

	public static int TOTAL_SCORE_LV_1, TOTAL_SCORE_LV_2, TOTAL_SCORE_LV_3,
			TOTAL_ENEMIES_KILLED, TOTAL_LIVES_LOST, TOTAL_SECRETS_FOUND,
			TOTAL_SCORE;

	public static void reportTotalScoreLV1()
	{
		// Example: 4 bats and 3 snakes with 2 lives lost give 5. livesLost is never cleared by the
		// reset methods, so it is taken off every level score.
		TOTAL_SCORE_LV_1 = batsKilled + snakesKilled - livesLost;
	}

	public static void reportTotalScoreLV2()
	{
		TOTAL_SCORE_LV_2 = phoenixKilled + penguinsKilled - livesLost;
	}

	public static void reportTotalScoreLV3()
	{
		TOTAL_SCORE_LV_3 = dragonsKilled + rockmenKilled - livesLost;
	}

	/**
	 * Sums the stored level scores, so the three level reports must be called first.
	 */
	public static void reportTotalScore()
	{
		TOTAL_ENEMIES_KILLED = batsKilled + snakesKilled + penguinsKilled
				+ phoenixKilled + dragonsKilled + rockmenKilled;
		TOTAL_LIVES_LOST = livesLost;
		TOTAL_SCORE = TOTAL_SCORE_LV_1 + TOTAL_SCORE_LV_2 + TOTAL_SCORE_LV_3;
	}

	public static void resetLevel1Score()
	{
		batsKilled = 0;
		snakesKilled = 0;
	}

	public static void resetLevel2Score()
	{
		penguinsKilled = 0;
		phoenixKilled = 0;
	}

	public static void resetLevel3Score()
	{
		dragonsKilled = 0;
		rockmenKilled = 0;
	}
}
