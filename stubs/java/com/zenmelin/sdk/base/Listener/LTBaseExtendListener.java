package com.zenmelin.sdk.base.Listener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): answers of LTBaseSDKChannelExtend, under the method name that was called. */
public interface LTBaseExtendListener {
    void extendListener(String methodName, String... args);
}
