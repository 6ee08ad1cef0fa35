package sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a sound that records what is asked of it, so that tests can tell which track plays.
 */
public class RecordingSound extends Sound {

	public final List<String> calls = new ArrayList<>();

	public RecordingSound(String name) {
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
		return calls.isEmpty() ? "" : calls.get(calls.size() - 1);
	}
}
