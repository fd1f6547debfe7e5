/*
 * Lane 4's setup for the snapshot sequence. It builds a grid a third of the width by a third of
 * the top 0.58 band, records the current actors into it and kills them. It loads the splash bitmap
 * and sets pendingStart so that IntroScreen.draw3 switches to its transitioning path. After 1500
 * it calls createSprites for a fresh set of actors and applies the dimming tint.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.ArrayList;
import java.util.List;

import rennetec.monkey.flow.enemy.AbstractAlien;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.effects.ScreenFlash;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.BeatLayerCache;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.monkey.flow.game.RhythmGame;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

 class SplashStep extends LevelTransition {
	
	final IntroScreen screen;
	
	SplashStep(IntroScreen screen, BaseRenderer2 handler) {
		super(handler);
		this.screen = screen;
	}
	
	@Override
	public void prepare() {
		screen.grid = new BeatLayerCache(0, 0, (int) (screen.conductor.width / 3.0F), (int)
			((0.58F * screen.conductor.height) / 3));
		List list = new ArrayList(screen.conductor.getActiveSprites());
		float left = 0.2f * screen.grid.width;
		// With a grid width of 360 and three actors, left starts at 72 and each slot is 96 wide.
		// left then becomes 84, so x is 84, 180 and 276, which centres the middle actor.
		float width = (screen.grid.width - left) / list.size();
		left = 0.5f * (left + width);
		// shrink the actors into the snapshot grid, spread across its width
		for (int i = 0; i < list.size(); i++) {
			((AbstractAlien) list.get(i)).scale /= 3;
			((AbstractAlien) list.get(i)).body.zoom *= 3;
			((AbstractAlien) list.get(i)).x = i * width + left;
			((AbstractAlien) list.get(i)).y = screen.grid.height -
				((AbstractAlien) list.get(i)).scale * screen.conductor.width;
			screen.grid.addBeat(((AbstractAlien) list.get(i)));
		}
		for (int i = 0; i < list.size(); i++) {
			((AbstractAlien) list.get(i)).kill();
		}
		screen.splashBitmaps = new Bitmap[] {BitmapCache.loadBitmap(Drawables.rennetec_splash)};
		SpriteManager.instance.getGame().renderThread.backgroundColor = 0x33000000;
		SpriteManager.instance.add(new ScreenFlash());
		screen.particles.resetLayers();
		screen.pendingStart = true;
		screen.colorBands.averageEnabled = false;
		((RhythmGame) screen.conductor).showMessages = false;
		sleep(50);
		screen.conductor.view.palette.setStrokeColor(0xFFFFFFFF);
		screen.conductor.view.palette.setFillColor(0xFF222222);
		screen.conductor.view.palette.setAccentColor(0xFF000000);
		
		sleep(1500);
		screen.createSprites();
		screen.applyTint(new PorterDuffColorFilter(0x99000000, PorterDuff.Mode.MULTIPLY),
			new float[] {180, 0, 0});
	}
}
