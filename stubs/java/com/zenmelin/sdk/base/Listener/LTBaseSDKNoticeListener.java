package com.zenmelin.sdk.base.Listener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): what the login and activity notices do. */
public interface LTBaseSDKNoticeListener {
    void LTBaseSDKLoginNoticeStart();

    void LTBaseSDKLoginNoticeClose();

    void LTBaseSDKNoLoginNotice();

    void LTBaseSDKActivityNoticeStart();

    void LTBaseSDKNoActivityNotice();

    void LTBaseSDKActivityNoticeClose(String jumpUrl);
}
