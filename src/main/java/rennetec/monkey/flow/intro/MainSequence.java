/*
 * Runs the main intro stage on the transition's thread. It creates the shock gauge and five locked
 * actors off-screen to the left, then starts ProgressAnimator and sends the actors to set
 * positions. It waits for animationDone, then for each of two actors to stop moving, queuing their
 * lines in between. Finally it settles the actors, sets releaseReady, shows the gauge rows and
 * releases four actors by unlocking and killing them.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.NoraEnemy;
import rennetec.monkey.flow.effects.ShockGauge;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.SpriteManager;

class MainSequence extends LevelTransition
{
	final PlanetLevel2 screen;

	MainSequence(PlanetLevel2 level, BaseRenderer2 r)
	{
		super(r);
		screen = level;
	}

	@Override
	public void prepare()
	{
		screen.progressBar = new ShockGauge();

		// The row height is 23% of screen height; for example, a 1080 px screen gives (int)248.4 =
		// 248.
		int rowH = (int) (0.23f * screen.conductor.height);

		screen.progressBar.setup(rowH, -0.15f * screen.conductor.width, 0);
		SpriteManager.instance.add(screen.progressBar);

		// centerActor is a ShipSpriteOnEnd, so its endMode sets the level's hackbeardEnded.
		screen.centerActor = new ShipSpriteOnEnd(this, screen.conductor);
		screen.centerActor.resumeTimer();
		screen.centerActor.x = -0.1f * screen.conductor.width;
		screen.centerActor.locked = true;
		screen.conductor.addSprite(screen.centerActor);

		// Started after progressBar and centerActor exist. This thread later sets animationDone,
		// which the loop below waits for.
		new Thread(new ProgressAnimator(this)).start();

		screen.leftActor = new IntroReadyTask(this, screen.conductor);
		screen.leftActor.resumeTimer();
		screen.leftActor.locked = true;
		// Every actor starts at a negative x, left of the screen, and stays locked until the end
		// of this method.
		screen.leftActor.x = -0.05f * screen.conductor.width;
		screen.conductor.addSprite(screen.leftActor);

		screen.noraActor = new NoraEnemy(screen.conductor);
		screen.noraActor.resumeTimer();
		screen.noraActor.locked = true;
		screen.noraActor.x = -0.25f * screen.conductor.width;
		screen.conductor.addSprite(screen.noraActor);

		screen.rightActor = new LeyaEnemy(screen.conductor);
		screen.rightActor.resumeTimer();
		screen.rightActor.locked = true;
		screen.rightActor.x = -0.15f * screen.conductor.width;
		screen.conductor.addSprite(screen.rightActor);

		screen.kaosActor = new KaosEnemy(screen.conductor);
		screen.kaosActor.resumeTimer();
		screen.kaosActor.locked = true;
		screen.kaosActor.x = -0.2f * screen.conductor.width;
		screen.conductor.addSprite(screen.kaosActor);

		screen.leftActor.moveTo(0.7f * screen.conductor.width);
		screen.centerActor.moveTo(0.6f * screen.conductor.width);
		screen.centerActor.mover.start(SpiderAnimation.drag.buildKeyframes(screen.centerActor.body.getChain()));

		screen.noraActor.moveTo(0.2f * screen.conductor.width);
		screen.rightActor.moveTo(0.4f * screen.conductor.width);
		screen.kaosActor.moveTo(0.3f * screen.conductor.width);

		// The leftActor mover is applied to each of the other four actors, in addition to their
		// own moveTo targets.
		screen.leftActor.mover.applyTo(screen.centerActor);
		screen.leftActor.mover.applyTo(screen.noraActor);
		screen.leftActor.mover.applyTo(screen.rightActor);
		screen.leftActor.mover.applyTo(screen.kaosActor);

		// Doubles whatever multiplier centerActor already had, for example 1.0 to 2.0.
		screen.centerActor.multiplier *= 2.0f;

		sleep(2000);

		addItem( screen.leftActor, StringCache.getString( TextResourceIds.planet_alpha8_bla2_1) );

		// Blocks until ProgressAnimator sets animationDone. Interrupts are only logged and the wait
		// goes on.
		while (!screen.animationDone)
			try
			{
				Thread.sleep(40);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}

		screen.leftActor.moveTo(0.96f * screen.conductor.width);

		screen.rightActor.moveTo(0.06f * screen.conductor.width);

		// state 3: still moving towards the target position
		while (screen.rightActor.state2 == 3)
		{
			if (cancelled)
				screen.rightActor.x = screen.rightActor.target;

			try
			{
				Thread.sleep(40);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		addItemFull( screen.rightActor, StringCache.getString( TextResourceIds.planet_alpha8_bla2_3), false, false );

		// Same wait as for rightActor, so leftActor's line is queued only after rightActor's line
		// and after leftActor has arrived.
		while (screen.leftActor.state2 == 3)
		{
			if (cancelled)
				screen.leftActor.x = screen.leftActor.target;

			try
			{
				Thread.sleep(40);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		addItemFull( screen.leftActor, StringCache.getString( TextResourceIds.planet_alpha8_bla2_2), false, false );

		screen.rightActor.moveTo(0.4f * screen.conductor.width);
		screen.leftActor.moveTo(0.6f * screen.conductor.width);

		// centerActor is handed a DelayedStartTask for its arrival at 55% of screen width.
		screen.centerActor.arriveAt(0.55f * screen.conductor.width, new DelayedStartTask(this, screen.centerActor));

		// When cancelled, the actors are snapped straight to the same targets just given to moveTo
		// and arriveAt.
		if (cancelled)
		{
			screen.centerActor.x = 0.55f * screen.conductor.width;
			screen.rightActor.x = 0.4f * screen.conductor.width;
			screen.leftActor.x = 0.6f * screen.conductor.width;
		}

		// Set only after the final positions are issued, and before the gauge switches from label
		// to bars and rows.
		screen.releaseReady = true;

		screen.progressBar.showLabel = false;
		screen.progressBar.showBars = true;
		screen.progressBar.showRowOne = true;
		screen.progressBar.showRowTwo = true;

		addItem( screen.leftActor, StringCache.getString( TextResourceIds.planet_alpha8_bla2_4) );

		addItem( screen.leftActor, StringCache.getString( TextResourceIds.planet_alpha8_bla2_5) );
		
		// Each of the four actors is unlocked and then marked killed; centerActor is left as it
		// is.
		screen.leftActor.locked = false;
		screen.leftActor.killed = true;

		screen.kaosActor.locked = false;
		screen.kaosActor.killed = true;

		screen.rightActor.locked = false;
		screen.rightActor.killed = true;

		screen.noraActor.locked = false;
		screen.noraActor.killed = true;
	}
}
