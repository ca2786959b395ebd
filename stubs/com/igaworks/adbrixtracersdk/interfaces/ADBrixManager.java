package com.igaworks.adbrixtracersdk.interfaces;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ADBrix tracking SDK (ad services are not rebuilt): it sends nothing and only
 * logs the session's start and end.
 */
public class ADBrixManager {
	public static void startSession(final Context context) {
		Log.i("ADBrix", "startSession");
	}

	public static void endSession() {
		Log.i("ADBrix", "endSession");
	}
}
