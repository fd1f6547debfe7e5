/*
 * Draws an animated background into its bounds: a mirrored horizontal color gradient, ten vertical
 * and ten horizontal lines that drift with the clock at different speeds, and optional white
 * borders. setAlpha scales the alphas through alphaFactor, and an alpha of zero skips drawing
 * entirely.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Twinkling background drawable. Uses {@link System#currentTimeMillis()} to calculate twinkling.
 */
public class ShimmerDrawable extends Drawable {

	private Paint paint = new Paint();
	private float alphaFactor = 1;
	public float saturation = 0.9f;
	public float hue = 180;
	public boolean showBorder = true;
	/** False keeps the lines still, at their time-0 places. */
	public boolean animated = true;

	@Override
	public void draw(Canvas canvas) {
		if (alphaFactor <= 0) {
			return;
		}

		canvas.save();
		int offset = 2;
		// Clips two pixels beyond the bounds so borders stroked on the bounds edge are not cut
		// off; the final restore removes this clip.
		canvas.clipRect(getBounds().left - offset, getBounds().top - offset, getBounds().right + offset, getBounds().bottom + offset);
		float k = 1;
		RectF r = new RectF(getBounds().left - k, getBounds().top - k, getBounds().right + k, getBounds().bottom + k);

		float centerX = getBounds().exactCenterX();
		float centerY = getBounds().exactCenterY();

		paint.setAlpha((int) (255 * alphaFactor));

		paint.setStyle(Paint.Style.STROKE);

		if (showBorder) {
			paint.setColor(Color.WHITE);
			canvas.drawRect(r, paint);
		}

		float top = getBounds().top;
		float bottom = getBounds().bottom;
		float left = getBounds().left;
		float right = getBounds().right;
		final int k1 = 10;
		float range = (float) (2 * Math.PI / k1);
		long t = animated ? System.currentTimeMillis() : 0;
		// flickering alpha of the lines
		int edgeAlpha = (int) ((Math.random() * 12 + 22) * alphaFactor);
		int centerColor = Color.HSVToColor((int) (128 * alphaFactor), new float[] { hue, saturation, 0.5f });
		int edgeColor = 0x99000000;
		// edgeColor sits at the horizontal center and centerColor at the right edge, mirrored to
		// the left.
		LinearGradient shader = new LinearGradient(centerX, 0, getBounds().right, 0, edgeColor, centerColor, Shader.TileMode.MIRROR);
		paint.setShader(shader);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(getBounds(), paint);
		paint.setShader(null);
		float w = getBounds().width();

		for (int i = 0; i < k1; i++) {
			// Each line swings across the full width at its own rate of sqrt(i+0.5)*0.0001 rad/ms:
			// about 89 s per cycle for i=0 and about 20 s for i=9. The i*range term spreads their
			// phases.
			float px = centerX + (float) Math.sin(Math.sqrt(i + 0.5f) * 0.0001 * t + i * range) * (0.5f * w);
			// Saturation swings between 0 and saturation over time.
			float[] hsv = new float[] { hue, (float) (0.5 + Math.cos(i + range + 0.001 * t) * 0.5) * saturation, 1 };
			paint.setColor(Color.HSVToColor(edgeAlpha, hsv));
			canvas.drawLine(px, top, px, bottom, paint);
		}

		// Horizontal lines reuse the paint color set for the last vertical line.
		for (int i = 0; i < k1; i++) {
			float py = centerY + (float) Math.sin(Math.sqrt(i + 0.5f) * 0.0001 * t + i * range) * (0.5f * getBounds().height());
			canvas.drawLine(left, py, right, py, paint);
		}

		if (showBorder) {
			paint.setColor(Color.WHITE);
			paint.setAlpha((int) (255 * alphaFactor));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			canvas.drawRect(getBounds(), paint);
		}
		canvas.restore();
	}

	@Override
	public void setAlpha(int alpha) {
		alphaFactor = alpha / 255.0f;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

}
