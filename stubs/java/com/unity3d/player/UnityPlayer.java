package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's player (the engine is not rebuilt here). It holds the activity that the
 * game runs in and, instead of delivering a message to a GameObject, writes one log line with tag
 * UnitySendMessage: "gameObject.method message".
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnitySendMessage", gameObject + "." + method + " " + message);
    }
}
