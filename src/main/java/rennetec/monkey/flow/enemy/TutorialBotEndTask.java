/*
 * Reverses TutorialBotStartTask at routine end: clears beatDetector's timeline, re-enables the
 * level, removes the microphone, restores windMax to 1.0 and calls setStateHold.
 */
package rennetec.monkey.flow.enemy;

class TutorialBotEndTask implements Runnable
{
	final TutorialBotLevel tutorial;
	TutorialBotEndTask(TutorialBotLevel parent)
	{
		tutorial = parent;

	}
	public void run()
	{
		tutorial.beatDetector.clearTimeline();

		tutorial.disabled = false;
		tutorial.body.getChain().getRightArm().lowerSegment.setInstrument(null);
		tutorial.body.getSettings().windMax = 1.0f;
		tutorial.setStateHold();

	}
}
