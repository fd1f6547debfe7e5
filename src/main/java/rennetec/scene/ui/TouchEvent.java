package rennetec.scene.ui;

import android.view.MotionEvent;

/**
 * One touch event in scene coordinates, built by the scene's input for every MotionEvent.
 */
public class TouchEvent {
	public float x;
	public float y;
	public MotionEvent motionEvent;
	/**
	 * The input that made this event; it can cancel the gesture and reports velocity and pinching.
	 */
	public SceneInput gesture;
}
