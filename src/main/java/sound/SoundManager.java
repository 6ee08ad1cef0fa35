package sound;

import java.util.ArrayList;

/**
 * Registry of every sound, held in one static list shared by the whole program and looked up by
 * name.
 */
public class SoundManager {

	private static ArrayList<Sound> sounds = new ArrayList<Sound>();
	private static boolean allSoundsLoaded;

	public static void playSound(String name, boolean loop) {
		// Every entry with a matching name is started, so duplicate names all play. An unknown
		// name does nothing.
		for (Sound s : sounds) {
			if (s.getName().equals(name)) {
				if (loop) {
					s.loopSound();
				} else {
					s.playSound();
				}
			}
		}
	}

	public static void setFinishedLoadingSound(boolean finished) {
		allSoundsLoaded = finished;
	}

	public static boolean isSoundAlreadyLoaded() {
		return allSoundsLoaded;
	}

	/** GETTERS AND SETTERS **/
	public static ArrayList<Sound> getSounds() {
		return sounds;
	}

	public static void addSound(Sound s) {
		sounds.add(s);
	}

	public static void removeSound(Sound s) {
		sounds.remove(s);
	}

	/** Methods to manage the music **/
	public static void stopSound(String name) {
		// All entries with this name are stopped. Other sounds keep playing.
		for (Sound s : sounds) {
			if (s.getName().equals(name)) {
				s.stopSound();
			}
		}
	}

	public static void stopAllSounds() {
		for (Sound s : sounds) {
			s.stopSound();
		}
	}

	/**
	 * Stops the currently playing sound/music and switches it to another one
	 * specified by the <name> arg
	 * 
	 * @param name
	 *            - the name of the sound to play
	 * @param loop
	 *            - specifies if the sound/music should be looped. If true, then
	 *            the sound/music will loop otherwise it wont.
	 */
	public static void switchTrack(String name, boolean loop) {
		// Stopping everything first leaves only the requested track playing.
		stopAllSounds();
		if (loop) {
			playSound(name, true);
		} else {
			playSound(name, false);
		}
	}

	/*
	 * This class is for managing the registered sounds: playing, looping and
	 * stopping them by name, and switching the background music
	 */

}
