/*
 * Draws a drum bitmap scaled to its pose length and turned by its pose angle, with a tinted glow
 * bitmap fading over it after setTint. setTint stores the start time and puts a MULTIPLY color
 * filter on a separate paint. draw loads both bitmaps on first use and draws the glow only while
 * flashStartTime is non-zero.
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
import rennetec.scene.SpriteManager;

//draws a bitmap that briefly flashes a tinted glow bitmap over it
public class GlowBitmapSprite extends Instrument {
	protected long flashStartTime;
	
	protected Bitmap bitmap;
	protected Bitmap glowBitmap;
	private Paint tintPaint = new Paint();
	private ColorFilter colorFilter;
	
	public GlowBitmapSprite() {
		this.paint = new Paint();
		this.paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}

	public void loadBitmaps() {
		bitmap = BitmapCache.loadBitmap(DrawableIds.drum_big, this);
		glowBitmap = BitmapCache.loadBitmap(DrawableIds.drum_big_glow, this);
	}

	public void setTint(int color) {
		flashStartTime = System.currentTimeMillis();
		colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
		tintPaint.setColorFilter(colorFilter);
	}
	//draws at desired scale
	@Override
	public void draw(Actor caller, Canvas canvas, float anchorX, float anchorY, float scale) {
		// Scales the bitmap's width to pose.length * scale pixels, truncated to int. For example,
		// length 2 at scale 100 on a 400 px wide bitmap gives sx = 200 / 400 = 0.5, used on both
		// axes.
		int targetMaxDim = (int) (pose.length * scale);

		if(bitmap == null) loadBitmaps();
		float sx = ((float) targetMaxDim)/((float)bitmap.getWidth());

		float offsetX = anchorX;
		// Puts the point 80% down the bitmap's height at the anchor; postScale about the anchor
		// then keeps that point fixed.
		float offsetY = anchorY - bitmap.getHeight() * .8f;
		float angleDegrees = pose.getAngleDegrees();
		if(parent != null && parent.depth != 14) {
			angleDegrees += parent.getAngleDegrees();
		}
		//draw the original bitmap
		Matrix matrix = new Matrix();
		matrix.postTranslate(offsetX, offsetY);
		matrix.postScale(sx, sx, anchorX, anchorY);
		canvas.save();
		// The angle is negated and turned a further 180 degrees, so angle 0 draws the bitmap
		// upside down; save and restore keep this rotation and the flash scale off later drawing.
		canvas.rotate(-angleDegrees - 180, anchorX , anchorY);
		//flash tint image
		if(flashStartTime > 0) {
			float phase = Geometry.progress(flashStartTime, 200);
			// This frame still draws the last flash step, and the next call takes the plain
			// branch.
			if(phase >= 1) flashStartTime = 0;
			float pulse = (float) Math.sin(phase * Math.PI);
			//base image shrinks slightly while the flash fades
			float bscale = 1.f - .05f * phase;
		
			canvas.scale(bscale, bscale, anchorX, anchorY);
			paint.setAlpha(255);
			canvas.drawBitmap(bitmap, matrix, paint);

			//tint image fades out
			tintPaint.setAlpha((int)(255.f - phase * 255.f));
			canvas.drawBitmap(glowBitmap, matrix, tintPaint);

		}else {
			paint.setAlpha(255);
			canvas.drawBitmap(bitmap, matrix, paint);

		}
		canvas.restore();
	}
}
