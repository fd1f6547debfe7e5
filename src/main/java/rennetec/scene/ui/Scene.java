package rennetec.scene.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.Actor;
import rennetec.scene.view.ContainerNode;
import rennetec.swipe.PageNode;
import rennetec.swipe.SwipeController;
import rennetec.transition.TimedAnimation;

/**
 * An actor that shows one page at a time, swipes between the pages linked by their PageNodes, and
 * draws attached layers such as dialogs on top. Its input turns touches into TouchEvents.
 */
public class Scene extends Actor {

	/**
	 * Holds the attached layers. Its nodes find this scene as their root.
	 */
	public class RootNode extends ContainerNode {
		/**
		 * Node of the page set with setRootPanel.
		 */
		public PageNode rootPage;

		@Override
		public Scene findRoot() {
			return Scene.this;
		}
	}

	protected Activity activity;
	protected RectF bounds = new RectF();
	protected List pages = new ArrayList();
	protected PageElement currentPage;
	protected SwipeController swipeController;
	protected SceneInput input;
	protected RootNode root;

	public Scene(Activity activity) {
		this.activity = activity;
		root = new RootNode();
		input = new SceneInput(this);
	}

	public void setBounds(RectF bounds) {
		this.bounds = new RectF(bounds);
		root.setLocalBounds(new RectF(bounds));
	}

	public void setBounds(int left, int top, int right, int bottom) {
		setBounds(new RectF(left, top, right, bottom));
	}

	public RectF getBounds() {
		return bounds;
	}

	public RootNode getRoot() {
		return root;
	}

	public List getPages() {
		return pages;
	}

	/**
	 * The first page added becomes the current page.
	 */
	public void addPage(PageElement page) {
		pages.add(page);
		if (currentPage == null) {
			setCurrentPage(page);
		}
	}

	public void setRootPanel(PageElement page) {
		if (!pages.contains(page)) {
			pages.add(page);
		}
		root.rootPage = page.swipeNode;
		setCurrentPage(page);
	}

	public PageElement getCurrentPage() {
		return currentPage;
	}

	/**
	 * The old page stops rendering and is told it was left; the new page renders and is told it
	 * was entered, with the old page.
	 */
	public void setCurrentPage(PageElement page) {
		PageElement previous = currentPage;
		if (previous == page) {
			return;
		}
		if (previous != null) {
			previous.setRendering(false);
			previous.onLeave();
		}
		currentPage = page;
		if (page != null) {
			page.setRendering(true);
			page.onEnter(previous);
		}
	}

	public void showNext() {
		PageNode node = currentPage.swipeNode;
		if (node != null && node.next != null) {
			setCurrentPage(node.next.page);
		}
	}

	public void showPrevious() {
		PageNode node = currentPage.swipeNode;
		if (node != null && node.prev != null) {
			setCurrentPage(node.prev.page);
		}
	}

	public void showAbove() {
		PageNode node = currentPage.swipeNode;
		if (node != null && node.above != null) {
			setCurrentPage(node.above.page);
		}
	}

	public void showBelow() {
		PageNode node = currentPage.swipeNode;
		if (node != null && node.below != null) {
			setCurrentPage(node.below.page);
		}
	}

	/**
	 * Called for every frame of a swipe. Pages in a swipe get the time it started.
	 */
	public void onSwipeDraw(PageElement current, PageElement adjacent) {
		if (current != null && current.transitionTime == 0) {
			current.transitionTime = System.currentTimeMillis();
		}
		if (adjacent != null && adjacent.transitionTime == 0) {
			adjacent.transitionTime = System.currentTimeMillis();
		}
	}

	/**
	 * The pages of the finished swipe are out of transition, and only the current one renders.
	 */
	public void onSwipeFinished() {
		PageElement[] swiped = { swipeController.currentPage, swipeController.adjacentPage };
		for (int i = 0; i < swiped.length; i++) {
			if (swiped[i] != null) {
				swiped[i].transitionTime = 0;
				swiped[i].setRendering(swiped[i] == currentPage);
			}
		}
	}

	/**
	 * Adds a layer, such as a dialog, on top of the pages.
	 */
	public void attach(PageElement layer) {
		root.appendChild(layer);
		layer.setRendering(true);
	}

	/**
	 * The layer is removed after the current draw pass.
	 */
	public void detach(PageElement layer) {
		root.scheduleRemoval(layer);
	}

	/**
	 * The topmost attached TimedAnimation, such as an open dialog, or null.
	 */
	public TimedAnimation getTransition() {
		List layers = root.getChildren();
		for (int i = layers.size() - 1; i >= 0; i--) {
			if (layers.get(i) instanceof TimedAnimation) {
				return (TimedAnimation) layers.get(i);
			}
		}
		return null;
	}

	public void refresh() {
		if (currentPage != null) {
			currentPage.refresh();
		}
		root.applyAnchors(bounds.width(), bounds.height());
		root.layoutChildren();
	}

	/**
	 * Makes this the scene that receives key events.
	 */
	public void start() {
		AnimationRegistry.instance.scene = this;
		refresh();
	}

	/**
	 * Drops the pages and layers. The sprite manager removes the scene on its next update.
	 */
	public void release() {
		if (AnimationRegistry.instance.scene == this) {
			AnimationRegistry.instance.scene = null;
		}
		root.clearChildren();
		pages.clear();
		currentPage = null;
		kill();
	}

	public void setSwipeController(SwipeController swipeController) {
		this.swipeController = swipeController;
	}

	public SwipeController getSwipeController() {
		return swipeController;
	}

	public SceneInput getInput() {
		return input;
	}

	public Resources getResources() {
		return activity.getResources();
	}

	@Override
	public void update() {
		if (swipeController != null) {
			swipeController.settle();
		}
		if (currentPage != null) {
			currentPage.onUpdate();
		}
	}

	/**
	 * During a swipe the controller draws the two pages; otherwise the current page is rendered
	 * with its transform and drawer. The attached layers go on top.
	 */
	public void draw(Canvas canvas) {
		if (swipeController != null && swipeController.currentPage != null
				&& (swipeController.isDragging() || swipeController.getAnimation().isRunning())) {
			swipeController.draw(canvas);
		} else if (currentPage != null) {
			currentPage.render(canvas);
		}
		root.render(canvas);
	}

	@Override
	public void draw2(Canvas canvas) {
		draw(canvas);
	}
}
