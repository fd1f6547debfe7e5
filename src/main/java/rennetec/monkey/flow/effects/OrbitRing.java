/*
 * Draws a filled circle with a ring of dots that rotate, sway and pulse in scale around it. While
 * active, draw2 advances time and angle from the game's frame delta and deactivates once endTime
 * has passed. When inactive it keeps drawing the last pose. Each flashing dot shrinks back to its
 * base radius over 600 ms.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.util.FloatMath;

import rennetec.monkey.flow.game.BaseGame;
import rennetec.scene.Actor;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;

public class OrbitRing extends Actor {

	public float radius, spinSpeed, swayAmplitude, period, time;
	float angle;
	public long endTime;
	public Dot[] dots;
	public boolean active;
	
	private float sway, cosValue, phase, scale;
	int color;
	
	BaseGame game;
	
	@Override
	public void update() {

	}
	
	@Override
	public void draw2(Canvas canvas) {
		if(active) {
			time += SpriteManager.instance.getGame().deltaTime;
			angle += (SpriteManager.instance.getGame().deltaTime * (game.sizeSmall * game.sizeMedium) * spinSpeed);
			
			// time is wrapped into one period and turned into an angle; e.g. a period of 2 and a
			// time of 2.5 give a quarter turn, so sway is 1 and cosValue is 0.
			phase = (time % period) / period;
			phase *= (float) Math.PI * 2;
			
			sway = FloatMath.sin(phase);
			cosValue = FloatMath.cos(phase);	
			
			scale = 1.25f + cosValue * 0.25f;	
			
			if(System.currentTimeMillis() > endTime) {
				active = false;
			}
		}
		
		float leftXOffset = radius * 0.5f;
		canvas.save();
		canvas.rotate(angle + sway * swayAmplitude, x, y);
		canvas.scale(scale, scale, x, y);
		canvas.translate(cosValue * leftXOffset, leftXOffset * sway);
		
		for(int i = 0; i < dots.length; i++) {
			Dot dot = dots[i];
			if(dot == null) {
				continue;
			}
			
			float r = dot.baseRadius;
			int c = dot.color;
			int a = 128;
			
			if(dot.flashing) {
				float p = Geometry.progress(dot.startTime, 600);
				
				if(p >= 1) {
					dot.flashing = false;
				}
				
				// During a flash, the radius falls from baseRadius + radiusRange to baseRadius,
				// saturation rises from 0 to the dot's own, and alpha drops from 255 to 127.
				r = dot.baseRadius + dot.radiusRange * (1 - p);
				c = Color.HSVToColor(new float[] { dot.hsv[0], dot.hsv[1] * p, dot.hsv[2] });				
				a = (int)(255 - p * 128);
			}
			
			paint.setColor(c);
			paint.setAlpha(a);
			canvas.drawCircle(x + dot.dx, y + dot.dy, r * (0.5f + 0.5f * game.sizeSmall), paint);		
		}
		
		paint.setColor(color);
		canvas.drawCircle(x, y, radius, paint);
		canvas.restore();
	}
}
