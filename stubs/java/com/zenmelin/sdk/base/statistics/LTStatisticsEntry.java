package com.zenmelin.sdk.base.statistics;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): BI statistics; each event is logged as JSON. */
public class LTStatisticsEntry {
    private static final LTStatisticsEntry sInstance = new LTStatisticsEntry();

    public static LTStatisticsEntry getInstance() {
        return sInstance;
    }

    public void sendGameInfoLog(String logId, String logKey, HashMap<String, Object> map) {
        Log.i("LTBaseSDK", "sendGameInfoLog " + logId + " " + logKey + " " + new JSONObject(map == null ? new HashMap<>() : map));
    }
}
