package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity, which hosts the native game's view. The engine is
 * not rebuilt here: this is a plain Activity, so that wgzj starts without it.
 */
public class Cocos2dxActivity extends Activity {
}
