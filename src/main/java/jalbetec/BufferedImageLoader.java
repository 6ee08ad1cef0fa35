/*
 * Turns an image file name into a BufferedImage, or null when reading fails.
 */
package jalbetec;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

/**
 * Loads a sprite sheet by its file name from /resources/images/ on the classpath, the folder that
 * ImagesLoader reads too.
 */
public class BufferedImageLoader {

	public BufferedImage loadImage(String name) {
		try {
			// A name with no file gives a null URL, which ImageIO.read rejects with an exception
			// caught below; an unreadable format returns null directly.
			return ImageIO.read(BufferedImageLoader.class.getResource("/resources/images/" + name));
		} catch (Exception e) {
			// The callers catch nothing, so a missing or unreadable sheet is reported here.
			e.printStackTrace();
			return null;
		}
	}
}
