/*
 * Base for the runnable behind a LevelTransition. It holds the transition, the thread it runs on
 * (set only when start() uses a thread) and a cancelled flag. Each helper checks cancelled first;
 * otherwise it forwards to the owner renderer's message, animation or hidden-message handling.
 * cancel() sets the flag and interrupts the thread, so a pending sleep returns early and later
 * helpers do nothing.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.scene.Actor;

public abstract class TransitionWorker implements Runnable
{
	public LevelTransition transition;
	public Thread thread;
	public boolean cancelled;

	public TransitionWorker(LevelTransition transition)
	{
		this.transition = transition;
	}


	public void cancel()
	{
		cancelled = true;

		// thread is null when the worker ran inline, so only the flag is set.
		if (thread != null)
		{
			thread.interrupt();
		}
	}

	public void sleep(long millis)
	{
		if (!cancelled)
		{
			try
			{
				// The interrupt is swallowed so the script resumes normally; the cancelled flag
				// then turns the following helper calls into no-ops.
				Thread.sleep(millis);
			}
			catch (InterruptedException e)
			{

			}
		}
	}

	public void showMessage(String message, boolean timed)
	{
		if (!cancelled) transition.owner.showMessage(message, timed);
	}

	public void addObject(Actor actor, String spriteSheetId, int targetFrame, boolean advanceToStoppedFrame, boolean restoreAfterCleared)
	{
		if (!cancelled)
		{
			BaseRenderer2 renderer = transition.owner;
			renderer.queueAnimation(actor, spriteSheetId, targetFrame, advanceToStoppedFrame, restoreAfterCleared);
		}
	}

	public void addItem(AbstractAlien alien, String spriteSheetId, boolean restoreOriginalFrame, boolean fadeOnArrival)
	{
		if (!cancelled)
		{
			BaseRenderer2 renderer = transition.owner;
			// showAlienMessage is called on the class, not on the renderer instance.
			BaseRenderer2.showAlienMessage(alien, spriteSheetId, restoreOriginalFrame, fadeOnArrival);
		}
	}

	public void finishScene()
	{
		if (!cancelled)
		{
			BaseRenderer2 renderer = transition.owner;
			renderer.queueHiddenMessage();
		}
	}
}
