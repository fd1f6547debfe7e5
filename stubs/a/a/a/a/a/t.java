/*
 * Stand-in for the licence policy class the launcher names (the licensing library's caching
 * policy, under its shipped short name). It allows access only after a licensed response, which
 * the stand-in checker never gives.
 */
package a.a.a.a.a;

import android.content.Context;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;

public class t {

	/** Response code of an allowed check. */
	static final int LICENSED = 256;

	final Context context;
	final AESObfuscator obfuscator;
	int lastResponse = LicenseChecker.NOT_LICENSED;

	public t(Context context, AESObfuscator obfuscator) {
		this.context = context;
		this.obfuscator = obfuscator;
	}

	public void processServerResponse(int response) {
		lastResponse = response;
	}

	public boolean allowAccess() {
		return lastResponse == LICENSED;
	}
}
