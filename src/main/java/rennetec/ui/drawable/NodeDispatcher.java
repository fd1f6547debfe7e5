/*
 * Routes a scene node to one abstract handler per node kind, visitor style. Subclasses supply
 * those handlers, plus a host view, a factory for an ElementView and a factory for a swipe
 * presenter built from a SwipeController. Callers use only dispatch, which picks the handler by
 * runtime type.
 */
package rennetec.ui.drawable;

import android.content.Context;

import rennetec.scene.view.ElementView;
import rennetec.swipe.AbstractSwipeAnimation;
import rennetec.swipe.SwipeController;
import rennetec.transition.TimedAnimation;
import rennetec.scene.view.CarouselView;
import rennetec.scene.view.CheckableItem;
import rennetec.scene.view.ContainerNode;
import rennetec.scene.view.ExpandablePanel;
import rennetec.scene.view.HighlightNode;
import rennetec.scene.view.SceneNode;
import rennetec.scene.view.Slider;
import rennetec.scene.view.TextButton;

/**
 * Dispatches a scene node to the handler for its runtime type.
 */
public abstract class NodeDispatcher {
	protected abstract void dispatchText(TextButton node);

	protected abstract void dispatchGroup(Slider slider);

	protected abstract void dispatchButton(CarouselView node);

	protected abstract void dispatchShape(CheckableItem node);

	protected abstract void dispatchLine(ExpandablePanel node);

	protected abstract void dispatchImage(HighlightNode node);

	protected abstract void dispatchAction(TimedAnimation group);

	protected abstract void dispatchContainer(ContainerNode node);

	protected abstract void dispatchDefault(SceneNode node);

	/**
	 * Checks run in this order and the first match wins. A node matching two of these types would
	 * go only to the earlier handler, so reordering changes routing. Anything unmatched, null
	 * included, reaches dispatchDefault.
	 */
	public void dispatch(SceneNode node) {
		if (node instanceof HighlightNode) {
			dispatchImage((HighlightNode) node);
		} else if (node instanceof CheckableItem) {
			dispatchShape((CheckableItem) node);
		} else if (node instanceof TextButton) {
			dispatchText((TextButton) node);
		} else if (node instanceof TimedAnimation) {
			dispatchAction((TimedAnimation) node);
		} else if (node instanceof ContainerNode) {
			dispatchContainer((ContainerNode) node);
		} else if (node instanceof CarouselView) {
			dispatchButton((CarouselView) node);
		} else if (node instanceof ExpandablePanel) {
			dispatchLine((ExpandablePanel) node);
		} else if (node instanceof Slider) {
			dispatchGroup((Slider) node);
		} else {
			dispatchDefault(node);
		}
	}

	public ElementView host;

	public abstract AbstractSwipeAnimation createPresenter(SwipeController controller);

	public abstract ElementView createView(Context context);
}
