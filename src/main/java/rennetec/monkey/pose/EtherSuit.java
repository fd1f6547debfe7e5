/*
 * Adds a suit image to the snare drum drawing. Its drawWithGlow runs inside SnareDrum.draw, on the
 * already rotated canvas. It paints the suit first, and the drum and its flash are then drawn over
 * it.
 */
package rennetec.monkey.pose;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import rennetec.scene.BitmapCache;

public class EtherSuit extends SnareDrum {
	
	protected Bitmap suitBitmap;
	
	public EtherSuit() {
		suitBitmap = BitmapCache.loadBitmap(DrawableIds.ethersuit);
	}
	
	@Override
	protected void drawWithGlow(Canvas canvas, Matrix matrix, float width, float scale, float x, float y) {
		// The scale is taken from the snare bitmap's width, not the suit's, so both images are
		// resized by the same factor.
		float bitmapScale = width/(float)bitmap.getWidth();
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
		float dx = x - suitBitmap.getWidth() * 0.5f;
		// With 0.67 in place of 0.5, the point (x,y) sits two thirds of the way down the suit
		// image instead of at its centre.
		float dy = y - suitBitmap.getHeight() * 0.67f;
		Matrix matrix2 = new Matrix();
		matrix2.postTranslate(dx,dy);
		matrix2.postScale(bitmapScale, bitmapScale, x, y);

		canvas.drawBitmap(suitBitmap, matrix2, paint);
		super.drawWithGlow(canvas, matrix, width, scale, x, y);
	}

}
