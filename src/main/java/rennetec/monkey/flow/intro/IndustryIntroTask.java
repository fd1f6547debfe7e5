package rennetec.monkey.flow.intro;

import java.util.List;

import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.enemy.WeldoEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

/**
 * Runs with sleeps between steps. It expects at least three actors, since it reads index 2.
 */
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
		
		// Each actor gets its call and a HUD pulse, half a second apart.
		for(WeldoEnemy v4 : (List<WeldoEnemy>)screen.actors)
		{
			v4.isGameOverShown();
			
			screen.conductor.getHud().randomizeOffsets();
			
			sleep(500);
		}

		sleep(2600);
		
		WeldoEnemy v0 = (WeldoEnemy)screen.actors.get(0);

		WeldoEnemy v1 = (WeldoEnemy)screen.actors.get(2);
		
		v1.setStateHold();
		addItem(v1, StringCache.getString(TextResourceIds.planet_alpha4_bla5_1));
		
		addItem(v0, StringCache.getString(TextResourceIds.planet_alpha4_bla5_2));
		addItem(v0, StringCache.getString(TextResourceIds.planet_alpha4_bla5_3));
		
		v0.locked = true;
		v0.killed = true;
		
		// v0 leaves to the left, past twice its scale times the width. IntroFinishTask runs on
		// arrival.
		v0.arriveAt(-v0.scale * 2.0F * screen.conductor.width, new IntroFinishTask(this, v0));
		
		screen.logResource(TextResourceIds.level_tutorial1_dg2);
		
		// On cancel, v0 is killed here rather than left walking.
		if(cancelled)
		{
			v0.kill();
		}
	}
}
