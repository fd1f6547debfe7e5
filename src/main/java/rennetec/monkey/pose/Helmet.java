/*
 * Draws the superclass arc, then a helmet bitmap sized from the arc's half width, or nothing when
 * visible is false. The scaled bitmap is kept between draws and rebuilt from the resource on the
 * first draw or when the size changes; prepare recycles and drops it so the next draw decodes it
 * again.
 */
package rennetec.monkey.pose;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import rennetec.scene.BitmapCache;

/**
 * Draws a helmet bitmap on top of the arc drawn by the superclass,
 * scaled to the arc's half width.
 */
public class Helmet extends SwingingArc {
	protected Bitmap helmetBitmap;
	public boolean visible = true;

	public Helmet(float halfWidth, float minAngle, float maxAngle) {
		super(halfWidth, minAngle, maxAngle);
	}

	@Override
	public void draw(Actor actor, Canvas g, float x, float y, float scale) {
		if (!visible) return;
		super.draw(actor, g, x, y, scale);
		// Half width 12 gives a 60-pixel helmet; the floor of 1 keeps the scaled bitmap from
		// getting a zero size.
		int size = (int) (5 * halfWidth);
		if (size < 1)
			size = 1;
		if (helmetBitmap == null) {
			Bitmap unscaled = BitmapFactory.decodeResource(ActivityHolder.getActivity().getResources(), DrawableIds.police_helmet);
			helmetBitmap = Bitmap.createScaledBitmap(unscaled, size, size, false);
			unscaled.recycle();
		}
		else if (helmetBitmap.getWidth() != size) {
			Bitmap unscaled = BitmapFactory.decodeResource(ActivityHolder.getActivity().getResources(), DrawableIds.police_helmet);
			helmetBitmap = Bitmap.createScaledBitmap(unscaled, size, size, false);
			unscaled.recycle();
			BitmapCache.retain(helmetBitmap);
		}
		Matrix drawMatrix = new Matrix();
		// Centered on centerX, with its top 15% of its size above centerY: 9 pixels for a 60-pixel
		// helmet.
		drawMatrix.postTranslate(centerX - size/2, centerY - 0.15f * size);
		paint.setAlpha(0xFF);
		g.drawBitmap(helmetBitmap, drawMatrix, paint);
	}

	@Override
	public void prepare() {
		super.prepare();
		if (helmetBitmap != null) {
			helmetBitmap.recycle();
			helmetBitmap = null;
		}
	}
}
