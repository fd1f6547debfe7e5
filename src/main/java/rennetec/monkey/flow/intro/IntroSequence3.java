/*
 * A scripted transition for PlanetLevel2. prepare shows a noise grid and a green label, waits,
 * renders eight virus bitmaps through the counter and drops the grid. It then plays four HUD text
 * sequences, swaps the counter's frames, puts energy0Bitmap in the centre HUD and shows a final
 * text. The steps run strictly in order on the calling thread, with sleeps and finishScene calls
 * between them, and they change the owner's fields directly.
 */
package rennetec.monkey.flow.intro;

import android.graphics.Bitmap;
import android.graphics.Color;

import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.StringCache;
import rennetec.monkey.flow.TextResourceIds;
import rennetec.monkey.flow.effects.Label;
import rennetec.monkey.flow.effects.NoiseGridDrawable;
import rennetec.monkey.flow.game.BaseRenderer2;
import rennetec.monkey.flow.game.LevelTransition;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;

class IntroSequence3 extends LevelTransition {
	
	final PlanetLevel2 owner;
	
	IntroSequence3(PlanetLevel2 owner, BaseRenderer2 renderer) {
		super(renderer);
		this.owner = owner;
	}

	@Override
	public void prepare() {
		// Grid cells are 2% of the screen width. For example, a width of 1000 gives 20 by 20.
		owner.noiseGrid = new NoiseGridDrawable(0.02f * owner.conductor.width, 0.02f * owner.conductor.width);
		owner.noiseGrid.setBounds(0, 0, owner.conductor.width, owner.conductor.height);
		
		Label label = new Label("CAMERA CONNECTED", 0.5f * owner.conductor.width, 0.4f * owner.conductor.height, 
				1500, 0.06f * owner.conductor.width, owner.conductor.width, 0);
		label.textColor = Color.GREEN;
		label.ringColor = 0xFF005500;
		SpriteManager.instance.add(label);
		
		// The two-second pause keeps the grid and label on screen before the bitmap work starts.
		sleep(2 * 1000);
		
		AnimatedSprite drawables[] = {
				owner.hudLeft, owner.hudMidLeft, owner.hudCenter, owner.hudMidRight, owner.hudRight };
		// These renders happen while noiseGrid is still set, so the grid stays visible during the
		// loads.
		Bitmap v1 = owner.counter.renderBitmap(BitmapCache.loadBitmap(Drawables.virus1));
		Bitmap v2 = owner.counter.renderBitmap(BitmapCache.loadBitmap(Drawables.virus2));
		Bitmap v3 = owner.counter.renderBitmap(BitmapCache.loadBitmap(Drawables.virus3));
		Bitmap v4 = owner.counter.renderBitmap(BitmapCache.loadBitmap(Drawables.virus4));
		Bitmap v1s = owner.counter.renderBitmap(BitmapCache.loadBitmap(Drawables.virus1s));
		Bitmap v2s = owner.counter.renderBitmap(BitmapCache.loadBitmap(Drawables.virus2s));
		Bitmap v3s = owner.counter.renderBitmap(BitmapCache.loadBitmap(Drawables.virus3s));
		Bitmap v4s = owner.counter.renderBitmap(BitmapCache.loadBitmap(Drawables.virus4s));
		
		owner.noiseGrid = null;
		

		SpriteManager.instance.add(owner.leverOn);
		sleep(500);
		
		// Once cancelled, the first three sequences are skipped, but finishScene still runs after
		// each one. The fourth sequence plays either way.
		if (!cancelled) {
			owner.counter.playSequence(owner.hudLabel, StringCache.getString(TextResourceIds.planet_alpha8_bla4_1), null, 4, true);
		}
		finishScene();
		if (!cancelled) {
			owner.counter.playSequence(owner.hudLabel, StringCache.getString(TextResourceIds.planet_alpha8_bla4_2), null, 4, true);
		}
		finishScene();
		if (!cancelled) {
			owner.counter.playSequence(owner.hudLabel, StringCache.getString(TextResourceIds.planet_alpha8_bla4_3), null, 4, true);
		}
		finishScene();
		
		owner.counter.playSequence(owner.hudLabel, StringCache.getString(TextResourceIds.planet_alpha8_bla4_4), null, 4, true);
		finishScene();
		
		owner.counter.setFrames(new Bitmap[] { v1s, v2s, v3s, v4, v1, v2, v3, v4s });
		
		// With autofit false, the energy bitmap is stretched over hudCenter's full bounds.
		owner.hudCenter.setFrames(new Bitmap[] { owner.energy0Bitmap }, false);
		
		owner.conductor.renderer.showText(
				StringCache.getString(TextResourceIds.planet_alpha8_dg4), 
				1);
	}
}
