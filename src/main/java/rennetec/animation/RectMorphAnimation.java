package rennetec.animation;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.Geometry;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.SceneNode;

/**
 * Animation causing the bounds (rectangle) of a node to move / resize over time
 */
public class RectMorphAnimation extends Effect {

	/* -------------------------------------------------------------------------------------------------------------------------
	 * Fields
	 * ------------------------------------------------------------------------------------------------------------------------- */

	/**
	 * Animation progress (time value 0..1)
	 */
	protected float progress;

    /**
     * Duration of the animation
     */
    protected int duration = 500;

	/**
	 * Start rectangle
	 */
	protected RectF startRect;

	/**
	 * End rectangle
	 */
	protected RectF endRect;

	/**
	 * The morph interpolates the center and the size rather than the edges. Start values and
	 * deltas are computed once, so each frame needs only one multiply-add per value.
	 */
	protected float startCenterX;
	protected float startCenterY;
	protected float endCenterX;
	protected float endCenterY;
	protected float startWidth;
	protected float startHeight;
	protected float deltaWidth;
	protected float deltaHeight;
	protected float deltaCenterX;
	protected float deltaCenterY;

	/**
	 * Calculated width
	 */
	protected float currentWidth;

	/**
	 * Calculated height
	 */
	protected float currentHeight;

	/**
	 * Calculated center X
	 */
	protected float currentCenterX;

	/**
	 * Calculated center Y
	 */
	protected float currentCenterY;

	/**
	 * Current rectangle
	 */
	protected RectF currentRect;

    /**
     * Starting time
     */
    protected long startTime;

    /* -------------------------------------------------------------------------------------------------------------------------
     * Constructor
	 * ------------------------------------------------------------------------------------------------------------------------- */

    /**
     * @param node target of the morphing
     * @param endRect target rect
     */
    public RectMorphAnimation(SceneNode node, RectF endRect) {
		super();
		// This copies the node's bounds, so the setLocalBounds calls made during the morph cannot
		// move the start point. endRect is kept by reference, but the deltas are already fixed
		// here.
		startRect = new RectF(node.getLocalBounds());
		this.endRect = endRect;
		startCenterX = startRect.centerX();
		startCenterY = startRect.centerY();
		endCenterX = endRect.centerX();
		endCenterY = endRect.centerY();
		startWidth = startRect.width();
		startHeight = startRect.height();
		deltaWidth = endRect.width() - startWidth;
		deltaHeight = endRect.height() - startHeight;
		deltaCenterX = endCenterX - startCenterX;
		deltaCenterY = endCenterY - startCenterY;
		// Timing starts at construction, not at the first draw. If the node is first drawn later,
		// the morph starts part-way through.
		startTime = System.currentTimeMillis();
	}

    /* -------------------------------------------------------------------------------------------------------------------------
     * Setters
     * ------------------------------------------------------------------------------------------------------------------------- */

    public void setDuration(int duration) {
        // The duration is read on every draw, so a change made mid-animation applies from the next
        // frame.
        this.duration = duration;
    }

    /* -------------------------------------------------------------------------------------------------------------------------
     * Effect
	 * ------------------------------------------------------------------------------------------------------------------------- */

    /**
     * Applies the current step of the morphing to the target node
     * @param node
     * @param canvas
     */
    @Override
    public void draw(SceneNode node, Canvas canvas) {
		// computes the current rectangle from the progress
		progress = Geometry.progress(startTime, duration);
		// Example: start width 100, end width 300, progress 0.25 gives 100 + 0.25 * 200 = 150.
		currentWidth = startWidth + progress * deltaWidth;
		currentHeight = startHeight + progress * deltaHeight;
		currentCenterX = startCenterX + progress * deltaCenterX;
		currentCenterY = startCenterY + progress * deltaCenterY;
		// The rectangle is rebuilt around the center. Center X 50 with width 150 gives left -25
		// and right 125.
		currentRect = new RectF(currentCenterX - currentWidth * 0.5f, currentCenterY - currentHeight * 0.5f, currentCenterX + currentWidth * 0.5f, currentCenterY + currentHeight * 0.5f);

		// applies the current bounds
		drawBounds(node, currentRect);

		// if animation is finished
		if (progress == 1) {
			// notifies listener if any
			if (listener != null) {
				// The morph finishes only when progress equals exactly 1. The listener is called
				// before the removal is queued.
				listener.visit(this);
			}
			// marks this animation for removal
			node.addPendingRemoval(this);
		}
	}

	/**
	 * Sets the given bounds on the node
	 */
	public void drawBounds(SceneNode node, RectF bounds) {
		// sets the new bounds
		node.setLocalBounds(bounds);
		// if node is container also transforms the children if necessary
		if (node instanceof ContainerNode) {
			((ContainerNode)node).applyAnchorsToChildren(currentWidth, currentHeight);
		}
	}
}
