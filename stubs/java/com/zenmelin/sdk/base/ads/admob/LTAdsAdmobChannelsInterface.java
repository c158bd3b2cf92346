package com.zenmelin.sdk.base.ads.admob;

import android.app.Activity;
import android.content.res.Configuration;

import com.zenmelin.sdk.base.ads.admob.listener.LTAdsAdmobInterstitialListener;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): what an AdMob ad channel offers. */
public abstract class LTAdsAdmobChannelsInterface {
    public abstract void setmLTAdsAdmobInterstitialListener(LTAdsAdmobInterstitialListener listener);

    public abstract void Init(Activity activity);

    public abstract void initAdmob(Activity activity);

    public abstract void LTLoadInterstitialAd(Activity activity, String adUnitId);

    public abstract void LTShowInterstitialAd(Activity activity, String gamePositionId, String gamePositionName);

    public abstract void LTLoadAndShowInterstitialAd(Activity activity, String adUnitId, String gamePositionId, String gamePositionName);

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onRestart();

    public abstract void Destroyed();
}
