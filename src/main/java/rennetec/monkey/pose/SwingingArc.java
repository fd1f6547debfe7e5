/*
 * Draws a filled upper half-ellipse below the given point, sized by the pose angle, with two
 * mirrored triangles that swing from side to side. The swing follows the cosine of the time since
 * construction, which also sets saturation, brightness and triangle alpha. The two hues trade
 * places between the arc and the triangles every half period. Nothing is drawn while animating is
 * false.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import rennetec.scene.SpriteManager;

public class SwingingArc extends Instrument {
	public float hue = 0, hue2 = 210, scaleX = 1, scaleY = 1, offsetX = 1,
			offsetY = 1;
	public boolean flipping = true, animating = true;
	protected float centerX, centerY, halfWidth, halfHeight;
	protected long startTime, lastTime;

	public SwingingArc(float hue, float hue2, float scale) {
		this.hue = hue;
		this.hue2 = hue2;
		this.scaleX = scale;
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		startTime = System.currentTimeMillis();
	}

	@Override
	public void draw(Actor actor, Canvas canvas, float x, float y, float scale) {
		float FlipAngle = .5f;
		double factor = .005;
		int phase = 0;
		if (animating && flipping) {
			lastTime = System.currentTimeMillis() - startTime;
			// With scaleY = 1 the period is 2π/.005, about 1256.6 ms, truncated to 1256 in the
			// division. phase counts half periods, so its parity changes near each point where
			// FlipAngle reaches 1 or -1. A scaleY large enough to truncate the period to 0 makes
			// the division throw ArithmeticException.
			double period = 2f * Math.PI / (factor * scaleY);
			phase = (int) (2L * lastTime / (long) period);
			FlipAngle = (float) (Math.cos(factor * scaleY * lastTime));
		}
		centerX = x;
		centerY = y + pose.length * scale;
		halfWidth = (float) (scale * .2f * (pose.angle / Math.PI));
		halfHeight = halfWidth * scaleX;
		RectF bounds = new RectF(centerX - halfWidth, centerY - halfHeight,
				centerX + halfWidth, centerY + halfHeight);
		int color1, color2;
		// A FlipAngle of 1 or -1 gives full saturation at value .5, and 0 gives saturation 0 at
		// value 1. The sign of FlipAngle decides which hue goes to color1.
		if (FlipAngle >= 0) {
			float surface = 0.5f + (1f - FlipAngle) * .5f;
			color1 = Color
					.HSVToColor(new float[] { hue, FlipAngle, surface });
			color2 = Color.HSVToColor(new float[] { hue2, FlipAngle, surface });
		} else {
			float angle = -FlipAngle;
			float surface = 0.5f + (1f + FlipAngle) * .5f;
			color1 = Color.HSVToColor(new float[] { hue2, angle, surface });
			color2 = Color.HSVToColor(new float[] { hue, angle, surface });
		}
		int color = phase % 2 < 1 ? color1 : color2;
		if (animating) {
			if (flipping) {
				paint.setColor(color1);
				if (phase % 2 < 1) {
					paint.setColor(color2);
				}
				// Alpha runs from 127 at |FlipAngle| = 1 up to 255 at 0. The next setColor resets
				// it to opaque, so the arc is never drawn translucent.
				paint.setAlpha(127 + (int) ((1f - Math.abs(FlipAngle)) * 128f));
				drawTriangle(canvas, centerX, centerY - .5f * halfHeight, scale,
						FlipAngle, offsetX, offsetY, paint);
			}
			// Without flipping, phase stays 0 and FlipAngle stays .5, so the arc uses color1 with
			// saturation .5 and value .75.
			paint.setColor(color);
			canvas.drawArc(bounds, 180f, 180f, false, paint);
			if (flipping) {
				paint.setColor(color2);
				if (phase % 2 < 1) {
					paint.setColor(color1);
				}
				paint.setAlpha(127 + (int) ((1f - Math.abs(FlipAngle)) * 128f));
				drawTriangle(canvas, centerX, centerY - .5f * halfHeight, scale,
						-FlipAngle, offsetX, offsetY, paint);
			}
		}
	}

	public static void drawTriangle(Canvas c, float x, float y, float scale,
			float flip, float rimScaleX, float rimScaleY, Paint p) {
		Path path = new Path();

		path.moveTo(x, y);
		// flip gives the signed horizontal reach from the apex at (x, y), so a negative flip
		// points the triangle left. The base is .6 · rimScaleY · scale tall.
		path.lineTo(x + flip * scale * rimScaleX, y + .3f * rimScaleY * scale);
		path.lineTo(x + flip * scale * rimScaleX, y - .3f * rimScaleY * scale);
		path.close();
		c.drawPath(path, p);
	}

	public void setOffset(float x, float y) {
		this.offsetX = x;
		this.offsetY = y;
	}
}
