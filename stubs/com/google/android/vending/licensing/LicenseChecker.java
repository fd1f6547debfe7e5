/*
 * Stand-in for the licensing library's checker, standing for the store's licensing server too.
 * The server cannot be reached from here, so every check is refused: the policy is told the
 * not-licensed response (561) and, as it then refuses access, the callback gets dontAllow(561).
 * There is no key, setting or start that passes it.
 */
package com.google.android.vending.licensing;

import a.a.a.a.a.t;

import android.content.Context;

public class LicenseChecker {

	/** Response code of a refused check: the user holds no licence. */
	public static final int NOT_LICENSED = 561;

	final Context context;
	final t policy;
	final String publicKey;

	public LicenseChecker(Context context, t policy, String encodedPublicKey) {
		this.context = context;
		this.policy = policy;
		this.publicKey = encodedPublicKey;
	}

	public synchronized void checkAccess(LicenseCheckerCallback callback) {
		policy.processServerResponse(NOT_LICENSED);
		if (policy.allowAccess())
			callback.allow(NOT_LICENSED);
		else
			callback.dontAllow(NOT_LICENSED);
	}

	public synchronized void onDestroy() {
	}
}
