/*
 * Makes particles bounce off a horizontal floor whose y value is held in bounciness. After the
 * Panel base update moves a particle, one that reaches or passes the floor is clamped to it and
 * its vertical speed is reversed and scaled by damping. With probability spawnChance, its bitmap
 * is also swapped for a random frame.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;

import rennetec.scene.particles.BitmapParticle;
import rennetec.scene.particles.Particle;

public class BouncingSprite extends Panel {

	protected Bitmap[] frames;
	protected float bounciness, damping, spawnChance;
	
	public BouncingSprite(float x, float y) {
		super(x, y);
	}
	
	public void setBounciness(float b) {
		bounciness = b;
	}

	@Override
	public void update(Particle b, float dt) {
		super.update(b, dt);
		
		if(b.posY >= bounciness) {
			b.posY = bounciness;
			b.velY = -b.velY * damping;
			if(frames != null && Math.random() < spawnChance) {	
				BitmapParticle pic = (BitmapParticle)b;
				pic.bitmap = frames[(int)(Math.random() * frames.length)];
				
				// The larger of the two scale factors is taken so the new frame covers the old box
				// on both axes; e.g. an old 40x20 particle given a 20x20 frame gets ratio max(2,
				// 1) = 2 and becomes 40x40.
				float ratio = Math.max(b.width / pic.bitmap.getWidth(), b.height / pic.bitmap.getHeight());
				
				pic.width = pic.bitmap.getWidth() * ratio;
				pic.height = ratio * pic.bitmap.getHeight();
			}
		}
	}

	public void setFrames(Bitmap[] frames) {
		this.frames = frames;
	}

	public void setDamping(float arg) {
		this.damping = arg;
	}
	
	public void setSpawnChance(float arg) {
		this.spawnChance = arg;
	}
}
