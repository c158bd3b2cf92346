package com.zenmelin.sdk.utils.Log;

import android.util.Log;

/** Stand-in for the LT SDK's log helper (publisher SDK, not rebuilt here). */
public class Logs {
    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
