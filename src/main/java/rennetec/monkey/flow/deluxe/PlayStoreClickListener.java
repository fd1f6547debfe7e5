package rennetec.monkey.flow.deluxe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PlayStoreClickListener implements View.OnClickListener {

	final LicenseErrorViewRunnable proxy;

	/** Constructor */
	PlayStoreClickListener(LicenseErrorViewRunnable proxy) {
		this.proxy = proxy;
	}

	/**
	 * Opens this app's store page in whatever app handles ACTION_VIEW.
	 */
	public void onClick(View v) {
		Uri uri = Uri.parse("market://details?id=" + proxy.activity.getPackageName());
		proxy.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}
}
