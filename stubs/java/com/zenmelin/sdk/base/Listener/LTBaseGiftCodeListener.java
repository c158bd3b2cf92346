package com.zenmelin.sdk.base.Listener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): answer of a gift code exchange. */
public interface LTBaseGiftCodeListener {
    void GiftCodeSuccess(String giftCode, String message);

    void GiftCodeFail(int code, String message);
}
