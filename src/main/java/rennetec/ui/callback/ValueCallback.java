package rennetec.ui.callback;

import rennetec.scene.view.SceneNode;

/**
 * Callback that receives a scene node together with a value.
 */
public abstract class ValueCallback {
	/**
	 * Receives a node and a value whose type the caller defines.
	 */
	public abstract void onValue(SceneNode node, Object value);
}
