package com.zenmelin.sdk.base.multiMedia;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): the multimedia channels; init is logged. */
public class LTMultiMediaChannelsManage {
    private static final LTMultiMediaChannelsManage sInstance = new LTMultiMediaChannelsManage();

    public static LTMultiMediaChannelsManage getInstance() {
        return sInstance;
    }

    public void init(Activity activity) {
        Log.i("LTBaseSDK", "LTMultiMediaChannelsManage.init " + activity);
    }
}
