/*
 * Slot pairing the owning SelectionScreen's chosen track with a DefenseLevel inside a RhythmGame;
 * computeBounds returns null when getSelectedLevel does. layoutChild passes only for
 * PlanetRegistry.alpha6 stats with at least one win.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.DefenseLevel;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.CustomGameScreen;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.flow.storage.PlanetStats;

class DefenseMode extends Slot {
	DefenseMode(SelectionScreen owner, CustomGameScreen parent, String tag) {
		super(parent, tag);
		this.owner6 = owner;
	}		
	
	@Override
	protected BaseGame computeBounds(int index2) {
		BaseGame screen = null;
		SoundTrack selectedLevel = owner6.getSelectedLevel();
		if (selectedLevel != null) {
			DefenseLevel level = new DefenseLevel(selectedLevel, index2, this);
			screen = new RhythmGame(level, index2);
		}
		return screen;	
	}
	
	@Override
	public boolean layoutChild(PlanetStats planet, PlanetStats stats,
			BaseGame screen) {
		return stats.getPlanetId().equals(PlanetRegistry.alpha6.getId()) && stats.getGamesWon() > 0;
	}			
	
	/**
	 * Screen queried for the chosen track each time computeBounds runs, so the built game reflects
	 * its current carousel selection.
	 */
	final SelectionScreen owner6;	
}
