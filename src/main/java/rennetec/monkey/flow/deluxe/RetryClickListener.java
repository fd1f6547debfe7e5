/*
 * Click handler for the retry button. It starts a new check with the same callback, so the result
 * goes through the usual allow or error paths.
 */
package rennetec.monkey.flow.deluxe;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final LicenseErrorViewRunnable proxy;

	/** Constructor */
	RetryClickListener(LicenseErrorViewRunnable proxy) {
		this.proxy = proxy;
	}

	public void onClick(View v) {
		proxy.activity.licenseChecker.checkAccess(proxy.activity.checkerCallback);
	}
}
