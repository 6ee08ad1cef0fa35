/*
 * Holds the climber and its pickaxe. The position rectangle, pickaxe rectangle, health, continues
 * and several flags are static, so enemies read and change them directly, and they call the static
 * resetAxe. Each move call applies ySpeed, starts a timed jump on its own thread, steers the
 * pickaxe from the Controller flags and raises playerFell and playerDied. draw paints the HUD, the
 * pickaxe and the current player frame.
 */
package gameObjects;

import dependencies.GameLogics;

import lorveZo.Controller;

import frames.GameFrame;

import jalbetec.Animator;
import jalbetec.BufferedImageLoader;
import jalbetec.SpriteSheet;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import sound.SoundManager;

public class Player {

	private int x, y;
	public static int continues = 3;
	public static float ySpeed = GameLogics.PLAYER_Y_SPEED, climbSpeed = GameLogics.CLIMB_SPEED;
	public static int health = 100;
	private BufferedImage climber;
	public static Rectangle2D.Float player;
	private float pickaxeX, pickaxeY;
	private float pickaxeSpeed = 5;
	private BufferedImage pickAxe;
	public static Rectangle2D.Float pickaxeBounds;
	public static boolean playerFell = false;
	public static boolean playerDied = false;
	public static boolean pickaxeThrown = false;
	public static boolean inAir = false;
	private ArrayList<BufferedImage> sprites;
	private ArrayList<BufferedImage> pickaxeSprites;
	private Animator animator;
	private Animator pickAnimator;

	public Player(int x, int y) {
		this.x = x;
		this.y = y;
		init();
		initPickaxe();
		// The sheet has two rows of 7 frames, so one frame is a seventh of its width and half its
		// height. For example, a 350×140 sheet gives 50×70.
		player = new Rectangle2D.Float(this.x, this.y, climber.getWidth(null) / (sprites.size() / 2),
				climber.getHeight(null) / 2);
		// One frame wide (sheet width over frame count) and as tall as the sheet; both rectangles
		// need init and initPickaxe to have run first.
		pickaxeBounds = new Rectangle2D.Float(pickaxeX, pickaxeY, pickAxe.getWidth(null) / pickaxeSprites.size(),
				pickAxe.getHeight(null));
	}

	private void init() {
		BufferedImageLoader bl = new BufferedImageLoader();
		climber = bl.loadImage("character_sheet.png");
		SpriteSheet ss = new SpriteSheet(climber);
		sprites = new ArrayList<>();
		// Top row left to right gives indices 0 to 6, bottom row right to left gives 7 to 13; draw
		// uses 0 for standing right and 7 for standing left.
		sprites.add(ss.grabSprite(0, 0, 50, 70));
		sprites.add(ss.grabSprite(50, 0, 50, 70));
		sprites.add(ss.grabSprite(100, 0, 50, 70));
		sprites.add(ss.grabSprite(150, 0, 50, 70));
		sprites.add(ss.grabSprite(200, 0, 50, 70));
		sprites.add(ss.grabSprite(250, 0, 50, 70));
		sprites.add(ss.grabSprite(300, 0, 50, 70));
		sprites.add(ss.grabSprite(300, 70, 50, 70));
		sprites.add(ss.grabSprite(250, 70, 50, 70));
		sprites.add(ss.grabSprite(200, 70, 50, 70));
		sprites.add(ss.grabSprite(150, 70, 50, 70));
		sprites.add(ss.grabSprite(100, 70, 50, 70));
		sprites.add(ss.grabSprite(50, 70, 50, 70));
		sprites.add(ss.grabSprite(0, 70, 50, 70));
		animator = new Animator(sprites);
		animator.setSpeed(50L);
		animator.play();

	}

	private void initPickaxe() {
		BufferedImageLoader bl = new BufferedImageLoader();
		pickAxe = bl.loadImage("pickaxe_sheet2.png");
		SpriteSheet ss = new SpriteSheet(pickAxe);
		pickaxeSprites = new ArrayList<>();
		// One 30×30 frame for every 30 pixels of sheet width, so a 90-pixel sheet gives 3.
		for (int i = 0; i < pickAxe.getWidth(); i += 30) {
			pickaxeSprites.add(ss.grabSprite(i, 0, 30, 30));
		}
		pickAnimator = new Animator(pickaxeSprites);
		pickAnimator.setSpeed(100);
		pickAnimator.play();
	}

	private void jump() {
		// The jump thread writes the shared static ySpeed, which move adds to the player's y on
		// each call.
		new Thread(new Runnable() {
			@Override
			public void run() {
				long deadLine = System.currentTimeMillis() + 500;
				while (deadLine > System.currentTimeMillis()) {
					// Over the 500 ms: with more than 250 ms left the player rises at -3, at
					// exactly 250 and 240 ms left the speed is -1.3 and 1.3, and from 220 ms left
					// it falls at 4. Other moments keep the previous speed, and 4 stays after the
					// loop.
					if (deadLine >= System.currentTimeMillis() + 251) {
						ySpeed = -3f;
					} else if (deadLine == System.currentTimeMillis() + 250) {
						ySpeed = -1.3f;
					} else if (deadLine == System.currentTimeMillis() + 240) {
						ySpeed = 1.3f;
					} else if (deadLine <= System.currentTimeMillis() + 220) {
						ySpeed = 4f;
					}
					inAir = true;
					// Clearing Controller.jump on every 6 ms pass stops move from starting another
					// jump thread while this one runs.
					Controller.jump = false;
					try {
						Thread.sleep(6);
						Controller.jump = false;
						inAir = true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				inAir = false;
			}
		}).start();
	}

	public void move() {
		player.y += ySpeed;
		if (Controller.jump) {
			jump();
			SoundManager.playSound("jump", false);
		}
		if (Controller.shoot && pickaxeThrown) {
			SoundManager.playSound("whosh", false);
		}
		if (Controller.shoot && Controller.facingRight) {
			pickaxeThrown = true;
			// The pickaxe travels 5 pixels per move call.
			pickaxeBounds.x += pickaxeSpeed;
		}
		// Reaching either screen edge brings the pickaxe back to the player.
		if (pickaxeBounds.x >= GameFrame.getScreenWidth() || pickaxeBounds.x <= 0) {
			resetAxe();
		}
		if (!Controller.shoot && !pickaxeThrown) {
			resetAxe();
		} else if (Controller.shoot && Controller.facingLeft) {
			pickaxeThrown = true;
			pickaxeBounds.x -= pickaxeSpeed;
		} else if (pickaxeThrown && !Controller.shoot && Controller.facingRight) {
			pickaxeBounds.x += pickaxeSpeed;
		} else if (pickaxeThrown && !Controller.shoot && Controller.facingLeft) {
			pickaxeBounds.x -= pickaxeSpeed;
		}
		// A fall is detected when the player's bottom edge passes the screen height.
		if (player.y + player.height > GameFrame.getScreenHeight()) {
			playerFell = true;
		}
		if (health <= 0) {
			playerDied = true;
		}
	}

	public static void resetAxe() {
		pickaxeThrown = false;
		pickaxeBounds.x = player.x;
		// Rests a third of the way down the player: y 300 and height 70 give 323.3.
		pickaxeBounds.y = player.y + (player.height / 3);
	}

	public void draw(Graphics2D g2d) {
		// Facing left, the left-facing frame below is drawn instead.
		if (!Controller.motionKeysPressed && !Controller.facingLeft) {
			g2d.drawImage(sprites.get(0), null, (int) player.x, (int) player.y);
		}
		g2d.setColor(Color.ORANGE);
		// The HUD box and text are painted on every draw.
		g2d.fillRect(30, 20, 340, 50);
		g2d.setColor(Color.GREEN);
		g2d.setFont(new Font("Arial", Font.BOLD, 24));
		g2d.drawString("Health : " + health + "   Continues : " + continues, 40, 50);
		if (Controller.shoot || pickaxeThrown) {
			g2d.drawImage(pickAnimator.sprite, (int) pickaxeBounds.x, (int) pickaxeBounds.y, null);
			pickAnimator.updatePickaxe(System.currentTimeMillis());
		}
		// While a direction key is held the animator cycles frames; otherwise the standing frame
		// for the facing side is drawn.
		if (Controller.left || Controller.right) {
			animator.updatePlayer(System.currentTimeMillis());
			g2d.drawImage(animator.sprite, (int) player.x, (int) player.y, null);
		} else {
			if (Controller.facingLeft) {
				g2d.drawImage(sprites.get(7), null, (int) player.x, (int) player.y);
			} else if (Controller.facingRight) {
				g2d.drawImage(sprites.get(0), null, (int) player.x, (int) player.y);
			}
		}

	}
}
