package rennetec.swipe;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import java.util.ArrayList;

import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.ui.TouchEvent;

/**
 * Tracks one touch drag, decides its direction and hands the drag fractions to the swipe
 * animation.
 */
public class SwipeController {
	public static final int DIRECTION_NONE = 0;
	public static final int DIRECTION_HORIZONTAL = 1;
	public static final int DIRECTION_VERTICAL = 2;

	protected AbstractSwipeAnimation animation;

	/**
	 * Scene whose pages are swiped
	 */
	protected Scene scene;
	/**
	 * enabled
	 */
	protected boolean enabled = true;
	/**
	 * current page
	 */
	public PageElement currentPage;
	/**
	 * adjacent page
	 */
	public PageElement adjacentPage;
	/**
	 * dragging
	 */
	protected boolean dragging = false;
	/**
	 * the direction of the current swipe
	 */
	protected int direction = DIRECTION_NONE;
	/**
	 * The x position of the down event
	 */
	protected float downX;
	/**
	 * The y position of the down event
	 */
	protected float downY;
	/**
	 * horizontal drag distance as a fraction of the scene width
	 */
	protected float dragFractionX;
	/**
	 * vertical drag distance as a fraction of the scene height
	 */
	protected float dragFractionY;
	/**
	 * defaults to forward
	 */
	protected boolean forward = true;
	/**
	 * defaults to animated
	 */
	protected boolean animated = true;
	/**
	 * target
	 */
	protected PageElement target;
	/**
	 * Node explicitly chosen as the swipe target, null if none.
	 */
	protected PageNode focusedNode;
	/**
	 * background drawable
	 */
	protected Drawable background;

	public SwipeController(Scene scene) {
		super();
		this.scene = scene;
		// The registry factory may return null; SwipeAnimation is then the default.
		animation = AnimationRegistry.instance.theme.createPresenter(this);
		if (animation == null) {
			animation = new SwipeAnimation(this);
		}
		linkPages();
	}

	/**
	 * Starts a non-interactive downward animation. Dragging stays true until finish() or the next
	 * down event clears it.
	 */
	public void reset() {
		target = null;
		focusedNode = null;
		dragging = true;
		forward = false;
		animated = false;
		direction = DIRECTION_VERTICAL;
		animation.animateDown();
	}

	public void draw(Canvas canvas) {
		if (background != null) {
			background.draw(canvas);
		}

		animation.draw(canvas);
	}

	/**
	 * A negative total, meaning the finger moved left or up, needs a next or below node. A
	 * positive total needs prev or above. Zero never allows a swipe.
	 */
	public boolean canSwipe(boolean horizontal, float dirTotal) {

		final PageNode focusedNode = getFocusedNode();
		if (focusedNode != null) {
			if (horizontal) {
				if (dirTotal < 0 && focusedNode.next != null) {
					return true;
				} else if (dirTotal > 0 && focusedNode.prev != null) {
					return true;
				}
			} else {
				if (dirTotal < 0 && focusedNode.below != null) {
					return true;
				} else if (dirTotal > 0 && focusedNode.above != null) {
					return true;
				}
			}
		}

		return false;
	}

	public void setFocusedNode(PageNode focusedNode) {
		this.focusedNode = focusedNode;
	}

	/**
	 * node must not be null, because its page becomes the target. The direction is always forced
	 * vertical.
	 */
	public void focusNode(PageNode node, boolean animated, boolean forward) {
		this.focusedNode = node;
		this.animated = animated;
		this.forward = forward;
		direction = DIRECTION_VERTICAL;
		target = node.page;

	}

	public void setTarget(PageElement target) {
		this.target = target;
	}
	public boolean onTouch(TouchEvent event) {
		if (!enabled) {
			return false;
		}

		MotionEvent e = event.motionEvent;
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			// A running animation is completed at once, so a new drag starts from a settled page.
			if (animation.running) {
				animation.finish();
			}
			dragging = false;
			direction = DIRECTION_NONE;
			target = null;
			focusedNode = null;

			downX = event.x;
			downY = event.y;
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {

			float xd = event.x - downX;
			float yd = event.y - downY;

			if (event.gesture.isPinching()) {
				dragging = false;
			} else {

				if (!dragging) {
					// The threshold is 5% of minSide, so a minSide of 1000 gives 50. Smaller
					// moves never start a drag.
					final float dragThresh = rennetec.scene.SpriteManager.instance
							.getGame().minSide * 0.05f;
					// Ties go to the horizontal check.
					if (Math.abs(xd) >= Math.abs(yd)) {
						// check horizontal swipe
						if (Math.abs(xd) > dragThresh
								&& canSwipe(true, xd)) {
							// initiate a swipe..
							dragging = true;
							direction = DIRECTION_HORIZONTAL;
							// Cancelling the gesture keeps other handlers from acting on a drag
							// already claimed here.
							event.gesture.cancel();
						}
					} else {
						// check vertical swipe
						if (Math.abs(yd) > dragThresh
								&& canSwipe(false, yd)) {
							// initiate a swipe..
							dragging = true;
							direction = DIRECTION_VERTICAL;
							event.gesture.cancel();
						}
					}
				}

				if (dragging) {
					// A 200 move on a 1000-wide scene gives 0.2. Both fractions use the scene size
					// at the time of the move.
					dragFractionX = xd / scene.getBounds().width();
					dragFractionY = yd / scene.getBounds().height();
					animation.onMove(dragFractionX, dragFractionY);
				}
			}
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			// An up event without a started drag starts no fling.
			if (dragging) {
				animation.beginFling(dragFractionX, dragFractionY);
			}
		}
		// Reports whether this controller consumed the event.
		return dragging;
	}

	/**
	 * Advances a running animation one step. Otherwise it starts one toward the target. forward
	 * picks end -1, which finish() maps to showNext or showBelow.
	 */
	public void settle() {
		if (animation.running) {
			animation.step();
		} else if (target != null) {
			// The scene's current page must not be null here.
			if (scene.getCurrentPage().equals(target)) {
				// target is already focused
				target = null;
			} else if (animated) {
				if (forward) {
					animation.animateBackward();
				} else {
					animation.animateForward();
				}
			} else {
				if (forward) {
					animation.animateUp();
				} else {
					animation.animateDown();
				}
			}
		}
	}

	/**
	 * Builds a horizontal ring: the first page's prev is the last page, and the last page's next
	 * is the first. A single page links to itself. above and below are left unset.
	 */
	public void linkPages() {
		final ArrayList<PageNode> nodes = new ArrayList<PageNode>();

		// convert to nodes
		for (int i = 0; i < scene.getPages().size(); i++) {
			final PageElement page = (PageElement) scene.getPages().get(
					i);
			final PageNode node = new PageNode();
			node.page = page;
			nodes.add(node);
			page.swipeNode = node;
		}

		// link nodes
		for (int i = 0; i < nodes.size(); i++) {
			final PageNode thisNode = nodes.get(i);
			if (i == 0) {
				thisNode.prev = nodes.get(scene.getPages().size() - 1);
			} else {
				thisNode.prev = nodes.get(i - 1);
			}

			if (i == nodes.size() - 1) {
				thisNode.next = nodes.get(0);
			} else {
				thisNode.next = nodes.get(i + 1);
			}
		}
	}

	/**
	 * Gets the PageNode of the scene's current page
	 * 
	 * @return PageNode current node
	 */
	public PageNode getFocusedNode() {
		// Relies on swipeNode set by linkPages; pages added later have no node until relinked.
		final PageElement sceneNode = scene.getCurrentPage();
		return sceneNode != null ? sceneNode.swipeNode : null;
	}
	/**
	 * Gets the current AbstractSwipeAnimation
	 * 
	 * @return AbstractSwipeAnimation anim
	 */
	public AbstractSwipeAnimation getAnimation() {
		return animation;
	}

	/**
	 * Gets dragging state
	 * 
	 * @return boolean dragging
	 */
	public boolean isDragging() {
		return dragging;
	}
	
	/**
	 * Gets dragFractionX
	 * 
	 * @return float dragFractionX
	 */
	public float getDragFractionX() {
		return dragFractionX;
	}

	/**
	 * Gets dragFractionY
	 * 
	 * @return float dragFractionY
	 */
	public float getDragFractionY() {
		return dragFractionY;
	}
	
	/**
	 * Gets direction
	 * 
	 * @return int direction
	 */
	public int getDirection() {
		return direction;
	}
}
