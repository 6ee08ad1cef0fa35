/*
 * Overrides play, loop and stop so that they append their names to calls instead of sounding.
 * register puts such a sound into SoundManager under a name, so game code that switches tracks by
 * that name reaches it.
 */
package sound;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: a sound that records what is asked of it, so that tests can tell which track plays.
 */
public class RecordingSound extends Sound {

	/** Written by the game's own threads, read by the test's. */
	public final List<String> calls = new CopyOnWriteArrayList<>();

	public RecordingSound(String name) {
		// The parent constructor still opens a clip from a bundled effect; a failure there is only
		// printed, and recording works either way, since the overrides never touch the clip.
		super(name, RecordingSound.class.getResource("/resources/music/hit.wav"));
	}

	/** Registers a recording sound under this name with the SoundManager. */
	public static RecordingSound register(String name) {
		RecordingSound sound = new RecordingSound(name);
		SoundManager.addSound(sound);
		return sound;
	}

	@Override
	public void playSound() {
		calls.add("play");
	}

	@Override
	public void loopSound() {
		calls.add("loop");
	}

	@Override
	public void stopSound() {
		calls.add("stop");
	}

	public String last() {
		// The most recent call, so a test can check the final state without the whole history.
		return calls.isEmpty() ? "" : calls.get(calls.size() - 1);
	}
}
