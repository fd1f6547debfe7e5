/*
 * UI-thread step after a page finishes loading: hides the loading overlay, shows the page title as
 * the screen's subtitle, and scrolls to the top.
 */
package rennetec.monkey.flow.screens;

import android.view.View;

class ShowTitleTask implements Runnable {
	private final OverlayWebClient client;

	ShowTitleTask(OverlayWebClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		client.overlay.overlayLayout.setVisibility(View.GONE);
		// WebOverlay.load never sets screen, so the title is updated only when a caller assigned
		// it.
		if (client.overlay.screen != null)
			client.overlay.screen.setTitle(client.overlay.screen.title, 
					client.overlay.webView.getTitle());
		client.overlay.webView.scrollTo(0, 0);
	}
}
