/*
 * Runs when IntroScreen enters lane 5. It turns on colour averaging for the bands and sets a white
 * stroke on black fill and accent. It then adds a black flash lasting 3000 and a default flash,
 * tints the screen, and holds the step for 1500.
 */
package rennetec.monkey.flow.intro;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.SpriteManager;

 class FadeOutStep extends LevelTransition {
	
	final IntroScreen screen;
	
	FadeOutStep(IntroScreen screen, BaseRenderer2 handler) {
		super(handler);
		this.screen = screen;
	}
	
	@Override
	public void prepare() {
		screen.colorBands.averageEnabled = true;
		screen.conductor.view.palette.setStrokeColor(0xFFFFFFFF);
		screen.conductor.view.palette.setFillColor(0xFF000000);
		screen.conductor.view.palette.setAccentColor(0xFF000000);
		ScreenFlash flash;
		{
			flash = new ScreenFlash(0xFF000000);
		}
		flash.duration = 3000;
		SpriteManager.instance.add(flash);
		SpriteManager.instance.add(new ScreenFlash());
		// On lanes 4 and 5, IntroScreen.applyTint replaces this filter and tint with its own dim
		// black multiply, so these arguments only matter on other lanes.
		screen.applyTint(new PorterDuffColorFilter(0x99000000, PorterDuff.Mode.MULTIPLY),
			new float[] {180, 0, 0});
		sleep(1500);
	}
}
