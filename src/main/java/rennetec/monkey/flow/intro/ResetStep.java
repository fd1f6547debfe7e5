/*
 * Runs on lane 6 to undo SplashStep. It turns messages back on and adds a white flash lasting 3000
 * on a black background. It recycles the splash bitmaps and refills the particle layers with
 * bubbles, streaks, foam and sparks. After 1500 it fades the bands to black over 2000.
 */
package rennetec.monkey.flow.intro;

import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

 class ResetStep extends LevelTransition {
	
	final IntroScreen screen;
	
	ResetStep(IntroScreen screen, BaseRenderer2 handler) {
		super(handler);
		this.screen = screen;
	}
	
	@Override
	public void prepare() {
		((RhythmGame) screen.conductor).showMessages = true;
		ScreenFlash flash1;
		{
			flash1 = new ScreenFlash(0xFFFFFFFF);
		}
		flash1.duration = 3000;
		SpriteManager.instance.add(flash1);
		SpriteManager.instance.getGame().renderThread.backgroundColor = 0xFF000000;
		// splashBitmaps must already be set by SplashStep; a null array would throw here.
		for (int i = 0; i < screen.splashBitmaps.length; i++) {
			BitmapCache.recycle(screen.splashBitmaps[i]);
		}
		screen.particles.resetLayers();
		screen.particles.spawnBubbles(50);
		screen.particles.spawnStreaks(50);
		screen.particles.spawnFoam(11);
		screen.particles.spawnSparks(7);
		screen.particles.timed = false;
		screen.particles.stepsPerFrame = 5;
		sleep(1500);
		screen.colorBands.animateTo(2000, 0xFF000000, 0xFF000000);
	}
}
