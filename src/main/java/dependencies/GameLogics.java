package dependencies;

/**
 * All the speeds used in the game</br>
 * Constant positions of the player when it appears on the screen
 *
 */
public class GameLogics
{
	public static final int PLAYER_START_X = 250;

	public static final int PLAYER_START_Y = 100;

	/**
	 * The speeds are floats so that fractions below one, such as .3f or .4f, can be held.
	 */
	public static final float PLAYER_Y_SPEED = 3;

	public static final float FOREGROUND_SPEED = 5;

	public static final float CLIMB_SPEED = .4f;

	public static final float BACKGROUND_SPEED = .3f;

	public static final float Y_SPEED = .8f;

	public static final float MOVING_PLATFORM_SPEED = .7f;

	public static final float PLATFORM_Y_SPEED = 0.7f;

	public static final float PLATFORM_X_SPEED = 1.5f;

	public static final float FALL_SPEED = 1.1f;

}
