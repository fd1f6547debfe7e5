/*
 * Actor that draws a fixed image at the left edge of the game world and, on explode, swaps to a
 * second image and launches the blast effects. draw2 loads both bitmaps on its first call, so
 * explode needs draw2 to have run once for smokeBitmap to be set. explode plays two sounds and
 * adds a ring burst, a short fragment spray, a long looping smoke plume and a screen flash to the
 * SpriteManager. All positions and sizes are fractions of the world's width and height.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import rennetec.scene.Actor;
import rennetec.scene.BitmapCache;
import rennetec.scene.SpriteManager;
import rennetec.scene.particles.ParticleTexture;
import rennetec.monkey.game.GameContext;
import rennetec.monkey.flow.Drawables;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.game.BaseGame;

public class ExplosionEffect extends Actor {

	protected boolean exploded = false;
	protected Bitmap explosionBitmap;
	protected Bitmap smokeBitmap;
	public BitmapDrawable drawable;
	protected BaseGame world;
	
	public ExplosionEffect() {	
		// Captures the current screen at construction, and every size below scales with this
		// world's dimensions.
		world = GameActivity.instance.getCurrentScreen();
	}
	@Override
	public void update() {
	}

	@Override
	public void draw2(Canvas canvas) {
		// The first draw loads both bitmaps and builds drawable; later draws reuse drawable, which
		// explode replaces.
		if (explosionBitmap == null) {
			explosionBitmap = BitmapCache.loadBitmap(Drawables.jail);
			float explosionWidth = 0.27291667f * world.width;
			float explosionHeight = 0.19977778f * world.height;
			smokeBitmap = BitmapCache.loadBitmap(Drawables.jail2);
			drawable = new BitmapDrawable(GameActivity.instance.getResources(), explosionBitmap);
			// The bounds sit flush left with their bottom at 56% of the height. Example: a 960x640
			// world gives x from 0 to 262 and y from 230 to 358.
			drawable.setBounds(0, (int)((0.56f * world.height) - explosionHeight), (int)explosionWidth, (int)(0.56f * world.height));
		}
		drawable.draw(canvas);
	}

	public void explode() {
		exploded = true;
		float explosionWidth = 0.27291667f * world.width;
		float explosionHeight = 0.19977778f * world.height;
		GameContext.sounds.play(SoundIds.fx_explode);	
		GameContext.sounds.play(SoundIds.ship_crash2);
		drawable = new BitmapDrawable(GameActivity.instance.getResources(), smokeBitmap);
		drawable.setBounds(0, (int)((0.56f * world.height) - explosionHeight), (int)explosionWidth, (int)(0.56f * world.height));
		
		RingBurst burst = new RingBurst(world.width*0.1f, 599, 20, 3);
		// The ring is centered on centerX and sits just above the 56% base line, at 54% of the
		// height.
		burst.x = centerX();
		burst.y = 0.54f*world.height;
		SpriteManager.instance.add(burst);
		
		Bitmap fragA = BitmapCache.loadBitmap(Drawables.particle_explosion1);
		Bitmap fragB = BitmapCache.loadBitmap(Drawables.particle_explosion2);
		
		ParticleTexture fragAnim = new ParticleTexture(fragA, fragB);
	
		// The fragment panel is a tenth of the world in each direction, centered on centerX and
		// resting on the 56% base line.
		final Panel p = new Panel(world.width*0.1f, world.height*0.1f);
		p.x = centerX()-world.width*0.05f;
		p.y = (0.56f * world.height)-p.getHeight();
		
		p.setTexture(fragAnim);
		p.setMaxParticles(100);
		
		p.setSpeed(50);
		p.setLifetime(900);
		
		p.setParticleWidth(world.width*0.07f);
		p.setParticleHeight(world.width*0.07f);
		
		p.setAlpha(1.0f);
		p.setVelocityX(-50);
		p.setVelocityRangeX(100);
		p.setVelocityY(-50);
		p.setVelocityRangeY(100);
		
		p.start();
		
		SpriteManager.instance.add(p);
		
		Bitmap particleSmoke = BitmapCache.loadBitmap(Drawables.particle_smoke);
		
		ParticleTexture smokeAnim = new ParticleTexture(particleSmoke);
	
		// The smoke panel uses the same placement as the fragments but lives far longer, loops and
		// drifts with negative gravity.
		final Panel smoke = new Panel(world.width*0.1f, world.height*0.1f);
		smoke.x = centerX()-world.width*0.05f;
		smoke.y = (0.56f * world.height)-smoke.getHeight();
		
		smoke.setTexture(smokeAnim);
		smoke.setMaxParticles(5000);
		
		smoke.setGravity(-2);
		smoke.setVelocityX(-5);
		smoke.setVelocityRangeX(10);
		smoke.setInterval(3000);
		smoke.setSpeed(3);
		smoke.setLifetime(45000);
		smoke.setParticleWidth(world.width*0.05f);
		smoke.setParticleHeight(world.width*0.05f);
		
		smoke.setAlpha(0.3f);
		
		smoke.setLooping(true);
		
		// Seeds ten smoke particles right away, before the panel is started.
		for (int i = 0; i < 10; i++)
			smoke.emit();
		
		smoke.start();
	
		SpriteManager.instance.add(smoke);
		
		final ScreenFlash sf = new ScreenFlash();	
		sf.duration = 700;
		SpriteManager.instance.add(sf);
		return;
	}

	/**
	 * The point the burst effects center on, at about 12.7% of the world width. Example: a world
	 * 960 wide gives 122.
	 */
	public float centerX() {
		return 0.12708333f * world.width;
	}
}
