package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): a load answers at once,
 * failing for an empty unit id; an ad shows once, is watched to the end and grants one reward,
 * and a second show fails.
 */
public class RewardedInterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
        } else {
            callback.onAdLoaded(new RewardedInterstitialAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown"));
            return;
        }
        shown = true;
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdImpression();
        listener.onUserEarnedReward(new RewardItem(1, "Reward"));
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
