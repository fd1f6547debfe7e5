package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

/**
 * After 1.5 s, queues two lines for pendingTarget.
 */
class Bla6Sequence extends LevelTransition
{
	final PlanetLevel2 screen;

	Bla6Sequence(PlanetLevel2 level, BaseRenderer2 r)
	{
		super(r);
		screen = level;
	}

	@Override
	public void prepare()
	{
		sleep(1500);
		
		addItem(screen.pendingTarget, StringCache.getString(TextResourceIds.planet_alpha8_bla6_1));
		addItem(screen.pendingTarget, StringCache.getString(TextResourceIds.planet_alpha8_bla6_2));

		// Set only after both lines have been queued, so a reader of skipAttacks sees them already
		// added.
		screen.skipAttacks = true;
	}
}
