/*
 * Cycles through bitmap frames, one per step of the timed sequence it extends: onStep advances the
 * frame index and draw2 paints the current frame. Call setFrameRect before loadFrames, because
 * each frame's bounds are fixed when it is loaded; kill recycles the frame bitmaps.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.GameActivity;

public class FrameAnimationView extends TimedSequence
{
	public FrameAnimationView()
	{
		super();
	}

	@Override
	public void update()
	{
	}

	@Override
	public void onStep(int stepCount, int stepIndex)
	{		
		// After the last frame the index returns to the first, so with 3 frames it runs 0, 1, 2,
		// 0.
		this.currentFrame++;

		if (this.currentFrame >= this.frames.length)
		{
			this.currentFrame = 0;
		}
	}

	protected int frameWidth;
	protected int frameHeight;

	public void setFrameRect(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;

		this.frameWidth = width;
		this.frameHeight = height;
	}

	protected int currentFrame;
	protected BitmapDrawable[] frames;

	@Override
	public void draw2(Canvas canvas)
	{
		// loadFrames must run first; until then frames is null.
		this.frames[this.currentFrame].draw(canvas);
	}

	public void loadFrames(int... ids)
	{
		this.frames = new BitmapDrawable[ids.length];

		for (int i = 0; i < ids.length; i++)
		{
			final Bitmap bitmap = BitmapCache.loadBitmap(ids[i]);

			this.frames[i] = new BitmapDrawable(GameActivity.instance.getResources(), bitmap);
			// Bounds use x, y and the frame size at this moment, so a later setFrameRect does not
			// move frames already loaded.
			this.frames[i].setBounds((int) x, (int) y, (int) (x + this.frameWidth), (int) (y + this.frameHeight));
		}
	}

	@Override
	public void kill()
	{
		super.kill();

		try
		{
			// A null frames array or a failed recycle throws here, and the exception is ignored.
			for (BitmapDrawable f : this.frames)
			{
				f.getBitmap().recycle();
			}
		}
		catch (final Exception e)
		{
		}
	}
}
