/*
 * Shows a web page inside a given container with a blinking "Loading..." overlay on top. load()
 * can add version and support-id parameters, destroys any earlier WebView, and inflates a fresh
 * layout into the container. It then attaches an OverlayWebClient and starts loading. The client
 * hides the overlay when the current view finishes or fails. The public fields are that client's
 * shared state, and screen, when set by a caller, receives the page title.
 */
package rennetec.monkey.flow.screens;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import rennetec.monkey.flow.GameActivity;
import rennetec.monkey.flow.LayoutIds;
import rennetec.monkey.flow.ViewIds;
import rennetec.monkey.flow.support.SupportManager;

public class WebOverlay {
	
	public View rootView;
	public Screen screen;
	public WebView webView;
	public WebViewClient webViewClient;
	public LinearLayout overlayLayout;
	
	public View load(ViewGroup render, String url, boolean sso)  {

		// append the app version and the support id to the url
		if (sso) {
			int version = 0;
			try {
				// If the package lookup fails, the version stays 0 and the url is still sent.
				version = GameActivity.instance.getPackageManager().getPackageInfo(GameActivity.instance.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			if (url.contains("?")) url+= "&v="+version;
			else url+= "?v="+version;
			final String userId = SupportManager.loadSupportId();
			url += "&z="+userId;
		}

		// The old view is stopped and destroyed before being replaced. OverlayWebClient also
		// ignores late finishes from it because it compares against the current webView.
		if (webView != null) {
			webView.stopLoading();
			webView.destroy();
		}

		rootView = ((LayoutInflater) GameActivity.instance
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(LayoutIds.more_web, (ViewGroup) GameActivity.instance.findViewById(LayoutIds.main));
		// Any previous content of the container is removed, so only one overlay is shown per
		// container.
		render.removeAllViews();
		render.addView(rootView);
		webViewClient = new OverlayWebClient(this);
		overlayLayout = (LinearLayout) rootView.findViewById(ViewIds.linearLayoutWebOverlay);
		webView = (WebView) rootView.findViewById(ViewIds.webView1);
		webView.stopLoading();
		webView.setWebViewClient(webViewClient);
		webView.loadUrl(url);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setJavaScriptEnabled(true);

		{
			TextView loadingText = new TextView(GameActivity.instance);
			loadingText.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			loadingText.setGravity(Gravity.CENTER);
			loadingText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

			loadingText.setText("Loading...");
			// The loading text blinks from transparent to opaque every 555 ms with no end. It
			// stops only when OverlayWebClient hides the overlay layout.
			AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(555);
			anim.setRepeatCount(Animation.INFINITE);
			loadingText.startAnimation(anim);

			overlayLayout.addView(loadingText);
		}
		
		overlayLayout.setVisibility(View.VISIBLE);
		
		return rootView;
	}

	
}
