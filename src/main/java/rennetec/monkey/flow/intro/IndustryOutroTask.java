/*
 * A level transition started when the screen enters lane 6: it recycles the two dance sign
 * bitmaps, shows a timed message and logs a text resource.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.BitmapCache;

class IndustryOutroTask extends LevelTransition
{
	final IndustryScreen screen;
	
	IndustryOutroTask(IndustryScreen p_industryScreen, BaseRenderer2 screen)
	{
		super(screen);
		this.screen = p_industryScreen;
	}
	
	@Override
	public void prepare()
	{
		sleep(100);
		
		// onEnter has already switched signFrames to the looting frames before starting this task.
		BitmapCache.recycle(screen.signDance1);
		BitmapCache.recycle(screen.signDance2);

		showMessageTimed(StringCache.getString(TextResourceIds.planet_alpha4_bla5_b), false);
		screen.logResource(TextResourceIds.level_tutorial1_dg2);
	}
}
