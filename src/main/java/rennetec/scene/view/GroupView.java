/*
 * Embeds a whole Scene inside a node. The scene's bounds follow this node's screen bounds on every
 * draw and bounds change, its root is relaid out and re-anchored with this node, and its pages are
 * returned as children. The interactive flag is set on press and move and cleared on release and
 * reset.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.ui.Scene;
import rennetec.scene.ui.TouchEvent;
import rennetec.swipe.PageNode;

public class GroupView extends SceneNode {
	protected Scene content;

	private static List collectNodes(PageNode start) {
		return collectNodes(start, new ArrayList());
	}

	/**
	 * Collects all pages reachable from the given one, depth first.
	 */
	private static List collectNodes(PageNode prev, List list) {
		if (prev.prev != null)
			addNode(list, prev.prev);
		if (prev.above != null)
			addNode(list, prev.above);
		if (prev.next != null)
			addNode(list, prev.next);
		if (prev.below != null)
			addNode(list, prev.below);
		return list;
	}

	private static void addNode(List list, PageNode node) {
		if (!list.contains(node)) {
			list.add(node);
			collectNodes(node, list);
		}
	}

	public void applyAnchors(float scale, float pivot) {
		super.applyAnchors(scale, pivot);

		if (content.getRoot() != null)
			content.getRoot().applyAnchors(scale, pivot);

	}

	public void draw(Canvas canvas) {
		// Bounds are reset on every frame before the root lays out, so the scene follows any move
		// of this node.
		content.setBounds(screenBounds);

		if (content.getRoot() != null)
			content.getRoot().layoutChildren();
		content.draw(canvas);

	}

	public void onPressed(TouchEvent e) {
		super.onPressed(e);
		interactive = true;
	}

	/**
	 * Empty when the scene has no root; otherwise it holds the pages reachable from the root page.
	 */
	public List getChildren() {
		if (content.getRoot() == null)
			return new ArrayList();
		return collectNodes(content.getRoot().rootPage);
	}


	public void setLocalBounds(RectF bounds) {
		super.setLocalBounds(bounds);
		content.setBounds(new RectF(screenBounds));
		if (content.getRoot() != null)
			content.getRoot().layoutChildren();
	}

	public void onMove(TouchEvent e) {
		interactive = true;
		super.onMove(e);
	}

	public Scene getContent() {
		return content;
	}

	public void onRelease(TouchEvent e) {
		interactive = false;
		super.onRelease(e);
	}

	public void onReset() {
		super.onReset();
		interactive = false;
	}
}
