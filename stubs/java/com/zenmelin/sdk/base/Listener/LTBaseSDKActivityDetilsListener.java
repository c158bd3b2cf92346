package com.zenmelin.sdk.base.Listener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): what an activity details page does. */
public interface LTBaseSDKActivityDetilsListener {
    void LTBaseSDKActivityDetilsStart(String activityId);

    void LTBaseSDKNoActivityDetils(String activityId);

    void LTBaseSDKActivityDetilsClose(String activityId, String data);
}
