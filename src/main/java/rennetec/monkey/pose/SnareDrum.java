/*
 * Draws a drum bitmap sized to pose.length times the draw scale, centred on the given point and
 * rotated like BitmapInstrument. It can add a fading glow: startFlash records the start time and a
 * multiply colour filter. While flashing, drawWithGlow paints the glow bitmap over the drum with
 * alpha falling as Geometry.progress over 300 rises to 1. Subclasses override drawWithGlow to
 * paint more on the rotated canvas.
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

public class SnareDrum extends Instrument {
	
	protected Bitmap bitmap;
	
	protected Bitmap glowBitmap;
	protected long flashStart;
	protected boolean flashing;
	private ColorFilter flashFilter;
	private Paint flashPaint = new Paint();

	public float rotation;
	public float angle;

	public SnareDrum() {
		// Both bitmaps load at construction, not on first draw as in BitmapInstrument.
		bitmap = BitmapCache.loadBitmap(DrawableIds.snare);
		glowBitmap = BitmapCache.loadBitmap(DrawableIds.snare_glow);
	}
	
	/**
	 * Each call restarts the fade from full alpha and replaces the tint colour.
	 */
	public void startFlash(int color) {
		flashStart = System.currentTimeMillis();
		flashing = true;
		flashFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
	}
	
	/**
	 * The matrix and canvas rotation come from draw. This version uses only the matrix, and the
	 * other arguments are there for overrides.
	 */
	protected void drawWithGlow(Canvas canvas, Matrix matrix, float width, float scale, float x, float y) {
		paint.setAlpha(255);
		canvas.drawBitmap(bitmap, matrix, paint);
		if (flashing) {
			float d = Geometry.progress(flashStart,300);
			// The frame that reaches d = 1 still draws the glow, at alpha 255 - d*255; d 0.5 gives
			// alpha 127.
			if (d >= 1) this.flashing = false;
			flashPaint.setColorFilter(flashFilter);
			flashPaint.setAlpha( (int) (255 - d * 255));
			canvas.drawBitmap(glowBitmap, matrix, flashPaint);
		}
	}

	@Override
	public void draw(Actor monkey, Canvas canvas, float x, float y, float scale) {

		// compute affine transformation matrix
		int width = (int)(pose.length * scale);
		float bitmapScale = (float)width/(float)bitmap.getWidth();
		// Here angle acts as a distance along the parent's direction, scaled like tilt in
		// BitmapInstrument, not as a rotation.
		if (this.angle != 0.0f) {
			if (parent == null || parent.depth == 14) {
				x -= this.angle * scale * Math.sin(-Math.PI);
				y -= this.angle * scale * Math.cos(-Math.PI);
			}
			else {
				x -= this.angle * scale * Math.sin(-Math.PI - parent.angle);
				y -= this.angle * scale * Math.cos(-Math.PI - parent.angle);
			}
		}
		float dx = x - bitmap.getWidth() * 0.5f;
		float dy = y - bitmap.getHeight() * 0.5f;
		this.rotation = pose.getAngleDegrees();
		// A depth-14 parent adds no rotation, matching the offset rule above.
		if (parent != null && parent.depth != 14) rotation += parent.getAngleDegrees();
		Matrix matrix = new Matrix();
		matrix.postTranslate(dx,dy);
		matrix.postScale(bitmapScale, bitmapScale, x, y);
		
		canvas.save();
		canvas.rotate(-rotation - 180f, x, y);
		drawWithGlow(canvas, matrix, width, scale, x, y);
		canvas.restore();
	}

}
