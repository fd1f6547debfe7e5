/*
 * Draws a ring that travels from a start point to an end point over a fixed duration, shrinking,
 * thinning and fading as it goes, then kills itself once the time is up. All motion comes from
 * wall-clock time read in draw2, so update has nothing to do.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Canvas;
import android.graphics.Paint;

import rennetec.scene.Actor;

/**
 * A ring that moves from a start to an end point while it shrinks and fades.
 */
public class RippleEffect extends Actor
{

	protected float startX;

	protected float startY;

	protected float endX;

	protected float endY;

	protected int durationMs;

	protected long startTime;

	protected float deltaX;

	protected float deltaY;

	protected float maxRadius;

	/**
	 * Ring color
	 */
	protected int color;

	protected float progress;

	protected float eased;

	public RippleEffect(float startx, float starty, float endx, float endy, int duration, int ringcolor, float radius)
	{
		this.startX = startx;
		this.startY = starty;
		this.endX = endx;
		this.endY = endy;

		this.durationMs = duration;
		this.maxRadius = radius;
		this.color = ringcolor;
		this.startTime = System.currentTimeMillis();

		// Offsets are stored once so draw2 only scales them by the eased progress.
		this.deltaX = endx - startx;
		this.deltaY = endy - starty;

	}


	@Override
	public void update()
	{

	}

	@Override
	public void draw2(Canvas canvas)
	{

		// progress is elapsed time over duration, and eased is its square root, so the ring moves
		// fast at first and slows later: with 1000 ms and 250 ms elapsed, progress is 0.25 and
		// eased is 0.5, so the ring is already half way there.
		progress = (float) ((double) (System.currentTimeMillis() - startTime) / durationMs);
		eased = (float) Math.pow(progress, 0.5);

		if (progress >= 1)
		{
			kill();
		}	else
		{

			paint.setColor(color);
			// Alpha runs from 255 at the start down to 127 at the end.
			paint.setAlpha((int) (127 + 128 * (1-eased)));

			paint.setStrokeWidth(0.1f * maxRadius * (1-eased));
			paint.setStyle(Paint.Style.STROKE);

			canvas.drawCircle(startX + deltaX * eased, startY + deltaY * eased, (1-eased) * maxRadius, paint);
		}


	}
}
