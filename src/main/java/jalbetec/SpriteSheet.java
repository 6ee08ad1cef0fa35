/*
 * Wraps one loaded sheet and hands out rectangles of it as frames.
 */
package jalbetec;

import java.awt.image.BufferedImage;

/**
 * Cuts single animation frames out of a sprite sheet.
 */
public class SpriteSheet {

	private BufferedImage sheet;

	public SpriteSheet(BufferedImage sheet) {
		this.sheet = sheet;
	}

	public BufferedImage grabSprite(int x, int y, int width, int height) {
		// getSubimage shares the sheet's pixels, and a rectangle reaching outside the sheet throws
		// RasterFormatException.
		return sheet.getSubimage(x, y, width, height);
	}
}
