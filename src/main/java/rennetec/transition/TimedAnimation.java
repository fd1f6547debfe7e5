package rennetec.transition;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.ui.PageElement;
import rennetec.scene.ui.Scene;
import rennetec.scene.Geometry;

/**
 * A {@code TimedAnimation} is a page element with a timed open and close
 * animation.
 * This class performs the calculation of elapsed time to track the progress
 * of the open and close animations.
 */

public class TimedAnimation extends PageElement {
	/**
	 * bounds copied into every new instance when set
	 */
	public static RectF bounds;
	/**
	 * The duration of the open animation
	 */
	protected int openDuration = 390;
	/**
	 * The duration of the close animation
	 */
	protected int closeDuration = 550;
	/**
	 * The time at which the open was started
	 */
	protected long openStart;
	/**
	 * The time at which the close was started
	 */
	protected long closeStart;
	/**
	 * The progress of the current opening of the animation, recalculated on
	 * every draw. 1.0f for completion.
	 */
	protected float openProgress;
	/**
	 * The progress of the current closing of the animation, recalculated on
	 * every draw. 1.0f for completion.
	 */
	protected float closeProgress;
	/**
	 * {@code boolean} that states whether this is animation is opening or not,
	 * used to do some checking
	 */
	protected boolean opening;
	/**
	 * {@code boolean} that states whether this is animation is closing or not,
	 * used to do some checking
	 */
	protected boolean closing;
	/**
	 * {@code boolean} that states whether this is animation is completely
	 * opened or not, used to do some checking
	 */
	protected boolean opened;
	/**
	 * {@code boolean} that states whether this is animation is completely
	 * closed or not, used to do some checking
	 */
	protected boolean closed;
	/**
	 * {@code boolean} that states whether this animation is
	 * completely opened and settled or not.
	 */
	protected boolean settled;
	/**
	 * {@code boolean} ready flag, reported by {@link #isReady()}.
	 */
	protected boolean ready;

	/**
	 * Constructs a newly allocated {@code TimedAnimation} object for the
	 * specified Scene.
	 * 
	 * @param s
	 *            the Scene this animation belongs to
	 */
	public TimedAnimation(Scene s) {
		super(s);

		// Each instance gets its own copy of the shared bounds, so later changes to the static
		// field do not move existing animations.
		if (bounds != null) {
			setBounds(new RectF(bounds));
		}

		// Starts hidden; only open() makes it visible and starts the open.
		visible = false;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * Starts closing this animation
	 */
	public void beginClose() {
		settled = false;
		// Elapsed close time is measured from here against closeDuration, 550 by default.
		closeStart = System.currentTimeMillis();
		closing = true;
		closed = false;
	}

	@Override
	public void draw(Canvas canvas) {
		// Opening takes precedence. While it is set, close progress is not updated, but closeStart
		// keeps its wall-clock time, so a close begun mid-open is already partly elapsed when the
		// open ends.
		if (opening) {
			openProgress = Geometry.progress(openStart, openDuration);
			// Only an exact 1.0f from Geometry.progress ends the open.
			if (openProgress == 1.0f) {
				opening = false;
				opened = true;

				// Settled is set only here, and every begin or finish step clears it again.
				settled = true;
			}
		} else if (closing) {
			closeProgress = Geometry.progress(closeStart, closeDuration);
			if (closeProgress == 1.0f) {
				finishClose();
			}
		}

		super.draw(canvas);
	}

	/**
	 * Opens this animation
	 */
	public void open() {
		settled = false;
		visible = true;
		// The start time is taken before refresh and attach, so the first draw measures progress
		// from this call.
		openStart = System.currentTimeMillis();
		refresh();
		opening = true;
		opened = false;
		root.attach(this);
	}

	/**
	 * Finishes closing this animation
	 */
	public void finishClose() {
		settled = false;
		visible = false;
		closing = false;
		closed = true;
		// The closed flag stays true until the next open() call.
		root.detach(this);
	}

	/**
	 * Gets the time at which the close started in milliseconds
	 * 
	 * @return long close start time
	 */
	public long getCloseStart() {
		return closeStart;
	}

	/**
	 * Gets the current progress of the open as percentage float 0 - 1.0f
	 * 
	 * @return float open progress
	 */
	public float getOpenProgress() {
		return openProgress;
	}

	/**
	 * Gets the current progress of the close as percentage float 0 - 1.0f
	 * 
	 * @return float close progress
	 */
	public float getCloseProgress() {
		return closeProgress;
	}

	/**
	 * {@code boolean} that states whether this is animation is opening or not
	 * 
	 * @return boolean opening
	 */
	public boolean isOpening() {
		return opening;
	}

	/**
	 * {@code boolean} that states whether this is animation is closing or not
	 * 
	 * @return boolean closing
	 */
	public boolean isClosing() {
		return closing;
	}

	/**
	 * {@code boolean} that states whether this animation is completely
	 * opened and settled or not.
	 * 
	 * @return boolean settled
	 */
	public boolean isSettled() {
		return settled;
	}

	/**
	 * {@code boolean} ready flag.
	 * 
	 * @return boolean ready
	 */
	public boolean isReady() {
		return ready;
	}
}
