package org.cocos2dx.lib;

import android.content.Context;

/**
 * Stand-in for the cocos2d-x engine's helper (the engine is not rebuilt). init hands the engine
 * its context; with no engine there is nothing to set up.
 */
public class Cocos2dxHelper {
	public static void init(final Context pContext, final Cocos2dxActivity pActivity) {
	}
}
