/*
 * Zooms a node open or closed using state and progress read from its TimedAnimation, with the same
 * scale curve and white overlay as AnimatedRenderer. Once the node is settled, a BorderGlow is
 * drawn over its bounds instead. Closing feeds 1 - closeProgress, so the opening transition plays
 * backwards.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.Geometry;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.transition.TimedAnimation;
import rennetec.scene.view.SceneNode;

public class ZoomTransitionRenderer extends NodeDrawable {
	protected BorderGlow drawable = new BorderGlow();

	/**
	 * Example with progress 1/3: the sine gives 0.5, so sx is 1 and sy is 0.1. The overlay alpha
	 * is 55 + 100 = 155 and it extends 0.2 of the width past each side.
	 */
	private void drawZoom(Canvas canvas, TimedAnimation node, float progress) {
		RectF r = node.getScreenBounds();
		float sx;
		float sy;

		if (progress < 1) {
			// custom sin curve for scaling
			progress = (float) Math.sin((progress * Math.PI * 0.5));
			sx = 2 * Math.min(0.5f, progress);
			sy = 0.2f * progress + 1.6f * Math.max(0, progress - 0.5f);
		} else {
			sy = sx = 1;
		}

		// draw foreground white rect
		float invProgress = 1 - progress;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xFFFFFFFF);
		paint.setAlpha(55 + (int) (invProgress * 200));
		float rx = 0.4f * invProgress * r.width();
		float ry = 0.4f * invProgress * r.height();
		canvas.drawRoundRect(new RectF(r.left - rx, r.top - ry, r.right + rx, r.bottom
				+ ry), rx, ry, paint);

		// apply transform to node
		Matrix m = new Matrix();
		m.postScale(sx, sy, r.centerX(), r.centerY());

		// The scale about the center stays on the node until another transform replaces it.
		node.setTransform(m);
	}

	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		// Every node given to this renderer is cast to TimedAnimation.
		TimedAnimation n = (TimedAnimation) node;
		if (n.isSettled()) {
			drawable.setBounds(Geometry.toRect(n.getScreenBounds()));
			drawable.draw(canvas);
		} else if (n.isOpening()) {
			drawZoom(canvas, n, n.getOpenProgress());
		} else if (n.isClosing()) {
			drawZoom(canvas, n, 1 - n.getCloseProgress());
		}
	}
}
