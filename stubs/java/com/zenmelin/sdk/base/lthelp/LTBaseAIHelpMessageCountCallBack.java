package com.zenmelin.sdk.base.lthelp;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): the help desk's unread message count. */
public interface LTBaseAIHelpMessageCountCallBack {
    void onMessageCountArrived(int count);
}
