/*
 * Updates and draws a ParticleBurst each frame. Each call fades the burst and, while it is still
 * visible, emits particles for the elapsed time. It then moves the burst by its velocity and
 * advances, draws and culls every particle. Once fully faded with no particles left, the burst
 * schedules its own removal from its parent.
 */
package rennetec.monkey.flow.screens2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.SpriteManager;
import rennetec.scene.view.SceneNode;
import rennetec.animation.Effect;

class ParticleDrawer extends Effect {

	final ParticleBurst burst;
	
	ParticleDrawer(ParticleBurst b) {
		super();
		
		this.burst = b;
	}
	
	@Override
	public void draw(SceneNode source, Canvas canvas) {		
		float now = SpriteManager.instance.getGame().currentTime;
		
		float dt = 0;
		
		// dt is the time since the last emission, not the last frame. It is capped at 0.1 s, so
		// one call emits at most 0.1 * emitRate particles, which is 12 at the default rate.
		if (burst.lastTime > 0) {
			dt = now - burst.lastTime;
		}
		
		if (dt > 1f / 10f) dt = 1f / 10f;
		
		float delta = SpriteManager.instance.getGame().deltaTime;
		
		burst.alpha -= delta * burst.fadeRate;
		
		int n = 0;
		
		if (burst.alpha <= 0) {
			burst.alpha = 0;
			
			if (burst.particles.size() == 0) {
				burst.parent.scheduleRemoval(burst.owner);
			}
		} else {
			// For example, dt of 0.05 s at 120 per second gives 6 particles. Below 1/120 s the
			// cast gives 0 and lastTime stays put, so time builds up until a whole particle is
			// due.
			n = (int)(dt * burst.emitRate);
		}
		
		burst.velocityX += burst.accelerationX * delta; 
		burst.velocityY += burst.accelerationY * delta;
		
		float dx = burst.velocityX * delta;
		float dy = burst.velocityY * delta;
				
		burst.translate(dx, dy);
		
		float cx = burst.screenBounds.centerX();
		float cy = burst.screenBounds.centerY();
		
		float r = burst.screenBounds.width() * 0.5f;
		
		// Emission spread and particle size shrink with alpha, so later particles are smaller.
		float pr = r * burst.alpha;
		
		if (n > 0) {
			burst.lastTime = now;
			float bn = (float)Math.atan2(burst.velocityY, burst.velocityX);
			float bl = (float)Math.sqrt(burst.velocityX * burst.velocityX + burst.velocityY * burst.velocityY);

			for (int i = 0; i < n; ++i) {
				Particle p = new Particle();
				p.x = (float)(burst.localBounds.centerX() + Math.random() * 0.5 * pr);
				p.y = (float)(burst.localBounds.centerY() + Math.random() * 0.5 * pr);
				p.size = (float)(pr * (0.25f + Math.random() * 0.5f));
				p.birthTime = now;
				// Each new particle copies the burst's current velocity, rebuilt from its angle
				// and length.
				p.dx = (float)(Math.cos(bn) * bl);
				p.dy = (float)(Math.sin(bn) * bl);
				
				burst.particles.add(p);
			}
		}
		
		burst.paint.setStyle(Paint.Style.FILL);

		float lifetime = 0.5f;
		
		List toRemove = new ArrayList();
		
		for (int i = 0; i < burst.particles.size(); ++i) {
			Particle p = (Particle) burst.particles.get(i);
			p.x += p.dx * delta;
			p.y += p.dy * delta;
			
			// Particles are stored in burst-local coordinates and offset by the parent's local
			// origin when drawn.
			float px = p.x + burst.parent.getLocalBounds().left;
			float py = p.y + burst.parent.getLocalBounds().top;
			
			// Fraction of a 0.5 s lifetime; at 1 the particle is drawn with zero size and removed
			// after the loop.
			float b = (now - p.birthTime) / lifetime;
			
			if (b >= 1) {
				b = 1;
				toRemove.add(p);
			}
			
			float sz = p.size * (1 - b);
			
			RectF dest = new RectF(px, py, px + sz, py + sz);
			
			// As a particle ages, saturation rises from 0 to 1 and brightness falls from 1 to 0.6.
			burst.paint.setColor(Color.HSVToColor(new float[] {burst.hue, b, 1 - b * 0.4f}));

			if (canvas != null)
				canvas.drawRect(dest, burst.paint);
		}
		
		// Removing after the loop keeps the indexes stable while iterating.
		burst.particles.removeAll(toRemove);
	}
	
}
