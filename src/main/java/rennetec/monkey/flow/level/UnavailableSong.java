/*
 * Placeholder SoundTrack with fixed names, a tempo of 1 bpm, a prepare that builds nothing, and a
 * transition check that returns false for every pair of stats.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.drums.DrumKit;
import rennetec.monkey.flow.storage.PlanetStats;

public class UnavailableSong extends SoundTrack {

	public UnavailableSong(DrumKit drumKit) {
		super(drumKit);
		trackName = "INVALIDSONG";
		displayName = "Not Available";
		bpm = 1;
	}

	@Override
	public void prepare() {
	}

	@Override
	public boolean isValidTransition(PlanetStats from, PlanetStats to) {
		return false;
	}
}
