package rennetec.monkey.flow.enemy;

import rennetec.monkey.pose.Instrument;

/**
 * Runs when the solo starts: disables the level, drops tempo to 0.2 and puts a sax in the right
 * hand.
 */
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
		level.actor.getSettings().tempo = 0.2f;
		level.actor.getChain().getRightArm().lower.setInstrument(Instrument.create("SAX"));
		// The instrument has to point back at the arm segment that holds it.
		level.actor.getChain().getRightArm().lower.getInstrument().parent = level.actor.getChain().getRightArm().lower;
		level.actor.getChain().getRightArm().lower.getInstrument().pose.setScale(1.0f);

		level.paused2 = true;
	}
}
