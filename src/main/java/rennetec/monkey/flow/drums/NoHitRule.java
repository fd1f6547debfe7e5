/*
 * Drum kit whose availability check returns false, whatever stats and game are passed.
 */
package rennetec.monkey.flow.drums;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.storage.PlanetStats;

public class NoHitRule extends DrumKit {
	@Override
	public boolean isAvailable(PlanetStats s1, PlanetStats s2, BaseGame game) {
		return false;
	}
}
