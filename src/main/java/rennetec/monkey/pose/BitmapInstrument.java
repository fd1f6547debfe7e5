/*
 * Draws one bitmap, loaded on first draw from its resource id, scaled so its width equals
 * pose.length times the draw scale, centred on the given point and rotated by the pose angle. The
 * parent bone's angle is added to that rotation unless the parent is at depth 14. A non-zero tilt
 * first moves the drawing point along the parent's direction. When mirrored is set, loadBitmap
 * keeps a flipped copy in place of the cached image.
 */
package rennetec.monkey.pose;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import rennetec.scene.BitmapCache;

public class BitmapInstrument extends Instrument {
	
	protected Bitmap bitmap;
	protected int resId;
	protected Paint bitmapPaint = new Paint();
	protected float rotation;
	public float tilt;
	public float scaleFactor;
	public ColorFilter colorFilter;
	public boolean mirrored = false;
	public boolean visible = true;
	
	public BitmapInstrument(int resId) {
		super();
		this.resId = resId;
	}

	@Override
	public void draw(Actor monkey, Canvas canvas, float x, float y, float scale) {
		if (!visible) return;
		// compute affine transformation matrix
		int width = (int)(pose.length * scale);

		// The bitmap is loaded only once, on the first visible draw, so mirrored must already be
		// set by then; changing it later does not touch a loaded bitmap.
		if (bitmap == null) loadBitmap();

		float bitmapScale = (float)width/(float)bitmap.getWidth();
		if (tilt != 0.0f) {
			if (parent == null || parent.depth == 14) {
				// With no parent or a depth-14 parent, sin(-π) is about 0 and cos(-π) is -1, so
				// only y moves: tilt 0.2 at scale 100 gives y += 20.
				x -= tilt * scale * Math.sin(-Math.PI);
				y -= tilt * scale * Math.cos(-Math.PI);
			}
			else {
				x -= tilt * scale * Math.sin(-Math.PI - parent.angle);
				y -= tilt * scale * Math.cos(-Math.PI - parent.angle);
			}
		}
		// The translation centres the unscaled bitmap on (x,y), and postScale about (x,y) then
		// resizes it to width while keeping that centre fixed.
		float dx = x - bitmap.getWidth() * 0.5f;
		float dy = y - bitmap.getHeight() * 0.5f;
		rotation = pose.getAngleDegrees();
		if (parent != null && parent.depth != 14) rotation += parent.getAngleDegrees();
		Matrix matrix = new Matrix();
		matrix.postTranslate(dx,dy);
		matrix.postScale(bitmapScale, bitmapScale, x, y);
		
		canvas.save();
		// The rotation is applied about (x,y), and save/restore keep it off the canvas state the
		// caller sees.
		canvas.rotate(-rotation - 180f, x, y);
		bitmapPaint.setColorFilter(colorFilter);
		canvas.drawBitmap(bitmap,  matrix, bitmapPaint);
		canvas.restore();
	}

	@Override
	public void prepare() {
		super.prepare();
		BitmapCache.ignore(this);
	}

	public void loadBitmap() {
		Bitmap noFlipBitmap = BitmapCache.loadBitmap(resId,this);
		if (mirrored) {
			Bitmap flippedBitmap = BitmapCache.createBitmap(noFlipBitmap.getWidth(), noFlipBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas origCanvas = new Canvas(flippedBitmap);
			Matrix m = new Matrix();
			// Scaling x by -1 about the bitmap's centre mirrors the image and keeps it inside the
			// same bounds.
			m.postScale(-1, 1, flippedBitmap.getWidth()*0.5f, flippedBitmap.getHeight()*0.5f);
			origCanvas.drawBitmap(noFlipBitmap, m, null);
			BitmapCache.retain(flippedBitmap, this);
			noFlipBitmap = flippedBitmap;
		}
		bitmap = noFlipBitmap;
	}
}
