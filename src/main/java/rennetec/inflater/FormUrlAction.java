package rennetec.inflater;

import android.graphics.Canvas;

import rennetec.animation.Effect;
import rennetec.scene.view.PageView;
import rennetec.scene.view.SceneNode;

/**
 * Loads url into the page of the node when the node has been clicked: into the container tagged
 * target, or as the whole page when target is null.
 */
public class FormUrlAction extends Effect {
	public String url;
	public String target;
	protected long handledTime;

	@Override
	public void draw(SceneNode node, Canvas canvas) {
		if (node.getLastActionTime() > handledTime) {
			handledTime = node.getLastActionTime();
			PageView page = PageView.findPage(node);
			if (page != null) {
				page.loadWithState(url, target);
			}
		}
	}
}
