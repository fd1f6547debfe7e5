/*
 * Score goal for PlanetLevel that is visible only once the final wave has started; createHandler
 * reads that visibility to choose its count.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class PlanetGoal extends ScoreGoal
{
	final PlanetLevel level;
	
	PlanetGoal(PlanetLevel level, BaseRenderer2 renderer, int thresh, int thresh2, int thresh3)
	{
		super(renderer, thresh, thresh2, thresh3);
		this.level = level;
	}
	
	@Override
	public boolean isVisible()
	{
		return level.finalWaveStarted;
	}
}
