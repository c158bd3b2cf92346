package com.zenmelin.sdk.base.lthelp;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): the result of a help desk network check. */
public interface LTBaseAIHelpOnNetworkCallback {
    void OnNetworkCheckResultCallback(String result);
}
