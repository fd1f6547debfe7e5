/*
 * A HackbeardEnemy that, after the parent endMode, sets hackbeardEnded on the PlanetLevel2 it was
 * built with.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.enemy.HackbeardEnemy;
import rennetec.monkey.flow.game.BaseGame;

class HackbeardEndFlag extends HackbeardEnemy
{
	final PlanetLevel2 screen;
	
	HackbeardEndFlag(PlanetLevel2 s, BaseGame g) {
		super(g);
		
		screen = s;
	}
	
	@Override
	public void endMode()
	{
		super.endMode();

		screen.hackbeardEnded = true;
	}
}
