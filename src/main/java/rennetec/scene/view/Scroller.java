/*
 * Scrolls one content container inside a clipped node by moving the content, whose left and top
 * are zero or negative while scrolled. onPressed records the start position and picks the child
 * under the finger. onMove either passes hovering to that child or, past a distance threshold,
 * drags the content. onRelease turns the gesture velocity into inertia. Each draw call advances
 * inertia and the eased settle animations, which pull the content back when an edge has left a gap
 * inside the view, and then draws the children and the scrollbar drawable.
 */
package rennetec.scene.view;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import rennetec.scene.SceneView;
import rennetec.scene.SpriteManager;
import rennetec.log.SpaceLog;
import rennetec.scene.ui.TouchEvent;
import rennetec.ui.drawable.NodeDrawable;
import rennetec.swipe.SwipeController;

/**
 * Scrolling view. Also allows to perform physical animations for content like elastic bounce
 */
public class Scroller extends ContainerNode {
	protected ContainerNode content;
	/**
	 * Set on press when the content's top was at or below the scroller's top; onMove uses it to
	 * hand downward pulls to the swipe controller.
	 */
	private boolean startedAtTop = false;
	/**
	 * Child hit on press; it gets press, hover and release events until a drag takes over or the
	 * finger lifts.
	 */
	protected SceneNode activeChild;
	/**
	 * True while the finger drags or inertia runs; draw clears it only when no animation runs and
	 * no touch is active.
	 */
	protected boolean dragging = false;
	// scales the deceleration of the inertia movement
	protected float speedFactor = 1.0f;
	protected boolean horizontalEnabled = true;
	protected boolean verticalEnabled = true;

	protected float centerZoneScale = -0.6f;
	/**
	 * Null until setLocalBounds runs, and both drag moves and isOutsideCenterZone read it, so
	 * bounds must be set before the first drag.
	 */
	protected RectF centerZone;
	
	/**
	 * Content position at press; each drag position is this plus the finger's offset from the
	 * press point.
	 */
	protected float startLeft, startTop;
	/**
	 * Inertia speed in units per second, taken from the gesture on release and reduced by a
	 * constant deceleration in draw.
	 */
	protected float velocityX;
	protected float velocityY;
	protected boolean inertiaEnabled = true;
	protected boolean bounceEnabled = false;
	/**
	 * Set when the last drag step was refused for leaving centerZone; onRelease then drops the
	 * fling velocity.
	 */
	private boolean blockedMove = false;
	
	protected boolean scrollbarsVisible = true;
	protected boolean snapEnabled = false;
	protected NodeDrawable scrollbar;
	
	protected float scrollFractionX; // percentage scrolled horizontally 0-1
	protected float scrollFractionY; // vertically
	protected float thumbWidth; // length of the horizontal scrollbar thumb
	protected float thumbHeight; // length of the vertical scrollbar thumb
	
	/**
	 * Eased horizontal animation: the content moves from animStartX by animDeltaX over
	 * animDuration milliseconds from animStartTimeX; the Y fields work the same way.
	 */
	protected float animDeltaX, animStartX;
	protected boolean animatingX;
	protected long animStartTimeX;

	protected float animDeltaY, animStartY;
	protected boolean animatingY;
	protected long animStartTimeY;

	protected int animDuration = 500;
	
	public Scroller() {
		this(new LinearLayout2());
	}

	public Scroller(ContainerNode content) {
		setContent(content);
		clipChildren = true;
		// Content scrolled out of the view is not drawn over what lies around the scroller.
		setClipToBounds(true);
	}
	
	public boolean isDragging() {
		return dragging;
	}

	protected float computeEase(boolean horizontal) {
		long t0 = horizontal ? animStartTimeX : animStartTimeY;
		// Elapsed fraction of animDuration; at 1 or more it is clamped and the axis's animating
		// flag is cleared, so that step lands exactly on the target.
		float elapsed = (float)((double)(System.currentTimeMillis() - t0) / animDuration);
		if (elapsed >= 1) {
			if (horizontal) {
				animatingX = false;
				elapsed = 1;
			} 
			else {
				animatingY = false;
				elapsed = 1;
			}
		}
		
		// Quarter sine gives an ease-out; e.g. 250 ms into 500 ms, sin(π/4) ≈ 0.71 of the distance
		// is already covered.
		return (float)Math.sin((float)(elapsed * Math.PI / 2.0));
	}

	/**
	 * If this has a value between 0 and 1, then dragging the content past a point will cancel the drag gesture.
	 * 0 means the centerZone shrinks to a single point. 1 means the centerZone is the same size as the Scroller.
	 * @param zone
	 */
	public void setCenterZoneScale(float zone) {
		// centerZone is not rebuilt here; the new scale applies from the next setLocalBounds.
		centerZoneScale = zone;
	}
	
	public void scrollContent(float x, float y, boolean immediate) {
		if (immediate) {
			// Places the content at (x, y) as given, then starts a settle animation on any axis
			// left with a gap at an edge.
			content.setPosition(x, y);
			settleHorizontal();
			settleVertical();
		}
		else {
			// The animated path ends at (-x, -y), since each delta is target minus start; e.g. y =
			// 300 from top 0 gives animDeltaY = -300.
			animStartX = content.localBounds.left;
			animatingX = true;
			animStartTimeX = System.currentTimeMillis();
			animDeltaX = -content.localBounds.left - x;

			animStartY = content.localBounds.top;
			animatingY = true;
			animStartTimeY = System.currentTimeMillis();
			animDeltaY = -y - content.localBounds.top;
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		
		// if dragged wildly out of bounds (and lost) force back into place
		if (!dragging && 
				(
				content.getScreenBounds().right < screenBounds.left - screenBounds.width() ||
				content.getScreenBounds().bottom < screenBounds.top - screenBounds.height() ||
				content.getScreenBounds().left > screenBounds.right + screenBounds.width() ||
				content.getScreenBounds().top > screenBounds.bottom + screenBounds.height()
				)) {
			// Content more than one full scroller width or height beyond an edge is put back at
			// the origin with all motion stopped.
			content.setPosition(0, 0);
			velocityX = 0;
			velocityY = 0;
			animatingX = false;
			animatingY = false;
			SpaceLog.instance.debug("SpaceScroller", "OUCH! somehow the scroll container is out of bounds. Let me try to reset it...");
		}
		
		// if moving with inertia
		if (velocityX != 0.0f || velocityY != 0.0f) {
			// Inertia keeps dragging true so the idle branch below cannot clear it while the
			// content still moves.
			dragging = true;
			SceneView game = SpriteManager.instance.getGame();
			// Frame time is capped at 0.1 s so one long frame cannot throw the content far.
			float deltaScroll = Math.min(0.1f, game.deltaTime);
			

			// for decelerating
			float absVelocityX = Math.abs(velocityX);
			float absVelocityY = Math.abs(velocityY);
			float decelAmountX = 0;
			float decelAmountY = 0;
			
			// deceleration per second, relative to the short screen side
			float maxSpeed = speedFactor * game.minSide * 2.0f;
			
			// Leaving centerZone ends inertia at once: the hook runs and all speeds and
			// deceleration are zeroed, so the settle checks below run this same frame.
			if (this.isOutsideCenterZone()) {
				onBoundsExceeded();
				velocityX = 0;
				velocityY = 0;
				maxSpeed = 0;
				absVelocityX = 0;
				absVelocityY = 0;
			}
			
			float nextX = 0, nextY = 0;
			if (horizontalEnabled) {
				nextX = deltaScroll * velocityX;
				// Deceleration points against the velocity and is applied below only while that
				// velocity is nonzero.
				decelAmountX = deltaScroll * (velocityX >= 0 ? -maxSpeed : maxSpeed);
			}
			else {
				velocityX = 0;
			}
			if (verticalEnabled) {
				nextY = velocityY * deltaScroll;
				decelAmountY = deltaScroll * (velocityY >= 0 ? -maxSpeed : maxSpeed);
			}
			else {
				velocityY = 0;
			}
					
			// Below 20% of the short side per second an axis stops and settles; e.g. short side
			// 1000 gives deceleration 2000 per second squared and threshold 200, so a
			// 1000-per-second fling stops after about 0.4 s.
			float snapThresholdUnits = game.minSide * 0.2f;

			// A running animation sets the position itself, and translate below still adds this
			// frame's inertia step on top.
			if (animatingX) {
				stepHorizontal();
			}
			else if (absVelocityX < snapThresholdUnits) {
				velocityX = 0;
				settleHorizontal();
			}
			
			if (animatingY) {
				stepVertical();
			}
			else if (absVelocityY < snapThresholdUnits) {
				velocityY = 0;
				settleVertical();
			}

			updateScrollbars();
			content.translate(nextX, nextY);
			// deceleration. constant, regardless of velocity.
			if (velocityX != 0) {
				velocityX += decelAmountX;
			}
			if (velocityY != 0)  {
				velocityY += decelAmountY;
			}
		}
		else {
			// Without inertia only the animations run; dragging is cleared once neither axis
			// animates and no finger is down.
			if (animatingX) {
				stepHorizontal();
			}
			if (animatingY) {
				stepVertical();
			}
			else if (!animatingX && !this.isTouching()) {
				this.dragging = false;
			}
		}

		// Children are drawn after the content has moved, and the scrollbar is drawn over them.
		super.draw(canvas);
		
		if (scrollbarsVisible && scrollbar != null) {
			drawDrawable(canvas, scrollbar);
		}
	}
	
	public void setScrollbar(NodeDrawable scrollbar) {
		this.scrollbar = scrollbar;
	}
	
	/**
	 * The content is anchored against this scroller's own size, as its callers anchor it
	 * (setAnchorNamesFrom(..., scroller)), not against the size handed down to the scroller.
	 */
	@Override
	public void applyAnchorsToChildren(float pw, float ph) {
		super.applyAnchorsToChildren(localBounds.width(), localBounds.height());
	}

	/**
	 * Replaces every existing child with the content, going through super.appendChild because this
	 * class's appendChild ignores all calls.
	 */
	public void setContent(ContainerNode content) {
		this.content = content;
		this.children.clear();
		super.appendChild((SceneNode)content);
		content.parent = this;
	}
	
	@Override
	public void onPressed(TouchEvent e) {
		// A new touch stops animations and inertia and records the drag's start position.
		animatingX = false;
		animatingY = false;
		velocityX = 0;
		velocityY = 0;
		startLeft = content.localBounds.left;
		startTop = content.localBounds.top;
		startedAtTop = content.screenBounds.top >= this.screenBounds.top;
		
		// A hit child takes the touch and dragging ends. Touching empty space calls handleFling
		// with zero offset, which drags only if inertia is on and the content can scroll.
		SceneNode newChild = this.hitTestPoint(e.x, e.y);
		if (activeChild != null) {
			activeChild.reset();
		}
		activeChild = newChild;
		if (activeChild != null) {
			activeChild.press(e);
			this.endDrag(e);
		}
		else {
			this.handleFling(e, 0, 0);
		}
		if (newChild != null) {
			this.interactive = newChild.isInteractive();
		}
	}
	
	public void handleFling(TouchEvent e, float diffX, float diffY) {
		if (this.inertiaEnabled && this.isScrollable()) {
			startFling(e, diffX, diffY);
		}
		else {
			this.endDrag(e);
		}
	}
	
	/**
	 * Hook called from draw when inertia carries the content out of centerZone; empty here.
	 */
	public void onBoundsExceeded() { }

	@Override
	public void setLocalBounds(RectF bounds) {
		super.setLocalBounds(bounds);
		
		// Zone is centered on the scroller with half-extents of half the screen size times
		// centerZoneScale; e.g. 400x800 with scale 0.5 gives (100, 200, 300, 600).
		float zoneX = bounds.width() * 0.5f;
		float zoneY = bounds.height() * 0.5f;
		float zoneW = this.screenBounds.width() * 0.5f * centerZoneScale;
		float zoneH = this.screenBounds.height() * 0.5f * centerZoneScale;
		this.centerZone = new RectF(zoneX - zoneW, zoneY - zoneH, zoneX + zoneW, zoneY + zoneH);
	}
	
	@Override
	public void appendChild(SceneNode node) { }
	
	@Override
	public void onMove(TouchEvent e) {		
		
		// Offsets are measured from the press point; a disabled axis contributes nothing.
		float diffX = horizontalEnabled ? e.x - this.downX : 0;
		float diffY = verticalEnabled ? e.y - this.downY : 0;
		
		boolean endWhenExceeded = false;

		if (bounceEnabled) {
			// A downward pull that starts at the top, with the content not scrolled, is left to
			// the root's swipe controller: the drag ends and the vertical offset is dropped. Any
			// other move makes the scroller interactive and lowers the drag threshold below.
			if (diffY >= 0 && startedAtTop && content.getScreenBounds().top >= this.screenBounds.top && this.getRoot().getSwipeController() != null) {
				interactive = false;
				if (dragging) {
					this.endDrag(e);
				}
				diffY = 0;
			} else {
				interactive = true;
				endWhenExceeded = true;
			}
		}

		// start a fling once the finger moved far enough
		if (inertiaEnabled && !dragging) {
			float distance = 0;
			if (this.verticalEnabled) {
				// With both axes enabled the larger offset counts.
				distance = horizontalEnabled ? Math.max(Math.abs(diffX), Math.abs(diffY)) : Math.abs(diffY);
			}
			else {
				distance = horizontalEnabled ? Math.abs(diffX) : 0;
			}
			
			SceneView game = SpriteManager.instance.getGame();
			// threshold for starting a fling
			if ((distance > game.minSide * 0.05f || ( endWhenExceeded && distance > game.minSide * 0.02f ) ) && (activeChild != null ? !activeChild.isInteractive() : true)) {
				handleFling(e, diffX, diffY);
				if (activeChild != null) {
					activeChild.reset();
					activeChild = null;
				}
			}
		}
        		
		// drag
		if (inertiaEnabled && dragging) {		
			float oldX = content.localBounds.left;
			float oldY = content.localBounds.top;
			
			// see if we are going to move outside of the center zone (drag threshold)
			RectF thisArea = new RectF(this.content.getScreenBounds());
			// The content's screen rect moved to the new position must still overlap centerZone,
			// otherwise the content stays where it was.
			float newX = startLeft + diffX;
			float newY = startTop + diffY;
			thisArea.offsetTo(newX, newY);
			if (RectF.intersects(this.centerZone, thisArea)) {
				this.blockedMove = false;
				content.setPosition(startLeft + diffX, startTop + diffY);
			}
			else {
				this.blockedMove = true;
				content.setPosition(oldX, oldY);
			}
			this.updateScrollbars();
                		
		}
		else {
			this.blockedMove = false;
			if (activeChild != null) {
				// While not dragging, motion goes to the touched child as hover.
				activeChild.hover(e);
				this.interactive = activeChild.isInteractive();
			}
		}
	}

	protected void startFling(TouchEvent e, float diffX, float diffY) {
		// dragging is set before the swipe check, so it stays set even when canSwipe refuses a
		// vertical-only scroller's gesture; only interactive and the swipe animation update are
		// skipped then.
		dragging = true;
		SwipeController swipe = e.gesture.getPage().getSwipeController();
		boolean horizontalSwipe = Math.abs(diffX) > Math.abs(diffY);
		float swipeDiff = horizontalSwipe ? diffX : diffY;
		if (swipe != null && !this.horizontalEnabled) {
			if (!swipe.canSwipe(horizontalSwipe, swipeDiff)) {
				return;
			}
		}
		this.interactive = true;
		if (swipe != null) {
			swipe.getAnimation().onMove(0, 0);
		}
	}
	
	public void setHorizontalEnabled(boolean horizontalEnabled) {
		this.horizontalEnabled = horizontalEnabled;
	}
	
	public boolean isOutsideCenterZone() {
		return !RectF.intersects(centerZone, content.localBounds);
	}
	
	public void setVerticalEnabled(boolean verticalEnabled) {
		this.verticalEnabled = verticalEnabled;
	}
	
	public void animateScrollTo(float x, float y) {
		scrollContent(x, y, false);
	}
	
	@Override
	public void onRelease(TouchEvent e) {		
		if (dragging) {
			// Gesture velocity becomes inertia; a refused last move or unscrollable content
			// cancels it, and with no speed on any enabled axis the content settles now instead of
			// in draw.
			PointF result = e.gesture.getVelocity(100, SpriteManager.instance.getGame().maxSide * 3.0f);
			this.velocityX = result.x;
			this.velocityY = result.y;
			if (this.blockedMove || !isScrollable()) {
				velocityX = velocityY = 0;
			}
			
			if ( (!this.horizontalEnabled || velocityX == 0) && (!this.verticalEnabled || velocityY == 0) ) {
				settleHorizontal();
				settleVertical();
			}
		}
		else if (activeChild != null) {
			// Without a drag, the touched child gets the release.
			activeChild.endPress(e);
			this.interactive = activeChild.isInteractive();
		}
		
		activeChild = null;
	}
	
	public void setInertiaEnabled(boolean inertiaEnabled) {
		this.inertiaEnabled = inertiaEnabled;
	}
	
	public void setBounceEnabled(boolean bounceEnabled) {
		this.bounceEnabled = bounceEnabled;
	}
	
	public void scrollToBottom() {
		// Largest scroll distance, clamped at 0 for shorter content; e.g. content 1500 and view
		// 600 animate the top to -900.
		float offset = content.localBounds.height() - this.localBounds.height();
		this.animateScrollTo(0, offset < 0 ? 0 : offset);
	}
	
	public void endDrag(TouchEvent e) {
		// Clearing both flags sends onMove back to threshold checks and hover forwarding.
		dragging = false;
		interactive = false;
	}
	
	/**
	 * Animates the content back inside the horizontal bounds.
	 */
	public void settleHorizontal() {
		// A gap on the left animates left to 0. A gap on the right animates the right edge to the
		// view width, unless that would push left past 0 for content narrower than the view; e.g.
		// view 400, content 300 at left -50: delta 150 would end at 100, so it becomes 50 and ends
		// at 0.
		if (content.localBounds.left > 0) {
			animStartX = content.localBounds.left;
			animatingX = true;
			animStartTimeX = System.currentTimeMillis();
			animDeltaX = -content.localBounds.left;
		}
		else if (content.localBounds.right < localBounds.width()) {
			animStartX = content.localBounds.left;
			animatingX = true;
			animStartTimeX = System.currentTimeMillis();
			animDeltaX = -(content.localBounds.right - localBounds.width());
			if (animDeltaX + content.localBounds.left > 0) {
				animDeltaX = -content.localBounds.left;
			}
		}		
	}

	public void settleVertical() {
		// Same rule as settleHorizontal on the vertical axis.
		if (content.localBounds.top > 0) {
			animStartY = content.localBounds.top;
			animatingY = true;
			animStartTimeY = System.currentTimeMillis();
			animDeltaY = -content.localBounds.top;
		}
		else if (content.localBounds.bottom < localBounds.height()) {
			animStartY = content.localBounds.top;
			animatingY = true;
			animStartTimeY = System.currentTimeMillis();
			animDeltaY = -(content.localBounds.bottom - localBounds.height());
			if (animDeltaY + content.localBounds.top > 0) {
				animDeltaY = -content.localBounds.top;
			}
		}
	}
	
	protected void stepHorizontal() {
		float advance = computeEase(true);
		// Start plus the eased share of delta; e.g. start -200, delta 200, half the time gone
		// gives about -59.
		float newX = advance * animDeltaX + animStartX;
		content.setPosition(newX, content.localBounds.top);
	}
	
	protected void stepVertical() {
		float advance = computeEase(false);
		float newY = advance * animDeltaY + animStartY;
		content.setPosition(content.localBounds.left, newY);	
	}
	
	@Override
	public void onReset() {
		if (activeChild != null) {
			activeChild.reset();
		}
		// Settles only when no inertia remains on an enabled axis; otherwise draw settles once the
		// speed drops.
		if ( (!this.horizontalEnabled || velocityX == 0) && (!this.verticalEnabled || velocityY == 0) ) {
			settleHorizontal();
			settleVertical();
		}
		interactive = false;
	}
	
	protected void updateScrollbars() {
		if (scrollbarsVisible) {
			if (verticalEnabled) {
				// Fraction is scrolled distance over the scrollable range, and thumb length is the
				// view length times the visible share; e.g. view 600, content 1500, top -450 gives
				// 0.5 and 240.
				float contentH = this.content.getLocalBounds().height();
				float height = this.getLocalBounds().height();
				float top = -this.content.getLocalBounds().top;
				// Content pulled below the top counts as no scroll.
				top = top < 0 ? 0 : top;
				scrollFractionY = top / (contentH - height);
				thumbHeight = (height / contentH) * height;
			}
			if (horizontalEnabled) {
				float width = this.getLocalBounds().width();
				float contentW = this.content.getLocalBounds().width();
				float left = -this.content.getLocalBounds().left;
				left = left < 0 ? 0 : left;
				scrollFractionX = Math.abs(left / (contentW - width));
				thumbWidth = Math.abs((width / contentW) * width);
			}
		}
	}
	
	public boolean isScrollable() {
		// Equal size does not scroll; content must exceed the view on an enabled axis.
		return (this.verticalEnabled && content.localBounds.height() > localBounds.height()) || (this.horizontalEnabled && content.localBounds.width() > localBounds.width());
	}
	
	public ContainerNode getContent() {
		return this.content;
	}

	public boolean isHorizontalEnabled() {
		return horizontalEnabled;
	}

	public boolean isVerticalEnabled() {
		return verticalEnabled;
	}

	public SceneNode getActiveChild() {
		return activeChild;
	}

	public boolean isInertiaEnabled() {
		return inertiaEnabled;
	}

	public boolean isScrollbarsVisible() {
		return scrollbarsVisible;
	}

	public boolean isSnapEnabled() {
		return snapEnabled;
	}

	public float getScrollFractionX() {
		return scrollFractionX;
	}

	public float getScrollFractionY() {
		return scrollFractionY;
	}

	public float getThumbWidth() {
		return thumbWidth;
	}

	public float getThumbHeight() {
		return thumbHeight;
	}	
}
