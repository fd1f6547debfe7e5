package rennetec.ui.callback;

import rennetec.scene.ui.TouchEvent;
import rennetec.scene.view.SceneNode;

/**
 * Callback that receives a scene node together with a touch event.
 */
public abstract class EventCallback {
	/**
	 * Receives the node a touch event applies to, and the event.
	 */
	public abstract void onEvent(SceneNode node, TouchEvent e);
}
