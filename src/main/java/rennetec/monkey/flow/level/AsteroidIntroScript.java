/*
 * Intro transition started by AsteroidLevel.playIntroScript from onConductorStart: it eases the
 * player ship in to 10% of the width, waits the same 2 s, then sets the ship's colour and logs a
 * tutorial resource.
 */
package rennetec.monkey.flow.level;

import android.graphics.Color;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class AsteroidIntroScript extends LevelTransition
{
	final AsteroidLevel level;
	
	AsteroidIntroScript(AsteroidLevel level, BaseRenderer2 rJol3)
	{
		super(rJol3);
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		// The sleep matches the 2 s ease; an interrupt cuts it short silently.
		level.renderer.startEase(0.1f * level.conductor.width, 2000);
		try
		{
			Thread.sleep(2000);
		} catch (InterruptedException e)
		{
		}
		
		level.renderer.color = Color.WHITE;
		
		// Logged last, once the ship has arrived.
		level.logResource(TextResourceIds.level_tutorial1_dg2);
	}
}
