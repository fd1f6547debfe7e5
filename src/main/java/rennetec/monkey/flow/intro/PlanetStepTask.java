/*
 * Interval timer bound to a tutorial level whose fire callback is empty, so its ticks have no
 * effect.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.game.IntervalTimer;

class PlanetStepTask extends IntervalTimer
{

	final TutorialLevel target;

	PlanetStepTask(TutorialLevel level, int interval)
	{
		super(interval);
		target = level;
	}

	@Override
	public void fire()
	{
	}
}
