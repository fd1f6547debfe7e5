package rennetec.scene.ui;

import android.graphics.Canvas;
import android.graphics.RectF;

import rennetec.scene.view.ContainerNode;
import rennetec.swipe.PageNode;

/**
 * A page of a scene, or a layer attached on top of it. It starts with the scene's bounds and is
 * drawn shifted by its swipe offset.
 */
public class PageElement extends ContainerNode {
	/**
	 * Node that links this page to its neighbours.
	 */
	public PageNode swipeNode;
	/**
	 * Time the current swipe involving this page started, 0 when none runs.
	 */
	public long transitionTime;
	protected float offsetX, offsetY;
	/**
	 * Only a rendering page is drawn.
	 */
	protected boolean rendering;

	public PageElement(Scene scene) {
		root = scene;
		setLocalBounds(new RectF(scene.getBounds()));
	}

	@Override
	public Scene findRoot() {
		return root;
	}

	public void setBounds(RectF bounds) {
		setLocalBounds(bounds);
	}

	public RectF getBounds() {
		return localBounds;
	}

	public void setOffset(float offsetX, float offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public void setRendering(boolean rendering) {
		this.rendering = rendering;
	}

	/**
	 * Called when a swipe first reaches this page, before it is drawn.
	 */
	public void preload() {
		refresh();
	}

	/**
	 * Anchors the page against the scene and its children against the page, and updates their
	 * screen bounds.
	 */
	public void refresh() {
		refreshLayout();
		layoutChildren();
	}

	/**
	 * As in refresh, the children are anchored against the page, so a scene refresh does not
	 * stretch an attached dialog's content to the scene.
	 */
	@Override
	public void applyAnchors(float parentWidth, float parentHeight) {
		if (anchors != null) {
			anchors.applyTo(this, parentWidth, parentHeight);
		}
		applyAnchorsToChildren(localBounds.width(), localBounds.height());
	}

	@Override
	public void draw(Canvas canvas) {
		if (rendering) {
			canvas.save();
			canvas.translate(offsetX, offsetY);
			onDraw(canvas);
			canvas.restore();
		}
	}

	public void onDraw(Canvas canvas) {
		super.draw(canvas);
		drawOverlay(canvas);
	}

	/**
	 * Drawn over the children.
	 */
	public void drawOverlay(Canvas canvas) {
	}

	/**
	 * The page became the current page of its scene; previous is the page shown before, or null.
	 */
	public void onEnter(PageElement previous) {
	}

	/**
	 * The page stopped being the current page.
	 */
	public void onLeave() {
	}

	/**
	 * Called on every scene update while the page is current.
	 */
	public void onUpdate() {
	}
}
