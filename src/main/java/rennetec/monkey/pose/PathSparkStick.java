/*
 * Draws a stick as a rotated stroked line with pulsing spark circles at both ends, and emits
 * square particles that fall under a downward acceleration. Setting startTime gives sparks and
 * particles a size that shrinks to zero over 300 ms, and burst adds ten particles on the next
 * draw. Each draw advances the flicker phase by 0.1 and steps every particle once, so motion
 * follows the frame rate.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.SpriteManager;

/**
 * Draws a glowing, sparkly stick with Paths instead of Bitmaps
 */
public class PathSparkStick extends Instrument {
	protected float[] baseHsv = { 0.0f, 1.0f, 1.0f };
	protected float[] sparkHsv = { 90.0f, 1.0f, 1.0f };

	protected Path path;
	protected long startTime;
	protected List particles = new ArrayList();
	protected float angle;
	protected boolean emitting = true;
	protected boolean burst = false;

	public PathSparkStick() {
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	/**
	 * Draw the stick, the flickering sparks at its ends and the emitted particles.
	 */
	@Override
	public void draw(Actor actor, Canvas c, float x, float y, float scale) {
		float actualAngle = pose.angle;
		if (parent != null)
			actualAngle += parent.angle;
		double degrees = 180 * actualAngle / Math.PI;
		float outerSize = pose.length * scale;
		// Spark and particle size starts at 0, so before startTime is set they are drawn with no
		// area.
		float innerSize = 0.0f;
		float pixelsPerFrame = 1.0f;

		int count = emitting ? 1 : 0;
		if (startTime > 0) {
			if (burst) {
				count = 10;
				burst = false;
			}

			long elapsed = System.currentTimeMillis() - this.startTime;
			float percentage = (float) (elapsed / 300.0);
			if (percentage > 1)
				percentage = 1.0f;
			percentage = (1 - percentage);
			// Size is 0.3*outerSize at start, falling linearly to 0 at 300 ms: 150 ms gives
			// 0.15*outerSize.
			innerSize += outerSize * 0.3f * percentage;
		}

		int canvasWidth = c.getWidth();

		// draw the base stick
		c.save();
		// The stick is built vertically through (x, y), and the rotation turns it to the combined
		// pose and parent angle; outerSize is half its length.
		c.rotate(-(float) degrees - 180, x, y);
		float y1 = y - outerSize;
		float y2 = y + outerSize;
		path = new Path();
		path.moveTo(x, y1);
		path.lineTo(x, y2);

		int darkBase = Color.HSVToColor(baseHsv);
		int spark = Color.HSVToColor(sparkHsv);
		paint.setColor(darkBase);
		paint.setStrokeWidth(0.15f * outerSize);
		paint.setStyle(Paint.Style.STROKE);
		c.drawPath(path, paint);

		// draw the flickering sparks at both ends
		paint.setStyle(Paint.Style.FILL);
		float circleTime = (float) Math.sin(angle);
		float circleTime2 = (float) Math.cos(angle);
		// The sine and cosine of the phase keep radii between 0.6 and 1.4 times innerSize and
		// alphas between 64 and 192.
		float r = (2.5f + circleTime) / 2.5f * innerSize;
		float r2 = (2.5f + circleTime2) * innerSize / 2.5f;
		float[] flickerHsv = new float[] { this.sparkHsv[0], 0.5f * (1.0f + circleTime), 1.0f };
		int flicker = Color.HSVToColor(flickerHsv);
		paint.setColor(spark);
		paint.setAlpha((int) (128 + 64 * circleTime));
		c.drawCircle(x, y1, r, paint);
		paint.setAlpha((int) (128f + 64 * circleTime2));
		paint.setColor(flicker);
		c.drawCircle(x, y1, r2 * 0.8f, paint);
		paint.setColor(spark);
		paint.setAlpha((int) (128f + 64 * circleTime));
		c.drawCircle(x, y2, r2, paint);
		paint.setColor(flicker);
		paint.setAlpha((int) (128f + 64 * circleTime2));
		c.drawCircle(x, y2, r * 0.8f, paint);
		paint.setColor(spark);
		paint.setAlpha(128);
		c.restore();

		// add some particles, y'all.
		for (int i = 0; i < count; i++) {
			// The spawn point, one end of the stick, is computed in unrotated coordinates straight
			// from the angle, since the canvas was restored above.
			float particleX = (float) (x + Math.sin(actualAngle) * outerSize);
			float particleY = (float) (y + Math.cos(actualAngle) * outerSize);
			PathSparkParticle particle = new PathSparkParticle();
			particle.posX = particleX;
			particle.posY = particleY;
			float velocity = pixelsPerFrame * 0.005f;
			// Each velocity part is random within ±0.0025 canvas widths per frame and gravity is
			// 0.0005 widths: a 1000-pixel canvas gives up to ±2.5 pixels and 0.5 pixels per frame
			// squared.
			particle.velX = (float) (velocity * (Math.random() - 0.5f)) * canvasWidth;
			particle.velY = (float) (velocity * (Math.random() - 0.5f) * canvasWidth);
			particle.accY = 0.0005f * pixelsPerFrame * canvasWidth;
			particles.add(particle);
		}

		// draw the particles, sparkling, flickering...
		List removeParticles = new ArrayList();
		long now = System.currentTimeMillis();
		long oldestLiving = now - 1000;
		for (int i = 0; i < particles.size(); i++) {
			PathSparkParticle particle = (PathSparkParticle) particles.get(i);
			paint.setAlpha(64);
			// A faint copy at the old position, before the step, leaves a short trail.
			c.drawRect(particle.posX, particle.posY, particle.posX + innerSize, particle.posY + innerSize, paint);
			particle.velX += particle.accX;
			particle.velY += particle.accY;
			particle.posX += particle.velX;
			particle.posY += particle.velY;
			// Particles older than 1000 ms get one last draw and are collected, then removed after
			// the loop so the index walk stays valid.
			if (particle.birthTime < oldestLiving) {
				long death = 1000;
				long age = (now - particle.birthTime);
				float percentage = 1 - (age / death);
				paint.setAlpha((int) (128 * percentage));
				removeParticles.add(particle);
			} else {
				paint.setAlpha(128);
			}
			c.drawRect(particle.posX, particle.posY, particle.posX + innerSize, particle.posY + innerSize, paint);
		}
		particles.removeAll(removeParticles);

		angle += 0.1f;
	}
}
