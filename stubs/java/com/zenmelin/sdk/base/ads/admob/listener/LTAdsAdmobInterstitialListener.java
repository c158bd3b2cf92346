package com.zenmelin.sdk.base.ads.admob.listener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): what the AdMob channel's interstitial ad does. */
public interface LTAdsAdmobInterstitialListener {
    void onInitializationFinished();

    void onAdFailedToShowFullScreenContent(String sInfo);

    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdNoLoaded();

    void onAdFailedToLoad(String sInfo);

    void onAdLoaded();

    void onUserEarnedReward(int amount, String sType);
}
