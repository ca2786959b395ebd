package com.google.android.vending.licensing;

import android.content.Context;

/**
 * Stand-in for the Play licensing library's policy. The licence server stand-in refuses every
 * check, so there is no answer to keep.
 */
public class ServerManagedPolicy {
	public ServerManagedPolicy(final Context context, final AESObfuscator obfuscator) {
	}
}
