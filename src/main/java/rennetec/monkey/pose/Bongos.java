/*
 * Draws a bongo bitmap turned by its pose and parent segment, plus a tinted left or right overlay
 * after a hit. hitLeft and hitRight stamp the time, set an active flag and build a multiply color
 * filter. Each later draw fades that overlay and clears the flag once the progress from Geometry
 * reaches 1.
 */
package rennetec.monkey.pose;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import rennetec.scene.BitmapCache;
import rennetec.scene.Geometry;

public class Bongos extends Instrument {
	protected long leftHitTime;
	protected long rightHitTime;
	protected boolean rightActive;
	protected boolean leftActive;

	// The bongos and their left and right hit overlays
	protected Bitmap bongoBitmap;
	protected Bitmap leftBitmap;
	protected Bitmap rightBitmap;

	private ColorFilter leftFilter;
	private ColorFilter rightFilter;
	private Paint overlayPaint = new Paint();

	// Offset of the bongos along the parent's direction
	public float tilt;

	/**
	 * Rotation in degrees, rebuilt on every draw from the pose angle plus the parent's when the
	 * parent is not at depth 14.
	 */
	public float heading;

	public Bongos() {
		bongoBitmap = BitmapCache.loadBitmap(DrawableIds.bongos);
		leftBitmap = BitmapCache.loadBitmap(DrawableIds.bongos_l);
		rightBitmap = BitmapCache.loadBitmap(DrawableIds.bongos_r);
	}

	public void hitLeft(int color) {
		leftHitTime = System.currentTimeMillis();
		leftActive = true;
		leftFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
	}

	public void hitRight(int color) {
		rightHitTime = System.currentTimeMillis();
		rightActive = true;
		rightFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
	}

	/**
	 * Draw the bongos at the given position
	 * @param c the canvas to draw on
	 * @param x the canvas x of the bongos center
	 * @param y the canvas y of the bongos center
	 * @param scale the size scaling
	 */
	@Override
	public void draw(Actor actor, Canvas c, float x, float y, float scale) {
		// Target width in whole pixels; pose length 0.5 at scale 200 gives 100, and a
		// 200-pixel-wide bitmap then gets bongosScale 0.5.
		float bongosSize = (int) (pose.length * scale);
		float bongosScale = bongosSize / bongoBitmap.getWidth();
		if (tilt != 0) {
			// With no parent or a parent at depth 14 the offset uses angle -π, whose sine is about
			// 0 and cosine -1, so y grows by tilt*scale: tilt 2 at scale 10 moves the drums 20
			// pixels down.
			if (parent == null || parent.depth == 14) {
				x -= tilt * scale * Math.sin(-Math.PI);
				y -= tilt * scale * Math.cos(-Math.PI);
			} else {
				double angle = -Math.PI - parent.angle;
				x -= tilt * scale * Math.sin(angle);
				y -= tilt * scale * Math.cos(angle);
			}
		}
		float left = (x - 0.5f * bongoBitmap.getWidth());
		float top = (y - 0.5f * bongoBitmap.getHeight());
		heading = pose.getAngleDegrees();
		if (parent != null && parent.depth != 14) {
			heading += parent.getAngleDegrees();
		}

		Matrix drawMatrix = new Matrix();
		// The translate centers the unscaled bitmap on (x, y), and scaling about that point keeps
		// it centered; both overlays reuse this matrix so they line up with the drums.
		drawMatrix.postTranslate(left, top);
		drawMatrix.postScale(bongosScale, bongosScale, x, y);

		c.save();
		c.rotate(-heading - 180, x, y);
		paint.setAlpha(0xFF);
		c.drawBitmap(bongoBitmap, drawMatrix, paint);

		if (leftActive) {
			float percentage = Geometry.progress(leftHitTime, 300);
			if (percentage >= 1) {
				leftActive = false;
			}
			overlayPaint.setColorFilter(leftFilter);
			// Alpha falls as progress rises: 0.5 gives 127 after truncation, 1 gives 0.
			overlayPaint.setAlpha((int) (255 - percentage * 255));
			c.drawBitmap(leftBitmap, drawMatrix, overlayPaint);
		}

		if (rightActive) {
			float percentage = Geometry.progress(rightHitTime, 300);
			if (percentage >= 1) {
				rightActive = false;
			}
			overlayPaint.setColorFilter(rightFilter);
			overlayPaint.setAlpha((int) (255 - percentage * 255));
			c.drawBitmap(rightBitmap, drawMatrix, overlayPaint);
		}
		c.restore();
	}
}
