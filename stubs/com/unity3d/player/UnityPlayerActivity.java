/*
 * Stand-in for the Unity engine's player activity: a plain Activity with no game view, which the
 * app's activities extend.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
