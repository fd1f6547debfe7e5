package rennetec.monkey.flow.screens2;

import rennetec.scene.Geometry;
import rennetec.scene.ui.Scene;
import rennetec.transition.TimedAnimation;

/**
 * Shows a spinner, half the scene's size, over the scene from start() on.
 */
public class LoadingTask extends TimedAnimation {
	protected long startTime;

	public LoadingTask(Scene scene) {
		super(scene);
		ProgressView progress = new ProgressView();
		progress.setLocalBounds(Geometry.scaleRect(getLocalBounds(), 0.5f));
		appendChild(progress);
	}

	public void start() {
		startTime = System.currentTimeMillis();
		open();
	}

	/**
	 * Milliseconds since start(), 0 before it.
	 */
	public long getElapsed() {
		return startTime == 0 ? 0 : System.currentTimeMillis() - startTime;
	}
}
