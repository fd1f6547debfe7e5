/*
 * Draws a three-star rating centred in the drawable's bounds. Each star is drawn full or dimmed
 * grey, and an overall alpha applies to all three.
 */
package rennetec.monkey.flow.screens;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import rennetec.monkey.flow.Drawables;
import rennetec.scene.BitmapCache;

public class StarRatingDrawable extends Drawable {
	protected float size;
	protected int stars;
	protected Bitmap starBitmap;
	protected float scale;
	protected Paint paint;
	protected float alpha = 1f;

	public StarRatingDrawable(float size) {
		this.size = size;
		this.starBitmap = BitmapCache.loadBitmap(Drawables.score_star_on);
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	public void setStars(int stars) {
		this.stars = stars;
	}

	@Override
	public void draw(Canvas canvas) {
		// Scale turns the star bitmap's width into size pixels. The stars are drawn side by side
		// with no gaps.
		scale = size / starBitmap.getWidth();
		float x, y, w;
		w = size;
		y = getBounds().exactCenterY() - 0.5f * size;
		for (int i = 0; i < 3; ++i) {
			// Offsets of -1.5, -0.5 and 0.5 star widths centre the row. Example: size 30 with
			// centre x 100 places stars at x 55, 85 and 115.
			x = getBounds().exactCenterX() + (-1.5f + i) * w;
			// Star i is full when stars > i. Example: stars = 2 gives two full stars and one
			// dimmed. Values of 3 or more fill all three, and 0 or less dims all of them.
			if (stars >= i+1) {
				paint.setColorFilter(null);
				paint.setAlpha((int) (255 * alpha));
			} else {
				paint.setColorFilter(new PorterDuffColorFilter(0xFF777777,
						PorterDuff.Mode.MULTIPLY));
				// Dimmed stars are multiplied to grey and drawn at about 70 percent of the current
				// alpha.
				paint.setAlpha((int) (180 * alpha));
			}
			Matrix m = new Matrix();
			m.postScale(scale, scale);
			m.postTranslate(x, y);
			canvas.drawBitmap(starBitmap, m, paint);
		}
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	public void setAlpha(int a) {
		// Maps the 0 to 255 platform alpha to 0..1, which is applied on top of each star's own
		// alpha.
		alpha = a / 255.0f;
	}
}
