/*
 * Measures milliseconds since a start time on each tick and calls the subclass's fire() whenever
 * that gap has reached interval.
 */
package rennetec.monkey.flow.game;

public abstract class IntervalTimer
{
	protected int interval;
	public int elapsed;
	protected int lastTime;

	public IntervalTimer(int startTime)
	{
		lastTime = startTime;
	}

	public void tick(int newTime)
	{
		// When lastTime is zero or less, newTime itself is used as the elapsed gap.
		if (lastTime > 0)
		{
			int millisPassed = newTime - lastTime;

			if (millisPassed < elapsed)
			{
				lastTime = newTime;
				elapsed = 0;
			}
			else
			{
				elapsed = millisPassed;
			}
		}
		else
		{
			elapsed = newTime;
		}

		if (elapsed >= interval)
		{
			fire();
		}
	}

	public abstract void fire();
}
