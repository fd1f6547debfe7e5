package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rennetec.scene.SpriteManager;

/**
 * Draws particles that move towards the viewer in a pseudo 3D field.
 */
public class ParticleField extends Drawable
{

	/**
	 * Speed factor for depth
	 */
	protected float speedFactor = 4.1f;

	/**
	 * Creates a depth in a pseudo 3D field
	 * 
	 * @param eyeZ
	 *          Distance to "eye"
	 * @return the projection scale, or -1 if eyeZ is not positive
	 */
	protected float projectScale(float eyeZ)
	{
		// Perspective scale: with speedFactor 4.1, depth 1 gives 4.1 and depth 2 gives 2.05. The
		// value -1 marks a particle at or behind the eye.
		return eyeZ > 0 ? speedFactor / (eyeZ) : -1;
	}

	/**
	 * Replaces the particles with new randomly placed ones
	 * 
	 * @param particleCount
	 *          How many to place in the field
	 */
	public void populate(int particleCount)
	{
		// Replaces the list, so a count of 0 leaves an empty field.
		particles = new ArrayList<Particle>();

		for (int c = 0; c < particleCount; c++)
		{
			Particle p = new Particle(this);
			resetParticle(p);
			particles.add(p);

		}
	}

	/**
	 * Creates a particle field with 100 particles
	 */
	public ParticleField()
	{
		this(100);
	}

	/**
	 * Creates a particle field this with particleCount particles
	 * 
	 * @param particleCount
	 *          How many particles to start with
	 */
	public ParticleField(int particleCount)
	{
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		populate(particleCount);
	}

	/**
	 * Hue of the particle color
	 */
	protected float hue;

	/**
	 * Offset for drifting
	 */
	protected float driftX = 0;

	/**
	 * Offset for drifting
	 */
	protected float driftY = 0;

	/**
	 * Increase or reduce the speed that particles fall towards the viewer
	 */
	protected float fallSpeed = -0.01f;
	/**
	 * 1 draws squares, 2 draws circles.
	 */
	protected int shape = 1;

	/**
	 * Particles in the field
	 */
	protected List<Particle> particles = new ArrayList<Particle>();

	/**
	 * Maximum particle depth
	 */
	protected float maxDepth = 2;

	protected Paint paint;

	protected void resetParticle(Particle particle)
	{
		// Depth is uniform in [0, maxDepth) and position in [-5, 5) on each axis, in field units
		// before projection.
		float eyeZ = (float) (Math.random() * maxDepth);
		float scale = projectScale(eyeZ);

		float offsetX = (float) (Math.random() * 10);

		offsetX -= (10 * 0.5f);
		float offsetY = (float) (Math.random() * 10);
		offsetY -= (10 * 0.5f);

		particle.posX = offsetX;
		particle.posY = offsetY;
		particle.depth = eyeZ;

		// Base size in [0.004, 0.011), scaled by projection and width when drawn.
		particle.spin = (float) (0.004f + Math.random() * 0.007f);

	}

	/**
	 * Set the speed of stars
	 *
	 * @param speed
	 */
	public void setFallSpeed(float speed)
	{
		fallSpeed = speed;
	}

	@Override
	public void draw(Canvas canvas)
	{


		float cx = getBounds().centerX();
		float cy = getBounds().centerY();
		float width = getBounds().width();
		float height = getBounds().height();

		float offsetX = getBounds().left;
		float offsetY = getBounds().top;

		ArrayList<Particle> toDie = new ArrayList<Particle>();

		// Sorting farthest first draws near particles over far ones.
		Collections.sort(particles);

		for (Particle particle: particles)
		{

			float proj = projectScale(particle.depth);

			// Particles at or behind the eye, or with scale 1000 or more (depth about 0.004 or
			// less), are recycled without drawing.
			boolean kill = proj <= 0 || proj >= 1000;

			if (!kill)
			{
				float spin = particle.spin * proj;

				float x = particle.posX * proj;
				float y = particle.posY * proj;

				// One projected field unit spans 10% of the width. Example: width 1000, posX 2 at
				// depth 1 lands 2 × 4.1 × 100 = 820 pixels right of centre.
				float sz = width * 0.1f;
				x = x * sz + cx;
				y = y * sz + cy;

				spin *= sz;

				// Brightness is 1 at the eye, falling to 0 at maxDepth; saturation 0 gives grey.
				float darken = 1 - particle.depth / maxDepth;

				int color = Color.HSVToColor(new float[] {hue, 0, darken});

				paint.setColor(color);

				RectF particleRect = new RectF(x, y, x + spin, y + spin);

				// Other shape values draw nothing but still move and recycle.
				if (shape == 1)
				{
					canvas.drawRect(particleRect, paint);
				} else
					if (shape == 2)
					{
						canvas.drawCircle(x, y, spin * 0.5f, paint);
					}

				// Movement applied after drawing shows next frame. A negative fallSpeed lowers
				// depth, bringing particles closer.
				particle.posX += driftX;
				particle.posY += driftY;
				particle.depth += fallSpeed;

				// Off-screen tests use this frame's drawn position with a margin of sz.
				if (x < offsetX - sz || x > getBounds().right + sz)
				{
					kill = true;
				} else
					if (y < offsetY - sz || y > getBounds().bottom + sz)
					{
						kill = true;
					} else
						if (particle.depth > maxDepth)
						{
							kill = true;
						}

			}

			// Recycling reuses the object, so the particle count stays constant.
			if (kill)
			{
				// Recycle
				resetParticle(particle);
			}
		}
	}

	@Override
	public void setAlpha(int alpha)
	{


	}


	@Override
	public void setColorFilter(ColorFilter cf)
	{

	}


	@Override
	public int getOpacity()
	{

		return PixelFormat.UNKNOWN;
	}

}
