/*
 * Scrolling layer that holds a PageView's content and adds a pull-to-reload header.
 * PageView.showPage builds it and sets its content, then calls initHeader, which appends the
 * header and lays out the bounds; each later setLocalBounds repeats that layout. Releasing a long
 * enough downward drag asks the owning page to reload.
 */
package rennetec.scene.view;

import android.graphics.RectF;

import rennetec.net.NetworkClient;
import rennetec.scene.ui.TouchEvent;

/**
 * Scroller that hosts a page's content and an optional pull-to-reload header.
 */
public class PageLayer extends Scroller {
	protected ReloadOverlay header;
	protected RectF previewRect;

	protected PageView owner;

	public PageLayer(PageView owner) {
		this.owner = owner;
		// The pull-to-reload header above the content shows only where the content is pulled down.
		setClipToBounds(true);
	}

	@Override
	public void handleFling(TouchEvent e, float velocityX, float velocityY) {
		if (inertiaEnabled) {
			startFling(e, velocityX, velocityY);
		}
	}

	/**
	 * While the owner is loading and a header exists, keeps the strip above the layer's top as a
	 * preview area, moves the center zone's bottom to the header's lower edge and, if needed,
	 * pushes its top one unit past that bottom.
	 */
	private void layoutBounds() {
		if (owner.loading && header != null) {
			previewRect = new RectF(centerZone);
			previewRect.bottom = localBounds.top;
			centerZone.bottom = localBounds.top + header.getLocalBounds().height();
			if (centerZone.top < centerZone.bottom) {
				centerZone.top = centerZone.bottom + 1;
			}
		} else {
			previewRect = null;
		}
	}

	@Override
	public void setLocalBounds(RectF bounds) {
		super.setLocalBounds(bounds);
		layoutBounds();
	}

	@Override
	public void onRelease(TouchEvent e) {
		float vx = e.x - downX;
		float vy = e.y - downY;
		// A reload needs an active drag, a header and a network client that is not aborted. The
		// content top must also pass 60% of the header height: with a header 100 tall, a top at 70
		// reloads and a top at 50 does not.
		if (dragging && header != null && !NetworkClient.instance.isAborted()) {
			if (content.getLocalBounds().top > 0.6f * header.getLocalBounds().height()) {
				owner.reload();
			}
		}
		super.onRelease(e);
	}

	/**
	 * Must run after setContent, because the header is appended to the content.
	 */
	protected void initHeader() {
		header = new ReloadOverlay(owner);
		content.appendChild(header);
		header.setAnchorNames("0s", "-0.5s", "1w", "0s");
		header.applyAnchors(owner.getLocalBounds().width(), owner.getLocalBounds().height());
		layoutBounds();
	}

	@Override
	public boolean isOutsideCenterZone() {
		return previewRect != null ? !RectF.intersects(previewRect, content.localBounds) : super
				.isOutsideCenterZone();
	}

	@Override
	public void applyAnchorsToChildren(float parentWidth, float parentHeight) {
		super.applyAnchorsToChildren(parentWidth, parentHeight);
	}

	public ReloadOverlay getHeader() {
		return header;
	}
}
