package states;

import dependencies.GameLogics;
import dependencies.Statistics;

import lorveZo.Controller;

import frames.GameFrame;
import frames.WriteToScore;

import gameObjects.Player;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import sound.SoundManager;

/**
 * The GameHandler panel is the one who handles the state of the game, on
 * what to export to the GUI.
 */

public class GameHandler extends JPanel implements Runnable {

	private static final long serialVersionUID = 1L;
	private Image dbImage;
	private Graphics dbg;
	private Thread gameThread;

	/** States **/
	public static volatile boolean isLevel_1; // The flag for the first level
	public static volatile boolean isHighScore; // The flag for the high score
												// screen
	public static volatile boolean isLevel_2; // The flag for the second level
	public static volatile boolean isLevel3; // The flag for the final level
	
	private boolean gameStarted, isGameOver, isGameFinished;

	/** Execution Speed */

	private final static int NO_DELAYS_PER_YIELD = 12;
	/**
	 * Caps how many catch-up updates may run without rendering after one slow frame.
	 */
	private static int MAX_FRAME_SKIPS = 5;
	private long gameStartTime;
	/**
	 * Frame period in nanoseconds: 6,000,000 ns is 6 ms, about 166 frames per second.
	 */
	private long period = 6000000L;

	/** Instance of-s **/
	private Player player = new Player(GameLogics.PLAYER_START_X, GameLogics.PLAYER_START_Y);
	private Level_1 level_1 = new Level_1(0, 0);
	private Level_2 level_2 = new Level_2(0, 0);
	private Level_3 level_3 = new Level_3(0, 0);
	private HighScore highScore = new HighScore();
	private GameOver gameOver = new GameOver();

	/**
	 * The key listener needs focus, so the panel must be focusable to receive input.
	 */
	public GameHandler() {
		setGameBooleans();
		// The continues, counts and tutorial progress are static, so a new game sets back what
		// the last game left.
		Player.continues = 3;
		Statistics.livesLost = 0;
		Statistics.resetLevel1Score();
		Statistics.resetLevel2Score();
		Statistics.resetLevel3Score();
		Level_1.ladderEntered = false;
		Controller.enter = false;
		setFocusable(true);
		addKeyListener(new Controller(this));
	}

	public boolean isGameFinished() {
		return isGameFinished;
	}

	private void setGameBooleans() {
		gameStarted = false;
		isGameOver = false;
		isLevel_1 = true;
		isHighScore = false;
		isLevel_2 = false;
		isLevel3 = false;
		isGameOver = false;
	}

	@Override
	public void addNotify() {
		// The game thread starts only once the panel is displayable, because createImage in render
		// returns null before that.
		super.addNotify(); // Creates the peer.GUI Component
		startGame();
	}

	private void startGame() {
		// gameStarted keeps a repeated addNotify from starting a second loop thread.
		if (gameThread == null || !gameStarted) {
			gameThread = new Thread(this);
			// Set before the start, as the loop runs only while it is true.
			gameStarted = true;
			gameThread.start();
		}
	}

	private void checkGameOver() {
		if (Player.continues <= 0) {
			SoundManager.switchTrack("gameOver", false);
			isGameOver = true;
			isLevel_1 = false;
			isHighScore = false;
			isLevel_2 = false;
			isLevel3 = false;
		}
	}

	@Override
	public void run() {
		long overSleepTime = 0L;

		int	noDelays = 0;
		long excess = 0L;

		gameStartTime = System.nanoTime();
		long beforeTime = gameStartTime;

		while (gameStarted && !isGameFinished) {
			long afterTime = System.nanoTime();

			long timeDiff = afterTime - beforeTime;
			// The last cycle's oversleep is subtracted so timing drifts back toward the period.
			// Example: a 2 ms frame plus 0.5 ms oversleep gives 6 - 2 - 0.5 = 3.5 ms of sleep.
			long sleepTime = (period - timeDiff) - overSleepTime;

			render();
			update();
			paintScreen();
			
			if (!isGameOver) {
				// This runs only until game over is set, so the game-over track is started once
				// and not every frame.
				checkGameOver();
			}

			if (Controller.enter) {
				checkEnterKey();
			}

			if (sleepTime > 0) { // some time left in this cycle
				try {
					// Integer division drops the sub-millisecond part, so 3.5 ms sleeps 3 ms. The
					// shortfall comes back as a negative overSleepTime, which lengthens the next
					// sleep.
					Thread.sleep(sleepTime / 1000000L); //nano -> ms
				} catch (InterruptedException ex) {
					ex.printStackTrace();
					SoundManager.stopAllSounds();
					JOptionPane.showMessageDialog(null, "The Game experienced a rendering error and needs to be shut down", "Fatal Error", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
				overSleepTime = (System.nanoTime() - afterTime) - sleepTime;
			} else { // sleepTime <= 0; the frame took longer than
						// the
						// period
				excess -= sleepTime; // store excess time value
										// value
				overSleepTime = 0L;
				// In this branch sleepTime is zero or negative, so excess has grown by the
				// overrun.
				noDelays++;
				if (noDelays >= NO_DELAYS_PER_YIELD) {
					Thread.yield(); // give another thread a chance
									// to
									// run
					noDelays = 0;
				}
			}
			beforeTime = System.nanoTime();

			// If frame animation is taking too long, update the
			// game
			// state without rendering it, to get the updates/sec
			// nearer to
			// the required FPS.
			int skips = 0;
			// Each whole period of excess buys one update without a render. Example: 14 ms excess
			// at 6 ms runs 2 updates and keeps 2 ms.
			while ((excess > period) && (skips < MAX_FRAME_SKIPS)) {
				excess -= period;
				update(); // update state but don't render
				skips++;
			}
		}
	}

	/**
	 * The level clears its own state when it next handles collisions and sees resetLevel set.
	 */
	private void resetGame() {
		level_1.setLevelFinished(false);
		level_2.setLevelFinished(false);
		level_3.setLevelFinished(false);
		
		level_1.resetLevel = true;
		level_2.resetLevel = true;
		level_3.resetLevel = true;
		Player.continues = 3;
		Player.health = 100;

		isGameOver = false;
		isLevel3 = false;
		isLevel_2 = false;
		isLevel_1 = true;
	}

	private void checkEnterKey() {
		if (isHighScore) {
			Player.health = 100;
			// The checks run in level order, so Enter moves on to the first level not yet
			// finished.
			if (level_1.isLevelFinished() && !level_2.isLevelFinished()) {
				isLevel_2 = true;
				isHighScore = false;
				Player.player.x = GameLogics.PLAYER_START_X;
				Player.player.y = GameLogics.PLAYER_START_Y;
				SoundManager.switchTrack("lv2", true);
			} else if (level_1.isLevelFinished() && level_2.isLevelFinished()
					&& !level_3.isLevelFinished()) {
				isLevel3 = true;
				isHighScore = false;
				Player.player.x = GameLogics.PLAYER_START_X;
				Player.player.y = GameLogics.PLAYER_START_Y;
				SoundManager.switchTrack("lv3", true);
			} else if (level_3.isLevelFinished()) {
				isLevel3 = false;
				isHighScore = false;
				SoundManager.switchTrack("gameFinished", false);
				new WriteToScore().setLocationRelativeTo(this);
				isGameFinished = true;
			}
		} else if (isGameOver) {
			resetGame();
		}
	}

	private void render() {
		// The back buffer is made lazily. While createImage still returns null, the frame is
		// skipped and retried next cycle.
		if (dbImage == null) {
			dbImage = createImage(GameFrame.getScreenWidth(),
					GameFrame.getScreenHeight());
			if (dbImage == null) { // image could not be created
				System.err.println("dbImage is null");
				return;
			} else {
				dbg = dbImage.getGraphics();
			}
		}

		dbg.setColor(Color.BLACK);
		dbg.fillRect(0, 0, GameFrame.getScreenWidth(),
				GameFrame.getScreenHeight());

		draw((Graphics2D) dbg);
	}

	private void draw(Graphics2D g2d) {
		// Only one level is drawn. The game-over screen is drawn afterwards as an overlay.
		if (isLevel_1) {
			level_1.draw(g2d);
			player.draw(g2d);
		} else if (isLevel_2) {
			level_2.draw(g2d);
			player.draw(g2d);
		} else if (isLevel3) {
			level_3.draw(g2d);
			player.draw(g2d);
		} else if (isHighScore) {
			highScore.draw(g2d);
		}

		if (isGameOver) {
			gameOver.draw(g2d);
		}
	}

	private void paintScreen() {
		try {
			Graphics g = getGraphics();
			if ((dbImage != null) && (g != null)) {
				g.drawImage(dbImage, 0, 0, this);
			}
			Toolkit.getDefaultToolkit().sync();
			if (g != null) {
				g.dispose();
			}
		} catch (Exception e) {
			SoundManager.stopAllSounds();
			JOptionPane.showMessageDialog(null, "Could not paint to the screen", "Fatal Error", JOptionPane.ERROR_MESSAGE);
			System.exit(0);
			e.printStackTrace();
		}
	}

	/**
	 * Only the active level advances, so the high-score and game-over screens stay still.
	 */
	private void update() {
		if (isLevel_1) {
			level_1.move();
			player.move();
		} else if (isLevel_2) {
			level_2.move();
			player.move();
		} else if (isLevel3) {
			level_3.move();
			player.move();
		}
	}
}
