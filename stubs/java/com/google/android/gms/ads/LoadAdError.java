package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): the error of a failed load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
