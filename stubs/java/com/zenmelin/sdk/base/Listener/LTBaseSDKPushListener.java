package com.zenmelin.sdk.base.Listener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): push token answers (601 received, 602 failed). */
public interface LTBaseSDKPushListener {
    void LTBaseSDKPushToken(int resultCode, String token);
}
