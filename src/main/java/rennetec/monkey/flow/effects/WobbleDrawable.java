/*
 * Each frame draws the source bitmap, rotated, scaled and offset, into a half-width buffer that is
 * never cleared, so earlier frames leave trails. The buffer is then painted twice: once as it is
 * and once mirrored to its right. After drawing, the next frame's offsets, scales, angle and hue
 * are derived from a clock that runs at the current amplitude, while amplitude and ripple decay
 * towards a floor of 0.01.
 */
package rennetec.monkey.flow.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import rennetec.scene.BitmapCache;
import rennetec.monkey.flow.GameActivity;

public class WobbleDrawable extends Drawable
{
	public Bitmap source;
	public float hue;
	public boolean tinted;

	public float angle;
	public float offsetX;
	public float offsetY;
	public float scaleX;
	public float scaleY;

	public double amplitude;
	public double amplitudeDecay;
	public double freqX;
	public double freqY;
	public double ripple;
	public double rippleDecay;

	protected long time;
	protected long lastTime;

	protected Bitmap buffer;
	protected Canvas bufferCanvas;

	protected Paint paint = new Paint();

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

	@Override
	public void draw(Canvas canvas)
	{
		float screenWidth = getBounds().width();
		float screenHeight = getBounds().height();

		float width = 0.5f * screenWidth;
		float height = 0.5f * screenHeight;

		int w = (int) screenWidth;
		int h = (int) screenHeight;

		if (this.buffer == null)
		{
			if (w <= 0)
			{
				return;
			}

			// With a 200 px width the buffer is 101 px wide; RGB_565 has no alpha channel.
			this.buffer = BitmapCache.createBitmap(w / 2 + 1, h, Bitmap.Config.RGB_565);
			BitmapCache.retain(this.buffer);

			this.bufferCanvas = new Canvas(this.buffer);
		}

		PorterDuffColorFilter filter = null;

		if (this.tinted)
		{

			// The tint's brightness follows the current screen's sizeSmall, and MULTIPLY darkens
			// the source towards that colour.
			int tintColor = Color.HSVToColor(new float[]
					{ this.hue, 0.9f,
							GameActivity.instance.getCurrentScreen().sizeSmall });

			filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
		}

		// bufferCanvas keeps its pixels between frames, but rotation and scale apply to this frame only.
		this.bufferCanvas.save();
		// The pivot is the centre of the full bounds, which lies at the right edge of the
		// half-width buffer.
		this.bufferCanvas.rotate(this.angle, width, height);
		this.bufferCanvas.scale(this.scaleX, this.scaleY, width, height);

		// A null filter clears any tint left over from an earlier frame.
		this.paint.setColorFilter(filter);
		this.bufferCanvas.drawBitmap(this.source, this.offsetX, this.offsetY, this.paint);
		this.bufferCanvas.restore();

		Matrix m = new Matrix();

		// Both copies are placed from the canvas origin, not from the bounds' top-left corner.
		canvas.drawBitmap(this.buffer, m, null);

		// mirror the half-width buffer into the right half
		m.postScale(-1, 1, (0.5f) * this.buffer.getWidth(), (0.5f) * this.buffer.getHeight());
		// Flipping about the buffer's centre keeps it in place. The shift by its width puts the
		// mirrored copy at 101 to 202 for a 101 px buffer.
		m.postTranslate(this.buffer.getWidth(), 0);
		canvas.drawBitmap(this.buffer, m, null);

		this.offsetX = (float) (screenWidth * (Math.sin(time * freqX) * .25) / scaleX * ripple);
		this.offsetY = (float) (Math.sin(time * freqY) * .25 * screenHeight / scaleY * ripple);

		// Scale swings between 3 − ripple and 3 + ripple.
		this.scaleX = (float) (3 + (Math.sin(time * freqX) * ripple));
		this.scaleY = (float) (3 + (Math.sin(time * freqY) * ripple));

		float minimum = 0.01f;

		if (amplitude > minimum)
		{
			// Starting at 1 with a decay of 0.9, amplitude goes 0.9, 0.81 and so on, and holds at
			// 0.01 once it gets there.
			amplitude *= amplitudeDecay;

			if (amplitude < minimum)
			{
				amplitude = minimum;
			}
		}

		if (ripple > minimum)
		{
			ripple *= rippleDecay;

			if (ripple < minimum)
			{
				ripple = minimum;
			}
		}

		this.hue += 1f;
		this.hue %= 360f;

		this.angle += 2f * ((float) (amplitude + ripple));

		long now = System.currentTimeMillis();

		// The clock advances by the elapsed milliseconds times amplitude, so the motion slows as
		// amplitude decays. On the first draw lastTime is 0 and the clock does not move.
		if (lastTime > 0)
		{
			time = (long) (time + (amplitude * (now - lastTime)));
		}

		lastTime = System.currentTimeMillis();
	}
}
