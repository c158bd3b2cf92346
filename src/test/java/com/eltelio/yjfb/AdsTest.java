/*
 * Checks the interstitial ad flow from LTAds through the AdMob channel. Each call is expected to
 * produce messages for the Unity object "Ads", and each show produces three analytics log lines
 * (open, award, close), which biEvents parses back into JSON. An ad must be loaded before it can
 * be shown, and one show uses it up.
 */
package com.eltelio.yjfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eltelio.yjfb.SDK.YJFBSDK;
import com.zenmelin.android.channels.LTAdsAdmob.LTAdmob.LTAdsAdmob;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Ads through LTAds and the AdMob channel. */
public class AdsTest extends UnityCase {
    /**
     * Prefix of each ad analytics log line; the text after it is the event's JSON.
     */
    private static final String BI = "sendGameInfoLog 6001 advert_broadcast ";

    @Before
    public void setUp() throws Exception {
        // Clears the AdMob channel's static instance so no ad loaded by an earlier test is left.
        // Init then runs, and idle lets its queued work finish.
        setField(LTAdsAdmob.class, "mInstance", null);
        LTAds.Init("Ads");
        idle();
    }

    private static List<JSONObject> biEvents() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (String line : logged("LTBaseSDK", BI)) {
            events.add(new JSONObject(line.substring(BI.length())));
        }
        return events;
    }

    @Test
    public void initFinishes() {
        assertEquals("", last("Ads.OnInitializationFinished"));
    }

    @Test
    public void loadThenShow() throws Exception {
        LTAds.LTLoadInterstitialAd("unit-1");
        assertEquals("", last("Ads.OnAdLoaded"));
        assertNull(last("Ads.OnAdShowedFullScreenContent"));
        LTAds.LTShowInterstitialAd("pos-1", "Shop");
        assertEquals("", last("Ads.OnAdShowedFullScreenContent"));
        assertEquals("{\"amount\":1,\"sType\":\"Reward\"}", last("Ads.OnUserEarnedReward"));
        assertEquals("", last("Ads.OnAdDismissedFullScreenContent"));
        List<JSONObject> events = biEvents();
        assertEquals(3, events.size());
        assertEquals("open", events.get(0).getString("advertType"));
        assertEquals("award", events.get(1).getString("advertType"));
        assertEquals("close", events.get(2).getString("advertType"));
    }

    @Test
    public void loadAndShowInOneCall() {
        LTAds.LTLoadAndShowInterstitialAd("unit-2", "pos-2", "Boss");
        assertEquals("", last("Ads.OnAdLoaded"));
        assertEquals("", last("Ads.OnAdDismissedFullScreenContent"));
    }

    @Test
    public void showNeedsALoadedAd() {
        LTAds.LTShowInterstitialAd("pos-1", "Shop");
        assertEquals(1, sent("Ads.OnAdNoLoaded").size());
        LTAds.LTLoadInterstitialAd("unit-1");
        LTAds.LTShowInterstitialAd("pos-1", "Shop");
        // One load serves one show, so this second show finds no ad and a second OnAdNoLoaded
        // follows.
        LTAds.LTShowInterstitialAd("pos-1", "Shop");
        assertEquals(1, sent("Ads.OnAdShowedFullScreenContent").size());
        assertEquals(2, sent("Ads.OnAdNoLoaded").size());
    }

    @Test
    public void failedLoadKeepsTheEarlierAd() {
        LTAds.LTLoadInterstitialAd("unit-1");
        // An empty unit id fails with Code 1 but leaves the ad from unit-1 loaded, so the show
        // below still works.
        LTAds.LTLoadInterstitialAd("");
        assertEquals("{\"Code\":1,\"Message\":\"Invalid ad unit id\"}", last("Ads.OnAdFailedToLoad"));
        LTAds.LTShowInterstitialAd("pos-1", "Shop");
        assertEquals(1, sent("Ads.OnAdShowedFullScreenContent").size());
    }

    @Test
    public void biEventsCarryTheAdTheRoleAndTheLatestPosition() throws Exception {
        YJFBSDK.PlatformRoleInfo("{\"rolelevel\":\"20\",\"viplevel\":\"5\"}");
        LTAds.LTLoadInterstitialAd("unit-3");
        LTAds.LTShowInterstitialAd("pos-9", "Old");
        LTAds.LTLoadAndShowInterstitialAd("unit-4", "pos-4", "Arena");
        // Events 0 to 2 belong to the first show. subList(3, 6) keeps those of load-and-show,
        // which carry unit-4, pos-4 and Arena rather than pos-9 and Old, plus role level 20 and
        // VIP 5.
        List<JSONObject> events = biEvents().subList(3, 6);
        for (JSONObject event : events) {
            assertEquals("unit-4", event.getString("advertId"));
            assertEquals("pos-4", event.getString("advertPositionId"));
            assertEquals("Arena", event.getString("advertPositionName"));
            assertEquals("Interstitial", event.getString("advertGenre"));
            assertEquals("Admob", event.getString("advertPlatform"));
            assertEquals("20", event.getString("roleLevel"));
            assertEquals("5", event.getString("roleVipLevel"));
        }
        // Only the award event has an amount and a currency (1 and Reward); open and close carry
        // both empty.
        assertEquals("", events.get(0).getString("amount") + events.get(0).getString("currency"));
        assertEquals(1, events.get(1).getInt("amount"));
        assertEquals("Reward", events.get(1).getString("currency"));
        assertEquals("", events.get(2).getString("amount") + events.get(2).getString("currency"));
    }
}
