/*
 * Worker body of a LevelTransition. With beat input off, it runs prepare(), then unpauses the game
 * and finishes the StoryScreen if one was shown. It sets conductor state3 to the transition's
 * state only when the conductor is not in state 5 and the activity's game is in state 2. After an
 * optional GET READY label and a 2000 ms wait, it turns beat input back on as restoreFlag says.
 */
package rennetec.monkey.flow.game;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.effects.Label;
import rennetec.scene.SpriteManager;

class TransitionTask extends TransitionWorker
{
	final LevelTransition transition2;

	/**
	 * start() passes the same transition for both; base becomes TransitionWorker.transition.
	 */
	TransitionTask(LevelTransition outer, LevelTransition base)
	{
		super(base);
		transition2 = outer;
	}

	@Override
	public void run()
	{
		transition2.owner.conductor.beatInput.active = false;
		transition2.prepare();

		if (transition2.startAnimation)
		{
			transition2.owner.conductor.setPaused(false);
			transition2.scene.finish();
		}

		// The score stays hidden while a tutorial is enabled.
		transition2.owner.conductor.renderer.showScore = !transition2.owner.conductor.tutorialEnabled;

		if (transition2.owner.conductor.getState() != 5)
		{
			if (GameActivity.instance.getGame().getState() == 2)
			{
				transition2.owner.conductor.setState3(transition2.state);
			}
		}

		if (transition2.startAnimation && transition2.showReady)
		{
			Label label = new Label("GET READY", .5f * transition2.owner.conductor.width, .6f * transition2.owner.conductor.height, 1500, .05f * transition2.owner.conductor.width);
			SpriteManager.instance.getGame().getEther().add(label);
		}

		try
		{
			// An interrupt from stop() cuts this wait short, and input is still restored
			// afterwards.
			Thread.sleep(2000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		transition2.owner.conductor.beatInput.active = transition2.restoreFlag;
		// hitEnabled is not turned off here, but ends as restoreFlag.
		transition2.owner.conductor.beatInput.hitEnabled = transition2.restoreFlag;
	}
}
