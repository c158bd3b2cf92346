package com.zenmelin.sdk.base.share;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): how a share ended. */
public interface LTShareCallback {
    void LTBaseShareSuccess(int shareType);

    void LTBaseShareFail(int shareType, int errorCode);
}
