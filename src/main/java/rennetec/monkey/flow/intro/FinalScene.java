/*
 * Scripted closing scene that cues every sprites3 sign, scrolls to a limit, builds a fire effect
 * and three locked enemies, and runs a dialogue with screen flashes and fire moves. It ends by
 * darkening the background, stopping each active sprite's body timer and setting bonus mode. Each
 * wait is a sleep poll on level state updated elsewhere, and only the scroll-speed wait also
 * checks cancellation.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Color;
import android.graphics.RectF;

import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.BitmapOverlay;
import rennetec.monkey.flow.effects.FireEffect;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.enemy.UkoLevel;
import rennetec.monkey.flow.enemy.UlyEnemy;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.scene.SpriteManager;

class FinalScene extends LevelTransition
{
	final ScrollingLevel level;
	
	FinalScene(ScrollingLevel level, BaseRenderer2 renderer)
	{
		super(renderer);
		
		this.level = level;
	}
	
	@Override
	public void prepare()
	{
		// finishing cues
		float step = (level.conductor.width * 0.4f) / level.sprites3.size();
		float start = (level.conductor.width * 0.1f) + (step * 0.5f);
		
		for (int i=0; i < level.sprites3.size(); i++)
		{
			if (level.sprites3.get(i) != null)
			{
				level.sprites3.get(i).startCue(3000, start + (step * i));
				level.sprites3.get(i).onDone = new FinalHoldTask(this, level.sprites3.get(i));
			}
		}
		
		// Raises the target speed to at least 0.5, keeping the current speed if it is already
		// faster, before the limit is applied.
		level.setTargetSpeed(Math.max(level.scrollSpeed, 0.5f));
		sleep(1500);
		
		// The loop below polls limitReached every 10 ms with no cancel check, so it waits until
		// the level reports reaching limitX 0.
		level.limitX = 0;
		level.useLimit = true;
		level.setTargetSpeed(0.4f);
		
		while (!level.limitReached) sleep(10);
		
		FireEffect fire = new FireEffect();
		fire.setSpread(1.3f);
		fire.visible = false;
		fire.setHue(270);
		
		BitmapOverlay fireOverlay = new BitmapOverlay(level.frontLayer, fire);
		// Zero-size bounds at 90% of the width and 55% of the height, so the fire overlay is
		// anchored to a single point.
		fireOverlay.bounds = new RectF(level.conductor.width * 0.9f, level.conductor.height * 0.55f,
								level.conductor.width * 0.9f, level.conductor.height * 0.55f);
		level.frontLayer.overlays.add(fireOverlay);
		
		UkoLevel uko = new UkoLevel(level.conductor);
		uko.resumeTimer();
		uko.killed = true;
		uko.locked = true;
		uko.x = level.conductor.width * 0.7f;
		
		UlyEnemy uly1 = new UlyEnemy(level.conductor);
		uly1.killed = true;
		uly1.locked = true;
		uly1.resumeTimer();
		uly1.x = level.conductor.width * 0.6f;
		
		UlyEnemy uly2 = new UlyEnemy(level.conductor);
		uly2.killed = true;
		uly2.locked = true;
		uly2.resumeTimer();
		uly2.x = level.conductor.width * 0.8f;
		
		SpiderAnimation anim = SpiderAnimation.nudance17;
		uly1.startWaveWith(anim, 0, 16);
		uly2.startWaveWith(anim, 0, 16);
		
		uko.setStateIdle();
		
		for (int i=0; i < level.sprites3.size(); i++)
		{
			if (level.sprites3.get(i) != null)
			{
				// Clearing timed here does what FinalHoldTask would do when a cue ends, without
				// waiting for it.
				level.sprites3.get(i).timed = false;
				level.sprites3.get(i).kill();
			}
		}
		
		// These enemies go to the conductor now, but to SpriteManager only after the first flash
		// below.
		level.conductor.addSprite(uko, false);
		level.conductor.addSprite(uly2, false);
		level.conductor.addSprite(uly1, false);
		
		while (level.frontLayer.getBounds().left > level.conductor.width * 0.4f) sleep(10);
		
		// Runs once the front layer's left edge is at or below 40% of the width; the next loop
		// then waits for scrollSpeed to reach zero or for cancellation.
		level.setTargetSpeed(0.1f);
		
		while (level.scrollSpeed > 0 && !cancelled) sleep(10);
		
		level.backLayer.release();
		
		SpriteManager.instance.add(fire);
		level.frontLayer.overlays.clear();
		
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla4_1));
		addObject(fire, StringCache.getString(TextResourceIds.planet_beta1_bla4_2), uko.color);
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla4_3));
		addObject(fire, StringCache.getString(TextResourceIds.planet_beta1_bla4_4), uko.color);
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla4_5));
		
		fire.moveTo(level.conductor.width * 0.6f);
		fire.setTargetIntensity(0.2f * level.conductor.width);
		fire.setScale(2);
		fire.setSpread(1.5f);
		fire.setTilt(2);
		fire.setHue(300);
		
		sleep(2500);
		fire.setScale(1);
		fire.setTilt(1);
		
		ScreenFlash flash = new ScreenFlash();
		SpriteManager.instance.add(flash);
		
		SpriteManager.instance.add(uko);
		SpriteManager.instance.add(uly1);
		SpriteManager.instance.add(uly2);
		
		// Integer pause of 159 ms: 49 * 3.25 is 159.25, and the cast truncates it.
		sleep((int)(49 * 3.25));
		
		flash = new ScreenFlash();
		SpriteManager.instance.add(flash);
		
		fire.moveTo(level.conductor.width * 1.2f);
		fire.setTargetIntensity(1);
		fire.setHue(180);
		
		sleep(1500);
		fire.depth = -1;
		
		// show overlay
		String msg = StringCache.getString(TextResourceIds.planet_beta1_goal1);
		level.conductor.renderer.showText(msg, 2);
		
		addItem(uko, StringCache.getString(TextResourceIds.planet_beta1_bla4_6));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla4_7));
		addItem(uko, StringCache.getString(TextResourceIds.planet_beta1_bla4_8));
		addItem(uko, StringCache.getString(TextResourceIds.planet_beta1_bla4_9));
		addItem(uko, StringCache.getString(TextResourceIds.planet_beta1_bla4_10));
		addItem(uko, StringCache.getString(TextResourceIds.planet_beta1_bla4_11));
		addItem(level.targetActor, StringCache.getString(TextResourceIds.planet_beta1_bla4_12));
		addItem(uko, StringCache.getString(TextResourceIds.planet_beta1_bla4_13));
		addItem(uko, StringCache.getString(TextResourceIds.planet_beta1_bla4_14));
		
		level.gradientBackground.animateTo(1000, Color.BLACK, Color.BLACK);
		
		// Deactivates the body timer of each sprite the conductor reports as active; the
		// background fade has already started.
		for (int i=0; i < level.conductor.getActiveSprites().size(); i++)
		{
			level.conductor.getActiveSprites().get(i).body.getTimer().active = false;
		}
		
		level.colorShifting = false;
		level.frontLayer.setColorFilter(null);
		
		level.bonusMode = true;
	}
}
