package rennetec.monkey.flow.enemy;

/**
 * Runs when the solo ends and undoes what SaxobotStartTask set up.
 */
class SaxobotEndTask implements Runnable
{
	final SaxobotLevel level;
	SaxobotEndTask(SaxobotLevel parent)
	{
		level = parent;

	}
	public void run()
	{
		// Clears paused2 only while a plan exists and is not done.
		if (level.plan != null && !level.plan.done)
			level.paused2 = false;

		level.disabled = false;
		level.body.getSettings().windMax = 1.0f;
		level.body.getChain().getRightArm().lowerSegment.setInstrument(null);
		level.setStateHold();

	}
}
