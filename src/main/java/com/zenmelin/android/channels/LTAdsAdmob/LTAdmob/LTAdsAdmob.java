/*
 * Wraps Google Mobile Ads rewarded interstitial ads in a lazily created singleton channel.
 * initAdmob starts the SDK on the UI thread and reports completion to the listener.
 * LTLoadInterstitialAd and LTLoadAndShowInterstitialAd both load through one shared load callback,
 * and LTShowInterstitialAd later shows whatever that callback stored. The callback stores the ad,
 * attaches full-screen callbacks and notifies the listener, and it shows the ad at once when the
 * load-and-show path set the auto-show flag. Show, dismiss and reward events go to the listener
 * and also to LTAdsAdmobBI as BI records, built from the unit id and game position that the latest
 * calls left in static fields.
 */
package com.zenmelin.android.channels.LTAdsAdmob.LTAdmob;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.ads.admob.LTAdsAdmobChannelsInterface;
import com.zenmelin.sdk.base.ads.admob.listener.LTAdsAdmobInterstitialListener;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

public class LTAdsAdmob extends LTAdsAdmobChannelsInterface {

    /**
     * Public so that LTAdsAdmobBI logs under the same tag.
     */
    public static String LOG_TAG = "LTAdsAdmob";

    /**
     * Static and shared by every event record; each of the two load methods overwrites it.
     */
    public static String AD_UNIT_ID_INTERSTITIAL = "";
    private RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * True from onAdLoaded until onAdShowedFullScreenContent or onAdFailedToShowFullScreenContent,
     * so each loaded ad can be shown only once.
     */
    private boolean isLoadAd = false;

    /**
     * Set false by LTLoadInterstitialAd and true by LTLoadAndShowInterstitialAd, each inside its
     * UI-thread runnable just before the load, and read in onAdLoaded; since both paths share one
     * callback, the value from the latest load call decides whether a pending load is shown on
     * arrival.
     */
    private boolean isAutoShowInterstitialAd;

    /**
     * Last activity passed to Init, a load or a show; the auto show in onAdLoaded and every BI
     * send use it.
     */
    private Activity mActivity;

    /**
     * Only the two show paths set these, so a plain load keeps the position from the previous show
     * until LTShowInterstitialAd replaces it.
     */
    public static String BI_GAMEPOSITIONID = "";
    public static String BI_GAMEPOSITIONNAME = "";

    /**
     * Every SDK callback calls this listener without a check, so it has to be set before initAdmob
     * or any load or show.
     */
    private LTAdsAdmobInterstitialListener mLTAdsAdmobInterstitialListener;

    @Override
    public void setmLTAdsAdmobInterstitialListener(LTAdsAdmobInterstitialListener mLTAdsAdmobInterstitialListener)
    {
        Logs.fi(LOG_TAG, " setmLTAdsAdmobInterstitialListener");
        this.mLTAdsAdmobInterstitialListener = mLTAdsAdmobInterstitialListener;
    }

    private static LTAdsAdmob mInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static LTAdsAdmob getInstance() {
        if (mInstance == null) {
            mInstance = new LTAdsAdmob();
        }
        return mInstance;
    }

    @Override
    public void Init(Activity activity) {

        Logs.fi(LOG_TAG, "Init");

        mActivity = activity;


    }

    @Override
    public void initAdmob(@NonNull final Activity activity) {
        Logs.fi(LOG_TAG , "LTADS_Admob_SDKVERSION:1.1.0");


        // A NameNotFoundException here is only printed, and initialization carries on.
        try {
            activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // MobileAds.initialize is posted to the UI thread; its completion logs the adapter status
        // map and then tells the listener that initialization finished.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                        Logs.fi(LOG_TAG, "initAdmob...onInitializationComplete..initializationStatus" + initializationStatus.getAdapterStatusMap());


                        mLTAdsAdmobInterstitialListener.onInitializationFinished();
                    }
                });
            }
        });

    }



    @Override
    public void LTLoadInterstitialAd(@NonNull final Activity activity, @NonNull final String ad_unit_id) {

        Logs.fi(LOG_TAG, "LTLoadInterstitialAd..unitid=" + ad_unit_id);

        this.mActivity = activity;
        // Every later BI event uses this id as advertId until another load replaces it.
        AD_UNIT_ID_INTERSTITIAL = ad_unit_id;


        // The flag is set inside the same runnable as the load, so it is in place on the UI thread
        // before the load callback can run.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                isAutoShowInterstitialAd = false;

                // Each call builds a fresh AdRequest; success or failure arrives in
                // mRewardedInterstitialAdLoadCallback.
                RewardedInterstitialAd.load(activity, ad_unit_id,
                        new AdRequest.Builder().build(), mRewardedInterstitialAdLoadCallback);

            }
        });

    }

    @Override
    public void LTShowInterstitialAd(@NonNull final Activity activity, @NonNull final String gamePositionId, @NonNull final String gamePositionName) {

        Logs.fi(LOG_TAG, "LTShowInterstitialAd");

        // Stored before the show so the open, close and award records of this show carry this
        // position.
        BI_GAMEPOSITIONID = gamePositionId;
        BI_GAMEPOSITIONNAME = gamePositionName;

        this.mActivity = activity;

        activity.runOnUiThread(new Runnable() {
            public void run() {

                // isLoadAd is true only between a successful load and the first show attempt. For
                // example, load then show shows the ad and clears the flag in
                // onAdShowedFullScreenContent, and a second show without a new load reports
                // onAdNoLoaded. A later failed load leaves the flag and the earlier ad as they
                // were, so an unshown ad can still be shown.
                if (isLoadAd) {
                    rewardedInterstitialAd.show(activity, mOnUserEarnedRewardListener);

                } else {
                    Logs.fi(LOG_TAG, "LTShowInterstitialAd..Ad not loaded");
                    mLTAdsAdmobInterstitialListener.onAdNoLoaded();

                }

            }
        });

    }

    @Override
    public void LTLoadAndShowInterstitialAd(@NonNull final Activity activity, @NonNull final String ad_unit_id, @NonNull final String gamePositionId, @NonNull final String gamePositionName) {

        // Same load as LTLoadInterstitialAd, but with the auto-show flag set and the game position
        // stored up front, so onAdLoaded shows the ad as soon as it arrives.
        Logs.fi(LOG_TAG, "LTLoadAndShowInterstitialAd..unitid=" + ad_unit_id);

        BI_GAMEPOSITIONID = gamePositionId;
        BI_GAMEPOSITIONNAME = gamePositionName;

        // The auto show in onAdLoaded uses this activity.
        this.mActivity = activity;
        AD_UNIT_ID_INTERSTITIAL = ad_unit_id;

        activity.runOnUiThread(new Runnable() {
            public void run() {

                isAutoShowInterstitialAd = true;

                RewardedInterstitialAd.load(activity, ad_unit_id,
                        new AdRequest.Builder().build(), mRewardedInterstitialAdLoadCallback);

            }
        });

    }

    /**
     * One callback object serves both load methods; only isAutoShowInterstitialAd tells the two
     * paths apart.
     */
    private RewardedInterstitialAdLoadCallback mRewardedInterstitialAdLoadCallback = new RewardedInterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {

            // A new successful load replaces any earlier ad that was stored but not yet shown.
            isLoadAd = true;
            rewardedInterstitialAd = ad;

            // Attached before the listener hears onAdLoaded and before any auto show, so the show
            // events of this ad are caught.
            rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Logs.fi(LOG_TAG, "RewardedInterstitialAdLoadCallback...onAdFailedToShowFullScreenContent...adError" + adError.toString());
                    // Cleared so that after a failed show the ad cannot be shown again and a new
                    // load is needed.
                    isLoadAd = false;
                    mLTAdsAdmobInterstitialListener.onAdFailedToShowFullScreenContent(adError.toString());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Logs.fi(LOG_TAG, "RewardedInterstitialAdLoadCallback...onAdShowedFullScreenContent");

                    // Cleared as soon as the ad is on screen, which keeps each loaded ad to a
                    // single show.
                    isLoadAd = false;

                    mLTAdsAdmobInterstitialListener.onAdShowedFullScreenContent();

                    // Open record: unit id and game position come from the static fields; the
                    // name, group, mediation, amount, currency, revenue and detail fields are
                    // empty strings; the role level and VIP level are read from
                    // LTBaseDataCollector at the moment of the event.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(LTAdsAdmobBI.BI_ADVERTTYPE, LTAdsAdmobBI.BI_ADVERTTYPE_OPEN);
                    map.put(LTAdsAdmobBI.BI_ADVERTID, AD_UNIT_ID_INTERSTITIAL);
                    map.put(LTAdsAdmobBI.BI_ADVERTNAME, "");
                    map.put(LTAdsAdmobBI.BI_ADVERTPOSITIONID, LTAdsAdmob.BI_GAMEPOSITIONID);
                    map.put(LTAdsAdmobBI.BI_ADVERTPOSITONNAME, LTAdsAdmob.BI_GAMEPOSITIONNAME);
                    map.put(LTAdsAdmobBI.BI_ADVERTGROUPID, "");
                    map.put(LTAdsAdmobBI.BI_ADVERTGROUPNAME, "");
                    map.put(LTAdsAdmobBI.BI_PLATFORM, "Admob");
                    map.put(LTAdsAdmobBI.BI_MEDIATION, "");
                    map.put(LTAdsAdmobBI.BI_GENRE, LTAdsAdmobBI.BI_INTERSTITIAL);
                    map.put(LTAdsAdmobBI.BI_ADVERTAMOUNT, "");
                    map.put(LTAdsAdmobBI.BI_CURRENCY, "");
                    map.put(LTAdsAdmobBI.BI_PUBLISHERREVENUE, "");
                    map.put(LTAdsAdmobBI.BI_DETAIL, "");
                    map.put("roleLevel", LTBaseDataCollector.getInstance().getRoleInfo().getRolelevel());
                    map.put("roleVipLevel", LTBaseDataCollector.getInstance().getRoleInfo().getRoleVipLv());
                    LTAdsAdmobBI.biLog_send(mActivity, map);

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Logs.fi(LOG_TAG, "RewardedInterstitialAdLoadCallback...onAdDismissedFullScreenContent");


                    // The listener is told first, then the close record is built and sent.
                    mLTAdsAdmobInterstitialListener.onAdDismissedFullScreenContent();


                    HashMap<String, Object> map = new HashMap<>();
                    // Same fields and values as the open record except that advertType is close.
                    map.put(LTAdsAdmobBI.BI_ADVERTTYPE, LTAdsAdmobBI.BI_ADVERTTYPE_CLOSE);
                    map.put(LTAdsAdmobBI.BI_ADVERTID, AD_UNIT_ID_INTERSTITIAL);
                    map.put(LTAdsAdmobBI.BI_ADVERTNAME, "");
                    map.put(LTAdsAdmobBI.BI_ADVERTPOSITIONID, LTAdsAdmob.BI_GAMEPOSITIONID);
                    map.put(LTAdsAdmobBI.BI_ADVERTPOSITONNAME, LTAdsAdmob.BI_GAMEPOSITIONNAME);
                    map.put(LTAdsAdmobBI.BI_ADVERTGROUPID, "");
                    map.put(LTAdsAdmobBI.BI_ADVERTGROUPNAME, "");
                    map.put(LTAdsAdmobBI.BI_PLATFORM, "Admob");
                    map.put(LTAdsAdmobBI.BI_MEDIATION, "");
                    map.put(LTAdsAdmobBI.BI_GENRE, LTAdsAdmobBI.BI_INTERSTITIAL);
                    map.put(LTAdsAdmobBI.BI_ADVERTAMOUNT, "");
                    map.put(LTAdsAdmobBI.BI_CURRENCY, "");
                    map.put(LTAdsAdmobBI.BI_PUBLISHERREVENUE, "");
                    map.put(LTAdsAdmobBI.BI_DETAIL, "");
                    map.put("roleLevel", LTBaseDataCollector.getInstance().getRoleInfo().getRolelevel());
                    map.put("roleVipLevel", LTBaseDataCollector.getInstance().getRoleInfo().getRoleVipLv());
                    LTAdsAdmobBI.biLog_send(mActivity, map);

                }

                @Override
                public void onAdImpression() {
                    // Impressions are only logged; they go neither to the listener nor to BI.
                    Logs.fi(LOG_TAG, "RewardedInterstitialAdLoadCallback...onAdImpression");

                }
            });

            // The listener hears onAdLoaded before the auto show starts.
            mLTAdsAdmobInterstitialListener.onAdLoaded();

            if (isAutoShowInterstitialAd) {
                // Uses mActivity, which is the activity of the latest call that set it, not
                // necessarily the one that started this load.
                rewardedInterstitialAd.show(mActivity, mOnUserEarnedRewardListener);
            }


        }




        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            // Only the listener is told; isLoadAd and any earlier stored ad are left as they were,
            // and no BI record is sent.
            Logs.fi(LOG_TAG, "RewardedInterstitialAdLoadCallback...onAdFailedToLoad...loadAdError" + loadAdError.toString());

            mLTAdsAdmobInterstitialListener.onAdFailedToLoad(loadAdError.toString());

        }
    };

    /**
     * Shared reward listener passed to show by both LTShowInterstitialAd and the auto show in
     * onAdLoaded.
     */
    private OnUserEarnedRewardListener mOnUserEarnedRewardListener =
            new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Logs.fi(LOG_TAG, "LTShowInterstitialAd...onUserEarnedReward");

                    Logs.fi(LOG_TAG, "LTShowInterstitialAd...onUserEarnedReward...amount..." + rewardItem.getAmount());
                    Logs.fi(LOG_TAG, "LTShowInterstitialAd...onUserEarnedReward...Type..." + rewardItem.getType());


                    // Passes the reward amount and type from the RewardItem to the listener before
                    // the BI record is sent.
                    mLTAdsAdmobInterstitialListener.onUserEarnedReward(rewardItem.getAmount(), rewardItem.getType());

                    HashMap<String, Object> map = new HashMap<>();
                    // Award record: unlike open and close, amount and currency are filled from the
                    // reward item's amount and type.
                    map.put(LTAdsAdmobBI.BI_ADVERTTYPE, LTAdsAdmobBI.BI_ADVERTTYPE_AWARD);
                    map.put(LTAdsAdmobBI.BI_ADVERTID, AD_UNIT_ID_INTERSTITIAL);
                    map.put(LTAdsAdmobBI.BI_ADVERTNAME, "");
                    map.put(LTAdsAdmobBI.BI_ADVERTPOSITIONID, LTAdsAdmob.BI_GAMEPOSITIONID);
                    map.put(LTAdsAdmobBI.BI_ADVERTPOSITONNAME, LTAdsAdmob.BI_GAMEPOSITIONNAME);
                    map.put(LTAdsAdmobBI.BI_ADVERTGROUPID, "");
                    map.put(LTAdsAdmobBI.BI_ADVERTGROUPNAME, "");
                    map.put(LTAdsAdmobBI.BI_PLATFORM, "Admob");
                    map.put(LTAdsAdmobBI.BI_MEDIATION, "");
                    map.put(LTAdsAdmobBI.BI_GENRE, LTAdsAdmobBI.BI_INTERSTITIAL);
                    map.put(LTAdsAdmobBI.BI_ADVERTAMOUNT, rewardItem.getAmount());
                    map.put(LTAdsAdmobBI.BI_CURRENCY, rewardItem.getType());
                    map.put(LTAdsAdmobBI.BI_PUBLISHERREVENUE, "");
                    map.put(LTAdsAdmobBI.BI_DETAIL, "");
                    map.put("roleLevel", LTBaseDataCollector.getInstance().getRoleInfo().getRolelevel());
                    map.put("roleVipLevel", LTBaseDataCollector.getInstance().getRoleInfo().getRoleVipLv());
                    LTAdsAdmobBI.biLog_send(mActivity, map);

                }
            };


    /**
     * All lifecycle hooks below are empty; the SDK state needs no forwarding here.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRestart() {
    }


    @Override
    public void Destroyed() {
    }




}
