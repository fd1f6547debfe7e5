/*
 * Runs when the Saxobot routine starts: disables the level, lowers windMax to 0.2, gives the right
 * forearm a new SAX instrument parented to it at scale 1, and sets paused2.
 */
package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Instrument;

class SaxobotStartTask implements Runnable
{
	final SaxobotLevel level;
	SaxobotStartTask(SaxobotLevel parent)
	{
		level = parent;
	}
	public void run()
	{
		level.disabled = true;
		level.body.getSettings().windMax = 0.2f;
		level.body.getChain().getRightArm().lowerSegment.setInstrument(Instrument.create("SAX"));
		level.body.getChain().getRightArm().lowerSegment.getAttached().parent = level.body.getChain().getRightArm().lowerSegment;
		level.body.getChain().getRightArm().lowerSegment.getAttached().pose.setScale(1.0f);

		level.paused2 = true;
	}
}
