/*
 * Score goal for the planet level that becomes visible only once the owning level's finaleStarted
 * flag is set.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.ScoreGoal;

class PlanetFinaleGate extends ScoreGoal
{

	/**
	 * Level whose finale flag decides whether this goal is shown.
	 */
	final PlanetLevel owner;

	PlanetFinaleGate(PlanetLevel level, BaseRenderer2 renderer, int titleId, int minScore, int maxScore)
	{
		super(renderer, titleId, minScore, maxScore);
		owner = level;
	}

	@Override
	public boolean isVisible()
	{
		return owner.finaleStarted;
	}
}
