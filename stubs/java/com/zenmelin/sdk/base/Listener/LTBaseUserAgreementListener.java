package com.zenmelin.sdk.base.Listener;

import org.json.JSONObject;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): what the user agreement page does. */
public interface LTBaseUserAgreementListener {
    void UserAgreementOpen();

    void UserAgreementResult(boolean isAgree, JSONObject result);
}
