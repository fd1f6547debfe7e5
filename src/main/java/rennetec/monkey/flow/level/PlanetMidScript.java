/*
 * Transition started by PlanetLevel.playMidScript when onEnter sees laneIndex 2: after a 2 s pause
 * it shows one message over the first enemy and two over the player ship, then logs a resource.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class PlanetMidScript extends LevelTransition
{
	final PlanetLevel level;
	
	PlanetMidScript(PlanetLevel level, BaseRenderer2 rJol3)
	{
		super(rJol3);
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		sleep(2000);
		
		// get(0) throws if the enemy list is empty when this runs.
		level.showMessage(level.enemies.get(0), StringCache.getString(TextResourceIds.planet_fly2_bla3_1));
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla3_2));
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla3_3));
		
		// Logged only after all three messages have been shown.
		level.logResource(TextResourceIds.planet_fly2_dg2);
	}
}
