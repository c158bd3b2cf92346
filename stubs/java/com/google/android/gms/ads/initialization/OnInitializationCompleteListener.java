package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): told when initialization completes. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
