package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt here): an ad request carries no targeting. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
