/*
 * Drawable base that hands drawing to drawContent, passing the node given to setNode. It draws
 * nothing until a node is set, and reports itself translucent.
 */
package rennetec.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import rennetec.scene.view.SceneNode;

/**
 * Abstract drawable that renders a scene node using the node's paint.
 */
public abstract class NodeDrawable extends Drawable {
	protected Paint paint;
	private SceneNode node;
	private int alpha = 255;
	private ColorFilter colorFilter;

	public abstract void drawContent(Canvas canvas, SceneNode node);

	public void setNode(SceneNode node) {
		this.node = node;
		// Caches the node's paint at set time, so a null node fails here.
		this.paint = node.getPaint();
	}

	public void draw(Canvas canvas) {
		if (node != null) {
			drawContent(canvas, node);
		}
	}

	public SceneNode getNode() {
		return node;
	}

	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setColorFilter(ColorFilter colorFilter) {
		this.colorFilter = colorFilter;
	}

}
