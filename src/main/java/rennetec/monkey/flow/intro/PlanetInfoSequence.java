/*
 * Shows one message each for Nora, the right actor and Kaos, in their own colours, then a
 * formatted progress text. It first polls until noraActor exists, since these calls read its
 * colour.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class PlanetInfoSequence extends LevelTransition
{
	final PlanetLevel2 screen;

	PlanetInfoSequence(PlanetLevel2 level, BaseRenderer2 r)
	{
		super(r);
		screen = level;
	}

	@Override
	public void prepare()
	{
		// Polls every 10 ms until the first draw3 has created noraActor. There is no timeout.
		while (screen.noraActor == null)
			sleep(10);

		screen.showMessage(StringCache.getString(TextResourceIds.planet_alpha8_bla1_1), screen.noraActor.color);
		screen.showMessage(StringCache.getString(TextResourceIds.planet_alpha8_bla1_2), screen.rightActor.color);
		screen.showMessage(StringCache.getString(TextResourceIds.planet_alpha8_bla1_3), screen.kaosActor.color);
		
		// The first value is 5 minus the number of beat sprites, against a total of 5; for
		// example, 3 beat sprites give 2 and 5.
		String s = String.format( StringCache.getString(TextResourceIds.planet_alpha8_dg1), Integer.valueOf(5 - screen.conductor.getBeatSprites().size()), Integer.valueOf(5));
		screen.conductor.renderer.showText(s, 1);
	}
}
