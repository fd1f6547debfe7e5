/*
 * Draws a field of square particles that drift by one shared velocity and wrap around the bounds.
 * Each draw moves every particle by velocity*speed*deltaTime, with deltaTime read from the
 * SceneView reached through SpriteManager.instance, colors it through HSV from a palette entry,
 * then decays boost and saturation. burst replaces the palette with new hues and raises boost and
 * saturation, so particles briefly grow and brighten. Particles come from setParticleCount or
 * resizeParticles, and respawn places them from getBounds(), so the bounds must be set before
 * either call.
 */
package rennetec.scene;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public class ParticleField extends Drawable {

	protected Paint paint;
	/**
	 * Only records the count; the list stays empty until setParticleCount or resizeParticles fills
	 * it.
	 */
	protected int particleCount = 400;
	/**
	 * Held between 0 and 3 by applyBurst; it enlarges and brightens particles and decays on every
	 * draw.
	 */
	protected float boost = 0;
	protected float velocityX, velocityY;
	/**
	 * Each entry is {hue, saturation, value}; draw overwrites the last two elements in place, so
	 * only the hue persists.
	 */
	protected float[][] palette = new float[][] {
			new float[] {0, 1f, 0.5f}
	};
	protected float saturation = 0;
	/**
	 * Particle speed is random*lifeRange + lifeMin, which gives 2.1 to 3.1 with the defaults.
	 */
	protected float lifeRange = 1;
	protected float lifeMin = 2.1f;
	protected ArrayList<Particle2> particles = new ArrayList<Particle2> ();
	protected boolean fadeSaturation = true;
	
	protected float sizeScale = 1;
	
	public ParticleField() {
		paint = new Paint ();
		paint.setAntiAlias (SpriteManager.instance.getGame().antiAlias);
		paint.setColor(0xff666666);
		velocityX = 0;
		velocityY = 3.21f;
	}
	
	public void respawnAll () {
		for (int i = 0; i < particles.size(); i ++) {
			respawn (particles.get(i), true);
		}
	}
	
	public void setVelocityX (float f) {
		velocityX = f;
	}
	
	
	public void burst (float level, float[] palette2) {
		applyBurst (level, palette2, true);
	}

	public void applyBurst (float level, float[] palette2, boolean v) {		
		// Each hue in palette2 becomes {hue, 0, 1}; an empty array leaves every particle on the
		// grey fallback in draw.
		palette = new float[palette2.length][3];
		for (int i = 0; i < palette2.length; i++) {
			palette[i] = new float[] {palette2[i], 0, 1};
		}
		boost += level;
		if (boost > 3) {
			boost = 3;
		}
		
		saturation += 0.5f;
		if (saturation > 1) {
			saturation = 1;
		}
		
		if (v) {
			// Both components are drawn from the width, each within about ±2.5% of it.
			velocityX = (float) ((Math.random()-0.5)*0.05f*this.getBounds().width());
			velocityY = (float) ((Math.random()-0.5)*0.05f*this.getBounds().width());
		}
	}


	public void setParticleCount (int value) {
		particleCount = value;
		particles = new ArrayList<Particle2> ();
		for (int i = 0; i < value; i ++) {
			Particle2 p = new Particle2();
			respawn (p, true);
			particles.add(p);
		}
	}
	
	/**
	 * chance is the share of horizontal speed; e.g. velocityX 1 and velocityY 3 give 0.25, so a
	 * quarter of respawns enter from a side edge. With velocityX 0 and velocityY nonzero it is 0;
	 * otherwise it is 1.
	 */
	public void respawn (Particle2 p, boolean anywhere) {
		float chance;
		if (velocityX != 0 && velocityY != 0) {
			float sumV = Math.abs(velocityX)+Math.abs(velocityY);
			chance =  Math.abs(velocityX)/sumV;
		} else if (velocityX == 0 && velocityY !=0) {
			chance = 0;
		} else {
			chance = 1;
		}
		float x = 0;
		float y = 0;
		
		if (anywhere) {
			x = getBounds().left + (float)(Math.random() * this.getBounds().width());
			y = getBounds().top + (float)(Math.random() * this.getBounds().height());
		} else {
			// Enters on the edge opposite the direction of travel.
			if (Math.random() <= chance) {
				if (velocityX < 0) {
					x = this.getBounds().right-1;
				} else {
					x = 0;
				}
				y = getBounds().top + (float)(Math.random() * this.getBounds().height());
			} else {

				if (velocityY < 0) {
					y = this.getBounds().height()-1;
				} else {
					y = 0;
				}
				x = (float)(Math.random() * this.getBounds().width());
			}
		}
		p.posX = x;
		p.posY = y;
		
		// Size scales with the longer side; at 1000 px the base size ranges from 0.4 to 4.4 px
		// before sizeScale.
		float mx = Math.max (this.getBounds().width(), this.getBounds().height());
		
		p.speed = (float)(Math.random() * lifeRange + lifeMin);
		p.size = (float)(mx * 0.004f * (Math.random()+0.1)) * sizeScale;
		p.brightness = (float) (Math.random()*0.6+0.4);
		p.colorIndex = (int) (Math.random() * palette.length);
	}
	
	public void setFadeSaturation(boolean fadeSaturation) {
		this.fadeSaturation = fadeSaturation;
	}
	
	public float getVelocityX() {
		return velocityX;
	}

	public void setVelocityY (float value) {
		velocityY = value;
	}
	
	/**
	 * Grows the list with particles placed anywhere, or trims it by removing from the front.
	 */
	public void resizeParticles (int minSize) {
		if (particles.size() < minSize) {
			while (particles.size() < minSize) {
				try {
					Particle2 p = new Particle2();
					respawn (p, true);
					particles.add(p);
				} catch (ConcurrentModificationException e) {
					
				}
			}	
		} else if (particles.size() > minSize) {
			while (particles.size() > minSize) {
				try {
					particles.remove(0);
				} catch (ConcurrentModificationException e) {
				}
			}	
		}
	}
	
	
	public float getVelocityY () {
		return velocityY;
	}
	
	@Override
	public void setAlpha(int a) {
	}

	@Override
	public void setColorFilter(ColorFilter arg0) {
	}
	
	public void setLifeRange (float value) {
		lifeRange = value;
	}
	

	public Paint getPaint() {
		return paint;
	}
	
	public void setLifeMin (float value) {
		lifeMin = value;
	}
	
	@Override
	public void draw(Canvas g) {
		SceneView scene = SpriteManager.instance.game;
		int w = this.getBounds().width();
		int h = this.getBounds().height();


		
		for (int i = 0; i < particles.size(); i ++) {
			
			Particle2 p = particles.get(i);

				p.posX += velocityX*p.speed*scene.deltaTime;
			
		
			
			

			// A particle leaving one edge wraps to the opposite edge.
			if (p.posX < 0) {
				p.posX = w;
			} else if (p.posX > w) {
				p.posX = 0;
			}
			
			p.posY += velocityY*p.speed*scene.deltaTime;
			if (p.posY < 0) {
				p.posY = h;
			} else if (p.posY > h) {
				p.posY = 0;
			}
			
			float s = p.size;
			
			// Grey fallback for a colorIndex left beyond a palette that has since shrunk.
			float[] color = new float[] {
					0, 0, 0.5f
			};
			if (p.colorIndex < this.palette.length) {
				// This aliases the palette entry, so the writes below change the shared palette.
				color = this.palette [p.colorIndex];
			}
			color[2] = 0.5f;
			color[1] = saturation;
		
			// E.g. boost 1 doubles the drawn size, raises value to 1.0 and raises saturation to 1.
			if (boost > 0) {
				s += boost * p.size;
				color[2] += Math.min (1, boost) * 0.5f;
				color[1] += Math.min (1, boost) * (1-saturation);
				
			}

			int c = Color.HSVToColor(new float[] {
					color[0], color[1], 
					color [2]*p.brightness});
			
			paint.setColor(c);
			// s becomes a half-extent, so the square's side equals the scaled size.
			s *= 0.5f;
			
			g.drawRect (p.posX-s,
					p.posY-s,
					p.posX+s,
					p.posY+s,
					paint);
		}
		
		if (boost > 0) {
 			// Decays faster while large; e.g. 3 drops to 2.35 in one frame.
 			boost -= 0.05f + boost * 0.2f;
			if (boost < 0) {
				boost = 0;
			}
		}
		
		if (fadeSaturation && saturation > 0) {
			// Falls by 0.003 per frame, about 333 frames from full saturation to none.
			saturation -= 0.003f;
			if (saturation < 0) {
				saturation = 0;
			}
		}
	}

	@Override
	public int getOpacity() {
		return 0;
	}

}
