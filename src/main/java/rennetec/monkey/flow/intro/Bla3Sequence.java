/*
 * Pauses 1.5 s, then queues four text lines on the level's leftActor, in the order shown. It then
 * starts Bla3Task on a new thread with this sequence, so prepare returns without waiting for that
 * task to finish.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class Bla3Sequence extends LevelTransition
{
	final PlanetLevel2 screen;

	Bla3Sequence(PlanetLevel2 level, BaseRenderer2 r)
	{
		super(r);
		screen = level;
	}

	@Override
	public void prepare()
	{
		sleep(1500);
		
		addItem(screen.leftActor, StringCache.getString(TextResourceIds.planet_alpha8_bla3_1));
		addItem(screen.leftActor, StringCache.getString(TextResourceIds.planet_alpha8_bla3_2));
		addItem(screen.leftActor, StringCache.getString(TextResourceIds.planet_alpha8_bla3_3));
		addItem(screen.leftActor, StringCache.getString(TextResourceIds.planet_alpha8_bla3_4));

		new Thread(new Bla3Task(this)).start();
	}
}
