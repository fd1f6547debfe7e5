/*
 * Composites two layers inside its bounds: a looped set of bitmap frames chosen by the game's beat
 * count, and a text drawable rendered into an offscreen buffer through an optional matrix.
 * playSequence installs the frames and text, then blocks its calling thread while ticking a sound.
 * draw later paints both layers with a shared paint whose alpha can flicker at random. The render
 * helpers draw a bitmap or drawable into a new bitmap the size of a given rectangle, optionally
 * through the same matrix.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.ui.drawable.TextDrawable;
import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.SoundIds;
import rennetec.monkey.flow.game.BaseGame;
import rennetec.monkey.game.GameContext;

public class LayeredBitmapDrawable extends Drawable
{
	public LayeredBitmapDrawable()
	{
		this.paint = new Paint();
		this.paint.setAntiAlias(true);
	}

	public Bitmap renderBitmap(Bitmap bitmap)
	{
		return renderBitmapBounds(bitmap, true);
	}

	public Bitmap renderBitmapBounds(Bitmap bitmap, boolean applyMatrix)
	{
		int width = getBounds().width();
		int height = getBounds().height();

		BitmapDrawable drawable = new BitmapDrawable(GameActivity.instance.getResources(), bitmap);

		// The bitmap is stretched to this drawable's size, with its origin at 0,0.
		drawable.setBounds(0, 0, width, height);

		return renderDrawableBounds(drawable, applyMatrix);
	}

	public Bitmap renderDrawable(Drawable source, Matrix matrix, Rect viewBounds)
	{
		int w = viewBounds.width();
		int h = viewBounds.height();

		Bitmap result = BitmapCache.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		Canvas tempCanvas = new Canvas(result);

		if (matrix != null)
		{
			tempCanvas.setMatrix(matrix);
		}

		// This is a copy of viewBounds, so after the call the source's bounds equal viewBounds,
		// whatever they were before.
		Rect oldBounds = new Rect(viewBounds);

		source.setBounds(0, 0, w, h);
		source.draw(tempCanvas);

		source.setBounds(oldBounds);

		return result;
	}

	public Bitmap renderDrawableBounds(Drawable drawable, boolean applyMatrix)
	{
		return renderDrawableInRect(drawable, applyMatrix, getBounds());
	}

	public Bitmap renderDrawableInRect(Drawable drawable, boolean applyMatrix, Rect viewBounds)
	{
		return renderDrawable(drawable, applyMatrix ? this.matrix : null, viewBounds);
	}

	public void setMinAlpha(int minAlpha)
	{
		this.minAlpha = minAlpha;
	}

	public void setMatrix(Matrix matrix)
	{
		this.matrix = matrix;
	}

	protected Bitmap[] frames;
	protected TextDrawable target;
	protected Bitmap buffer;
	protected Canvas bufferCanvas;
	protected List layers = new ArrayList();
	protected int minAlpha;
	protected int alphaRange;
	protected boolean done = false;

	public void playSequence(final TextDrawable target, String effectName, Bitmap[] frames, int totalTime,
			boolean force)
	{
		Bitmap[] oldFrames = this.frames;

		done = false;

		// setFrames clears buffer and target, so the check below always allocates a fresh buffer
		// sized to the current bounds, and target is assigned again afterwards.
		setFrames(frames);

		if (buffer == null || buffer.isRecycled())
		{
			buffer = BitmapCache.createBitmap(getBounds().width(), getBounds().height(), Bitmap.Config.ARGB_8888);
			bufferCanvas = new Canvas(buffer);
		}

		target.setCharDelay(9);
		target.setText(effectName);

		this.target = target;

		// The interval is half a beat. With a 500 ms beat it is 250 ms, and a target duration of
		// 1000 ms gives ticks at 0, 250, 500 and 750, about one second of blocking in total.
		int interval = (int) (.5f * config.getTiming().getBeatIntervalMs());

		// plays a tick sound at each interval while the text is being revealed
		for (int i = 0; i < target.duration; i += interval)
		{
			GameContext.sounds.play(SoundIds.score_bing, .25f);

			try
			{
				Thread.sleep(interval);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	public void setFrames(Bitmap[] frames)
	{
		this.frames = frames;
		this.buffer = null;
		this.target = null;
	}

	public void setAlphaRange(int alphaRange)
	{
		this.alphaRange = alphaRange;
	}

	public void setOffsetMatrix(Matrix offsetMatrix)
	{
		this.offsetMatrix = offsetMatrix;
	}

	/**
	 * Read at construction, so the drawable follows the screen that was current when it was
	 * created.
	 */
	protected BaseGame config = GameActivity.instance.getCurrentScreen();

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
		return 0;
	}

	protected Paint paint;

	protected Matrix matrix;
	protected Matrix offsetMatrix;

	@Override
	public void draw(Canvas canvas)
	{
		if (alphaRange > 0)
		{
			// Alpha is picked uniformly from minAlpha up to but not including minAlpha +
			// alphaRange, so 100 and 50 give 100 to 149. With alphaRange 0 the paint keeps its
			// last alpha.
			int alpha = (int) (minAlpha + (alphaRange * Math.random()));

			paint.setAlpha(alpha);
		}

		if (frames != null)
		{
			// The frame changes every four beats. With 3 frames, beat 10 gives 10/4 = 2, so frame
			// 2, and beat 12 gives 3 % 3, so frame 0.
			int frameIndex = (config.getTiming().getBeatCount() / 4) % frames.length;
			Bitmap frame = frames[frameIndex];

			if (!frame.isRecycled())
			{
				canvas.drawBitmap(frame, getBounds().left, getBounds().top, paint);
			}
		}

		if (target != null)
		{
			if (!done)
			{
				// The buffer is still redrawn in the frame where done becomes true. After that it
				// is no longer redrawn and keeps the last text image.
				if (target.endTime < System.currentTimeMillis() && buffer != null)
				{
					done = true;
				}

				// Clearing the buffer every frame stops earlier text states from showing through.
				bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

				bufferCanvas.setMatrix(this.matrix);

				// draw the target relative to this drawable's origin
				int oldLeft = target.getBounds().left;
				int oldTop = target.getBounds().top;
				int newLeft = oldLeft - getBounds().left;
				int newTop = oldTop - getBounds().top;

				// The offset is undone straight after drawing, so the target's bounds are left as
				// the caller set them.
				target.getBounds().offsetTo(newLeft, newTop);
				target.draw(bufferCanvas);
				target.getBounds().offsetTo(oldLeft, oldTop);
			}

			if (buffer != null && !buffer.isRecycled())
			{
				Matrix m = new Matrix();

				// The buffer was drawn relative to this drawable's origin, so it is moved back to
				// the bounds' top-left corner.
				m.postTranslate(getBounds().left, getBounds().top);

				canvas.drawBitmap(buffer, m, paint);
			}
		}
	}
}
