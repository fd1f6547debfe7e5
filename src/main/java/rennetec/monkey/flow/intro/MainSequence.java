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

/**
 * Brings the gauge, ship, orbiter and three crew in from off the left edge, runs the dialogue,
 * then releases the level and removes the crew.
 */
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

		// Row height is 23% of the screen height. Example: 720 gives 165.
		int rowH = (int) (0.23f * screen.conductor.height);

		screen.progressBar.setup(rowH, -0.15f * screen.conductor.width, 0);
		SpriteManager.instance.add(screen.progressBar);

		// Every actor starts at a negative x, off screen, and locked, then walks to an on-screen
		// target.
		screen.shipSprite = new ShipSpriteOnEnd(this, screen.conductor);
		screen.shipSprite.resumeTimer();
		screen.shipSprite.x = -0.1f * screen.conductor.width;
		screen.shipSprite.locked = true;
		screen.conductor.addSprite(screen.shipSprite);

		// ProgressAnimator runs on its own thread and is never waited on.
		new Thread(new ProgressAnimator(this)).start();

		screen.orbiter = new IntroReadyTask(this, screen.conductor);
		screen.orbiter.resumeTimer();
		screen.orbiter.locked = true;
		screen.orbiter.x = -0.05f * screen.conductor.width;
		screen.conductor.addSprite(screen.orbiter);

		screen.nora = new NoraEnemy(screen.conductor);
		screen.nora.resumeTimer();
		screen.nora.locked = true;
		screen.nora.x = -0.25f * screen.conductor.width;
		screen.conductor.addSprite(screen.nora);

		screen.leya = new LeyaEnemy(screen.conductor);
		screen.leya.resumeTimer();
		screen.leya.locked = true;
		screen.leya.x = -0.15f * screen.conductor.width;
		screen.conductor.addSprite(screen.leya);

		screen.kaos = new KaosEnemy(screen.conductor);
		screen.kaos.resumeTimer();
		screen.kaos.locked = true;
		screen.kaos.x = -0.2f * screen.conductor.width;
		screen.conductor.addSprite(screen.kaos);

		screen.orbiter.moveTo(0.7f * screen.conductor.width);
		screen.shipSprite.moveTo(0.6f * screen.conductor.width);
		screen.shipSprite.mover.start(SpiderAnimation.drag.buildKeyframes(screen.shipSprite.body.getChain()));

		screen.nora.moveTo(0.2f * screen.conductor.width);
		screen.leya.moveTo(0.4f * screen.conductor.width);
		screen.kaos.moveTo(0.3f * screen.conductor.width);

		screen.orbiter.mover.applyTo(screen.shipSprite);
		screen.orbiter.mover.applyTo(screen.nora);
		screen.orbiter.mover.applyTo(screen.leya);
		screen.orbiter.mover.applyTo(screen.kaos);

		screen.shipSprite.multiplier *= 2.0f;

		sleep(2000);

		addItem( screen.orbiter, StringCache.getString( TextResourceIds.planet_alpha8_bla2_1) );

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

		screen.orbiter.moveTo(0.96f * screen.conductor.width);

		screen.leya.moveTo(0.06f * screen.conductor.width);

		// state 3: still moving towards the target position
		while (screen.leya.state2 == 3)
		{
			// When cancelled, leya is put on her target at each poll instead of walking there.
			if (cancelled)
				screen.leya.x = screen.leya.target;

			try
			{
				Thread.sleep(40);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		// leya speaks as soon as she arrives. The orbiter's line waits for the orbiter's own
		// arrival below.
		addItemFull( screen.leya, StringCache.getString( TextResourceIds.planet_alpha8_bla2_3), false, false );

		while (screen.orbiter.state2 == 3)
		{
			if (cancelled)
				screen.orbiter.x = screen.orbiter.target;

			try
			{
				Thread.sleep(40);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		addItemFull( screen.orbiter, StringCache.getString( TextResourceIds.planet_alpha8_bla2_2), false, false );

		screen.leya.moveTo(0.4f * screen.conductor.width);
		screen.orbiter.moveTo(0.6f * screen.conductor.width);

		// The ship walks to 55% of the width and runs DelayedStartTask on arrival.
		screen.shipSprite.arriveAt(0.55f * screen.conductor.width, new DelayedStartTask(this, screen.shipSprite));

		// When cancelled, the final positions are set directly.
		if (cancelled)
		{
			screen.shipSprite.x = 0.55f * screen.conductor.width;
			screen.leya.x = 0.4f * screen.conductor.width;
			screen.orbiter.x = 0.6f * screen.conductor.width;
		}

		// Set after the final positions are in place and before the gauge rows are shown.
		screen.releaseReady = true;

		screen.progressBar.showLabel = false;
		screen.progressBar.showBars = true;
		screen.progressBar.showRowOne = true;
		screen.progressBar.showRowTwo = true;

		addItem( screen.orbiter, StringCache.getString( TextResourceIds.planet_alpha8_bla2_4) );

		addItem( screen.orbiter, StringCache.getString( TextResourceIds.planet_alpha8_bla2_5) );
		
		// The four crew actors are unlocked and flagged killed. shipSprite is left in play.
		screen.orbiter.locked = false;
		screen.orbiter.killed = true;

		screen.kaos.locked = false;
		screen.kaos.killed = true;

		screen.leya.locked = false;
		screen.leya.killed = true;

		screen.nora.locked = false;
		screen.nora.killed = true;
	}
}
