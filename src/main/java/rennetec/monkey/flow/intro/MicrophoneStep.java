/*
 * Stages the microphone song on lane 2 by pacing itself against the beat counter. It mutes beat
 * input, resets every active sprite's mover and hands the planet actor a microphone. It polls
 * every 200 until 32 beats before a target, then restores input, stars and band colors. Sixteen
 * beats later it drops the microphone and makes all active sprites fall. It also raises
 * secondaryActive, which lets IntroScreen.onTouch recolor band channel 1, and clears splashActive.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Color;

import rennetec.monkey.pose.BitmapInstrument;
import rennetec.monkey.pose.SpiderAnimation;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.enemy.ModeBase;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.game.GameContext;
import rennetec.scene.SpriteManager;

 class MicrophoneStep extends LevelTransition {
	
	final IntroScreen screen;
	
	MicrophoneStep(IntroScreen screen, BaseRenderer2 handler) {
		super(handler);
		this.screen = screen;
	}
	
	@Override
	public void prepare() {
		screen.conductor.getBeatInput().active = false;
		screen.conductor.getBeatInput().active = false;
		// The target is 64 beats ahead, pulled back to the start of the bar when fewer than 10
		// beats into it. beatCount 100 with beatInBar 3 gives 161, so the first wait ends at 129
		// and the second at 145.
		int threshold = screen.conductor.getTiming().getBeatInBar();
		if (threshold < 10)
			threshold = screen.conductor.getTiming().getBeatCount() + 64 - threshold;
		else
			threshold = screen.conductor.getTiming().getBeatCount() + 64;
		int i = 0;
		// Every active sprite must be a ModeBase, or the cast throws.
		for (i = 0; i < screen.conductor.getActiveSprites().size(); i++) {
			((ModeBase) screen.conductor.getActiveSprites().get(i)).mover.reset();
		}
		BitmapInstrument wave = new BitmapInstrument(Drawables.microphone);
		wave.pose.setScale(0.7F);
		wave.pose.setRotation(-45F + 360);
		wave.scaleFactor = -0.25F;
		screen.planet.body.getChain().getRightArm().getHand().setInstrument(wave);
		screen.planet.startWave(SpiderAnimation.sing2);
		while (screen.conductor.getTiming().getBeatCount() < threshold - 32)
			sleep(200);
		screen.conductor.getBeatInput().active = true;
		screen.conductor.getBeatInput().active = true;
		GameContext.instance.getView().getStarfield().setParticleCount(GameActivity.instance.settings.numberOfStars);
		GameContext.instance.getView().getStarfield().respawnAll();
		GameContext.instance.getView().getStarfield().applyBurst(1, new float[] {230}, false);
		SpriteManager.instance.add(new ScreenFlash());
		screen.colorBands.animateTo(2000, Color.BLACK, 0xFF333322);
		while (screen.conductor.getTiming().getBeatCount() < threshold + 16 - 32)
			sleep(200);
		
		screen.secondaryActive = true;
		screen.planet.body.getChain().getRightArm().getHand().setInstrument(null);
		for (i = 0; i < screen.conductor.getActiveSprites().size(); i++) {
			((ModeBase) screen.conductor.getActiveSprites().get(i)).startWaveWith(
					SpiderAnimation.spiderFall2, 4f, 16);
		}
		screen.splashActive = false;
	}
}
