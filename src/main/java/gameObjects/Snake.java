/*
 * Snake ground enemy with two health, speed 1.5 and 6 contact damage. It uses eight 55×38 frames;
 * the first four also go into rightSprites and the last four into leftSprites. Its overrides of
 * move, setBoundaries, getBounds and draw only call Grounded's.
 */
package gameObjects;

import jalbetec.SpriteSheet;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class Snake extends Grounded {

	public Snake(float x, float y) {
		super(x, y);
		this.health = 2;
		this.xSpeed = 1.5f;
		attackPower = 6;
		// initSprites runs from the Grounded constructor. The bounds take the size of one frame.
		enemyBounds = new Rectangle2D.Float(this.x, this.y, sprites.get(0).getWidth(),
				sprites.get(0).getHeight());
	}

	@Override
	public void initSprites() {
		enemy = bl.loadImage("snake_sheet.png");
		SpriteSheet ss = new SpriteSheet(enemy);
		// The top row is taken left to right, then the bottom row right to left.
		sprites.add(ss.grabSprite(0, 0, 55, 38));
		sprites.add(ss.grabSprite(55, 0, 55, 38));
		sprites.add(ss.grabSprite(110, 0, 55, 38));
		sprites.add(ss.grabSprite(165, 0, 55, 38));
		sprites.add(ss.grabSprite(165, 38, 55, 38));
		sprites.add(ss.grabSprite(110, 38, 55, 38));
		sprites.add(ss.grabSprite(55, 38, 55, 38));
		sprites.add(ss.grabSprite(0, 38, 55, 38));
		// Indices 0 to 3 are the top row and 4 to 7 the bottom row.
		for (int i = 0; i < 4; i++) {
			rightSprites.add(sprites.get(i));
		}
		for (int i = 4; i < 8; i++) {
			leftSprites.add(sprites.get(i));
		}
		animator.setSpeed(100L);
		animator.play();

	}

	@Override
	public void move() {
		super.move();
	}

	@Override
	public void setBoundaries(float min, float max) {
		super.setBoundaries(min, max);
	}

	@Override
	public Rectangle2D.Float getBounds() {
		return super.getBounds();
	}

	@Override
	public void draw(Graphics2D graphics2d) {
		super.draw(graphics2d);
	}

}
