/*
 * Logs a single info line under the "LTPush" tag whenever this receiver gets a broadcast; it
 * ignores the intent's contents and does nothing else.
 */
package com.eltelio.yjfb.SDK;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LTWakedResultReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("LTPush","LTWakedResultReceiver onReceiver ,接收到应用被拉起事件");
    }
}
