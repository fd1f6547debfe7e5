/*
 * Goal for AsteroidLevel whose isVisible mirrors finalWaveStarted, which createHandler reads to
 * record a count of 1.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class AsteroidGoal extends ScoreGoal
{
	final AsteroidLevel level;
	
	AsteroidGoal(AsteroidLevel level, BaseRenderer2 renderer, int thresh, int thresh2, int thresh3)
	{
		// The thresholds go to ScoreGoal, but isVisible ignores them.
		super(renderer, thresh, thresh2, thresh3);
		this.level = level;
	}
	
	@Override
	public boolean isVisible()
	{
		// Met once the final wave starts.
		return level.finalWaveStarted;
	}
}
