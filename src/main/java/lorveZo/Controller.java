/*
 * Turns key presses on the panel it is attached to into public static flags that other code reads.
 * Arrow presses set the moving direction and the facing. Releasing either arrow stops both
 * directions but keeps the facing. Up, Ctrl or Alt, and Enter are held flags that are cleared on
 * release.
 */
package lorveZo;

import gameObjects.Player;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;

/**
 * Event driven controller class that watches all keyboard events
 */
public class Controller extends KeyAdapter
{

	// variable to track player motion
	public static boolean left, facingLeft, right, facingRight, up, shoot, jump;

	// variable to pause game
	public static boolean pause;

	/**
	 * motionKeysPressed turns true on the first arrow press and is never cleared in this class.
	 */
	public static boolean motionKeysPressed,enter;

	public Controller(JPanel p)
	{
		p.addKeyListener(this);
	}

	@Override
	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_LEFT)
		{
			left = true;
			facingLeft = true;
			right = false;
			facingRight = false;
			motionKeysPressed = true;
		}

		if (e.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			left = false;
			facingLeft = false;
			right = true;
			facingRight = true;
			motionKeysPressed = true;
		}

		if (e.getKeyCode() == KeyEvent.VK_UP)
		{
			up = true;
		}

		// Jump is only requested while Player.inAir is false, and keyReleased never clears it.
		if (e.getKeyCode() == KeyEvent.VK_SPACE && !Player.inAir)
		{
			jump = true;

		}

		if (e.getKeyCode() == KeyEvent.VK_CONTROL
				|| e.getKeyCode() == KeyEvent.VK_ALT)
		{
			shoot = true;
		}

		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			enter = true;
		}

	}

	@Override
	public void keyReleased(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_LEFT)
		{
			left = false;
			right = false;
			facingLeft = true;
			facingRight = false;

		}
		if (e.getKeyCode() == KeyEvent.VK_RIGHT)
		{
			left = false;
			right = false;
			facingRight = true;
			facingLeft = false;

		}
		if (e.getKeyCode() == KeyEvent.VK_UP)
		{
			up = false;

		}
		if (e.getKeyCode() == KeyEvent.VK_CONTROL
				|| e.getKeyCode() == KeyEvent.VK_ALT)
		{
			shoot = false;
		}
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			enter = false;
		}
	}

}
