/*
 * Stacks children one after another and sizes itself to their total length. When vertical is true
 * they run left to right across the width; otherwise they run top to bottom down the height.
 * arrange sums the lengths and margins of visible children without positive opacity, then shares
 * the remaining space among children in proportion to their opacity, used here as a weight.
 * arrangeChild places each child after its predecessor, and arrange ends by resizing itself and
 * laying out its children.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Lays out its children one after another in a row or a column.
 */
public class LinearLayout2 extends ContainerNode {


	protected boolean vertical = false;

	/**
	 * Resizes only along the stacking axis, and only when the length has changed.
	 */
	protected void setSize(float size) {
		if (vertical) {
			if (size != localBounds.width())
				setLocalBounds(new RectF(localBounds.left, localBounds.top, localBounds.left + size, localBounds.bottom));
		} else {
			if (size != localBounds.height())
				setLocalBounds(new RectF(localBounds.left, localBounds.top, localBounds.right, localBounds.top + size));
		}
	}


	public void arrangeChild(int childIndex, SceneNode child, float totalOpacity, float freeSpace) {
		// A draggable child is stretched to the layout's width less twice its right margin,
		// shifted by its left and top margins.
		if (child.draggable) {
			float width = localBounds.width() - 2 * child.margin.right;
			child.setLocalBounds(new RectF(child.localBounds.left + child.margin.left,
					child.localBounds.top + child.margin.top,
					child.localBounds.left + width + child.margin.left,
					child.localBounds.bottom + child.margin.top));
		}
		// A selectable child is stretched to the layout's height less its top and bottom margins.
		if (child.selectable) {
			float height = localBounds.height() - child.margin.top - child.margin.bottom;
			child.setLocalBounds(new RectF(child.localBounds.left + child.margin.left,
					child.localBounds.top + child.margin.top,
					child.localBounds.right - child.margin.right,
					child.localBounds.top + height + child.margin.top));
		}


		// Weighted share: opacities of 1 and 3 with 200 units free give 50 and 150.
		if (child.opacity > 0) {

			if (vertical) {


				float size = (child.opacity / totalOpacity) * freeSpace;
				child.setLocalBounds(new RectF(child.localBounds.left + child.margin.left, child.localBounds.top + child.margin.top,
						child.localBounds.left + size + child.margin.left, child.localBounds.bottom));

			} else {
				float size = (child.opacity / totalOpacity) * freeSpace;
				child.setLocalBounds(new RectF(child.localBounds.left + child.margin.left, child.localBounds.top + child.margin
						.top, child.localBounds.right, child.localBounds.top + size + child.margin.top));

			}
		}

		// The first child sits at its own margins; each later child starts after the previous
		// child's far edge plus both margins.
		float left = child.margin.left;
		float top = child.margin.top;
		if (childIndex > 0 && children.size() > childIndex) {
			SceneNode prev = (SceneNode) children.get(childIndex - 1);
			if (vertical) {
				left = prev.getLocalBounds().right + prev.margin.right + child.margin.left;
			} else {
				top = prev.getLocalBounds().bottom + prev.margin.bottom + child.margin.top;
			}
		}
		child.setPosition(left, top);
	}

	public void draw(Canvas canvas) {
		super.draw(canvas);

	}

	/**
	 * Adding a child does not rearrange it; arrange or relayout does.
	 */
	public void onChildAdded(SceneNode node) {

	}

	/**
	 * Applies the anchors and then re-arranges the children.
	 */
	public void applyAnchorsToChildren(float scale, float pivot) {
		super.applyAnchorsToChildren(scale, pivot);
		arrange();

	}


	public void setVertical(boolean b) {
		vertical = b;
	}

	public void arrange() {


		float totalOpacity = 0;
		float size = 0;
		float freeSpace;

		float fixedSize = 0;
		// Invisible children add nothing to the weights or the fixed length, but they still go
		// through arrangeChild below.
		for (int i = 0; i < children.size(); i++) {
			SceneNode child = (SceneNode) children.get(i);
			if (child.visible) {
				if (child.opacity > 0)
					totalOpacity += child.opacity;
				else {
					if (vertical)
						fixedSize += child.localBounds.width();
					else
						fixedSize += child.localBounds.height();
				}
				if (vertical)
					fixedSize += (child.margin.left + child.margin.right);
				else
					fixedSize += (child.margin.top + child.margin.bottom);
			}
		}

		float space = vertical ? localBounds.width() - fixedSize : localBounds.height() - fixedSize;

		// Clamped so that an overfull layout gives weighted children no length rather than a
		// negative one.
		if (space < 0)
			space = 0;
		freeSpace = space;

		for (int i = 0; i < children.size(); i++) {
			SceneNode child = (SceneNode) children.get(i);
			arrangeChild(i, child, totalOpacity, freeSpace);
			if (child.visible) {
				if (vertical)
					size += child.localBounds.width();
				else
					size += child.localBounds.height();
			}
		}


		// The layout's own length becomes the sum of its visible children's lengths, without their
		// margins.
		setSize(size);

		layoutChildren();
	}

	public void relayout() {
		arrange();
	}
}
