package com.zenmelin.sdk.base.Listener;

import org.json.JSONObject;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): answer of the CDN path request. */
public interface LTBaseUpdatePCDNPathListener {
    void getPathSuccess(JSONObject listObj);

    void getPathFail(int code);
}
