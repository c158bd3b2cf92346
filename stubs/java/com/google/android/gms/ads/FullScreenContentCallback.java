package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): told what a full-screen ad does. */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }
}
