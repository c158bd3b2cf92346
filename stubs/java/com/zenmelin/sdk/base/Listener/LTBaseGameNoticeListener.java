package com.zenmelin.sdk.base.Listener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): answer of a game notice request. */
public interface LTBaseGameNoticeListener {
    void getNoticeSuccess(int code, int dataSize, String data);

    void getNoticeFail(int code);
}
