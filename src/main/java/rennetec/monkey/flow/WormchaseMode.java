/*
 * Slot that builds a WormChaseLevel from the owning SelectionScreen's chosen track and wraps it in
 * a RhythmGame, giving null when no playable track is chosen. layoutChild is true only for
 * PlanetRegistry.beta1 stats with one or more games won.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.monkey.flow.intro.WormChaseLevel;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.CustomGameScreen;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.flow.storage.PlanetStats;

class WormchaseMode extends Slot {
	WormchaseMode(SelectionScreen owner, CustomGameScreen parent, String tag) {
		super(parent, tag);
		this.owner7 = owner;
	}		
	
	@Override
	protected BaseGame computeBounds(int index2) {
		BaseGame screen = null;
		SoundTrack selectedLevel = owner7.getSelectedLevel();
		if (selectedLevel != null) {
			WormChaseLevel level = new WormChaseLevel(selectedLevel, index2, this);
			screen = new RhythmGame(level, index2);
		}
		return screen;
	}
	
	@Override
	public boolean layoutChild(PlanetStats planet, PlanetStats stats,
			BaseGame screen) {
		// The planet id must match beta1 before the win count is read, because && stops at the
		// first false.
		return stats.getPlanetId().equals(PlanetRegistry.beta1.getId()) && stats.getGamesWon() > 0;
	}			
	
	final SelectionScreen owner7;
}
