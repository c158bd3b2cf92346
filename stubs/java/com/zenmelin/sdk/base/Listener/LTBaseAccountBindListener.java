package com.zenmelin.sdk.base.Listener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): told how a channel account bind ended. */
public interface LTBaseAccountBindListener {
    void LTBaseBindFail(int code, String errorMsg);

    void LTBaseBindSuccess(int code, String errorMsg);
}
