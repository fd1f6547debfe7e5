/*
 * Scripted opening for the tutorial screen, run as a level transition. It opens the right door and
 * walks four actors out to 40–70% of the width. It queues their dialogue, then tops the stage up
 * with locked random targets. Finally it displaces everything and waits until the four actors are
 * off the left edge before killing one and setting quitRequested. Each step writes into the
 * TutorialScreen's fields, so later tutorial code sees these actors there.
 */
package rennetec.monkey.flow.intro;

import java.util.ArrayList;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.enemy.DrFlowActor;
import rennetec.monkey.flow.enemy.HackbeardEnemy;
import rennetec.monkey.flow.enemy.KaosEnemy;
import rennetec.monkey.flow.enemy.LeyaEnemy;
import rennetec.monkey.flow.enemy.PoliceMode;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class PlanetOpeningSequence extends LevelTransition
{
	final TutorialScreen level;

	PlanetOpeningSequence(TutorialScreen screen, BaseRenderer2 renderer)
	{
		super(renderer);
		level = screen;
	}

	@Override
	public void prepare()
	{
		// The door opens 1.5 s in, and the first actor appears 1.5 s after that.
		sleep(1500);

		level.doorRight.open();

		sleep(1500);

		level.cloudMain = new KaosEnemy(level.conductor);
		// Each actor starts at the centre of the right door and walks left to a fixed fraction of
		// the width. Arrivals are staggered by the sleeps between them.
		level.cloudMain.x = level.doorRight.x + level.doorRight.width * 0.5f;
		level.cloudMain.resumeTimer();
		level.conductor.addSprite(level.cloudMain);
		addItem(level.cloudMain, StringCache.getString(TextResourceIds.planet_alpha6_bla4_1));
		level.cloudMain.moveTo(level.conductor.width * 0.4f);

		sleep(800);

		level.cloudLeft = new DrFlowActor(level.conductor);
		level.cloudLeft.x = level.doorRight.x + level.doorRight.width * 0.5f;
		level.cloudLeft.resumeTimer();
		level.conductor.addSprite(level.cloudLeft);
		level.cloudLeft.moveTo(level.conductor.width * 0.5f);

		sleep(400);

		level.tutorialArrow = new HackbeardEnemy(level.conductor);
		level.tutorialArrow.x = level.doorRight.x + level.doorRight.width * 0.5f;
		level.tutorialArrow.resumeTimer();
		level.conductor.addSprite(level.tutorialArrow);
		level.tutorialArrow.moveTo(level.conductor.width * 0.6f);

		sleep(400);

		level.flyerSprite = new LeyaEnemy(level.conductor);
		level.flyerSprite.x = level.doorRight.x + level.doorRight.width * 0.5f;
		level.flyerSprite.resumeTimer();
		level.conductor.addSprite(level.flyerSprite);
		level.flyerSprite.moveTo(level.conductor.width * 0.7f);

		// These lines are queued while the actors are still walking in.
		addItem(level.cloudLeft, StringCache.getString(TextResourceIds.planet_alpha6_bla4_2));
		addItem(level.cloudLeft, StringCache.getString(TextResourceIds.planet_alpha6_bla4_3));
		addItem(level.tutorialArrow, StringCache.getString(TextResourceIds.planet_alpha6_bla4_4));
		addItem(level.tutorialArrow, StringCache.getString(TextResourceIds.planet_alpha6_bla4_5));
		addItem(level.cloudLeft, StringCache.getString(TextResourceIds.planet_alpha6_bla4_6));
		addItem(level.tutorialArrow, StringCache.getString(TextResourceIds.planet_alpha6_bla4_7));
		addItem(level.flyerSprite, StringCache.getString(TextResourceIds.planet_alpha6_bla4_8));

		// fill the stage up to five targets
		int blah = 5 - level.conductor.getBeatSprites().size();
		ArrayList<PoliceMode> arr = new ArrayList<PoliceMode>();
		for (int i = 0; i < blah; i++)
		{
			PoliceMode mode = level.createRandomTarget();
			mode.stance = 0;
			mode.setTarget(null);
			// Targets are spread by range: i 0 gives 1.0, i 4 gives 0.72. x is range × width plus
			// half the width, so with width 1000, i 0 starts at 1500, beyond the right edge.
			mode.preferredRange = 1.0f - 0.07f * i;
			mode.x = mode.preferredRange * level.conductor.width + level.conductor.width * 0.5f;
			mode.locked = true;
			arr.add(mode);
		}

		// All active sprites, including the new targets, are displaced before the four actors are
		// moved one at a time.
		for (int i = 0; i < level.conductor.getActiveSprites().size(); i++)
		{
			AbstractAlien tt = level.conductor.getActiveSprites().get(i);
			tt.setStateDisplaced();
		}

		sleep(800);

		level.cloudMain.setStateDisplaced();

		sleep(100);

		level.flyerSprite.setStateDisplaced();
		// The first actor's mover is reused on each later actor, so they all leave the same way.
		level.cloudMain.mover.applyTo(level.flyerSprite);

		sleep(100);

		level.tutorialArrow.setStateDisplaced();
		level.cloudMain.mover.applyTo(level.tutorialArrow);

		sleep(100);

		level.cloudLeft.setStateDisplaced();
		level.cloudMain.mover.applyTo(level.cloudLeft);

		addItemFull(level.cloudLeft, StringCache.getString(TextResourceIds.planet_alpha6_bla4_9), false, false);

		// The stance of the added targets is changed only after the last dialogue line is queued.
		for (int i = 0; i < blah; i++)
		{
			arr.get(i).stance = 9999;
		}

		// wait until all four have left the screen; when enabled, push them off at once
		while (level.cloudMain.x > 0 || level.flyerSprite.x > 0 || level.tutorialArrow.x > 0 || level.cloudLeft.x > 0)
		{
			try
			{ Thread.sleep(100); }
			catch (InterruptedException ex) {}

			if (cancelled)
			{
				level.cloudMain.x = level.conductor.width * -0.1f;
				level.flyerSprite.x = level.conductor.width * -0.1f;
				level.tutorialArrow.x = level.conductor.width * -0.1f;
				level.cloudLeft.x = level.conductor.width * -0.1f;
			}
		}

		// Only the tutorial arrow is killed here. The other three actors stay in the sprite list
		// off screen.
		level.tutorialArrow.kill();

		// Setting quitRequested is the last step, after all four actors are off screen.
		level.quitRequested = true;
	}
}
