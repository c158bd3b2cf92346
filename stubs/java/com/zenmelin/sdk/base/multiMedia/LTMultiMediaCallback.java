package com.zenmelin.sdk.base.multiMedia;

import android.content.Intent;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): voice events by code, and voice failures. */
public interface LTMultiMediaCallback {
    void LTBaseMultiMediaSuccess(int code, Intent intent);

    void LTBaseMultiMediaFail(int code, String msg);
}
