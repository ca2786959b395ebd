package com.google.android.vending.licensing;

/**
 * Stand-in for the Play licensing library's obfuscator of cached licence answers. The licence
 * server stand-in caches nothing, so it keeps nothing.
 */
public class AESObfuscator {
	public AESObfuscator(final byte[] salt, final String applicationId, final String deviceId) {
	}
}
