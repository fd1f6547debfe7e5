/*
 * Slot that builds a DanceOffLevel from the owning SelectionScreen's chosen track, wraps it in a
 * RhythmGame, and yields null without a playable track; layoutChild checks stats against the
 * PlanetRegistry.phono2 planet.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.DanceOffLevel;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.CustomGameScreen;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.flow.storage.PlanetStats;

class DanceMode extends Slot {
	DanceMode(SelectionScreen owner, CustomGameScreen parent, String tag) {
		super(parent, tag);
		this.owner4 = owner;
	}		
	
	@Override
	protected BaseGame computeBounds(int index2) {
		BaseGame screen = null;
		SoundTrack selectedLevel = owner4.getSelectedLevel();
		if (selectedLevel != null) {
			DanceOffLevel level = new DanceOffLevel(selectedLevel, index2, this);
			screen = new RhythmGame(level, index2);
		}
		return screen;			
	}	
	
	@Override
	public boolean layoutChild(PlanetStats planet, PlanetStats stats,
			BaseGame screen) {
		// E.g. phono2 stats with getGamesWon of 0 give false, and one win gives true; any other
		// planet id gives false.
		return stats.getPlanetId().equals(PlanetRegistry.phono2.getId()) && stats.getGamesWon() > 0;
	}			
	
	final SelectionScreen owner4;
}
