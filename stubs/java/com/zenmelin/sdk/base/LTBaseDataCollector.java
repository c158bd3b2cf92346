package com.zenmelin.sdk.base;

import android.app.Activity;

import com.zenmelin.sdk.base.bean.LTRoleInfo;

/**
 * Stand-in for the LT SDK (publisher SDK, not rebuilt here): what the SDK knows of the game, the
 * activity it runs in, the last reported role and whether the agreement was opened.
 */
public class LTBaseDataCollector {
    private static final LTBaseDataCollector sInstance = new LTBaseDataCollector();
    private Activity mActivity;
    private LTRoleInfo roleInfo = new LTRoleInfo();
    private boolean openAgreement;

    public static LTBaseDataCollector getInstance() {
        return sInstance;
    }

    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public LTRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(LTRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public boolean isOpenAgreement() {
        return openAgreement;
    }

    public void setOpenAgreement(boolean openAgreement) {
        this.openAgreement = openAgreement;
    }
}
