/*
 * Holds one named sound and picks its player when built: a Sequencer for a path ending in .mid,
 * otherwise a sampled-audio Clip. playSound and loopSound both go through start, which stops the
 * sound, rewinds it and starts it with a loop count. A failure while opening leaves both players
 * null, and every later call then does nothing.
 */
package sound;

import java.net.URL;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/**
 * One named sound: a MIDI track (.mid), played on a Sequencer, or an effect (.wav), played as a
 * Clip. Where no audio line can be had, the failure is printed and the sound stays silent.
 */
public class Sound {

	private String name;
	private Sequencer sequencer;
	private Clip clip;

	public Sound(String name, URL url) {
		this.name = name;
		try {
			// Only the path's ending decides, so any other file is opened as sampled audio; a null
			// url fails here and is caught below.
			if (url.getPath().endsWith(".mid")) {
				sequencer = MidiSystem.getSequencer();
				sequencer.open();
				sequencer.setSequence(MidiSystem.getSequence(url));
			} else {
				clip = AudioSystem.getClip();
				clip.open(AudioSystem.getAudioInputStream(url));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing both is what makes play, loop and stop do nothing for this sound.
			sequencer = null;
			clip = null;
		}
	}

	public String getName() {
		return name;
	}

	/** Plays the sound once, from the start. */
	public void playSound() {
		start(0);
	}

	/** Plays the sound over and over until it is stopped. */
	public void loopSound() {
		start(Clip.LOOP_CONTINUOUSLY);
	}

	/** loops is 0 for once or LOOP_CONTINUOUSLY, which Clip and Sequencer both give as -1. */
	private void start(int loops) {
		// Stopping first makes a sound that is already running start again from the beginning
		// instead of carrying on.
		stopSound();
		if (sequencer != null) {
			sequencer.setTickPosition(0);
			sequencer.setLoopCount(loops);
			sequencer.start();
		} else if (clip != null) {
			clip.setFramePosition(0);
			clip.loop(loops);
		}
	}

	public void stopSound() {
		if (sequencer != null) {
			sequencer.stop();
		} else if (clip != null) {
			clip.stop();
		}
	}
}
