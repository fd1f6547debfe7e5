/*
 * For LabelItem nodes, draws the GradientPainter background, using the item's color when it is
 * highlighted. The bounds are then inset and split into left and right parts: the image goes on
 * the right for checkable items and on the left otherwise, and the text goes in the other part.
 * Enabled items draw text through PlainTextRenderer; disabled ones use CachedTextRenderer. A
 * separate cached renderer serves the second line so each line keeps its own bounds cache.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import rennetec.scene.view.LabelItem;
import rennetec.scene.view.SceneNode;

public class SplitItemRenderer extends GradientPainter {
	protected CachedTextRenderer cachedTextRenderer;
	protected CachedTextRenderer subtitleRenderer;
	protected PlainTextRenderer plainTextRenderer;

	public SplitItemRenderer() {
		setFillColors(0xFF000000, 0x99131313, 0xFF116666, 0xFF116666);
		drawOutline = false;
		strokeEnabled = false;

		cachedTextRenderer = new CachedTextRenderer();
		subtitleRenderer = new CachedTextRenderer();
		plainTextRenderer = new PlainTextRenderer();
	}

	/**
	 * Zero means no override; drawContent sets it on every draw before the background is painted,
	 * so a highlight color of exactly 0 cannot be told apart from none.
	 */
	protected int overrideColor;

	@Override
	protected void drawFilledRect(Canvas canvas, RectF r, int color) {
		if (overrideColor != 0)
			paint.setColor(overrideColor);

		if (gradientEnabled) {
			// The gradient runs from the given color at the center to the paint color at the right
			// edge; MIRROR tiling reflects it across the left half.
			Shader shader = new LinearGradient(r.centerX(), r.top, r.right, r.top,
					new int[] { color, paint.getColor() }, new float[] { 0f, 1f },
					Shader.TileMode.MIRROR);
			paint.setShader(shader);
			canvas.drawRect(r, paint);
			paint.setShader(null);
		} else {
			canvas.drawRect(r, paint);
		}
	}

	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		if (node instanceof LabelItem) {
			LabelItem it = (LabelItem) node;
			overrideColor = it.isHighlighted() ? it.getColor() : 0;
			super.drawContent(canvas, node);

			// inset text rect by 10% (square min side)
			float offsetX = 0.1f * node.getScreenBounds().width();
			float offsetY = 0.1f * node.getScreenBounds().height();
			// Both insets take the smaller value. Example: 300x80 bounds give 30 and 8, so 8 px is
			// cut from every side.
			if (offsetX < offsetY)
				offsetY = offsetX;
			else
				offsetX = offsetY;

			RectF textRect = new RectF(node.getScreenBounds());
			textRect.left += offsetX;
			textRect.right -= offsetX;
			textRect.top += offsetY;
			textRect.bottom -= offsetY;
			RectF left = new RectF(textRect);
			// The left part's width is getStrokeWidth as a fraction of the text area; 284 px at
			// 0.25 gives 71 px.
			left.right = left.left + it.getStrokeWidth() * left.width();
			RectF right = new RectF(textRect);
			right.left = left.right;

			drawImage(canvas, node, it.isCheckable() ? right : left);

			if (it.getText2() != null) {
				RectF r = it.isCheckable() ? new RectF(left) : new RectF(right);
				// The first line takes the top 40% of the text part.
				r.bottom = r.top + 0.4f * r.height();
				if (it.isEnabled()) {
					plainTextRenderer.setNode(it);
					plainTextRenderer.drawText(canvas, it, r, it.getText());
				} else {
					cachedTextRenderer.setNode(it);
					cachedTextRenderer.drawCachedText(canvas, it, r, it.getText());
				}

				r.top = r.bottom;
				// The second line fills the rest down to the bottom of the text area.
				r.bottom = left.bottom;

				// second line is drawn with a smaller text size
				float oldTextSize = it.getTextSize();
				// The size is shrunk on the item itself because the text renderers read it from
				// there. It must be restored afterwards, or it would shrink again on every frame.
				it.setTextSize(oldTextSize * 0.7f);
				if (it.isEnabled()) {
					plainTextRenderer.setNode(it);
					plainTextRenderer.drawText(canvas, it, r, it.getText2());
				} else {
					subtitleRenderer.setNode(it);
					subtitleRenderer.drawCachedText(canvas, it, r, it.getText2());
				}
				it.setTextSize(oldTextSize);
			} else {
				RectF r = it.isCheckable() ? new RectF(left) : new RectF(right);

				if (it.isEnabled()) {
					plainTextRenderer.setNode(it);
					plainTextRenderer.drawText(canvas, it, r, it.getText());
				} else {
					cachedTextRenderer.setNode(it);
					cachedTextRenderer.drawCachedText(canvas, it, r, it.getText());
				}
			}
		}
	}
}
