/*
 * Slot that turns the owning SelectionScreen's current song and kit choice into a game:
 * computeBounds wraps the chosen SoundTrack in an AsteroidLevel inside a PlayerShip, while
 * layoutChild accepts only stats for the PlanetRegistry.spare2 planet with at least one game won.
 */
package rennetec.monkey.flow;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.flow.level.AsteroidLevel;
import rennetec.monkey.flow.level.PlayerShip;
import rennetec.monkey.flow.level.SoundTrack;
import rennetec.monkey.flow.planet.PlanetRegistry;
import rennetec.monkey.flow.screens2.CustomGameScreen;
import rennetec.monkey.flow.screens2.Slot;
import rennetec.monkey.flow.storage.PlanetStats;

class AsteroidsMode extends Slot {
	AsteroidsMode(SelectionScreen owner, CustomGameScreen parent, String tag) {
		super(parent, tag);
		this.owner5 = owner;
	}		
	
	@Override
	protected BaseGame computeBounds(int index2) {
		BaseGame screen = null;
		SoundTrack selectedLevel = owner5.getSelectedLevel();
		// Null means a locked song or kit or a failed load; then no game is built and null is
		// returned.
		if (selectedLevel != null) {
			AsteroidLevel asteroids = new AsteroidLevel(selectedLevel, index2, this);
			screen = new PlayerShip(asteroids, index2);			
		}
		return screen;
	}
	
	@Override
	public boolean layoutChild(PlanetStats planet, PlanetStats stats,
			BaseGame screen) {
		return stats.getPlanetId().equals(PlanetRegistry.spare2.getId()) && stats.getGamesWon() > 0;
	}			
	
	final SelectionScreen owner5;
}
