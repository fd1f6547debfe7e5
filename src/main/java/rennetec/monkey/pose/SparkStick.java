/*
 * Bitmap stick that draws flickering spark circles at both ends and emitted falling square
 * particles, then the stick bitmap from the superclass on top. Spark size is 0.2 of outerSize,
 * doubled when startTime is set and easing back over 300 ms; burst adds ten particles on the next
 * draw.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.SpriteManager;

public class SparkStick extends BitmapInstrument {
	protected float[] baseHsv = { 0.0f, 1.0f, 1.0f };
	protected float[] sparkHsv = { 90.0f, 1.0f, 1.0f };

	protected long startTime;
	protected List particles = new ArrayList();
	protected float angle;
	protected boolean emitting = true;
	protected boolean burst = false;

	public SparkStick() {
		super(DrawableIds.rennetec_stick);

		// Replaces the inherited bitmapPaint with one following the game's anti-alias setting.
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	@Override
	public void draw(Actor canvasHolder, Canvas canvas, float x, float y, float scale) {
		float actualAngle = pose.angle;
		if (parent != null) {
			actualAngle += parent.angle;
		}
		double degrees = 180 * actualAngle / Math.PI;
		// Half-length of the spark axis, 40% of the scaled pose length: length 1 at scale 100
		// gives 40 pixels, so innerSize starts at 8.
		float outerSize = pose.length * scale * 0.4f;
		float innerSize = outerSize * 0.2f;
		float pixelsPerFrame = 1f;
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
			// With innerSize 8, elapsed 0 gives 16, 150 ms gives 12, and 300 ms or more gives 8.
			innerSize += (innerSize * 1 * percentage);
		}
		int canvasWidth = canvas.getWidth();
		canvas.save();
		// The end points are laid out vertically through (x, y), and the rotation turns them to
		// the combined pose and parent angle.
		canvas.rotate(-(float) degrees - 180, x, y);
		float y1 = y - outerSize;
		float y2 = y + outerSize;

		int spark = Color.HSVToColor(sparkHsv);
		bitmapPaint.setStyle(Paint.Style.FILL);
		float circleTime = (float) Math.sin(angle);
		float circleTime2 = (float) Math.cos(angle);
		float r = (2.5f + circleTime) / 2.5f * innerSize;
		float r2 = (2.5f + circleTime2) * innerSize / 2.5f;
		float[] flickerHsv = new float[] { this.sparkHsv[0], 0.5f * (1.0f + circleTime), 1.0f };
		int flicker = Color.HSVToColor(flickerHsv);
		bitmapPaint.setColor(spark);
		bitmapPaint.setAlpha((int) (128 + 64 * circleTime));
		canvas.drawCircle(x, y1, r, bitmapPaint);
		bitmapPaint.setAlpha((int) (128f + 64 * circleTime2));
		bitmapPaint.setColor(flicker);
		canvas.drawCircle(x, y1, r2 * 0.8f, bitmapPaint);

		bitmapPaint.setColor(spark);
		bitmapPaint.setAlpha((int) (128f + 64 * circleTime));
		canvas.drawCircle(x, y2, r2, bitmapPaint);
		bitmapPaint.setColor(flicker);
		bitmapPaint.setAlpha((int) (128f + 64 * circleTime2));
		canvas.drawCircle(x, y2, r * 0.8f, bitmapPaint);
		bitmapPaint.setColor(spark);
		bitmapPaint.setAlpha(128);
		canvas.restore();
		for (int i = 0; i < count; i++) {
			float particleX = (float) (x + Math.sin(actualAngle) * outerSize);
			float particleY = (float) (y + Math.cos(actualAngle) * outerSize);
			SparkParticle particle = new SparkParticle();
			particle.posX = particleX;
			particle.posY = particleY;
			float velocity = pixelsPerFrame * 0.005f;
			particle.velX = (float) (velocity * (Math.random() - 0.5f)) * canvasWidth;
			particle.velY = (float) (velocity * (Math.random() - 0.5f) * canvasWidth);
			// Velocities are random within ±0.0025 canvas widths per frame, with gravity of 0.0005
			// widths: on a 1000-pixel canvas, up to ±2.5 pixels per frame.
			particle.accY = 0.0005f * pixelsPerFrame * canvasWidth;
			particles.add(particle);
		}

		List removeParticles = new ArrayList();
		long now = System.currentTimeMillis();
		long oldestLiving = now - 1000;
		for (int i = 0; i < particles.size(); i++) {
			SparkParticle particle = (SparkParticle) particles.get(i);
			bitmapPaint.setAlpha(64);
			canvas.drawRect(particle.posX, particle.posY, particle.posX + innerSize, particle.posY + innerSize, bitmapPaint);
			particle.velX += particle.accX;
			particle.velY += particle.accY;
			particle.posX += particle.velX;
			particle.posY += particle.velY;
			// Particles past 1000 ms get one last draw and are removed after the loop, which keeps
			// the index walk valid.
			if (particle.birthTime < oldestLiving) {
				long death = 1000;
				long age = (now - particle.birthTime);
				float percentage = 1 - (age / death);
				bitmapPaint.setAlpha((int) (128 * percentage));
				removeParticles.add(particle);
			} else {
				bitmapPaint.setAlpha(128);
			}
			canvas.drawRect(particle.posX, particle.posY, particle.posX + innerSize, particle.posY + innerSize, bitmapPaint);
		}
		particles.removeAll(removeParticles);

		// Drawn last so the bitmap covers the sparks and particles around the stick.
		super.draw(canvasHolder, canvas, x, y, scale);
		angle += 0.1f;
	}
}
