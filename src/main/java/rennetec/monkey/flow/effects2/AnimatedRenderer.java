/*
 * Animates a node in and out with a scale transition and a fading white rounded rectangle, then
 * draws a BorderGlow over the node's bounds while it is shown. startShowing or startHiding records
 * a start time and sets a flag. Each drawContent call then turns the elapsed time over 500 ms into
 * progress, rescales the node through setTransform, and clears the flag once progress reaches
 * exactly 1. The onShowFinished and onHideFinished hooks run at that point; after a hide finishes,
 * nothing is drawn.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.scene.view.SceneNode;

public class AnimatedRenderer extends NodeDrawable {
	public boolean animatingIn;
	public boolean animatingOut;
	public boolean visible;
	public long inStartTime;
	public long outStartTime;

	/**
	 * Drawn only in the settled visible state, resized to the node's screen bounds on every frame.
	 */
	protected BorderGlow drawable = new BorderGlow();

	public AnimatedRenderer() {
		paint = new Paint();
		// Anti-aliasing follows the game's global setting at construction time and is not updated
		// later.
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
	}


	private void drawTransition(Canvas canvas, SceneNode node, float progress) {
		RectF r = node.getScreenBounds();
		float sx;
		float sy;

		// Example with progress 0.5: the sine gives 0.7071, so sx is 2 * 0.5 = 1 and sy is 0.1414
		// + 1.6 * 0.2071 = 0.4728. Width opens fully in the first half and height catches up
		// later, reaching 1 when the sine reaches 1.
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
		// Alpha runs from 255 at progress 0 down to 55 at progress 1; with eased progress 0.7071
		// it is 55 + 58 = 113.
		paint.setAlpha(55 + (int) (invProgress * 200));
		float rx = 0.4f * invProgress * r.width();
		float ry = 0.4f * invProgress * r.height();
		canvas.drawRoundRect(new RectF(r.left - rx, r.top - ry, r.right + rx, r.bottom
				+ ry), rx, ry, paint);

		// apply transform to node
		Matrix m = new Matrix();
		m.postScale(sx, sy, r.centerX(), r.centerY());

		// The scale is applied about the node's center, and the node stays scaled until another
		// transform is set.
		node.setTransform(m);
	}

	public void onHideFinished() {

	}

	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		// Only one branch runs per frame, checked in the order visible, animatingIn, animatingOut.
		if (visible) {
			drawable.setBounds(Geometry.toRect(node.getScreenBounds()));
			drawable.draw(canvas);
		} else if (animatingIn) {
			float p = Geometry.progress(inStartTime, 500);

			drawTransition(canvas, node, p);

			if (p == 1) {
				visible = true;
				animatingIn = false;
				onShowFinished();
			}
		} else if (animatingOut) {
			float p = Geometry.progress(outStartTime, 500);

			// Hiding feeds reversed progress, so the show transition plays backwards.
			drawTransition(canvas, node, 1 - p);

			if (p == 1) {
				visible = false;
				animatingOut = false;
				onHideFinished();
			}
		}
	}

	public void onShowFinished() {

	}

	/**
	 * Clearing visible makes the animatingIn branch the one that draws.
	 */
	public void startShowing() {
		inStartTime = System.currentTimeMillis();
		animatingIn = true;
		visible = false;
	}

	public void startHiding() {
		outStartTime = System.currentTimeMillis();
		animatingOut = true;
		visible = false;
	}
}
