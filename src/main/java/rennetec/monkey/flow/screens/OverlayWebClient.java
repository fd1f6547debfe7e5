/*
 * Web client for WebOverlay's WebView. It hides the loading overlay and shows the page title once
 * the current view finishes. On a load error it swaps in a fixed error page. Links using the app's
 * own flow scheme are handled in-app. Other links stay in the view only when their host passes
 * isGameHost; all other links open through an ACTION_VIEW intent.
 */
package rennetec.monkey.flow.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

import rennetec.monkey.flow.GameActivity;

class OverlayWebClient extends WebViewClient {
	final WebOverlay overlay;

	OverlayWebClient(WebOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// only react to the current web view, earlier ones may finish loading late
		if (overlay.webView != null && overlay.webView.equals(view)) {
			// The title update is posted to the UI thread because it touches views.
			GameActivity.instance.runOnUiThread(new ShowTitleTask(this));
		}
	}

	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		overlay.overlayLayout.setVisibility(View.GONE);
		String ooops = "<html><body bgColor=\"#000000\" color=\"#cccccc\">Ooops. There is a network problem.</body></html>";
		overlay.webView.loadDataWithBaseURL(null, ooops, "text/html", "UTF-8", null);
	};

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if(url.startsWith("flow://")) {
			if(url.equals("flow://donate")) {
				Uri uri = Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=PLACEHOLDER_BUTTON_ID");
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				GameActivity.instance.startActivity(i);
			}
			return true;
		}
		if (!isGameHost(url)) {
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			GameActivity.instance.startActivity(i);
			return true;
		}
		// Returning false lets the WebView load game-host pages itself.
		return false;
	}

	private static boolean isGameHost(String url) {
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		// URLs without a host, such as data or relative URLs, count as foreign and open
		// externally.
		if (host == null) return false;
		// The host is lowercased with a fixed locale so the match ignores letter case on every
		// device.
		host = host.toLowerCase(Locale.US);
		if (host.equals("game-host.example") || host.endsWith(".game-host.example")) return true;
		return host.equals("192.168.2.107") && uri.getPort() == 8080;
	}
}
