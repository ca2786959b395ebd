package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the Play licensing library and the licence server behind it. No registry serves
 * the library and no server can be reached here, so every check is refused: it reads no key and
 * nothing gets past it.
 */
public class LicenseChecker {
	/** The server's answer for an app that is not licensed. */
	private static final int NOT_LICENSED = 0x0231;

	public LicenseChecker(final Context context, final ServerManagedPolicy policy, final String encodedPublicKey) {
	}

	public void checkAccess(final LicenseCheckerCallback callback) {
		callback.dontAllow(NOT_LICENSED);
	}

	public void onDestroy() {
	}
}
