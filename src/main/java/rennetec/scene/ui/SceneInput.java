package rennetec.scene.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.TextInput;
import rennetec.swipe.SwipeController;

/**
 * Turns the MotionEvents and key events of a scene into TouchEvents for its nodes and its swipe
 * controller. The node hit by a down keeps the gesture until the next down, unless the gesture is
 * cancelled. It also stays the pressed node, which takes key input.
 */
public class SceneInput implements View.OnTouchListener {
	protected Scene page;
	/**
	 * Node that took the last down, null if the down hit nothing.
	 */
	protected SceneNode target;
	/**
	 * Node marked pressed by the last down that hit one.
	 */
	protected SceneNode pressed;
	protected VelocityTracker tracker;
	protected MotionEvent motionEvent;
	protected boolean cancelled;

	public SceneInput(Scene page) {
		this.page = page;
	}

	/**
	 * The swipe controller sees the down and the up. A move goes to the touched node first and
	 * then to the swipe controller, unless the node is interactive, i.e. handles the drag itself.
	 */
	public boolean onTouch(View view, MotionEvent event) {
		motionEvent = event;
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			cancelled = false;
			if (tracker == null) {
				tracker = VelocityTracker.obtain();
			} else {
				tracker.clear();
			}
		}
		if (tracker != null) {
			tracker.addMovement(event);
		}

		TouchEvent e = new TouchEvent();
		e.x = event.getX();
		e.y = event.getY();
		e.motionEvent = event;
		e.gesture = this;

		SwipeController swipe = page.getSwipeController();
		if (action == MotionEvent.ACTION_DOWN) {
			if (swipe != null) {
				swipe.onTouch(e);
			}
			target = findTarget(e.x, e.y);
			if (pressed != null && pressed != target) {
				pressed.clearPressed();
				pressed = null;
			}
			if (target != null) {
				pressed = target;
				if (!target.isPressed()) {
					target.markPressed();
				}
				target.press(e);
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			if (target != null && !cancelled) {
				target.hover(e);
			}
			if (swipe != null && (target == null || cancelled || !target.isInteractive())) {
				swipe.onTouch(e);
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// The swipe controller sees the up first: a click that starts a page animation
			// (SwipeController.reset) must not have it replaced by the fling of this up.
			if (swipe != null) {
				swipe.onTouch(e);
			}
			if (target != null && !cancelled) {
				target.endPress(e);
			}
			target = null;
		}
		return true;
	}

	/**
	 * Attached layers are tested from the top down; the first that contains the point takes the
	 * touch, even where none of its children is hit. Otherwise the current page is tested.
	 */
	protected SceneNode findTarget(float x, float y) {
		List layers = page.getRoot().getChildren();
		for (int i = layers.size() - 1; i >= 0; i--) {
			SceneNode n = (SceneNode) layers.get(i);
			if (n.isVisible() && n.getState() > 0 && n.getScreenBounds().contains(x, y)) {
				if (n instanceof ContainerNode) {
					return ((ContainerNode) n).hitTestPoint(x, y);
				}
				return n;
			}
		}
		PageElement current = page.getCurrentPage();
		if (current != null && current.isVisible()) {
			return current.hitTestPoint(x, y);
		}
		return null;
	}

	/**
	 * Ends the current gesture for the touched node: it is reset, so its release is no click, and
	 * it gets no more events until the next down.
	 */
	public void cancel() {
		if (target != null && !cancelled) {
			target.reset();
		}
		cancelled = true;
	}

	public boolean isPinching() {
		return motionEvent != null && motionEvent.getPointerCount() > 1;
	}

	/**
	 * Velocity of the current gesture in pixels per units milliseconds, limited to maxVelocity.
	 */
	public PointF getVelocity(int units, float maxVelocity) {
		if (tracker == null) {
			return new PointF();
		}
		tracker.computeCurrentVelocity(units, maxVelocity);
		return new PointF(tracker.getXVelocity(), tracker.getYVelocity());
	}

	public SceneNode getPressed() {
		return pressed;
	}

	public Scene getPage() {
		return page;
	}

	public void onKeyDown(int keyCode, KeyEvent event) {
		if (pressed instanceof TextInput) {
			((TextInput) pressed).onKey(keyCode, event);
		}
	}

	/**
	 * A multiple-character event appends its characters to a pressed text input.
	 */
	public void onKeyMultiple(int keyCode, KeyEvent event) {
		if (pressed instanceof TextInput && event.getCharacters() != null) {
			((TextInput) pressed).appendText(event.getCharacters());
		}
	}

	public void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) page.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(page.activity.getWindow().getDecorView(), InputMethodManager.SHOW_FORCED);
	}

	public void hideKeyboard() {
		Activity activity = page.activity;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}
}
