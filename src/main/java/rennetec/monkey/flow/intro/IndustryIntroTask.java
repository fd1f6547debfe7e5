/*
 * A level transition that IndustryScreen starts on entering lane 5. For each welder in the
 * screen's actors it calls isGameOverShown, randomizes the HUD offsets and sleeps 500. After a
 * longer pause it queues dialogue for the third and first welders. It then marks the first welder
 * as locked and killed and sends it off to the left, with an IntroFinishTask to run when it
 * arrives.
 */
package rennetec.monkey.flow.intro;


import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.enemy.WeldoEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class IndustryIntroTask extends LevelTransition
{
	final IndustryScreen screen;
	
	IndustryIntroTask(IndustryScreen p_industryScreen, BaseRenderer2 screen)
	{
		super(screen);
		this.screen = p_industryScreen;
	}
	
	@Override
	public void prepare()
	{
		sleep(100);
		
		for(WeldoEnemy welder : screen.actors)
		{
			welder.isGameOverShown();
			
			screen.conductor.getHud().randomizeOffsets();
			
			sleep(500);
		}

		sleep(2600);
		
		WeldoEnemy firstWelder = screen.actors.get(0);

		// Index 2 needs at least three entries in actors; onBarLoaded(BaseGame) on the screen adds
		// three.
		WeldoEnemy thirdWelder = screen.actors.get(2);
		
		thirdWelder.setStateHold();
		addItem(thirdWelder, StringCache.getString(TextResourceIds.planet_alpha4_bla5_1));
		
		addItem(firstWelder, StringCache.getString(TextResourceIds.planet_alpha4_bla5_2));
		addItem(firstWelder, StringCache.getString(TextResourceIds.planet_alpha4_bla5_3));
		
		firstWelder.locked = true;
		firstWelder.killed = true;
		
		// firstWelder leaves to the left, past twice its scale times the width. IntroFinishTask runs on
		// arrival.
		firstWelder.arriveAt(-firstWelder.scale * 2.0F * screen.conductor.width, new IntroFinishTask(this, firstWelder));
		
		screen.logResource(TextResourceIds.level_tutorial1_dg2);
		
		// On cancel, firstWelder is killed here rather than left walking.
		if(cancelled)
		{
			firstWelder.kill();
		}
	}
}
