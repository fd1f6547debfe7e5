/*
 * Scripted intro step that pauses, sets the ball's targetAb to half the screen width and runs a
 * cue on the target actor's sign. It then spawns a hazard sprite and waits for the ball to be
 * removed before queueing more lines and a goal overlay. prepare blocks in sleep polls, so it
 * depends on other code to end each wait: AsteroidHoldTask clears sign.timed, and something else
 * removes the ball.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.BitmapCache;
import rennetec.scene.Sprite;
import rennetec.scene.SpriteManager;

class AsteroidScene extends LevelTransition
{
	final ScrollingLevel level;
	
	AsteroidScene(ScrollingLevel level, BaseRenderer2 renderer)
	{
		super(renderer);
		
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		sleep(2500);
		
		level.ball.targetAb = level.conductor.width * 0.5f;
		
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla3_1));
		
		HangingSign sign = level.actorSprites.get(level.targetActor);
		// The callback is installed before startCue because the next poll only exits once
		// sign.timed is cleared, and AsteroidHoldTask is what clears it.
		sign.onDone = new AsteroidHoldTask(this, sign);
		sign.startCue(2000, level.ball.x);
		
		while (sign.timed) sleep(50);
		
		// create hazard
		Bitmap bitmap = BitmapCache.loadBitmap(Drawables.asteroid1);
		level.hazard = new Sprite();
		level.hazard.setBitmap(bitmap, level.conductor.width / 10, level.conductor.width / 10);
		// Placed at 1.5 screen widths, beyond the right edge; with width 800 this gives x 1200.
		// Its size is a tenth of the width on both axes.
		level.hazard.x = level.conductor.width * 1.5f;
		SpriteManager.instance.add(level.hazard);
		
		while (!level.ball.isRemoved()) sleep(50);
		
		sign.timed = true;
		
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla3_2));
	
		// show overlay
		String msg = StringCache.getString(TextResourceIds.planet_beta1_goal1);
		level.conductor.renderer.showText(msg, 1);
	}
}
