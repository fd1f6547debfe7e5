package rennetec.monkey.flow.enemy;

/**
 * Runs when the solo ends: stops the beat bar and undoes the start task before the game resumes.
 */
class TutorialBotEndTask implements Runnable
{
	final TutorialBotLevel tutorial;
	TutorialBotEndTask(TutorialBotLevel parent)
	{
		tutorial = parent;

	}
	public void run()
	{
		tutorial.beatDetector.stop();

		tutorial.disabled = false;
		tutorial.actor.getChain().getRightArm().lower.setInstrument(null);
		tutorial.actor.getSettings().tempo = 1.0f;
		tutorial.resumeGame();

	}
}
