/*
 * Fetches page markup by URL and shows it as this node's single child. load asks the network
 * client for the string, and LoadCallback hands it to loadView, which inflates it for the frame
 * and stores it in the disk cache. A null string makes loadView take the page from the disk cache
 * instead. With useScrollContainer set, the content is wrapped in a Scroller sized and anchored
 * like this loader.
 */
package rennetec.scene.view;

import android.graphics.RectF;

import rennetec.net.NetworkClient;
import rennetec.net.DiskCache;
import rennetec.inflater.SpaceInflater;

/**
 * Can load another view from network.
 *
 */
public class ViewLoader extends ContainerNode {
	public PageView frame;
	protected boolean useScrollContainer;
	protected Scroller scroller;
	
	public ViewLoader(PageView frame) {
		this.frame = frame;
	}
	
	void loadView(String url, String contents, boolean save) {
		this.clearChildren();
		ContainerNode content;
		if (contents == null) {
			content = DiskCache.instance.loadPage(frame, url);
		}
		else {
			SpaceInflater inflater = SpaceInflater.create();
			inflater.page = frame;
			content = inflater.inflateString(contents);
			if (save) {
				DiskCache.instance.putXml(url, contents, content);
			}
		}
		if (content != null) {
			if (useScrollContainer) {
				scroller = new Scroller(content);
				scroller.setLocalBounds(new RectF(0, 0, localBounds.width(), localBounds.height()));
				scroller.getOrCreateAnchors().copyFrom(this.getOrCreateAnchors());
				scroller.parent = this;
				this.appendChild(scroller);
			}
			else {
				appendChild(content);
			}
		}
	}

	public void load(String url, boolean useScroller) {
		this.useScrollContainer = useScroller;
		SpaceInflater.create();
		LoadCallback listener = new LoadCallback(this);
		NetworkClient.instance.getString(url, listener);
	}
}
