/*
 * Slot that wraps a RescueLevel, built from the track chosen on the owning SelectionScreen, in a
 * RhythmGame, or returns null when no playable track is chosen; layoutChild requires
 * PlanetRegistry.spare1 stats with getGamesWon greater than zero.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.RescueLevel;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.CustomGameScreen;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.flow.storage.PlanetStats;

class RescueMode extends Slot {
	RescueMode(SelectionScreen owner, CustomGameScreen parent, String tag) {
		super(parent, tag);
		this.owner3 = owner;
	}		
	
	@Override
	protected BaseGame computeBounds(int index2) {
		BaseGame screen = null;
		SoundTrack selectedLevel = owner3.getSelectedLevel();
		if (selectedLevel != null) {
			// The level receives this Slot as well, alongside the track and index2.
			RescueLevel level = new RescueLevel(selectedLevel, index2, this);
			screen = new RhythmGame(level, index2);
		}
		return screen;			
	}	
	
	@Override
	public boolean layoutChild(PlanetStats planet, PlanetStats stats,
			BaseGame screen) {
		return stats.getPlanetId().equals(PlanetRegistry.spare1.getId()) && stats.getGamesWon() > 0;
	}			
	
	final SelectionScreen owner3;
}
