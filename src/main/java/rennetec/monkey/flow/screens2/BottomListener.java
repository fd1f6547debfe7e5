/*
 * Callback a Pendulum invokes, with its target node, when that node bounces off the screen bottom.
 */
package rennetec.monkey.flow.screens2;

import rennetec.scene.view.SceneNode;

public abstract class BottomListener {
	
	public abstract void onHitBottom(Pendulum pendulum, SceneNode target);
}
