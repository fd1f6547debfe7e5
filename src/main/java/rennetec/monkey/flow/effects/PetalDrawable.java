/*
 * Drawable that animates a stream of shapes approaching the viewer, one per time slot of length
 * spacing. Each draw call advances elapsed time, moves currentIndex forward, and builds a fresh
 * shape list for count slots from currentIndex onward. Each shape is sized by how far ahead its
 * beat lies, swayed sideways and rotated about the centre. Slot colours come from colors, which
 * HsvTween animations rewrite each frame. Shapes registered through attachParticle are laid out
 * alongside the fresh shapes of their slot. Shapes are painted back to front inside the bounds
 * under the current spin rotation.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;

import rennetec.scene.SpriteManager;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.game.BaseGame;

public class PetalDrawable extends Drawable
{
	protected long rotationStart;
	protected float startRotation;
	protected int rotationDuration;
	protected float rotationDelta;
	protected float rotationProgress;
	protected float targetRotation;
	/**
	 * When positive, slots before startIndex are skipped and drawing stops at endIndex.
	 * onIndexChanged calls onStart or onEnd only when currentIndex lands exactly on these values.
	 */
	public int startIndex, endIndex;
	public Paint paint;
	public double elapsed;
	public long startTime, lastFrameTime;
	public int width, height;
	public int count = 14;
	public int cycleLength = 512;
	public int speed = 50;
	public int currentIndex;
	/**
	 * byIndex maps a slot to its attached shape, and recycled holds attached shapes so stale ones
	 * can be purged.
	 */
	protected HashMap byIndex = new HashMap();
	protected ArrayList recycled = new ArrayList();
	protected ArrayList animations = new ArrayList();
	public float spacing = 0.5f;
	public float swayPeriod = 0.8f;
	public float centerY;
	public float[][] colors;
	public boolean autoPlay = true;
	public boolean paused = false;
	public boolean active = true;
	public float zoom = 1;
	public int depthOffset = 1;
	public boolean fading = false;
	public float minBrightness;
	public float centerX;
	public float rotation;
	public BaseGame palette;
	public float sizeFactor = 2.3f;
	public int paletteSize;
	public double timeScale = 1.0;

	public ArrayList<Shape> particles;
	protected ArrayList petals;
	/** PolygonShape fills its joining quads only when this is set. */
	public boolean showPetals;

	public PetalDrawable(RectF rect)
	{
		super();
		setBounds(new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));

		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		startTime = System.currentTimeMillis();
		lastFrameTime = startTime;
		
		width = getBounds().width();
		height = getBounds().height();
		colors = new float[1][];
		// The palette starts with one colour: hue 0, saturation 0, value 1, which is white.
		colors[0] = new float[] { 0, 0, 1 };
		palette = GameActivity.instance.getCurrentScreen();
	}

	public int computeIndex()
	{
		// For example, 2.3 s elapsed with spacing 0.5 gives slot 4.
		return (int) (elapsed / spacing);
	}

	/**
	 * Targets accumulate, so overlapping spins add up. From rotation 30 with target 90, spin(90,
	 * 500) sets the target to 180 and animates the remaining 150 degrees over 500 ms.
	 */
	public void spin(float amount, int ms)
	{
		targetRotation += amount;
		float delta = targetRotation - rotation;
		startRotation = rotation;
		rotationDelta = delta;
		rotationDuration = ms;
		rotationStart = System.currentTimeMillis();
		rotationProgress = 0;
	}

	public void queueAnimation(int index, float hd, float sd, float vd, int ms)
	{
		addAnimation(index, hd, sd, vd, ms, false);
	}

	/**
	 * Start values are captured now. When several tweens run on one slot, the one later in the
	 * list writes the colour each frame.
	 */
	public void addAnimation(int index, float hd, float sd, float vd, int ms, boolean autoRemove)
	{
		index = index % colors.length;
		
		float h0 = colors[index][0];
		float s0 = colors[index][1];
		float v0 = colors[index][2];
		
		HsvTween tween = new HsvTween(index, new float[] { h0, s0, v0 }, new float[] { hd, sd, vd }, ms, autoRemove);
		animations.add(tween);
	}

	/**
	 * After registering, this purges shapes whose slot is below currentIndex. A byIndex entry is
	 * removed only if it still maps to that shape, so a newer shape for the same slot is kept.
	 */
	public void attachParticle(Shape shake, int index)
	{
		byIndex.put(index, shake);
		shake.offset = index;
		recycled.add(shake);
		// drop shapes that have scrolled past the current index
		for (int i = recycled.size() - 1; i >= 0; i--)
		{
			Shape s = (Shape) recycled.get(i);
			if (s.offset < currentIndex)
			{
				if (byIndex.get(s.offset) == s)
					byIndex.remove(s.offset);
				recycled.remove(i);
			}
		}
		System.gc();
	}

	public void onIndexChanged()
	{
		if (currentIndex == startIndex)
			onStart();
		else if (currentIndex == endIndex)
			onEnd();
	}

	public void onStart()
	{
	}

	
	public void onEnd()
	{
	}
	
	@Override
	public void draw(Canvas c)
	{
		this.paletteSize = palette.getTiming().getBeatCount();
		
		if (animations.size() > 0)
		{
			ArrayList completed = new ArrayList();
			// Completion uses the progress left from the previous frame. A tween reaching 1 writes
			// its final colour now and is removed on the next frame.
			for (int i = 0; i < animations.size(); i++)
			{
				HsvTween tween = (HsvTween) animations.get(i);
				if (tween.progress == 1)
					completed.add(tween);
				else
				{
					float[] cc = tween.currentValues();
					if (cc[2] < minBrightness) cc[2] = minBrightness;
					colors[tween.index] = cc;
				}
			}
			// finished tweens marked autoRemove play back in reverse
			for (HsvTween tween: (ArrayList<HsvTween>)completed)
			{
				// The reverse is queued through queueAnimation, which passes false for autoRemove,
				// so it plays once and does not bounce again.
				if (tween.autoRemove)
					queueAnimation(tween.index, -tween.deltas[0], -tween.deltas[1], -tween.deltas[2], (int)tween.duration);
			}
			try
			{
				animations.removeAll(completed);
			}
			catch (ConcurrentModificationException ex)
			{
			}
		}
		// Dimming is 0.02 per frame, so its speed depends on frame rate. A value can end up to
		// 0.02 below minBrightness.
		if (fading)
		{
			for (int i = 0; i < colors.length; i++)
				if (colors[i][2] > minBrightness)
					colors[i][2] -= 0.02f;
		}

		long clock = System.currentTimeMillis();
		long ms = clock - lastFrameTime;
		// Real milliseconds are scaled by timeScale, so 0.5 runs the stream at half speed.
		elapsed += (ms * 0.001) * timeScale;
		lastFrameTime = clock;
		// The centre is taken from the bounds on first use while both coordinates are zero.
		if (centerX == 0 && centerY == 0)
		{
			centerX = getBounds().exactCenterX();
			centerY = getBounds().exactCenterY();
		}

		// Level cycles through [0, cycleLength) and maps to the angle π·level/256. With the
		// defaults, one full turn takes 512/50 = 10.24 s.
		double level = (elapsed * speed % cycleLength);
		double cos = Math.cos(Math.PI * level / 256);
		double sin = Math.sin(Math.PI * level / 256);

		double off = Math.floor(level) % 16;
		// Beat is the first slot time at or after elapsed. For example, elapsed 2.3 with spacing
		// 0.5 gives ceil(4.6)·0.5 = 2.5.
		double beat = Math.ceil(elapsed / spacing) * spacing;

		double sway = Math.sin(elapsed / swayPeriod);
		particles = new ArrayList();
		petals = new ArrayList();

		int index = computeIndex();

		// currentIndex only moves forward. When elapsed jumps several slots, the hooks see only
		// the new value.
		if (index > currentIndex)
		{
			currentIndex = index;
			onIndexChanged();
		}

		for (int i = 0; i < count; i++)
		{
			int ii = i + currentIndex;
			if (endIndex > 0)
			{
				if (ii >= endIndex)
					break;
			}
			// Skipped slots still advance beat, so each slot keeps its own time.
			if (startIndex > 0 && ii < startIndex)
			{
				beat += (double) spacing;
				continue;
			}

			Shape particle = (Shape) byIndex.get(ii);
			if (particle != null)
			{
				// Radius is the number of seconds until this slot's beat, and size halves with
				// each second. With centerY 400, zoom 1 and radius 1.5, lineWidth is about 141.
				// The point (anchorX, 0) is rotated by the level angle, scaled by lineWidth, and
				// framed by a square of side 2·lineWidth·sizeFactor.
				particle.radius = beat - elapsed;
				particle.anchorY = 0;
				particle.anchorX = Math.sin(beat / swayPeriod) - sway;
				particle.lineWidth = centerY / (Math.pow(2, particle.radius)) * zoom;
				particle.phase = (particle.anchorX * cos - particle.anchorY * sin) * particle.lineWidth;
				particle.speed = (particle.anchorY * cos + particle.anchorX * sin) * particle.lineWidth;

				particle.left = (float) Math.floor(centerX + particle.phase - particle.lineWidth * sizeFactor);
				particle.top = (float) Math.floor(centerY + particle.speed - particle.lineWidth * sizeFactor);
				particle.width = (float) (2 * particle.lineWidth * sizeFactor);
				particle.height = particle.width;
				particle.index = particles.size();

				particles.add(particle);
			}
			// A fresh shape is built for every slot, so a slot with an attached shape ends up with
			// two entries.
			particle = createParticle();
			particle.radius = beat - elapsed;
			particle.anchorY = 0;
			particle.anchorX = Math.sin(beat / swayPeriod) - sway;
			particle.lineWidth = centerY / (Math.pow(2, particle.radius)) * zoom;
			particle.phase = (particle.anchorX * cos - particle.anchorY * sin) * particle.lineWidth;
			particle.speed = (particle.anchorY * cos + particle.anchorX * sin) * particle.lineWidth;
			particle.left = (float) Math.floor(centerX + particle.phase - particle.lineWidth * sizeFactor);
			particle.top = (float) Math.floor(centerY + particle.speed - particle.lineWidth * sizeFactor);
			particle.width = (float) (2 * particle.lineWidth * sizeFactor);
			particle.height = particle.width;
			particle.index = particles.size();
			if (particle instanceof PolygonShape)
			{
				int clrIndex = ii % colors.length;
				// Value darkens by radius·0.13, capped at 1. Radius 2 keeps 0.74 of the palette
				// value, and from about 7.7 onward the value is 0.
				float alpha = (float) (particle.radius * 0.130f);
				if (alpha > 1) alpha = 1;
				float v = (1.0f-alpha) * colors[clrIndex][2];
				int clr = Color.HSVToColor(new float[] { colors[clrIndex][0], colors[clrIndex][1], v });
				((PolygonShape) particle).color = clr; 
				particle.offset=ii;
				petals.add((PolygonShape) particle);
			}
			particles.add(particle);

			beat += (double) spacing;
		}

		// A rotationStart of 0 means no spin has been requested yet.
		if (rotationStart > 0 && rotationProgress < 1)
		{
			float p = (float) ((System.currentTimeMillis() - rotationStart) / (double) rotationDuration);
			rotationProgress = p > 1 ? 1 : p;
			rotation = startRotation + rotationDelta * rotationProgress;
		}
		c.save();
		c.clipRect(getBounds());
		c.rotate(rotation, centerX, centerY);
		// Entry 0 is the nearest and largest slot, so drawing from the end paints far shapes first
		// and near ones on top.
		for (int i = particles.size() - 1; i >= 0; i--)
		{
			particles.get(i).draw(c);
		}
		c.restore();
	}

	/**
	 * Factory for slot shapes, with shapeType set from depthOffset.
	 */
	public Shape createParticle()
	{
		PolygonShape shape = new PolygonShape(this);
		shape.shapeType = depthOffset;
		return shape;
	}

	@Override
	public void setAlpha(int alpha)
	{
	}

	@Override
	public int getOpacity()
	{
		// 0 is PixelFormat.UNKNOWN.
		return 0;
	}

	@Override
	public void setColorFilter(ColorFilter cf)
	{
	}
}
