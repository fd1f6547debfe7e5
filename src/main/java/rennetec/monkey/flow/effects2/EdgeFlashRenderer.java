/*
 * Draws scroll indicators for a Scroller as thin white bars on its right and bottom edges. The
 * bars show while the scroller snaps or is dragged and fade out over 500 ms afterwards. The fade
 * clock lives in lastUpdateTime on this renderer, so scrollers drawn by one instance share it.
 */
package rennetec.monkey.flow.effects2;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Scroller;

public class EdgeFlashRenderer extends NodeDrawable {
	private long lastUpdateTime;

	@Override
	public void drawContent(Canvas canvas, SceneNode node) {
		if (node instanceof Scroller) {
			Scroller scroller = (Scroller) node;
			if (!scroller.isScrollbarsVisible())
				return;

			boolean shouldDraw = scroller.isSnapEnabled() || scroller.isDragging();
			float progress = 0;

			if (shouldDraw) {
				// Refreshing the timestamp every active frame makes the fade start only when
				// activity stops.
				lastUpdateTime = System.currentTimeMillis();
			} else {
				progress = Geometry.progress(lastUpdateTime, 500);
				if (progress < 1)
					shouldDraw = true;
			}

			if (shouldDraw) {
				float sizeScale = SpriteManager.instance.getGame().minSide;
				// Bar thickness is 1% of the game's smaller screen side.
				float flashSize = 0.01f * sizeScale;

				RectF r = scroller.getScreenBounds();

				if (scroller.isVerticalEnabled()) {
					float sy = scroller.getScrollFractionY();
					float edgeHeight = scroller.getThumbHeight();
					// Thumb heights under 10 are replaced with a fixed length of 123.
					if (edgeHeight < 10)
						edgeHeight = 123;

					// The fraction is mapped onto the free travel. Example: height 400, thumb 100
					// and fraction 0.5 give an offset of 150.
					sy = sy * (scroller.getLocalBounds().height() - edgeHeight);

					RectF vertical = new RectF(r.right, r.top + sy, r.right
							- flashSize, r.top + sy + edgeHeight);

					paint.setColor(0xFFFFFFFF);
					// Alpha falls from 255 to 0 as fade progress goes from 0 to 1.
					paint.setAlpha((int) ((1 - progress) * 255f));
					canvas.drawRect(vertical, paint);
				}

				if (scroller.isHorizontalEnabled()) {
					float sx = scroller.getScrollFractionX();
					float edgeWidth = scroller.getThumbWidth();
					if (edgeWidth < 10)
						edgeWidth = 123;

					sx = sx * (scroller.getLocalBounds().width() - edgeWidth);

					RectF horizontal = new RectF(r.left + sx, r.bottom - flashSize,
							r.left + sx + edgeWidth, r.bottom);

					paint.setColor(0xFFFFFFFF);
					paint.setAlpha((int) ((1 - progress) * 255f));
					canvas.drawRect(horizontal, paint);
				}
			}
		}
	}
}
