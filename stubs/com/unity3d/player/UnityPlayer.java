/*
 * Stand-in for the Unity engine's player: no game runs here. Each message the app sends to the
 * game is logged under the tag "Unity" as "<gameObject> <method> <message>", so a run can read it.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + " " + method + " " + message);
    }
}
