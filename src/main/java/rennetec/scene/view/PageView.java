/*
 * Container node that shows one page at a time. loadPage uses the disk cache when a valid entry
 * exists. Otherwise it fetches the source through NetworkClient, whose callback returns into
 * loadFromSource to inflate and cache it. Both paths end in showContent and showPage, which swap
 * in the new content, wrap it in a fresh PageLayer and notify the listener. The page also keeps a
 * back history of URLs, the bitmaps it must recycle, a busy flag that draws a loading bar, and
 * saved bounds for snapshot morphs.
 */
package rennetec.scene.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import rennetec.scene.BitmapCache;
import rennetec.scene.Geometry;
import rennetec.scene.SpriteManager;
import rennetec.net.CacheEntry;
import rennetec.net.DiskCache;
import rennetec.net.NetworkClient;
import rennetec.scene.ui.AnimationRegistry;
import rennetec.scene.ui.TouchEvent;
import rennetec.inflater.SpaceInflater;
import rennetec.inflater.StringRes;
import rennetec.animation.RectMorphAnimation;

/**
 * A scene node that wraps a complete page layer, handling
 * page loading, caching, transitions, and snapshot management.
 */
public class PageView extends ContainerNode {
	protected String currentUrl;
	/**
	 * Set when a load starts and cleared once content is shown; while it is set, draw overlays the
	 * loading bar.
	 */
	protected boolean busy = false;
	/**
	 * Set by loadPage; PageLayer reads it to decide whether to lay out a reload preview area.
	 */
	protected boolean loading;
	protected PageLayer layer;
	protected LoadingBarDecorator handler = new LoadingBarDecorator(this);
	protected SceneNode targetNode;
	protected ContainerNode content;
	protected boolean fromCache = false;
	protected CacheEntry cacheEntry = null;
	/**
	 * Millisecond timings: loadTime covers the fetch or cache read, and parseTime covers only the
	 * XML inflation.
	 */
	protected long loadStart;
	protected long loadTime;
	protected long parseStart;
	protected long parseTime;
	/**
	 * Bitmaps owned by this page. Each is retained when added, and released and recycled when the
	 * page content is replaced.
	 */
	protected List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	protected boolean transitionsEnabled = true;
	/**
	 * While set, press, move and release events are swallowed instead of handled.
	 */
	protected boolean blocked = false;

	/**
	 * Walks up the parent chain and returns the nearest ancestor PageView, not counting node
	 * itself. Returns null when the chain ends without one.
	 */
	public static PageView findPage(SceneNode node) {
		if (node == null || node.getParent() == null) {
			return null;
		} else if (node.getParent() instanceof PageView) {
			return (PageView) node.getParent();
		} else {
			return findPage(node.getParent());
		}
	}

	protected boolean scrollEnabled = false;
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (busy) {
			drawDrawable(canvas, handler);
		}
	}

	public void load(String url) {
		loadPage(url, null, false);
	}

	public void loadWithState(String url, String stateTag) {
		loadPage(url, stateTag, false);
	}

	public void loadPage(String url, String stateTag, boolean reload) {
		// Records the page being left unless it already tops the history. For example, history [a,
		// b] with currentUrl c becomes [a, b, c], but with currentUrl b it stays [a, b].
		if (currentUrl != null) {
			if (history.size() > 0) {
				String lastURL = history.get(history.size() - 1);
				if (lastURL != null && !lastURL.equals(currentUrl)) {
					history.add(currentUrl);
				}
			} else {
				history.add(currentUrl);
			}
		}
		// A state tag loads into a tagged sub-container, so the page keeps its current URL.
		if (stateTag == null) {
			currentUrl = url;
		}
		busy = true;
		loading = true;
		loadStart = System.currentTimeMillis();
		// Counted before the cache read, so only bitmaps tracked before this load are recycled
		// below; any added while the cached page loads stay.
		int previousCount = bitmaps.size();

		CacheEntry entry = CacheEntry.findByUrl(url);
		ContainerNode cached = null;
		if (reload) {
			cacheEntry = null;
			fromCache = false;
		} else if (entry != null && (entry.validUntil == 0 || entry.validUntil > System.currentTimeMillis())) {
			cached = DiskCache.instance.loadPageEntry(this, entry);
			fromCache = true;
			cacheEntry = entry;
			loadTime = System.currentTimeMillis() - loadStart;
		} else {
			cacheEntry = null;
			fromCache = false;
		}
		// On a cache miss the fetch is asynchronous. The callback carries the tagged container, if
		// any, and later calls loadFromSource, so busy stays set until then.
		if (cached == null) {
			PageLoadCallback callback = new PageLoadCallback(this);
			if (stateTag != null) {
				SceneNode node = content.findByTag(stateTag);
				if (node != null && node instanceof ContainerNode) {
					callback.content = (ContainerNode) node;
				}
			}
			NetworkClient.instance.getString(url, callback);
		} else {
			ContainerNode target = null;
			if (stateTag != null) {
				SceneNode node = content.findByTag(stateTag);
				if (node != null && node instanceof ContainerNode) {
					target = (ContainerNode) node;
				}
			}
			children.clear();
			// Only a full replacement frees the old bitmaps; a tagged partial load keeps them.
			if (target == null) {
				List<Bitmap> previous = bitmaps.subList(0, Math.min(previousCount, bitmaps.size()));
				for (Bitmap bitmap : previous) {
					BitmapCache.recycle(bitmap);
					bitmap.recycle();
				}
				previous.clear();
			}
			showContent(cached, target);
			busy = false;
		}
	}

	protected void loadFromSource(String url, ContainerNode target, String xml, boolean cache) {
		loadTime = System.currentTimeMillis() - loadStart;
		children.clear();

		// A null target means the whole page is replaced, so the old bitmaps are released before
		// the new content is built.
		if (target == null) {
			recycleBitmaps();
		}

		ContainerNode node = null;
		// Null source falls back to the disk copy stored for url.
		if (xml == null) {
			node = DiskCache.instance.loadPage(this, url);
			fromCache = true;
		} else {
			parseStart = System.currentTimeMillis();
			SpaceInflater inflater = SpaceInflater.create();
			inflater.page = this;
			node = inflater.inflateString(xml);
			parseTime = System.currentTimeMillis() - parseStart;
			// Network results are written back together with the inflated node, so a later
			// loadPage can find them in the cache.
			if (cache) {
				DiskCache.instance.putXml(url, xml, node);
			}
			fromCache = false;
		}
		showContent(node, target);
		busy = false;
	}

	/**
	 * Notified at the end of every showPage.
	 */
	protected PageListener listener2;

	public void setListener(PageListener listener) {
		this.listener2 = listener;
	}

	protected void showPage(SceneNode node, ContainerNode target) {
		this.targetNode = node;
		// With a target, the node goes inside it, and the target copies the node's anchors or,
		// failing that, its bounds. Without a target, the node becomes the whole page content,
		// wrapped in a ButtonBar when it is not a container.
		if (target != null) {
			target.clearChildren();
			target.appendChild(node);
			if (node.getAnchors() != null) {
				target.getOrCreateAnchors().copyFrom(node.getAnchors());
			} else {
				target.setLocalBounds(new RectF(node.getLocalBounds()));
			}
		} else {
			if (content != null) {
				content.clearChildren();
			}
			if (node instanceof ContainerNode) {
				content = (ContainerNode) node;
			} else {
				content = new ButtonBar();
				if (node.getAnchors() != null) {
					content.getOrCreateAnchors().copyFrom(node.getAnchors());
				} else {
					content.setLocalBounds(new RectF(0, 0, node.getLocalBounds().width(), node.getLocalBounds().height()));
				}
				content.appendChild(node);
			}
		}
		// A fresh layer is built for each shown page. Its parent links are set directly, so the
		// chain runs content, layer, page.
		layer = new PageLayer(this);
		children.add(layer);

		layer.setBounceEnabled(scrollEnabled);

		Anchors anchors = new Anchors();
		anchors.left = new Dimension(0f, 1);
		anchors.top = new Dimension(0f, 2);
		anchors.right = new Dimension(1f, 1);
		anchors.bottom = new Dimension(1f, 2);

		layer.setAnchors(anchors);

		layer.horizontalEnabled = false;
		layer.parent = this;
		layer.setContent(content);
		content.parent = layer;

		layer.applyAnchors(localBounds.width(), localBounds.height());
		busy = false;

		layer.applyAnchors(localBounds.width(), localBounds.height());
		// initHeader depends on the content set above. Without transitions, scrolling and inertia
		// are switched off instead.
		if (transitionsEnabled) {
			layer.initHeader();
			layer.header.applyAnchors(localBounds.width(), localBounds.height());
		} else {
			layer.horizontalEnabled = false;
			layer.verticalEnabled = false;
			layer.inertiaEnabled = false;
		}
		layoutChildren();
		if (!transitionsEnabled) {

			layer.setCenterZoneScale(-0.9999f);
		}
		if (listener2 != null) {
			listener2.onChanged();
		}
	}

	/**
	 * Shows the inflated page, or an error page if nothing was inflated.
	 * 
	 * @param inflated
	 *            the root node returned from inflating the XML page layout
	 * @param target
	 *            the container to place the page into, or null to replace the page content
	 */
	protected void showContent(ContainerNode inflated, ContainerNode target) {
		// The reason is 1 when the client aborted, 2 with no network connection, and 3 otherwise;
		// createErrorContent maps these to the offline, no-network or unknown message.
		if (inflated == null) {
			int reason = NetworkClient.instance.isAborted() ? 1 : NetworkClient.isNetworkConnected() ? 3 : 2;
			inflated = createErrorContent(reason);
		}
		showPage(inflated, target);
		layoutChildren();
	}

	@Override
	public void onPressed(TouchEvent e) {
		if (!blocked) {
			super.onPressed(e);
		}
	}

	public void setTransitionsEnabled(boolean transitionEnabled) {
		this.transitionsEnabled = transitionEnabled;
	}

	protected boolean frozen;
	protected boolean interactive2 = true;

	protected RectF savedBounds;

	/**
	 * Clears frozen and, if captureSnapshot saved bounds, morphs back to them with the animation
	 * placed first in the action list. Does nothing while the page is not interactive.
	 */
	public void restoreSnapshot() {
		if (interactive2) {
			frozen = false;
			if (savedBounds != null) { 
				insertAction(0, new RectMorphAnimation(this, savedBounds));
			}
		}
	}

	/**
	 * Retains the bitmap in BitmapCache; a page replacement or recycleBitmaps later releases and
	 * recycles it.
	 */
	public void trackBitmap(Bitmap bitmap) {
		bitmaps.add(bitmap);
		BitmapCache.retain(bitmap);
	}

	@Override
	public void onMove(TouchEvent e) {
		if (!blocked) {
			super.onMove(e);
		}
	}

	public void setBlocked(boolean blocked) {
		this.blocked = blocked;
	}

	public void captureSnapshot() {
		// Saves the bounds, then morphs to a screen-sized area on the same horizontal center;
		// e.g. center 500, width 300 spans 350 to 650.
		if (interactive2) {
			frozen = true;
			savedBounds = new RectF(localBounds);
			float w = SpriteManager.instance.getGame().scaledWidth;
			float h = SpriteManager.instance.getGame().scaledHeight;
			insertAction(0, new RectMorphAnimation(this, new RectF(localBounds.centerX() - 0.5f * w, 0, 
					0.5f* w + localBounds.centerX(), h)));
		}
	}

	@Override
	public void onRelease(TouchEvent e) {
		if (!blocked) {
			super.onRelease(e);

		}
	}

	public void setScrollEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
	}

	public void setInteractive(boolean value) {
		this.interactive2 = value;
	}

	/**
	 * Reloading bypasses the cache. Because currentUrl is pushed when the top of the history
	 * differs, reloading c with history [a, b] leaves [a, b, c].
	 */
	public void reload() {
		if (currentUrl != null) {
			loadPage(currentUrl, null, true);
		}
	}

	protected List<String> history = new ArrayList<String>();

	/**
	 * Loads the most recent page from the history.
	 */
	public void goBack() {
		// Pops entries from the end, skipping nulls. It clears currentUrl first so loadPage does
		// not push the page being left. For example, viewing c with history [a, b] loads b and
		// leaves [a].
		if (history.size() > 0) {
			String url = null;
			while (url == null && history.size() > 0) {
				url = history.get(history.size() - 1);
				history.remove(history.size() - 1);
			}
			if (url != null) {
				currentUrl = null;
				load(url);
			}
		}
	}

	/**
	 * Iterates over the page's tracked bitmaps and recycles them all.
	 */
	public void recycleBitmaps() {
		for (int i = 0; i < bitmaps.size(); ++i) {
			try {
				BitmapCache.recycle(bitmaps.get(i));
				bitmaps.get(i).recycle();
			} catch (IndexOutOfBoundsException e) {
			}
		}
		bitmaps.clear();
	}

	public PageLayer getLayer() {
		return layer;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public ContainerNode getContent() {
		return content;
	}

	public CacheEntry getCacheEntry() {
		return cacheEntry;
	}

	public boolean isFromCache() {
		return fromCache;
	}

	/**
	 * Builds a page-sized bar holding one wrapped text button. The text is the generic error line,
	 * a newline, then the message picked by reason: 1 is offline, 2 is no network, and any other
	 * value is unknown. Red is the secondary color.
	 */
	protected ContainerNode createErrorContent(int reason) {
		ButtonBar bar = new ButtonBar();
		bar.setLocalBounds(new RectF(0, 0, localBounds.width(), localBounds.height()));
		TextButton text = new TextButton();
		bar.appendChild(text);
		text.setLocalBounds(new RectF(bar.getLocalBounds()));
		text.setTextSize(Geometry.scaleByMode(0.05f, 3));
		String msg = AnimationRegistry.instance.context.getString(StringRes.error) + "\n";
		msg = reason == 1 ? msg + AnimationRegistry.instance.context.getString(StringRes.error_offline)
				: reason == 2 ? msg + AnimationRegistry.instance.context.getString(StringRes.error_no_network) : msg
						+ AnimationRegistry.instance.context.getString(StringRes.error_unknown);
		text.setText(msg);
		text.setWrapText(true);
		text.setSecondaryColor(0xFFFF0000);
		return bar;
	}
}
