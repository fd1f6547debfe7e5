/*
 * Scripted scene that queues dialogue and sends every active alien to the x of the sprites3 sign
 * at the same index. It then polls until every sprites3 sign has a child, or until the scene is
 * cancelled. BlastHitTask handles each arrival. Afterwards, aliens that own a sign are idled and
 * attached, more dialogue follows, and the fade overlay and the layer parents are changed.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;

class BlastScene extends LevelTransition
{
	final ScrollingLevel level;
	
	BlastScene(ScrollingLevel level, BaseRenderer2 renderer)
	{
		super(renderer);
		
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		boolean done = false;
		
		sleep(1500);
		
		// Captured up front so the later lines can be addressed to the aliens at indices 0 and 3;
		// this needs at least four active sprites.
		AbstractAlien secondary = level.conductor.getActiveSprites().get(0);
		AbstractAlien third = level.conductor.getActiveSprites().get(3);
		
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_1));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_2));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_3));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_4));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_5));
		addItem(level.secondaryActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_6));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_7));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_8));
		addItem(level.secondaryActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_9));
		
		for (int i=0; i < level.conductor.getActiveSprites().size(); i++)
		{
			AbstractAlien alien = level.conductor.getActiveSprites().get(i);
			// Index i pairs the i-th active alien with the i-th entry of sprites3, so sprites3
			// must hold at least as many entries as there are active aliens.
			alien.arriveAt(level.sprites3.get(i).x, new BlastHitTask(this, alien));
			alien.mover.setScale(3.0f);
			
			// show overlay
			String msg = StringCache.getString(TextResourceIds.planet_beta1_goal1);
			level.conductor.renderer.showText(msg, 1);
		}
		
		// Polls every 100 ms. Any sign with a null child keeps the loop waiting, and cancellation
		// ends the wait even if some signs are still empty.
		while (!done)
		{
			done = true;
			for (int i=0; i < level.sprites3.size(); i++)
			{
				if (level.sprites3.get(i).child == null)
				{
					done = false;
					break;
				}
			}
			
			if (cancelled) done = true;
			else sleep(100);
		}
		
		// attach regular aliens
		for (int i=0; i < level.conductor.getActiveSprites().size(); i++)
		{
			AbstractAlien alien = level.conductor.getActiveSprites().get(i);
			HangingSign term = level.actorSprites.get(alien);
			// Only aliens that own a sign are idled and hung here; the others already got a ring
			// burst and were killed in BlastHitTask.
			if (term != null)
			{
				alien.setStateIdle();
				level.attachSprite(term, alien);
				term.startSwing();
			}
		}
		
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_10));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_11));
		addItem(secondary, StringCache.getString(TextResourceIds.planet_beta1_bla1_12));
		addItem(third, StringCache.getString(TextResourceIds.planet_beta1_bla1_13));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla1_14));
		
		level.fadeOverlay.setDropCount(100, 0);
		level.fadeOverlay.spawnBolts(-1.0f, 1);
		
		level.frontLayer.parent = level.backLayer;
		level.backLayer.parent = level.frontLayer;
	}
}
