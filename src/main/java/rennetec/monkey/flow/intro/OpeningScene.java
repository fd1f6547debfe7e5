/*
 * Scripted opening step. After a pause it marks every sprites3 sign as timed, doubles the target
 * scroll speed, spawns the ball rope at the left, and sets the HUD fractions. It then schedules a
 * random cue on each sign, queues dialogue, flashes white and shows the goal text.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Color;

import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.HangingSign;
import rennetec.monkey.flow.effects.Rope;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.SpriteManager;

class OpeningScene extends LevelTransition
{
	final ScrollingLevel level;
	
	OpeningScene(ScrollingLevel level, BaseRenderer2 renderer)
	{
		super(renderer);
		
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		sleep(2500);
		
		// start cues
		for (int i=0; i < level.sprites3.size(); i++)
			level.sprites3.get(i).timed = true;
		
		// The target is set relative to scrollSpeed, so the current scroll speed also sets this
		// opening speed.
		level.setTargetSpeed(level.scrollSpeed * 2);
		
		// add ball
		level.ball = new Rope();
		// Centres the rope on 58% of the height and starts it one segment length left of x 0, with
		// targetAb four segment lengths in.
		level.ball.y = level.conductor.height * 0.58f - level.ball.jointSpacing * 0.5f;
		level.ball.x = -level.ball.segmentLength;
		level.ball.targetAb = level.ball.segmentLength * 4f;
		level.ball.vibrationId = SoundIds.fx_chew;
		SpriteManager.instance.add(level.ball);
		
		level.conductor.getHud().spacingFraction = 0.5f;
		level.conductor.getHud().spanFraction = 0.5f;
		
		for (int i=0; i < level.sprites3.size(); i++)
		{
			HangingSign sign = level.sprites3.get(i);
			sign.minInterval = level.conductor.width * 0.6f;
			// Math.random gives each sign a delay from 1000 ms up to just under 2000 ms, truncated
			// to int, so the cues are staggered.
			sign.scheduleCue((int)((Math.random() * 1000) + 1000));
		}
		
		addItem(level.secondaryActor, StringCache.getString(TextResourceIds.planet_beta1_bla2_1));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla2_2));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla2_3));
		
		ScreenFlash flash = new ScreenFlash(Color.WHITE);
		SpriteManager.instance.add(flash);
		
		// prepare level color
		level.useAltTint = false;
		
		// show overlay
		String msg = StringCache.getString(TextResourceIds.planet_wormchase_goal1);
		level.conductor.renderer.showText(msg, 1);
	}
}
