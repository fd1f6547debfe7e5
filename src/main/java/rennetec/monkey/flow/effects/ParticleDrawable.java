/*
 * Drifts bitmap particles across the bounds with the wind, respawns each at the upwind edge once
 * it leaves, and cycles their bitmaps with the beat clock. Each Geometry holds a speed factor in
 * bottom, a pixel size in right, a bitmap index in flags, a scale, and a position in left and top.
 * setCount builds particles from the current bounds, so sizes are zero before bounds are set, and
 * the constructor needs a current screen for its clock.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BeatClock;

public class ParticleDrawable extends Drawable {
	
	protected ArrayList particles;
	protected float windX;
	protected float windY;
	protected int count = 10;
	protected float speedScale = 1.0f;
	protected BeatClock clock;
	protected Bitmap[] bitmaps;
	
	public ParticleDrawable(Bitmap[] bitmaps)
	{
		super();
		
		particles = new ArrayList();
		this.bitmaps = bitmaps;
		
		windX = -0.6f;
		windY = 0;
		
		clock = GameActivity.instance.getCurrentScreen().getTiming();
	}
	
	public void updateParticles()
	{
		for(int i=0; i<particles.size(); i++)
		{
			Geometry particle = (Geometry)particles.get(i);
			resetParticle(particle, true, speedScale);
		}
	}
	
	public void setWindX(float x)
	{
		windX = x;
	}
	
	public void setCount(int n)
	{
		count = n;
		particles = new ArrayList();

		for(int i=0; i<n; i++)
		{
			Geometry p = new Geometry();

			resetParticle(p, true, speedScale);

			particles.add(p);
		}
	}

	public void resetParticle(Geometry particle, boolean placeAnywhere, float speedScale)
	{
		// Speed factor between 0.1 and 1.1; each draw moves a particle factor times wind pixels,
		// e.g. 0.5 with windX -0.6 moves it 0.3 left.
		particle.bottom = (float)(Math.random() + 0.1);
		// Size is 5% to 10% of the bounds width, times speedScale; scale maps the bitmap width
		// onto it. The bitmap array must not be empty.
		particle.right = (float)(0.05f * getBounds().width() * (1.0f + Math.random())) * speedScale;
		
		particle.flags = (int)(Math.random() * bitmaps.length);
		Bitmap letter = bitmaps[particle.flags];

		particle.scale = particle.right / (float)letter.getWidth();

		float chanceX = 0;

		if (windX != 0 && windY != 0)
		{
			float totalWind = Math.abs(windX) + Math.abs(windY);
			// Chance of spawning on a side edge rather than top or bottom, e.g. windX -0.6 and
			// windY 0.2 give 0.75; with no vertical wind it is 1.
			chanceX = Math.abs(windX) / totalWind;
		}
		else if(windX == 0 && windY != 0)
			chanceX = 0;
		else
			chanceX = 1;

		float width = getBounds().width() + particle.right;
		float height = getBounds().height() + particle.right;

		float x, y;

		if (placeAnywhere)
		{
			x = -particle.right + (float)(width * Math.random());
			y = -particle.right + (float)(height * Math.random());
		}
		else
		{
			boolean wiggle = ((Math.random()) <= chanceX);

			if(wiggle)
			{
				//	create a particle on the left or right side.
				x = windX >= 0 ? -particle.right : getBounds().width()-1;
				// Spawns on the edge the wind blows from: just outside for positive wind, on the
				// last pixel for negative.
				y = (float)((Math.random() * getBounds().height()));
			}
			else
			{
				//	particle on top or bottom.
				y = windY >= 0 ? -particle.right : getBounds().height()-1;
				x = (float)((Math.random() * getBounds().width()));
			}
		}

		particle.left = x;
		particle.top = y;
	}
	
	public void setWindY(float y)
	{
		windY = y;
	}
	
	public void setSpeedScale(float speedScale)
	{
		this.speedScale = speedScale;
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setAlpha(int alpha) {
		
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		
	}

	@Override
	public void draw(Canvas canvas) {
		
		float width = getBounds().width();
		float height = getBounds().height();
		
		//	the bitmap set rotates every four beats.
		int T = clock.getBeatCount() / 4;
		
		// With three bitmaps at beat 9, T is 2, so a particle with flags 2 draws bitmap 1; all
		// particles step on together.
		int i = T % bitmaps.length;
		
		canvas.save();
		canvas.clipRect(getBounds());
		
		for(int p=0; p<particles.size(); p++)
		{
			Geometry particle = (Geometry)particles.get(p);
			
			float dx = particle.bottom * windX;
			float dy = particle.bottom * windY;
			
			particle.left += dx;
			particle.top += dy;
			
			// Particles get a margin of their own size beyond the bounds before they respawn.
			if (particle.left < -particle.right || particle.left > particle.right + width)
				resetParticle(particle, false, speedScale);
			else if (particle.top < -particle.right || particle.top > particle.right + height)
				resetParticle(particle, false, speedScale);
			
			Matrix matrix = new Matrix();
			
			matrix.postScale(particle.scale, particle.scale);
			matrix.postTranslate(particle.left, particle.top);

			int ic = (particle.flags + i) % bitmaps.length;
			canvas.drawBitmap(bitmaps[ic], matrix, null);
		}
		
		canvas.restore();
	}
}
