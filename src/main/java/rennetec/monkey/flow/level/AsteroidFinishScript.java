/*
 * Marks the owning asteroid level's final wave as cleared when the transition is prepared, which
 * lets AsteroidLevel.onTouch finish the round.
 */
package rennetec.monkey.flow.level;

import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class AsteroidFinishScript extends LevelTransition
{
	final AsteroidLevel level;
	
	AsteroidFinishScript(AsteroidLevel level, BaseRenderer2 rJol3)
	{
		super(rJol3);
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		level.finalWaveCleared = true;
	}
}
