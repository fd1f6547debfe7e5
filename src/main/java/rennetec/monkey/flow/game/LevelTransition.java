/*
 * Runs a scripted transition between levels. start() stops any transition the owner already holds
 * and registers this one in its place. It then removes every StoryScreen actor and, if
 * startAnimation is set, pauses the game behind a fresh StoryScreen overlay. Finally it runs a
 * TransitionTask, either on a new thread or inline. The task calls the subclass's prepare(), which
 * scripts the scene through the sleep, message and object helpers below. Those helpers forward to
 * the worker, which drops them once stop() has marked it cancelled and interrupted its thread.
 */
package rennetec.monkey.flow.game;

import java.util.ArrayList;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.effects.StoryScreen;
import rennetec.scene.Actor;

public abstract class LevelTransition
{
	protected BaseRenderer2 owner;
	protected StoryScreen scene;
	/**
	 * Passed to conductor.setState3 when the task finishes; a later transition's start()
	 * overwrites it with 6.
	 */
	protected int state = 2;
	protected TransitionWorker worker;
	protected Thread thread;
	public boolean startAnimation = true;
	public boolean useThread = true;
	public boolean showReady = true;
	public boolean restoreFlag = true;
	public boolean cancelled;

	public LevelTransition(BaseRenderer2 owner)
	{
		this.owner = owner;
	}

	public void start()
	{
		if (owner.layout != null)
		{
			// If the replaced transition's task is still running, it will hand state 6 to
			// setState3 when it ends.
			owner.layout.state = 6;
			owner.layout.stop();
		}

		owner.layout = this;

		// Iterating a copy lets kill() alter the ether's own list without disturbing this loop.
		ArrayList<Actor> all = new ArrayList<Actor>();
		all.addAll(owner.conductor.view.getEther().getActors());

		for (Actor actor : all)
		{
			if (actor instanceof StoryScreen)
			{
				actor.kill();
			}
		}

		if (startAnimation)
		{
			owner.conductor.renderer.showScore = false;
			owner.conductor.setState3(6);
			owner.conductor.setPaused(true);

			scene = new StoryScreen(GameActivity.instance);
			scene.setBounds(0, 0, owner.conductor.width, owner.conductor.height);
			scene.buildUi();
			owner.conductor.overlay = scene;
			owner.conductor.view.getEther().add(scene);
		}

		// The same object serves as both the outer transition and the worker's base.
		worker = new TransitionTask(this, this);

		// When useThread is false, run() blocks start() through prepare() and its 2000 ms wait.
		// worker.thread then stays null, so stop() interrupts nothing.
		if (useThread)
		{
			thread = new Thread(worker);
			worker.thread = thread;
			thread.start();
		}
		else
		{
			worker.run();
		}
	}

	/**
	 * These helpers need start() first, since worker is created there. After stop() they do
	 * nothing.
	 */
	public void sleep(long millis)
	{
		worker.sleep(millis);
	}

	public void showMessage(String message)
	{
		worker.showMessage(message, true);
	}

	public void showMessageTimed(String message, boolean timed)
	{
		worker.showMessage(message, timed);
	}

	public void addObject(Actor actor, String spriteSheetId, int targetFrame)
	{
		addObjectFull(actor, spriteSheetId, targetFrame, true, true);
	}

	public void addObjectFull(Actor actor, String spriteSheetId, int targetFrame, boolean advanceToStoppedFrame, boolean restoreAfterCleared)
	{
		worker.addObject(actor, spriteSheetId, targetFrame, advanceToStoppedFrame, restoreAfterCleared);
	}

	public void addItem(AbstractAlien alien, String spriteSheetId)
	{
		worker.addItem(alien, spriteSheetId, true, false);
	}

	public void addItemFull(AbstractAlien alien, String spriteSheetId, boolean restoreOriginalFrame, boolean fadeOnArrival)
	{
		worker.addItem(alien, spriteSheetId, restoreOriginalFrame, fadeOnArrival);
	}

	public void stop()
	{
		cancelled = true;
		owner.conductor.stopEffects();
		worker.cancel();
	}

	public void finishScene()
	{
		worker.finishScene();
	}

	public abstract void prepare();
}
