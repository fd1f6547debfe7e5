/*
 * Click handler for the error screen's quit button, which finishes the licensing activity through
 * the runnable's activity reference.
 */
package rennetec.monkey.flow.deluxe;

import android.view.View;

class QuitClickListener implements View.OnClickListener {

	final LicenseErrorViewRunnable proxy;

	/** Constructor */
	QuitClickListener(LicenseErrorViewRunnable proxy) {
		this.proxy = proxy;
	}

	public void onClick(View v) {
		proxy.activity.finish();
	}
}
