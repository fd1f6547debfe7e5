/*
 * Stand-in for the licensing library's obfuscator, which keeps the cached licence response on the
 * device. The stand-in checker caches nothing, so it only holds what it was given.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

	final byte[] salt;
	final String applicationId;
	final String deviceId;

	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
		this.salt = salt;
		this.applicationId = applicationId;
		this.deviceId = deviceId;
	}
}
