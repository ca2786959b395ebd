package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's host activity (the engine is not rebuilt). The game's
 * activity sets up its own views, so this is a plain Activity.
 */
public class Cocos2dxActivity extends Activity {
}
