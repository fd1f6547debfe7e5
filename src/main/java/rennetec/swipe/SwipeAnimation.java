package rennetec.swipe;

import rennetec.scene.ui.PageElement;

public class SwipeAnimation extends AbstractSwipeAnimation {

	public SwipeAnimation(SwipeController owner) {
		super(owner);
	}

	@Override
	public void onMove(float xAmount, float yAmount) {
		final PageNode page = owner.getFocusedNode();
		if (page != null) {
			final PageElement currentPage = page.page;

			// Offsets start at zero, so with DIRECTION_NONE both pages stay in place.
			float currentX = 0, currentY = 0, adjacentX = 0, adjacentY = 0;

			// now find target node
			final PageNode target = findTarget(page, xAmount, yAmount);

			if (owner.direction == SwipeController.DIRECTION_HORIZONTAL) {
				// this must have been a horizontal swipe
				// calculate width offsets.

				final float w = owner.scene.getBounds()
						.width();
				currentX = w * xAmount;
				// With width 1000 and xAmount 0.3, the current page is at 300 and the adjacent
				// page at -700, just left of it. With -0.3 they are at -300 and 700.
				if (xAmount >= 0) {
					adjacentX = currentX - w;
				} else {
					adjacentX = w + currentX;
				}
			} else if (owner.direction == SwipeController.DIRECTION_VERTICAL) {
				// vertical swipe
				// offset vertically
				final float h = owner.scene.getBounds()
						.height();
				currentY = h * yAmount;
				if (yAmount >= 0) {
					adjacentY = currentY - h;
				} else {
					adjacentY = h + currentY;
				}
			}
			owner.currentPage = currentPage;
			if (target != null) {
				owner.adjacentPage = target.page;

				// set the offset at which the pages will be drawn
				currentPage.setOffset(currentX, currentY);
				target.page.setOffset(adjacentX, adjacentY);
				// The adjacent page must render to appear during the drag.
				target.page.setRendering(true);
			} else {
				// no target, reset to fixed position
				currentPage.setOffset(0f, 0f);
				// A null adjacentPage makes draw skip it.
				owner.adjacentPage = null;
			}
		}
	}
}
