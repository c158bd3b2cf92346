package com.zenmelin.sdk.base.Listener;

import com.bh.sdk.LTGameUserData;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): account, billing and exit answers. */
public interface LTBaseSDKListener {
    void LTBaseSDKExitgameCallBack(int code, String msg);

    void LTBaseSDKInitCallBack(int code, String msg);

    void LTBaseSDKLoginCallBack(int code, String msg, LTGameUserData userData);

    void LTBaseSDKSwitchLoginCallBack(int code, String msg, LTGameUserData userData);

    void LTBaseSDKLogoutCallBack(int code, String msg);

    void LTBaseSDKPayCallBack(int code, String productId, String orderId);
}
