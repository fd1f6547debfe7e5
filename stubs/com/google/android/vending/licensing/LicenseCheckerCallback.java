/*
 * Stand-in for the licensing library's callback interface (the library is not served by the
 * registries here). Only the members the game calls.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
