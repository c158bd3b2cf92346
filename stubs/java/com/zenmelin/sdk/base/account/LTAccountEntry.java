package com.zenmelin.sdk.base.account;

import android.util.Log;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.bean.LTRoleInfo;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): the account's game info; keeps the role. */
public class LTAccountEntry {
    private static final LTAccountEntry sInstance = new LTAccountEntry();

    public static LTAccountEntry getInstance() {
        return sInstance;
    }

    public void LTAccountSetGameInfo(int type, LTRoleInfo roleInfo) {
        Log.i("LTBaseSDK", "LTAccountSetGameInfo " + type + " " + roleInfo);
        LTBaseDataCollector.getInstance().setRoleInfo(roleInfo);
    }
}
