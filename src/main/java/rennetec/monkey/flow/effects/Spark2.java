/*
 * Animates one coloured spark that glides to a target, wobbles and can flash. Static layout
 * helpers give a list of sparks targets on a half ellipse, two rows or a wide arc and mark them
 * roaming. update eases each spark from its home position to its target, with size as the speed. A
 * spark that is not roaming picks a new random target in draw2 each time its glide ends, so
 * releaseAll sets them wandering. startFlash inflates size and radius for flashDuration
 * milliseconds and can emit particles on every update.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.FloatMath;

import java.util.List;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.GameView;
import rennetec.scene.Actor;
import rennetec.scene.ParticleSystem;
import rennetec.scene.SpriteManager;

public class Spark2 extends Actor
{
	/**
	 * draw2 respawns only sparks with this false.
	 */
	private boolean roaming;
	public float sizeFactor;
	public float scale;
	public float minScale = 0.5f;
	/**
	 * Glide fraction 0..1; the starting 19 keeps update from moving the spark until setTarget
	 * resets it to 0.
	 */
	public float progress;
	/**
	 * Also the glide speed, as progress gains size·deltaTime; a flash inflates it.
	 */
	public float size;
	public float driftSpeed;
	public float spinSpeed;
	public float scaleSpeed;
	private GameView settings;
	public float hueBase = -1f;
	public float hue;
	public float phase;
	public ColorChannel theme;
	
	// flash effect
	private boolean burst;
	public long flashStart;
	public float flashLevel;
	public float flashScale;
	public int flashDuration;
	public float baseSize;
	
	public float homeX;
	public float homeY;
	public float offsetX;
	public float offsetY;

	
	public Spark2() {
		scale = 1f;
		sizeFactor = 1f;
		progress = 19f;
		size = 0.3f;
		driftSpeed = 0.3f;
		spinSpeed = 0;
		scaleSpeed = 0;
		
		settings = GameActivity.instance.getGame();
		visible = false;
	}
	
	
	
	/**
	 * Angles start at π and step π/n around an ellipse centred on the rect's bottom edge. So 4
	 * sparks sit at π, 5π/4, 3π/2 and 7π/4, from the left end over the top, stopping short of the
	 * right end.
	 */
	public static void layoutRing(RectF rect, List sparks) {
		
		float d = (float)(Math.PI / sparks.size());
		float cx = rect.centerX();
		float cy = rect.bottom;
		float w = rect.width() / 2f;
		float h = rect.height() / 2f;
		
		for (int i=0; i<sparks.size(); ++i) {
			Spark2 s = (Spark2)sparks.get(i);
			double f = Math.PI + (d*i);
			float xo = (float)(Math.cos(f) * w);
			float yo = (float)(Math.sin(f) * h);
			s.setTarget(xo + cx, yo + cy);
			// Set after setTarget, which assigns its own random size and drift.
			s.size = 0.7f + (float)(0.2f * Math.random());
			s.baseSize = s.size;
			s.driftSpeed = 0.1f + (float)(0.2f * Math.random());
			s.roaming = true;
		}
	}
	
	public static void releaseAll(List sparks) {
		for (int i=0; i<sparks.size(); ++i) {
			Spark2 s = (Spark2)sparks.get(i);
			s.roaming = false;
		}
	}

	/**
	 * Half the sparks, made even, go on two diagonals and the rest in a row: a column count of 1
	 * becomes 2, and larger odd counts drop by 1. With 7 sparks, columns 3 becomes 2, leaving 5 in
	 * the row and one on each diagonal.
	 */
	public static void layoutTwoRows(RectF rect, List sparks) {
		
		int columns = (int)((sparks.size() * 0.5f));
		if (columns % 2 == 1) {
			if (columns > 2) {
				--columns;
			} else {
				++columns;
			}
		}
		
		int firstCount = sparks.size() - columns;
		
		// first row
		float cy = rect.centerY();
		float w = rect.width() * 0.6f;
		float left = rect.left + rect.width() *0.2f;
		// The row spans the middle 60% of the width; a single spark gets spacing 0 and sits at its
		// left end.
		float d = firstCount > 1 ? w / (firstCount - 1) : 0f;
		for (int i=0; i<firstCount; ++i) {
			Spark2 s = (Spark2)sparks.get(i);
			s.setTarget(left + (i * d), cy);
			s.size = 0.7f + (float)(0.2f * Math.random());
			s.baseSize = s.size;
			s.driftSpeed = 0.1f + (float)(0.2f * Math.random());
			s.roaming = true;
		}
		
		// upper diagonal row
		float cx = rect.left + rect.width() *0.8f;
		float cx2 = -w * 0.3f;
		float cy2= -(rect.height() * 0.5f);
		int points = columns / 2;
		
		int count = 1;
		for (int i=firstCount; i<firstCount + points; ++i) {
			Spark2 s = (Spark2)sparks.get(i);
			s.setTarget(cx + (((float)count/points) * cx2), cy + (((float)count/points) * cy2));
			s.size = 0.7f + (float)(0.2f * Math.random());
			s.baseSize = s.size;
			s.driftSpeed = 0.1f + (float)(0.2f * Math.random());
			s.roaming = true;
			++count;
		}
		// lower diagonal row
		float cy3= (rect.height() * 0.5f);
		count = 1;
		for (int i=firstCount + points; i<firstCount + columns; ++i) {
			Spark2 s = (Spark2)sparks.get(i);
			s.setTarget(cx + (((float)count/points) * cx2), cy + (((float)count/points) * cy3));
			s.size = 0.7f + (float)(0.2f * Math.random());
			s.baseSize = s.size;
			s.driftSpeed = 0.1f + (float)(0.2f * Math.random());
			s.roaming = true;
			++count;
		}
		
	}
	
	public static void scatterInRing(List sparks) {

		
		GameView settings = GameActivity.instance.getGame();
		// The rect is three scaledWidths wide, centred at half a scaledWidth, and the radius is
		// 0.55 of its width on both axes. Angles in [π, 2π) place the sparks on the arc above its
		// bottom edge.
		RectF rect = new RectF(-settings.scaledWidth, -settings.scaledHeight, settings.scaledWidth * 2, settings.scaledHeight);
		float cx = rect.centerX();
		float cy = rect.bottom;
		float w = rect.width() * 0.55f;
		float h = w;
		
		for (int i=0; i<sparks.size(); ++i) {
			Spark2 s = (Spark2)sparks.get(i);
			double f = Math.PI * (Math.random() + 1.0);
			float xo = (float)(Math.cos(f) * w);
			float yo = (float)(Math.sin(f) * h);
			s.setTarget(xo + cx, yo + cy);
			s.size = 0.4f + (float)(0.1f * Math.random());
			s.baseSize = s.size;
			s.driftSpeed = 0.1f + (float)(0.2f * Math.random());
			s.roaming = true;
		}
	}

	@Override
	public void update() {
		float dt = GameActivity.instance.getGame().deltaTime;
		
		// Eases along sin(progress·π/2), fast at first and resting exactly on the target; with
		// size 0.7 the glide ends after deltaTime totals about 1.43.
		if (progress < 1f) {
			progress += size * dt;
			if (progress > 1f) {
				progress = 1f;
			}
			this.x = (float)(homeX + Math.sin(progress * 0.5 * Math.PI) * offsetX);
			this.y = (float)(homeY + Math.sin(progress * 0.5 * Math.PI) * offsetY);
		}
		
		if (flashStart > 0) {

			// This local shadows the glide field: the elapsed share of flashDuration.
			float progress = (float)((double)(System.currentTimeMillis() - flashStart) / (double)flashDuration); 
			if (progress > 1f) {
				// end the flash
				flashStart = 0;
				size = baseSize;
			} else {
				
				// Wraps hue by one turn at most, into the 0..360 range HSVToColor uses.
				if (this.hue > 360) {
					hue -= 360;
				} else if (hue < 0) {
					hue += 360;
				}
				
				// Starts at 5 × baseSize and shrinks linearly to 0, which also speeds the glide
				// early in a flash.
				size = baseSize * (1f - progress) * 5f;
				if (burst) {
					// Adds a new system of 3 to 9 particles on every update of the flash, alpha
					// falling from 255 toward 200.
					ParticleSystem ps = new ParticleSystem(x, y, hue, (int)(3+Math.random() * 7), 0.2f, 1200f);
					ps.setDuration(500);
					ps.setFading(true);
					ps.depth = -1;
					ps.setAlpha((int)(((1f - progress)*55f) + 200));
					SpriteManager.instance.add(ps);
				}
				
				// sin(π·p) makes flashLevel rise to 1 at the midpoint and fall back to 0.
				progress = (float)Math.sin(Math.PI * progress);
			}
			flashLevel = progress;
			
		}
		
		// advance the wobble phase
		phase += driftSpeed * dt;
		
		// shift the hue
		hue += spinSpeed * dt;
		scale += scaleSpeed * dt;
		// Scale has a floor but no ceiling.
		if (scale < minScale) {
			scale = minScale;
		}
		
	}
	
	/**
	 * Stores the current position as home and the offset to the target, picks a new size 0.1–0.3
	 * and drift, and zeroes progress so update restarts the glide.
	 */
	public void setTarget(float tx, float ty) {
		offsetX = tx - this.x;
		offsetY = ty - this.y;
		
		homeX = x;
		homeY = y;
		
		size = 0.1f + (float)(0.2f * Math.random());
		baseSize = size;
		driftSpeed = 0.1f + (float)(0.2f * Math.random());
		progress = 0f;
	}
	
	public void ignite(float flashScale, int duration, float hue) {
		startFlash(flashScale, duration, hue, true, true);
	}
	
	public void startFlash(float flashScale, int duration, float hue, boolean respawn, boolean burst) {
		this.hue = hue;
		
		this.burst = burst;
		
		flashStart = System.currentTimeMillis();
		this.flashScale = flashScale;
		this.flashDuration = duration;
		flashLevel = 0f;
		
		// respawnRandom goes through setTarget, which replaces size and baseSize with new random
		// values.
		if (respawn) {
			if (baseSize == 0) {
				baseSize = size;
			}
			
			respawnRandom();
		}
	}
	
	@Override
	public void draw2(Canvas c) {
		
		// A theme overrides on every draw any hue set by a flash or by spinSpeed.
		if (theme != null) {
			hue = theme.base.hsv[0];
		}
		
		
		float wobble;
		int wobblies = 3;
		float brightness;
		// draw a few arcs of varying size, saturation and alpha
		float rand = (float)((0.8 + ((Math.random()) * 0.2)) * scale);
		
		
		
		// rand is 0.8–1.0 × scale, drawn again each frame for flicker; a 1000-pixel canvas at
		// scale 1 gives a radius of 4–5 pixels.
		float radius = c.getWidth() * 0.005f * rand;
		radius *= sizeFactor;
		
		if (flashStart > 0) {
			radius *= (1f + flashLevel * flashScale);
		}
		
		// Three discs with progress 1/6, 1/2 and 5/6: saturation falls from 5/6 to 1/6, alpha
		// rises 148, 191, 233, and the factor 1.5 − progress shrinks, so paler discs lie smaller
		// on top. sin(phase + i) pulses each one out of step.
		for (int i = 0; i < wobblies; ++i) {
			float progress = ((i + 0.5f) / wobblies);
			brightness = Math.min(rand, 1f);
			
			wobble = radius * (1f - progress + 0.5f) * FloatMath.sin(phase + i);
			int c2 = Color.HSVToColor(new float[]{hue, 1f - progress, brightness});
			paint.setColor(c2);
			paint.setAlpha((int)(128f * progress) + 127);
			c.drawArc(new RectF(x - wobble, y - wobble, x + wobble, y + wobble), 0f, 360, true, paint);

		}
		
		// check if we are complete
		if (progress >= 1f && !roaming) {
			respawnRandom();
		}

		
	}
	
	public void respawnRandom() {
		// x anywhere across the view width, y within the top 58% of its height.
		setTarget((float)(Math.random() * settings.getWidth()), (float)(Math.random() * settings.getHeight() * 0.58f));
	}

	
}
