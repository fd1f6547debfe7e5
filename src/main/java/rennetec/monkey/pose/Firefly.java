/*
 * Draws an animated firefly instrument. Each draw call advances progress by speed times the game's
 * deltaTime, capped at 1, and from it derives a shrinking trapezoid body, a growing head circle
 * and a fading white ring, all rotated to the pose angle plus any parent angle. reset() restarts
 * progress, and the next draw then calls onReset after tipX and tipY are refreshed.
 */
package rennetec.monkey.pose;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import rennetec.scene.SpriteManager;

public class Firefly extends Instrument {
	public float speed = 2;
	public void reset() {
		progress = 0.0f;
		resetPending = true;
	}
	public float hue, tint;
	public float tipX, tipY;
	@Override
	public void draw(Actor source, Canvas canvas, float x, float y, float size) {
		float angle = pose.angle + (null != parent ? parent.angle : 0.000f);
		float degrees = (float) ((angle * 180) / Math.PI);

		// With speed 2, progress reaches 1 once deltaTime has summed to 0.5. The clamp keeps
		// length from going below zero.
		if(progress < 1.0f) {
			progress += speed * SpriteManager.instance.getGame().deltaTime;
			if(progress > 1.0f) progress = 1.0f;
		}

		// draw firefly
		float length = 1 - progress;
		length *= size * pose.length;
		float radius = size * pose.length * (0.15f + 0.15f * progress);
		Path path = new Path();
		path.moveTo(x - 0.1f * radius, y);
		path.lineTo(x + 0.1f * radius, y);
		path.lineTo(x + 0.4f * radius, y - length);
		path.lineTo(x - 0.4f * radius, y - length);
		path.close();

		tipX = (float) (x + Math.sin(angle) * length);
		tipY = (float) (y + Math.cos(angle) * length);

		if(resetPending) {
			onReset();
			resetPending = false;
		}

		canvas.save();
		canvas.rotate(-degrees - 180, x, y);

		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.HSVToColor(new float[] { tint, 0.5f, 0.6f }));
		canvas.drawPath(path, paint);

		// Value falls from 1 at progress 0 to 0 at progress 0.2 (progress 0.1 gives 0.5). The head
		// therefore starts fully saturated and settles at saturation 0 and brightness 0.7.
		float value = 1.0f - Math.min(0.2f, progress) * 5.0f;
		paint.setColor(Color.HSVToColor(new float[] { hue, value, value * 0.3f + 0.7f }));
		canvas.drawCircle(x, y - length, radius, paint);

		if(progress < 1.0f) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(0.3f * progress * radius);
			paint.setColor(Color.WHITE);
			paint.setAlpha((int) (255 * (1 - progress)));
			canvas.drawCircle(x, y - length, 3 * (1 + progress) * radius, paint);
		}
		canvas.restore();
	}

	public void onReset() {}

	public Firefly() {
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	protected float progress;

	private boolean resetPending = false;
}
