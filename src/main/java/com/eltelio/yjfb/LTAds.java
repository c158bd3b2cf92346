/*
 * Connects the game to AdMob interstitial ads through LTAdsAdmob. Init registers one static
 * listener and initializes the SDK with the current Unity activity, and the load, show and
 * load-and-show methods pass ad parameters straight to LTAdsAdmob. Each listener event is relayed
 * to the Unity object named in m_GameName under a fixed method name, with an empty string, the
 * SDK's info string or a reward JSON as the payload.
 */
package com.eltelio.yjfb;

import android.util.Log;

import com.zenmelin.android.channels.LTAdsAdmob.LTAdmob.LTAdsAdmob;
import com.zenmelin.sdk.base.ads.admob.listener.LTAdsAdmobInterstitialListener;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class LTAds {

   /**
    * Shared by every listener callback; it holds the value from the latest Init, and before Init
    * runs it is the empty initial value.
    */
   private static String m_GameName = "";    //Android回调Untiy的游戏对象名

    private static final String m_onAdLoaded = "OnAdLoaded";
    private static final String m_onAdNoLoaded = "OnAdNoLoaded";
    private static final String m_onInitializationFinished = "OnInitializationFinished";
    private static final String m_onAdFailedToLoad = "OnAdFailedToLoad";
    private static final String m_onAdShowedFullScreenContent = "OnAdShowedFullScreenContent";
    private static final String m_onAdFailedToShowFullScreenContent = "OnAdFailedToShowFullScreenContent";
    private static final String m_onAdDismissedFullScreenContent = "OnAdDismissedFullScreenContent";
    private static final String m_onUserEarnedReward = "OnUserEarnedReward";

    /**
     * A single static listener object, so repeated Init calls hand the same object to LTAdsAdmob
     * each time.
     */
    private static LTAdsAdmobInterstitialListener mLTAdsAdmobInterstitialListener = new LTAdsAdmobInterstitialListener() {
        @Override
        public void onInitializationFinished() {
            UnityPlayer.UnitySendMessage(m_GameName, m_onInitializationFinished, "");
            OnLogInfo("LTAds.onInitializationFinished=> 广告初始化成功");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(String sInfo) {
            UnityPlayer.UnitySendMessage(m_GameName, m_onAdFailedToShowFullScreenContent, sInfo);
            OnLogInfo("LTAds.onAdFailedToShowFullScreenContent=> 广告展示失败");
        }

        @Override
        public void onAdShowedFullScreenContent() {
            UnityPlayer.UnitySendMessage(m_GameName, m_onAdShowedFullScreenContent, "");
            OnLogInfo("LTAds.onAdShowedFullScreenContent=> 广告展示完成");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            UnityPlayer.UnitySendMessage(m_GameName, m_onAdDismissedFullScreenContent, "");
            OnLogInfo("LTAds.onAdDismissedFullScreenContent=> 广告关闭");
        }

        @Override
        public void onAdNoLoaded() {
            UnityPlayer.UnitySendMessage(m_GameName, m_onAdNoLoaded, "");
            OnLogInfo("LTAds.onAdNoLoaded=> 广告未加载");
        }

        @Override
        public void onAdFailedToLoad(String sInfo) {
            UnityPlayer.UnitySendMessage(m_GameName, m_onAdFailedToLoad, sInfo);
            OnLogInfo("LTAds.onAdFailedToLoad=> 广告加载失败");
        }

        @Override
        public void onAdLoaded() {
            UnityPlayer.UnitySendMessage(m_GameName, m_onAdLoaded, "");
            OnLogInfo("LTAds.onAdLoaded=> 广告加载完成");
        }

        @Override
        public void onUserEarnedReward(int amount, String sType) {

            // Example: amount 10 and sType "coin" become {"amount":10,"sType":"coin"}; a null
            // sType is skipped by putOpt, which leaves only amount.
            JSONObject json = new JSONObject();
            try {
                json.putOpt("amount", amount);
                json.putOpt("sType", sType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            OnLogInfo("LTAds.onUserEarnedReward=> 广告收益:" + json.toString());
            UnityPlayer.UnitySendMessage(m_GameName, m_onUserEarnedReward,json.toString());
        }
    };

    public static void Init(final String gameName) {

        // The listener is set before initAdmob so that events raised by initialization already
        // have a listener registered; m_GameName is assigned only after initAdmob, so an event
        // delivered during that call uses the previous name.
        LTAdsAdmob.getInstance().setmLTAdsAdmobInterstitialListener(mLTAdsAdmobInterstitialListener);   //设置广告回调监听
        LTAdsAdmob.getInstance().initAdmob(UnityPlayer.currentActivity);                                    //初始化admob
        m_GameName = gameName;
        OnLogInfo("LTAds.Init=> " + gameName);
    }

    public static void LTLoadInterstitialAd(String sAdId) {
        // sAdId is passed unchanged with the current Unity activity; this method returns nothing,
        // so any load result can only come back through the listener.
        LTAdsAdmob.getInstance().LTLoadInterstitialAd(UnityPlayer.currentActivity, sAdId);
        OnLogInfo("LTAds.LTLoadInterstitialAd=> " + sAdId);
    }

    public static void LTShowInterstitialAd(String spawnName, String bid) {
        // spawnName and bid are forwarded as given; nothing here checks whether an ad was loaded
        // first.
        LTAdsAdmob.getInstance().LTShowInterstitialAd(UnityPlayer.currentActivity, spawnName, bid);
        OnLogInfo("LTAds.LTShowInterstitialAd=> ");
    }

    public static void LTLoadAndShowInterstitialAd(String sAdId, String spawnName, String bid) {
        // Does both steps in one SDK call, taking the ad unit id and the show parameters together.
        LTAdsAdmob.getInstance().LTLoadAndShowInterstitialAd(UnityPlayer.currentActivity, sAdId, spawnName, bid);
        OnLogInfo("LTAds.LTLoadAndShowInterstitialAd=> " + sAdId);
    }

    private static void OnLogInfo(String info){
        Log.i("LTAds-JAVA", info);
    }

}
