/*
 * Scrolls a strip of carousel items along one axis, with the scroll position kept in offset as a
 * count of items. Touch handlers drag the offset directly; on release they either hand a fling
 * velocity to draw, which moves and slows the offset each frame, or start a timed settle. A settle
 * eases the offset onto a whole item over duration milliseconds; when it ends, the index is
 * updated, the adapter is notified if the item changed and offset returns to zero.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.drawable.NodeDrawable;

/**
 * Implements a horizontal or vertical carousel.  
 */
public class CarouselView extends CarouselNode {
	public CarouselView() {
	}

	/**
	 * True while a timed settle runs; draw advances it only while velocity is zero.
	 */
	protected boolean settling;
	protected boolean horizontal = true;
	protected float dragStartX, dragStartY, dragStartOffset, velocity;
	protected float targetOffset;
	protected float startOffset;
	protected long startTime;
	/**
	 * Length of one item along the scroll axis; setScale2 overwrites it.
	 */
	protected float itemSize = 320;
	/**
	 * Fraction of the carousel's extent used as item size; zero means unset, so applyAnchors
	 * leaves itemSize alone.
	 */
	protected float scale2;
	protected float friction = 1.0f;
	/**
	 * Multiplies both the drag distance in onMove and the release velocity in onRelease.
	 */
	protected float flingFactor = 2.4f;
	/**
	 * Length of a settle in milliseconds, compared against System.currentTimeMillis.
	 */
	protected int duration = 300;

	/**
	 * The current scroll offset, measured in items.
	 */
	protected float offset = 0;

	protected NodeDrawable icon;
	/**
	 * Label the theme draws with the carousel, null for none.
	 */
	protected String title;

	/**
	 * Gives the item itemSize along the scroll axis and the carousel's full extent across it,
	 * keeping the item's top-left corner.
	 */
	private void layoutItem(CarouselItem item) {
		if (horizontal)
			item.node.setLocalBounds(new RectF(item.node.localBounds.left, item.node.localBounds.top, item.node.localBounds.left + itemSize, item.node.localBounds.top + localBounds.height()));
		else
			item.node.setLocalBounds(new RectF(item.node.localBounds.left, item.node.localBounds.top, item.node.localBounds.left + localBounds.width(), item.node.localBounds.top + itemSize));
	}

	/**
	 * settleStep adds targetOffset to startOffset, so targetOffset holds the distance still to
	 * travel, not the end position.
	 */
	private void startSettle() {
		startTime = System.currentTimeMillis();
		startOffset = offset;

		// A result of -1 ends at offset equal to index, and -2 ends at -(items.size() - 1 -
		// index); any other result rounds to the nearest whole item, so offset 2.4 gives a target
		// of -0.4 and ends at 2.
		float diff = getIndexOffset(-Math.round(offset), false);

		if (diff < 0) {
			if (diff == -1)
				targetOffset = index - offset;
			else if (diff == -2)
				targetOffset = -offset - (items.size() - 1 - index);
		} else
			targetOffset = Math.round(offset) - offset;


		settling = true;
	}


	public void setItemSize(float itemSize) {
		this.itemSize = itemSize;
	}

	public void applyAnchors(float scale, float pivot) {
		super.applyAnchors(scale, pivot);
		// Recomputes itemSize from the new bounds before the items are anchored and laid out with
		// it.
		if (scale2 != 0)
			setScale2(scale2);
		for (int i = 0; i < items.size(); i++) {
			CarouselItem item = (CarouselItem) items.get(i);
			item.node.applyAnchors(itemSize, localBounds.height());
			layoutItem(item);
		}
	}

	public void draw(Canvas canvas) {

		canvas.save();
		canvas.clipRect(screenBounds);

		// During a fling, offset moves by velocity divided by the smaller screen side, and
		// velocity shrinks toward zero by friction times twice that side per unit of deltaTime.
		if (velocity != 0) {
			SceneView game = SpriteManager.instance.getGame();
			float deceleration = friction * game.minSide * 2;
			offset += velocity / game.minSide * game.deltaTime;

			// Without wrap, a fling stops once the shown index is more than half an item past
			// either end.
			if (!wrap) {
				float index = -offset + this.index;
				if (index < -0.5f || index > items.size() - 0.5f) {
					velocity = 0;
				}
			}

			if (velocity != 0)
				velocity += (velocity >= 0 ? -deceleration : deceleration) * game.deltaTime;
			// Below 0.3 of the smaller side the fling ends and a settle takes over to bring the
			// carousel to rest on a whole item.
			if (Math.abs(velocity) < 0.3f * game.minSide) {
				velocity = 0;
				startSettle();
			}

		} else if (settling) {
			settleStep();

		}

		// This is the number of items that fit across the carousel, at least one. The loop draws
		// that many on each side of the centre, farthest first, so nearer items paint over them; j
		// = 0 draws the centre slot once.
		int steps = Math.max(1, (int) Math.ceil((horizontal ? localBounds.width() : localBounds.height()) / itemSize));

		for (int j = steps; j >= 0; j--) {
			//Draw the backside items first.

			CarouselItem item;

			int position = (int) (-offset - j);
			item = getItemAt(position, false);

			if (item != null) {
				positionItem(item, position);

				item.node.render(canvas);
			}
			if (j > 0) {
				position = (int) (-offset + j);
				item = getItemAt(position, false);

				if (item != null) {
					positionItem(item, position);
					item.node.render(canvas);
				}
			}
		}
		if (icon != null)
			drawDrawable(canvas, icon);
		canvas.restore();
	}

	public void setIcon(NodeDrawable selectedDrawable) {
		this.icon = selectedDrawable;
	}

	/**
	 * Position i sits i items from the centre, shifted by offset. With offset 0 and i 0, the
	 * corner is half an item before the centre, which centres an item that is itemSize long.
	 */
	public void positionItem(CarouselItem item, int i) {
		float x, y;
		if (horizontal) {
			x = screenBounds.centerX();
			y = screenBounds.top;
			x += offset * itemSize + itemSize * (i - 0.5f);

		} else {

			x = screenBounds.left;
			y = screenBounds.centerY();
			y += offset * itemSize + itemSize * (i - 0.5f);

		}

		item.node.setPosition(x, y);
	}

	public void onPressed(TouchEvent e) {
		// Grabbing a moving carousel keeps its current offset as the drag base; a carousel at rest
		// starts from zero.
		if (settling || velocity != 0)
			dragStartOffset = offset;
		else
			dragStartOffset = 0;
		settling = false;
		interactive = true;

		dragStartX = e.x;
		dragStartY = e.y;
		velocity = 0;

	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}

	/**
	 * Settles toward the given index: with offset 0, a current index of 2 and a target index of 5,
	 * targetOffset is -3.
	 */
	public void scrollTo(int index) {
		float indexOffset = index - (offset + this.index);


		startTime = System.currentTimeMillis();
		startOffset = offset;


		float diff = getIndexOffset(index - this.index, false);


		if (diff < 0) {
			if (diff == -1)
				targetOffset = this.index - offset;
			else if (diff == -2)
				targetOffset = -offset - (items.size() - 1 - this.index);
		} else
			targetOffset = -indexOffset;


		settling = true;
	}

	/**
	 * Add the given item to the carousel and lay it out.
	 *
	 * @param item Item to add.
	 */
	public void addItemEntry(CarouselItem item) {
		super.addItemEntry(item);
		layoutItem(item);

	}

	public void onMove(TouchEvent e) {
		interactive = true;
		this.offset = ((horizontal ? (e.x - dragStartX) : (e.y - dragStartY)) /
				itemSize * flingFactor) + dragStartOffset;

	}

	/**
	 * For example, a width of 400 and a scale2 of 0.5 give an itemSize of 200 in a horizontal
	 * carousel.
	 */
	public void setScale2(float scale2) {
		this.scale2 = scale2;
		if (horizontal)
			itemSize = localBounds.width() * scale2;
		else
			itemSize = localBounds.height() * scale2;
	}

	public void onRelease(TouchEvent e) {
		// When the scaled velocity is zero, no fling is needed and the carousel settles at once.
		PointF point = e.gesture.getVelocity(100,
				SpriteManager.instance.getGame().maxSide * 3);
		velocity = horizontal ? point.x : point.y;

		velocity *= flingFactor;

		if (velocity == 0)
			startSettle();
		lastActionTime = System.currentTimeMillis();
		interactive = false;


	}

	protected float computeSettle() {
		float interp = 1;
		float delta = (float) ((System.currentTimeMillis() - startTime) / ((double) duration));

		// At the end, the whole-item shift -round(offset) becomes the new index, offset is reset
		// to zero and interp stays 1.
		if (delta >= 1) {
			settling = false;
			velocity = 0;
			int loc = -Math.round(offset);

			setIndex(getIndexOffset(loc, true));

			CarouselItem entry = getCurrentItem();
			if (entry != null && loc != 0)
				notifyAdapter(entry.node, entry.data);

			offset = 0;
		} else
			interp = delta;
		// Quarter-sine easing slows the motion toward the end; halfway through the duration it
		// gives about 0.707.
		return (float) Math.sin((float) (interp * Math.PI / 2));
	}

	protected void settleStep() {
		float interp = computeSettle();

		// At 1, computeSettle has already reset offset to zero, so offset is left alone here.
		if (interp < 1) {
			offset = startOffset + interp * targetOffset;
		}
	}

	public boolean isHorizontal() {
		return horizontal;
	}


	public void updateScreenBounds() {
		super.updateScreenBounds();
		for (int i = 0; i < items.size(); i++) {
			layoutItem((CarouselItem) items.get(i));
		}
	}

	public void setLabel(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public float getItemSize() {
		return itemSize;
	}

	public void onReset() {
		if (velocity == 0) startSettle();
	}
}
