/*
 * Same behaviour as DrFlowEndFlag: after the parent endMode runs, it sets drFlowEnded on its
 * PlanetLevel2.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.game.BaseGame;

class DrFlowEndFlagAlt extends DrFlowActor
{
	final PlanetLevel2 screen;
	
	DrFlowEndFlagAlt(PlanetLevel2 s, BaseGame g) {
		super(g);
		
		screen = s;
	}
	
	@Override
	public void endMode()
	{
		super.endMode();

		screen.drFlowEnded = true;
	}
}
