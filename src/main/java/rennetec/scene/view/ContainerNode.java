/*
 * Abstract node owning an ordered list of children and driving their hit testing, layout,
 * anchoring and drawing. Screen bounds are cached from ancestor offsets, so a move or a removal
 * triggers layoutChildren over the subtree. Removals from scheduleRemoval wait until the end of
 * the next visible drawChildren pass, so the list does not change while it is walked.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.Scene;

public abstract class ContainerNode extends SceneNode {

	protected List children;
	protected boolean clipChildren;
	private List pendingRemoval2;
	
	public ContainerNode() {
		children = new ArrayList();
		clipChildren = true;
	}
	
	/**
	 * Walks the children backwards so the last-drawn child is tested first. s carries the
	 * innermost Scroller with inertia met on the way down. A leaf hit returns s when set, so that
	 * scroller takes the touch over its contents.
	 */
	protected SceneNode hitTest(Scroller s, float x, float y)
	{
		for (int i = children.size() - 1; i >= 0; i--)
		{
			SceneNode n = (SceneNode)children.get(i);
			// Hidden children and children in state 0 are skipped.
			if (n.isVisible() && n.getState() > 0)
			{
				if (n.getScreenBounds().contains(x, y))
				{
					if (n instanceof ContainerNode)
					{
						if (n instanceof Scroller)
						{
							Scroller q = (Scroller)n;
							if (q.isInertiaEnabled())
								s = q;
						}
						// The first container hit ends the search. If nothing inside it is hit,
						// the result is s, possibly null, and later siblings are not tried.
						return ((ContainerNode)n).hitTest(s, x, y);
					}
					else
					{
						if (s == null) return n;
						return s;
					}
				}
			}
		}
		if (s == null) return null;
		else return s;
	}
	
	public SceneNode hitTestPoint(float x, float y)
	{
		return hitTest(null, x, y);
	}
	
	public void scheduleRemoval(SceneNode n)
	{
		if (pendingRemoval2== null)
		{
			pendingRemoval2 = new ArrayList();
		}
		pendingRemoval2.add(n);
	}

	public List getChildren() {
		return children;
	}
	
	@Override
	public void setPosition(float x, float y)
	{
		// Children's screen bounds depend on this offset, so they are refreshed only on a real
		// change.
		if (x != localBounds.left || y != localBounds.top) {
			super.setPosition(x, y);
			layoutChildren();
		}
	}

	@Override
	public void applyAnchors(float parentWidth, float parentHeight) {
		super.applyAnchors(parentWidth, parentHeight);
		// Children receive the same parent size as this node, not this node's own size.
		applyAnchorsToChildren(parentWidth, parentHeight);
	}

	@Override
	public Scene findRoot()
	{
		if (parent != null)
		{
			return parent.findRoot();
		}
		return null;
	}
	
	public void onChildAdded(SceneNode child)
	{
		
	}
	
	public void removeChild(SceneNode child)
	{
		children.remove(child);
	}
	
	public void addChild(SceneNode child, int atPosition)
	{
		// Null and duplicate children are ignored, and atPosition must lie within 0..size. The
		// parent is set before the insert, and onChildAdded runs after it.
		if (child != null && !children.contains(child))
		{
			child.setParent(this);
			children.add(atPosition, child);
			onChildAdded(child);
		}
	}

	public void appendChild(SceneNode child)
	{
		this.addChild(child, children.size());
	}
	
	public void clearChildren()
	{
		children.clear();
	}
	
	public SceneNode findByTag(String tag)
	{
		for (int i = 0; i < children.size(); i++)
		{
			SceneNode n = (SceneNode)children.get(i);
			// Depth-first search in which a child's tag is checked before its subtree, and the
			// first match wins.
			if (n.getTag() != null && n.getTag().equals(tag))
			{
				return n;
			}
			else if (n instanceof ContainerNode)
			{
				n = ((ContainerNode)n).findByTag(tag);
				if (n != null)
				{
					return n;
				}
			}
		}
		return null;
	}
	
	public void layoutChildren()
	{
		// Refreshes the cached screen bounds of every descendant.
		for (int i = 0; i < children.size(); i++)
		{
			SceneNode n = (SceneNode)children.get(i);
			if (n instanceof ContainerNode)
			{
				((ContainerNode)n).layoutChildren();
			}
			n.updateScreenBounds();
		}
	}
	
	public void applyAnchorsToChildren(float pw, float ph)
	{
		for (int i = 0; i < children.size(); i++)
		{
			((SceneNode)children.get(i)).applyAnchors(pw, ph);
		}
	}
	
	public void relayout()
	{
		layoutChildren();
	}
	
	public List getAllDescendants()
	{
		List all = new ArrayList();
		for (int i = 0; i < children.size(); i++)
		{
			SceneNode n = (SceneNode)children.get(i);
			all.add(n);
			if (n instanceof ContainerNode)
			{
				all.addAll(((ContainerNode)n).getAllDescendants());
			}
		}
		return all;
	}
	
	@Override
	public void draw(Canvas c) {
		drawChildren(c);
		// In state 0, the container's bounds are shaded translucent black over its children.
		if (state == 0)
		{
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0xcc000000);
			c.drawRect(this.screenBounds, paint);
		}
	}
	
	protected void drawChildren(Canvas c) {
		if (visible) {
			SceneView v = SpriteManager.instance.getGame();
			for (   int i = 0; i < children.size(); i++ ) {
				SceneNode n = (SceneNode) children.get(i);
				boolean render = n.visible;

				// only nodes that intersect the screen are rendered
				if (render && clipChildren) {
					// Children are culled against the scaled game viewport. RectF.intersects needs
					// real overlap, so edge-touching or zero-size bounds are skipped.
					RectF clippingRect = new RectF(0, 0, v.scaledWidth, v.scaledHeight);
					RectF sceneObjectBounds = n.getScreenBounds();
					render = RectF.intersects(clippingRect, sceneObjectBounds);
				}
				if (render) {
					n.render(c);
				}
				else {
					// Skipped and hidden children still run their effects, with a null canvas.
					n.drawActions(null);
				}
			}
			// Deferred removals are applied after the loop, and then the subtree is laid out
			// again.
			if (pendingRemoval2 != null)
			{
				children.removeAll(pendingRemoval2);
				pendingRemoval2 = null;
				relayout();
			}
		}
	}
	
}
