/*
 * Drives a swipe between the controller's current page and a neighbour, measured in fractions of
 * the scene size, where plus or minus 1 is one full page. Subclasses place the pages in onMove,
 * while this class picks the target node and runs a timed, linear move from the start fractions to
 * the end fractions. beginFling and the animate methods only set the start, end and start time;
 * step must then be called each frame until the move completes, and finish tells the scene which
 * page to show. The controller's direction, focusedNode, drag fractions and page fields are shared
 * and changed here.
 */
package rennetec.swipe;

import android.graphics.Canvas;
import android.graphics.PointF;

import rennetec.scene.ui.PageElement;

/**
 * @class AbstractSwipeAnimation
 * Superclass for all swipe animations
 */
public abstract class AbstractSwipeAnimation {
	protected SwipeController owner;

	/**
	 * Length of each timed move in milliseconds, as used by step.
	 */
	protected int duration = 333;
	protected boolean running;
	protected long startTime;
	protected float startX, startY, endX, endY;
	protected float velocityX;
	protected float velocityY;
	/**
	 * Target from the previous findTarget call, so preload runs only when the target changes and
	 * not on every move.
	 */
	private PageNode lastNode = null;

	public AbstractSwipeAnimation(SwipeController owner) {
		super();
		this.owner = owner;
	}

	public PageNode findTarget(PageNode page, float xAmount, float yAmount) {
		// now find target node
		PageNode target = null;
		// A focused node overrides the drag. Otherwise a zero or positive amount picks prev or
		// above, and a negative one picks next or below.
		if (owner.focusedNode != null) {
			target = owner.focusedNode;
		} else if (owner.direction == SwipeController.DIRECTION_HORIZONTAL) {
			if (xAmount >= 0) {
				target = page.prev != null ? page.prev : null;
			} else {
				target = page.next != null ? page.next : null;
			}
		} else if (owner.direction == SwipeController.DIRECTION_VERTICAL) {
			if (yAmount >= 0) {
				target = page.above != null ? page.above
						: null;
			} else {
				target = page.below != null ? page.below
						: null;
			}
		}
		
		if (target != null && (lastNode == null || !lastNode.equals(target))) {
			target.page.preload();
		}
		
		lastNode = target;
		return target;
	}

	public void animateForward() {
		running = true;
		startTime = System.currentTimeMillis();
		startX = 0f;
		startY = 0f;
		endX = 1f;
		endY = 0f;
	}

	public void animateBackward() {
		running = true;
		startTime = System.currentTimeMillis();
		startX = 0f;
		startY = 0f;
		endX = -1f;
		endY = 0f;
	}

	public abstract void onMove(float xAmount, float yAmount);

	public void draw(Canvas canvas) {
		owner.scene.onSwipeDraw(owner.currentPage,
				owner.adjacentPage);

		prepare(owner.currentPage, owner.adjacentPage);

		// The adjacent page is drawn first so the current page is painted over it.
		if (owner.adjacentPage != null) {
			owner.adjacentPage.draw(canvas);
		}

		owner.currentPage.draw(canvas);
	}

	public void prepare(PageElement currentPage, PageElement adjacentPage) {
	}

	public void beginFling(float xAmount, float yAmount) {
		running = true;
		startTime = System.currentTimeMillis();
		startX = xAmount;
		startY = yAmount;

		final float maxVel = rennetec.scene.SpriteManager.instance.getGame()
				.maxSide * 3;
		final PointF rawVel = owner.scene.getInput().getVelocity(100, maxVel);
		final float w = owner.scene.getBounds().width();
		final float h = owner.scene.getBounds().height();
		// Each velocity component is divided by the size along its own axis.
		final float velX = rawVel.x / w;
		final float velY = rawVel.y / h;

		velocityX = velX;
		velocityY = velY;

		// With no direction set yet, the larger drag component picks the axis and stores it on the
		// controller; equal components pick neither.
		if (owner.direction == SwipeController.DIRECTION_HORIZONTAL) {
			// this must have been a horizontal swipe
			flingHorizontal(xAmount);
		} else if (owner.direction == SwipeController.DIRECTION_VERTICAL) {
			// vertical swipe
			flingVertical(yAmount);
		} else if (Math.abs(xAmount) > Math.abs(yAmount)) {
			// handle the now forced action
			flingHorizontal(xAmount);
			owner.direction = SwipeController.DIRECTION_HORIZONTAL;
		} else if (Math.abs(xAmount) < Math.abs(yAmount)) {
			// handle the now forced action
			flingVertical(yAmount);
			owner.direction = SwipeController.DIRECTION_VERTICAL;
		}
	}

	private void flingHorizontal(float xAmount) {
		// When vertical velocity dominates, a horizontal fling is judged by position alone. The
		// end is rounded to -1, 0 or 1: xAmount 0.3 with velocityX 0.5 gives round(0.55) = 1, a
		// page turn, while velocityX 0 gives 0, so the page snaps back.
		if (Math.abs(velocityY) > Math.abs(velocityX)) {
			velocityX = 0;
		}
		endX = Math.round(xAmount + velocityX / 2);

		if (endX > 1)
			endX = 1;
		else if (endX < -1)
			endX = -1;

		endY = 0;
	}

	private void flingVertical(float yAmount) {
		if (Math.abs(velocityX) > Math.abs(velocityY)) {
			velocityY = 0;
		}
		endY = Math.round(yAmount + velocityY / 2);

		if (endY > 1)
			endY = 1;
		else if (endY < -1)
			endY = -1;

		endX = 0;
	}

	public void animateDown() {
		running = true;
		startTime = System.currentTimeMillis();
		startX = 0f;
		startY = 0f;
		endX = 0f;
		endY = 1f;
	}

	public void animateUp() {
		running = true;
		startTime = System.currentTimeMillis();
		startX = 0f;
		startY = 0f;
		endX = 0f;
		endY = -1f;
	}

	public void step() {
		// Progress rises linearly with elapsed time: 166 ms into a 333 ms move gives about 0.5,
		// halfway from start to end.
		float prog = (float) ((System.currentTimeMillis() - (double) startTime) / duration);
		if (prog >= 1f) {
			finish();
		} else {
			float xFrac = startX + (endX - startX) * prog;
			float yFrac = startY + (endY - startY) * prog;

			owner.dragFractionX = xFrac;
			owner.dragFractionY = yFrac;

			onMove(xFrac, yFrac);
		}
	}

	public boolean isRunning() {
		return running;
	}

	public void finish() {
		if (running) {
			running = false;
			// This final onMove puts the pages at the exact end fractions before the scene
			// switches page.
			onMove(endX, endY);

			if (owner.focusedNode != null) {
				owner.scene.setCurrentPage(owner.focusedNode.page);
				owner.focusedNode = null;
			} else if (owner.direction == SwipeController.DIRECTION_HORIZONTAL) {
				// A positive endX matches findTarget picking prev, so the previous page is shown;
				// an end of 0 keeps the current page.
				if (endX > 0) {
					owner.scene.showPrevious();
				} else if (endX < 0) {
					owner.scene.showNext();
				}
			} else if (owner.direction == SwipeController.DIRECTION_VERTICAL) {
				if (endY > 0) {
					owner.scene.showAbove();
				} else if (endY < 0) {
					owner.scene.showBelow();
				}
			}

			// finished
			owner.scene.getCurrentPage().setOffset(0f, 0f);
			owner.scene.onSwipeFinished();
			owner.dragging = false;
		}
	}

}
