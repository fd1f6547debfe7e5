/*
 * Turns the license check result for FlowLazyActivity into either a game launch or an error
 * screen. Each callback returns early once the activity is finishing, so a result that arrives
 * late touches nothing. Each failure callback picks a message by its numeric code and hands a
 * title and text to showLicenseError.
 */
package rennetec.monkey.flow.deluxe;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class LicenseCallback implements LicenseCheckerCallback {
	
	final FlowLazyActivity activity;
	
	LicenseCallback(FlowLazyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void allow(int reason) {
		if (activity.isFinishing()) {
			// Don't update UI if license check returns after
			// application is finished
			return;
		}
		// licensed must be set first, because startMainActivity launches the game only when it is
		// true.
		activity.licensed = true;
		activity.startMainActivity();
	}

	@Override
	public void dontAllow(int reason) {
		if (activity.isFinishing()) {
			return;
		}
		// Reasons 561 and 291 each get their own message, and any other reason keeps this default
		// text.
		String text = activity.getString(R.string.license_error_deny_text_default);
		if (reason == 561)
			text = activity.getString(R.string.license_error_deny_text);
		else if (reason == 291)
			text = activity.getString(R.string.license_error_deny_text_retry);
		activity.showLicenseError(activity.getString(R.string.license_error_deny_title), text);
	}

	@Override
	public void applicationError(int errorCode) {
		if (activity.isFinishing()) {
			return;
		}

		// Error codes 3, 1 and 2 each select a specific message, and any other code falls back to
		// this default.
		String text = activity.getString(R.string.license_error_app_text_default);
		if (errorCode == 3)
			text = activity.getString(R.string.license_error_app_text_no_market_app);
		else if (errorCode == 1)
			text = activity.getString(R.string.license_error_app_text_invalid_package_name);
		else if (errorCode == 2)
			text = activity.getString(R.string.license_error_app_text_invalid_uid);
		activity.showLicenseError(activity.getString(R.string.license_error_app_title), text);
	}

}
