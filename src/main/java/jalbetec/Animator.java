package jalbetec;

import lorveZo.Controller;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Steps through a frame list by elapsed time. sprite stays null until the first step, and stop or
 * pause leave it on its last image.
 */
public class Animator {

	/**
	 * Held by reference, so later changes to the caller's list show up here.
	 */
	private ArrayList<BufferedImage> frames;
    public BufferedImage sprite;
    /**
     * volatile so that play, stop or pause called from another thread is seen by the next update.
     */
    private volatile boolean running = false;
    private long previousTime;    
    private long speed;
    private int frameAtPause;
    private int currentFrame;
    
    public Animator(ArrayList<BufferedImage> frames)
    {
    	this.frames = frames;
    }
    
    //Sets the animation speed
    public void setSpeed(long speed){this.speed = speed;}
    
    //Method to update the enemies' sprite to move
    public void updateEnemy(long time)
    {
    	if(running)
        {
            // Only one frame advances per call, and previousTime becomes time, so late calls never
            // catch up. With speed 100, a call at 250 after 0 moves one frame and the next step
            // waits until 350.
            if( time - previousTime >= speed )
            {
                ++currentFrame;
                // Running past the end throws and wraps to frame 0. An empty list throws again
                // from the handler.
                try{sprite = frames.get(currentFrame);}
                catch(IndexOutOfBoundsException e)
                {
                    currentFrame=0;
                    sprite = frames.get(currentFrame);
                }
                previousTime = time;          
            }
        }
    }
    
    //Method to update the grounded enemies' sprite to move
    public void updateGroundedEnemy(long time, int lastFrame, boolean direction)
    {
    	if(running)
        {
            if( time - previousTime >= speed)
            {
                ++currentFrame;
                try
                {
                	if(direction == true) //going forward
                	{
                		// Forward cycles frames 0 to 4.
                		if(currentFrame > 4)
                		{
                			currentFrame = 0;
                		}                		
                	}
                	else if(direction == false) //going backward
                	{
                		// Backward also counts up, from lastFrame to the last index, wrapping back
                		// to lastFrame. A frame below 4 left from forward movement jumps straight
                		// to lastFrame.
                		if(currentFrame < 4)
                		{
                			currentFrame = lastFrame;
                		}                		
                	}
                	sprite = frames.get(currentFrame);
                }
                catch(IndexOutOfBoundsException e)
                {
                	if(direction == true) //going forward
                	{
                		currentFrame=0;                		
                	}
                	else if(direction == false) //going backward
                	{
                		currentFrame = lastFrame;
                	}
                	sprite = frames.get(currentFrame);
                }
                previousTime = time;          
            }
        }
    }
    
    //Method to update the player's sprite
    public void updatePlayer(long time)
    {
    	if(running)
        {
            if( time - previousTime >= speed )
            {
                ++currentFrame;
                try 
                {
                	// Right cycles frames 1 to 6, and left cycles 8 to the last index. Left is
                	// checked second, so it wins when both flags are set.
                	if(Controller.right)
                	{
                		if(currentFrame > 6){currentFrame = 1;}
                	}
                	if(Controller.left)
                	{
                		if(currentFrame < 8){currentFrame = 8;}
                	}
                	
                	sprite = frames.get(currentFrame);
                }
                catch(IndexOutOfBoundsException e)
                {
                	if(Controller.right)
                	{
                		currentFrame = 1;
                	}
                	if(Controller.left)
                	{
                		currentFrame = 8;
                	}
                	sprite = frames.get(currentFrame);
                }
                previousTime = time;          
            }
        }
    }
    
    //Method to update the player's weapon animation frame
    public void updatePickaxe(long time)
    {
    	if(running)
        {
            if( time - previousTime >= speed )
            {
            	// Facing left counts down. get(-1) throws and wraps to 7, so at least 8 frames are
            	// needed. With neither flag set the frame holds but the timer still resets.
            	if(Controller.facingRight)
            	{
            		++currentFrame;
                    try{sprite = frames.get(currentFrame);}
                    catch(IndexOutOfBoundsException e)
                    {
                        currentFrame=0;
                        sprite = frames.get(currentFrame);
                    }
            	}
            	else if(Controller.facingLeft)
            	{
            		--currentFrame;
                    try{sprite = frames.get(currentFrame);}
                    catch(IndexOutOfBoundsException e)
                    {
                        currentFrame=7;
                        sprite = frames.get(currentFrame);
                    }
            	}
                previousTime = time;          
            }
        }
    }
    
    //Plays the animation
    public void play()
    {
         running = true;          //flag to start loop
         // A zero previousTime lets the first update whose time is at least speed step at once.
         previousTime = 0;      //start at beginning of animation
         frameAtPause = 0;      //reset pause frame
         currentFrame = 0;      //start at beginning of animation
    }
    
    //Stops the animation
    public void stop()
    {
         running = false;     //flag to stop loop
         previousTime = 0;   //reset to beginning of animation
         frameAtPause = 0;   //reset pause frame
         currentFrame = 0;   //reset to beginning of animation
    }
    
    public void pause()
    {
         frameAtPause = currentFrame; //retain frame to resume at
         running = false;           //pause loop
    }
    
    //Resumes the animation after pause
    public void resume()
    {
         // previousTime is kept from before the pause, so the first update after resume steps once
         // speed has passed since the last step.
         currentFrame = frameAtPause; //initialize to resume at frame
         running = true;            //resume loop
    }

}
