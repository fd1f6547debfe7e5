package rennetec.scene.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.Scene;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.ui.callback.EventCallback;
import rennetec.animation.Effect;

/**
 * <code>SceneNode</code> is the abstract base of every node in the scene tree.
 */
public abstract class SceneNode {
	protected String tag;
	public RectF localBounds;
	public RectF screenBounds;
	public ContainerNode parent;
	protected Drawable background;
	protected NodeDrawable drawer;
	protected boolean selectable;
	protected boolean visible;
	protected boolean sticky;
	// 0 blocked, 1 idle, 2 pressed inside the bounds, 3 pressed outside the bounds
	protected int state;
	protected float scale;
	protected Matrix transform;
	protected long lastEventTime;
	protected long lastActionTime;
	protected long hoverTime;
	protected long stateTime;
	protected float dragOffsetX, dragOffsetY;
	protected float downX, downY;
	protected long releaseTime;
	public Paint paint;
	protected Bitmap bitmap;
	protected boolean touching;
	protected Scene root;
	protected boolean ignoreInput;
	public Drawable overlay;
	protected List actions;
	protected Drawable decoration;
	protected long enterTime;
	protected RectF margin;
	protected int backgroundColor;
	protected boolean interactive;
	protected boolean clipToBounds;
	protected boolean pressed;
	protected int soundOnEnter;
	protected int soundOnClick;
	protected boolean draggable;
	protected boolean removeOnRelease;
	private boolean needsLayout;
	protected int strokeColor;
	protected Anchors anchors;
	protected float opacity;
	public Object payload;
	protected EventCallback listener;
	private ArrayList pendingRemoval;


	/**
	 * Reads antiAlias from the current game, so SpriteManager.instance must already hold one.
	 * Every node is also registered with AnimationRegistry on creation. State starts at 1 (idle),
	 * so the node is hit-testable.
	 */
	public SceneNode() {
		needsLayout = false;
		localBounds = new RectF();
		screenBounds = new RectF();
		pendingRemoval = new ArrayList();
		state = 1;
		visible = true;
		interactive = false;
		selectable = false;
		draggable = false;
		margin = new RectF();
		scale = 1f;
		clipToBounds = false;
		sticky = false;
		removeOnRelease = false;
		paint = new Paint();
		paint.setAntiAlias(SpriteManager.instance.getGame().antiAlias);
		AnimationRegistry.instance.theme.dispatch(this);
	}

	/**
	 * The direct parent is never tested: the search starts at the grandparent and returns the
	 * first ancestor above it that is of the given type. Returns null for a node without a parent.
	 */
	public static SceneNode findAncestor(Class type,SceneNode node)
	{
		if (node.getParent() != null)
		{
			SceneNode ctrl = node.getParent();
			while (ctrl != null)
			{
				ctrl=ctrl.getParent(); 
				if (ctrl != null && type.isInstance(ctrl))
					return ctrl;
			}
		}
		return null;
	}

	public int getStrokeColor()
	{
		return strokeColor;
	}

	public void setStrokeColor(int strokeColor)
	{
		this.strokeColor = strokeColor;
	}

	/**************************************************
	 * [RENDERING]
	 **************************************************/

	/**
	 * Renders the node, including its actions, on the provided Canvas.
	 */
	public void render(Canvas canvas) {
		// Effects are drawn before save(), so they get neither this node's transform nor its clip.
		// Everything between save() and restore() stays local to this node.
		if (visible) {
			boolean transformApplied = false;
			drawActions(canvas);
			if (this.transform != null) {
				transformApplied = true;
			}
			canvas.save();
			if (transformApplied) {
				canvas.concat(this.transform);
			}
			if (clipToBounds) {
				canvas.clipRect(screenBounds);
			}
			// A background Drawable wins over backgroundColor. A color of 0 means no fill.
			if (background != null) {
				drawDrawable(canvas, background);
			} else if (backgroundColor != 0) {
				paint.setColor(backgroundColor);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(screenBounds, paint);
			}
			draw(canvas);
			// The theme's drawer paints over the node's own content.
			if (drawer != null) {
				drawDrawable(canvas, drawer);
			}
			if (decoration != null) {
				drawDrawable(canvas, decoration);
			}
			canvas.restore();
		}
	}

	/**
	 * Draws the node. Called by {@link SceneNode#render(Canvas)}.
	 * Every subclass of <code>SceneNode</code> needs to implement this method.
	 *
	 * @param canvas The Canvas provided by {@link SceneNode#render(Canvas)}
	 */
	public abstract void draw(Canvas canvas);

	/**
	 * Draws the provided Drawable. If the object is of NodeDrawable, it
	 * sets its source node to this one. Otherwise, it draws it ignoring the node
	 * by setting its bounds.
	 *
	 * @param canvas   The Canvas containing the Drawable to be rendered in it
	 * @param drawable Drawable to be drawn
	 */
	public void drawDrawable(Canvas canvas, Drawable drawable) {
		// NodeDrawable draws from the node it is given. Any other Drawable gets its bounds reset
		// to the current screenBounds on every draw.
		if (drawable instanceof NodeDrawable) {
			((NodeDrawable) drawable).setNode(this);
			drawable.draw(canvas);
		} else {
			drawable.setBounds(Geometry.toRect(screenBounds));
			drawable.draw(canvas);
		}
	}

	/**
	 * Drops the effects scheduled for removal, then lets every remaining
	 * {@link Effect} draw on this node.
	 *
	 * @param canvas The parent node's Canvas
	 */
	public void drawActions(Canvas canvas) {
		// canvas is null when a container skips an off-screen child, so effects must handle a null
		// canvas. The removal list is emptied once its effects are removed.
		if (actions != null) {
			if (pendingRemoval != null) {
				actions.removeAll(pendingRemoval);
				pendingRemoval.clear();
			}
			for (int i = 0; i < actions.size(); i++) {
				Effect effect = (Effect) actions.get(i);
				effect.draw(this, canvas);
			}
		}
	}

	public void setLastEventTime(long lastEventTime) {
		this.lastEventTime = lastEventTime;
	}

	/**
	 * Changes the transform matrix to the provided one.
	 */
	public void setTransform(Matrix transform) {
		this.transform = transform;
	}

	/**
	 * Sets the scale factor of the node.
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	/**
	 * Scales the node from its center.
	 */
	public void scaleAroundCenter(float scaleX, float scaleY) {
		// Replaces any previous transform. The pivot is the center at call time and does not
		// follow later moves. Example: bounds 0..100 scaled by 2 keep center 50 and span -50..150.
		Matrix m = new Matrix();
		m.postScale(scaleX, scaleY, screenBounds.centerX(), screenBounds.centerY());
		transform = m;
	}

	/**
	 * Sets the decoration Drawable object to be drawn over the node's
	 * content.
	 */
	public void setDecoration(Drawable d) {
		decoration = d;
	}

	/**
	 * Assigns the provided {@code Bitmap} object to the node.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**************************************************
	 * [UPDATE]
	 **************************************************/

	/**
	 * Applies the anchors using the size of the root scene.
	 */
	public void refreshLayout() {
		// Has no effect while the node is not attached under a Scene.
		if (getRoot() != null) {
			applyAnchors(getRoot().getBounds().width(), getRoot().getBounds().height());
		}
	}

	/**
	 * Sets the object's relative position and recomputes its screen bounds.
	 *
	 * @param localBounds Relative position.
	 */
	public void setLocalBounds(RectF localBounds) {
		// Stores the caller's RectF itself, so later edits to it change localBounds without
		// updating screenBounds.
		this.localBounds = localBounds;
		updateScreenBounds();
		needsLayout = true;
	}

	/**
	 * Recomputes the screen bounds from the local bounds and the offsets
	 * of all ancestors.
	 */
	public void updateScreenBounds() {
		// Screen position is the local rect shifted by the summed local left/top of every
		// ancestor. Example: local left 5, parent left 10, grandparent left 100 gives screen left
		// 115.
		PointF p = getAbsoluteOrigin();
		float x1 = localBounds.left + p.x;
		float y1 = localBounds.top + p.y;
		float x2 = localBounds.right + p.x;
		float y2 = localBounds.bottom + p.y;

		// A new RectF is assigned, so references taken earlier from getScreenBounds() go stale.
		this.screenBounds = new RectF(x1, y1, x2, y2);

		if (background != null) {
			background.setBounds(Geometry.toRect(this.screenBounds));
		}
	}

	/**
	 * Updates the node's position immediately.
	 */
	public void setPosition(float x, float y) {
		// offsetTo keeps width and height. Descendants are not updated here; ContainerNode handles
		// them.
		localBounds.offsetTo(x, y);
		updateScreenBounds();
	}

	/**
	 * Translates the node relative to its current position.
	 */
	public void translate(float dx, float dy) {
		setPosition(localBounds.left + dx, localBounds.top + dy);
	}

	public Paint getPaint() {
		return paint;
	}

	public RectF getScreenBounds() {
		return screenBounds;
	}

	/**
	 * Returns the sum of the local offsets of all ancestors.
	 */
	public PointF getAbsoluteOrigin() {
		PointF res = new PointF();
		res = offsetByParent(res);
		return res;
	}

	/**
	 * Adds the local offsets of all ancestors to the given point.
	 */
	public PointF offsetByParent(PointF currentOffset) {
		// Mutates the given point and passes it up the chain, ending at the node with no parent.
		if (parent != null) {
			currentOffset.x += parent.localBounds.left;
			currentOffset.y += parent.localBounds.top;
			currentOffset = parent.offsetByParent(currentOffset);
		}

		return currentOffset;
	}

	/**
	 * If the scene object has any anchors defined, it applies them
	 * to the scene object.
	 */
	public void applyAnchors(float parentWidth, float parentHeight) {
		if (this.anchors != null) {
			anchors.applyTo(this, parentWidth, parentHeight);
		}
	}

	public void onReset() {
	}

	/**
	 * Setting ignoreInput makes hover and endPress no-ops until the next press. Blocked state 0 is
	 * left unchanged.
	 */
	public void reset() {
		ignoreInput = true;
		if (state >= 2) {
			state = 1;
			stateTime = System.currentTimeMillis();
		}
		lastActionTime = 0;
		hoverTime = 0;
		touching = false;
		onReset();
	}

	/****************************************************
	 * [EVENTS]
	 ***************************************************/

	public void onMove(TouchEvent e) {
	}

	public void onPressed(TouchEvent e) {
	}

	public void onRelease(TouchEvent e) {
	}

	public Scene findRoot() {
		if (parent != null) {
			return parent.findRoot();
		}
		return null;
	}

	public Scene getRoot() {
		if (root == null)
			root = this.findRoot();
		return root;
	}

	/**
	 * Starts a touch. It clears lastActionTime and stateTime, and it keeps the touch point
	 * relative to the top-left corner for dragging. It also re-enables hover and endPress.
	 */
	public void press(TouchEvent e) {
		lastActionTime = 0;
		stateTime = 0;
		enterTime = System.currentTimeMillis();
		hoverTime = System.currentTimeMillis();
		state = 2;
		downX = e.x;
		downY = e.y;
		dragOffsetX = e.x - this.screenBounds.left;
		dragOffsetY = e.y - this.screenBounds.top;
		ignoreInput = false;
		onPressed(e);
		if (soundOnEnter > 0) {
			AnimationRegistry.instance.sounds.play(soundOnEnter);
		}
		this.touching = true;
	}

	/**
	 * Only a release in state 2 (still inside the bounds) counts as a click and sets
	 * lastActionTime. A release in state 3 clears it. Every path that is not ignored ends with the
	 * node idle.
	 */
	public void endPress(TouchEvent e) {
		if (!this.ignoreInput) {
			if (state >= 2) {
				if (state == 2) {
					lastActionTime = System.currentTimeMillis();
					if (soundOnClick > 0 && this.listener == null) {
						AnimationRegistry.instance.sounds.play(soundOnClick);
					}
					release(e);
				} else {
					lastActionTime = 0;
				}
				if (state > 1) {
					state = 1;
				}
			} else
				lastActionTime = 0;

			this.touching = false;
			this.releaseTime = System.currentTimeMillis();

			stateTime = System.currentTimeMillis();
			onRelease(e);
		}
	}

	/**
	 * removeOnRelease needs a parent. The node is removed before the listener is told.
	 */
	public void release(TouchEvent e) {
		if (removeOnRelease) {
			parent.scheduleRemoval(this);
		}
		if (this.listener != null) {
			if (soundOnClick > 0) {
				AnimationRegistry.instance.sounds.play(soundOnClick);
			}
			this.listener.onEvent(this, e);
		}
	}

	/**
	 * Moves between state 2 and state 3 as the pointer leaves and re-enters the bounds. hoverTime
	 * restarts on each re-entry. States 0 and 1 are never changed here.
	 */
	public void hover(TouchEvent e) {
		if (!this.ignoreInput) {
			float clickX = e.x;
			float clickY = e.y;
			if (this.screenBounds.contains(clickX, clickY)) {
				if (state == 3) {
					state = 2;
					hoverTime = System.currentTimeMillis();
				}
			} else {
				if (state == 2) {
					state = 3;
				}
			}
			onMove(e);
		}
	}

	public void setState(int state2) {
		state = state2;
	}

	/**
	 * Schedules an effect to be removed from the {@code actions} list
	 * before the next draw.
	 */
	public void addPendingRemoval(Effect e) {
		// Lets an effect drop itself while drawActions is looping over the list. The removal
		// happens at the next drawActions call.
		pendingRemoval.add(e);
	}

	/**
	 * actions stays null until the first add, so getActions() can return null. pos must be within
	 * 0..size.
	 */
	public void insertAction(int pos, Effect e) {
		if (actions == null) {
			actions = new ArrayList();
		}
		actions.add(pos, e);
	}

	public void addAction(Effect e) {
		if (actions == null) {
			actions = new ArrayList();
		}
		actions.add(e);
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	public List getActions() {
		return actions;
	}

	public void setListener(EventCallback listener) {
		this.listener = listener;
	}

	public RectF getLocalBounds() {
		return localBounds;
	}

	public boolean isTouching() {
		return this.touching;
	}

	public void setActionTime(long actionTime) {
		this.lastActionTime = actionTime;
	}

	public int getState() {
		return state;
	}

	public void setOverlay(Drawable overlay) {
		this.overlay = overlay;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setAnchors(Anchors anchors) {
		this.anchors = anchors;
	}

	public Anchors getAnchors() {
		return anchors;
	}

	/**
	 * If the anchors attribute are none, it creates the object itself with
	 * standard parameters and returns it.
	 */
	public Anchors getOrCreateAnchors() {
		if (this.anchors == null) {
			this.anchors = new Anchors();
		}
		return anchors;
	}

	/**
	 * Sizes against the root scene, so this does nothing to the bounds of a detached node.
	 */
	public void setAnchorNames(String left, String top, String right, String bottom) {
		getOrCreateAnchors().setEdges(left, top, right, bottom);
		refreshLayout();
	}

	/**
	 * Uses the given size instead of the root's, so this works before the node is attached.
	 */
	public void setAnchorNamesAndSize(String left, String top, String right, String bottom, float width, float height) {
		getOrCreateAnchors().setEdges(left, top, right, bottom);
		SceneNode n = this;
		n.applyAnchors(width, height);
	}

	public void setAnchorNamesFrom(String left, String top, String right, String bottom, SceneNode from) {
		setAnchorNamesAndSize(left, top, right, bottom, from.getLocalBounds().width(), from.getLocalBounds().height());
	}

	public void setParent(ContainerNode parent) {
		this.parent = parent;
	}

	public ContainerNode getParent() {
		return parent;
	}

	public String getTag() {
		return tag;
	}

	public long getLastEventTime() {
		return lastEventTime;
	}

	public long getLastActionTime() {
		return lastActionTime;
	}

	public boolean isVisible() {
		return visible;
	}

	public float getScale() {
		return scale;
	}

	public Drawable getBackground() {
		return background;
	}

	/**
	 * Nothing is recomputed. The caller must pass two rects that agree with each other.
	 */
	public void setBounds(RectF localBounds2, RectF screenBounds2) {
		this.localBounds = localBounds2;
		this.screenBounds = screenBounds2;
	}

	public void setDrawer(NodeDrawable drawer) {
		this.drawer = drawer;
	}

	public NodeDrawable getDrawer() {
		return drawer;
	}

	public void setBackground(Drawable d) {
		background = d;
	}

	public boolean isInteractive() {
		return interactive;
	}

	public long getEnterTime() {
		return this.enterTime;
	}

	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
	}

	public int getBackgroundColor() {
		return this.backgroundColor;
	}

	public void clearPressed() {
		pressed = false;
	}

	public void markPressed() {
		pressed = true;
	}

	public long getStateTime() {
		return stateTime;
	}

	public Matrix getTransform() {
		return transform;
	}

	public long getHoverTime() {
		return hoverTime;
	}

	public boolean isPressed() {
		return pressed;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public void setClipToBounds(boolean clipToBounds) {
		this.clipToBounds = clipToBounds;
	}

	public void setSticky(boolean sticky) {
		this.sticky = sticky;
	}

	public Drawable getOverlay() {
		return overlay;
	}

}
