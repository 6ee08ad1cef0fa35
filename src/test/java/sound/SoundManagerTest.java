/*
 * Registers three recording sounds and checks that switchTrack stops every registered sound, then
 * loops or plays the named one as its boolean asks, and that an unknown name only stops them.
 */
package sound;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SoundManagerTest {

	@Test
	public void switchTrackStopsEverySoundAndStartsOnlyTheNamedOne() {
		// SoundManager's table is static, so sounds from other tests stay in it; only these three
		// are checked.
		RecordingSound menu = RecordingSound.register("menu");
		RecordingSound lv1 = RecordingSound.register("lv1");
		RecordingSound gameOver = RecordingSound.register("gameOver");

		SoundManager.switchTrack("lv1", true);
		assertEquals(Arrays.asList("stop"), menu.calls);
		assertEquals(Arrays.asList("stop", "loop"), lv1.calls);
		assertEquals(Arrays.asList("stop"), gameOver.calls);

		SoundManager.switchTrack("gameOver", false);
		assertEquals("stop", lv1.last());
		// The first switch stopped gameOver too, so its record is stop, stop, play.
		assertEquals(Arrays.asList("stop", "stop", "play"), gameOver.calls);

		// An unknown name leaves everything stopped.
		SoundManager.switchTrack("none", true);
		assertEquals("stop", gameOver.last());
		assertEquals("stop", menu.last());
	}
}
