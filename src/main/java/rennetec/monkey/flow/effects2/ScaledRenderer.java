/*
 * Scales a node about its center to animate state changes, then optionally draws the node's
 * overlay drawable or bitmap fitted into its screen bounds. drawContent picks at most one
 * animation per call from the node's state and timestamps. It stores that animation's progress in
 * protected fields that subclasses such as GradientPainter read, and sets animating while the
 * progress is below 1.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import rennetec.scene.Geometry;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.scene.view.SceneNode;

public class ScaledRenderer extends NodeDrawable {
	protected boolean animating;
	protected float scaleProgress;
	protected float pressProgress;
	protected float fadeProgress;
	protected int scaleDuration = 300;
	protected int pressDuration = 500;
	protected int fadeDuration = 700;
	protected boolean drawContent = true;
	protected float scaleAmount = 0.1f;
	protected int bitmapAlpha = 128;

	public void setBitmapAlpha(int bitmapAlpha) {
		this.bitmapAlpha = bitmapAlpha;
	}

	@Override
	public void drawContent(Canvas canvas, SceneNode element) {
		float scale = 1;
		animating = false;
		// For states 2 and 3 the scale dips: with scaleAmount 0.1 it drops to about 0.906 at a
		// quarter of scaleDuration and holds near 0.934 from halfway on.
		if (element.getState() >= 2) {
			scaleProgress = Geometry.progress(element.getHoverTime(), scaleDuration);

			if (scaleProgress < 1) {
				animating = true;
			}

			float k = 0.77f;
			scale = (float) (1 - scaleAmount * Math.sin(Math.min(2 * scaleProgress, 1) * Math.PI * k));
		} else if (element.getLastActionTime() > 0) {
			pressProgress = Geometry.progress(element.getLastActionTime(), pressDuration);

			if (pressProgress < 1) {
				animating = true;
			}

			float k = 0.83f;
			scale = (float) (1 - scaleAmount + 2 * scaleAmount * Math.sin(Math.min(2 * pressProgress, 1) * Math.PI * k));
		}

		// The hover fade runs only when no other animation is active, growing the scale from 0.9
		// to 1 over the first third of fadeDuration.
		if (element.getState() == 1 && !animating && element.getStateTime() > 0) {
			fadeProgress = Geometry.progress(element.getStateTime(), fadeDuration);

			if (fadeProgress < 1) {
				animating = true;
			}

			scale = 1 - scaleAmount + scaleAmount * Math.min(3 * fadeProgress, 1);

		}

		// Only an exact 1 (or 0) clears the transform; a settled value such as 0.934 keeps it.
		if (scale == 0 || scale == 1) {
			element.setTransform(null);
		} else {
			element.scaleAroundCenter(scale, scale);
		}

		if (drawContent) {
			drawItem(canvas, element);
		}
	}

	public void drawImage(Canvas canvas, SceneNode element, RectF bounds) {
		if (element.getOverlay() != null) {
			float cX = bounds.centerX();
			float cY = bounds.centerY();
			float kX = 0.5f * bounds.width() * element.getScale();
			float kY = 0.5f * bounds.height() * element.getScale();
			Rect r = new Rect((int) (cX - kX), (int) (cY - kY), (int) (cX + kX), (int) (cY + kY));
			element.getOverlay().setBounds(r);
			element.getOverlay().draw(canvas);
		} else if (element.getBitmap() != null) {
			int bmWidth = element.getBitmap().getWidth();
			int bmHeight = element.getBitmap().getHeight();
			// Fits the bitmap inside the scaled bounds and keeps its aspect ratio: bounds 200x100,
			// a 50x50 bitmap and scale 1 give min(4,2)=2, so the bitmap is drawn 100x100 and
			// centered.
			float scale = Math.min(element.getScale() * bounds.width() / bmWidth, element.getScale() * bounds.height() / bmHeight);
			float cX = bounds.centerX();
			float cY = bounds.centerY();
			float kX = 0.5f * scale;
			float kY = 0.5f * scale;
			Matrix m = new Matrix();
			m.postScale(scale, scale);
			m.postTranslate(cX - kX * bmWidth, cY - kY * bmHeight);
			if (element.getState() == 0) {
				paint.setAlpha(bitmapAlpha);
				canvas.drawBitmap(element.getBitmap(), m, paint);
				// Restores full alpha because the paint is reused for later drawing.
				paint.setAlpha(255);
			} else {
				paint.setAlpha(255);
				canvas.drawBitmap(element.getBitmap(), m, paint);
			}
		}
	}

	public void drawItem(Canvas canvas, SceneNode element) {
		RectF bounds = element.getScreenBounds();
		drawImage(canvas, element, bounds);
	}
}
