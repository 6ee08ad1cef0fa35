package frames;

import javax.swing.JFrame;

import states.GameHandler;

/**
 * Contains all the methods the main window requires don't need to watch over
 * external classes, this class is completely self aware
 * 
 */

public class GameFrame extends JFrame implements Runnable
{

	private static final long serialVersionUID = 1L;

	/** Frame width */
	private static final int GWIDTH = 800;
	/** Frame height */
	private static final int GHEIGHT = 600;

	private GameHandler gameHandler = new GameHandler();
	private Thread statusThread;

	public GameFrame()
	{

		this.setTitle("Evil Mountain");
		this.setSize(GWIDTH, GHEIGHT);
		this.setLocationRelativeTo(null);
		this.add(gameHandler);
		this.setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.setResizable(false);
		this.setVisible(true);
		// Watches the game on its own thread so the window can close itself when the game ends.
		statusThread = new Thread(this);
		statusThread.start();
	}

	public static final int getScreenWidth()
	{
		return GWIDTH;
	}

	public static final int getScreenHeight()
	{
		return GHEIGHT;
	}

	@Override
	/**
	 * If the game is finished it will dispose the program. Keep looping the Thread every second
	 */
	public void run()
	{
		// Checks once a second; an interrupted sleep is ignored and the loop goes on until the
		// game is finished, then the thread ends.
		while (true)
		{
			if (gameHandler.isGameFinished())
			{
				remove(gameHandler);
				dispose();

				break;
			}
			try
			{
				Thread.sleep(1000);
			}
			catch (Exception e)
			{

			}
		}

	}
}
