/*
 * Opening script that PlanetLevel starts from onConductorStart. It eases the player ship in to 10%
 * of the screen width over 2000 while sleeping for the same time. It then shows four ship
 * messages, switching the colour from white to green halfway through, and logs the tutorial
 * resource.
 */
package rennetec.monkey.flow.level;

import android.graphics.Color;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class PlanetIntroScript extends LevelTransition
{
	final PlanetLevel level;
	
	PlanetIntroScript(PlanetLevel level, BaseRenderer2 rJol3)
	{
		super(rJol3);
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		level.renderer.startEase(0.1f * level.conductor.width, 2000);
		sleep(2000);
		
		level.renderer.color = Color.WHITE;
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla1_1));
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla1_2));
		level.renderer.color = Color.GREEN;
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla1_3));
		level.showMessage(level.renderer, StringCache.getString(TextResourceIds.planet_fly2_bla1_4));
		
		level.logResource(TextResourceIds.level_tutorial1_dg2);
	}
}
