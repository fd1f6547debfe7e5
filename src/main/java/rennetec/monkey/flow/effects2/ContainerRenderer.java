/*
 * A GradientPainter with stroke and gradient off that, after the parent's stroke step, draws a
 * BorderGlow over the node while it is pressed, colored with strokeHsv[1].
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.view.SceneNode;

public class ContainerRenderer extends GradientPainter {
	protected BorderGlow innerRenderer;

	public ContainerRenderer() {
		strokeEnabled = false;
		gradientEnabled = false;

		innerRenderer = new BorderGlow();
		innerRenderer.colors = strokeHsv[1];
	}

	@Override
	protected void drawStroke(Canvas canvas, SceneNode cell, RectF r, float strokeWidth) {
		super.drawStroke(canvas, cell, r, strokeWidth);

		if (cell.isPressed()) {
			innerRenderer.drawContent(canvas, cell);
		}
	}
}
