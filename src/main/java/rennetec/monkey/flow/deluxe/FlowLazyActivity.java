/*
 * Start-up activity that lets the player into the game only after a Google Play license check
 * passes. onCreate builds a LicenseChecker and starts a check. LicenseCallback then either sets
 * licensed and calls startMainActivity, or calls showLicenseError. showLicenseError stores a title
 * and text in fields and posts LicenseErrorViewRunnable to the UI thread, which shows them.
 */
package rennetec.monkey.flow.deluxe;

import a.a.a.a.a.t;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;

import rennetec.monkey.flow.LazyActivity;

public class FlowLazyActivity extends LazyActivity {
	
	// placeholder salt, replace with 20 random bytes
	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	
	LicenseChecker licenseChecker;
	LicenseCheckerCallback checkerCallback;
	String errorTitle;
	String errorText;
	public boolean checkLicense = true;
	
	boolean licensed = false;
	
	@Override
	public void startMainActivity() {
		// Overrides the base launch so FlowActivity starts only once a successful check has set
		// licensed.
		if (licensed)
			this.startActivity(new Intent(this, FlowActivity.class));
	}
	
	public void showLicenseError(String title, String text) {
		// Both fields are set before posting, because the runnable reads them later on the UI
		// thread.
		errorTitle = title;
		errorText = text;
		runOnUiThread(new LicenseErrorViewRunnable(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		checkerCallback = new LicenseCallback(this);
		licenseChecker = new LicenseChecker(getApplicationContext(), new t(this, new AESObfuscator(salt, getPackageName(), deviceId)), "BASE64_PUBLIC_KEY_PLACEHOLDER");
		// The check runs asynchronously, and its result arrives later through checkerCallback.
		licenseChecker.checkAccess(checkerCallback);	
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Lets the checker release its connection to the licensing service along with the
		// activity.
		licenseChecker.onDestroy();
	}
}
