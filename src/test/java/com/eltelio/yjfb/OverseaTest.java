/*
 * Drives the oversea bridge YJFBSDKOverSea and the GSWalletEntryActivityTools wallet against
 * LTBaseSDK. Results are read from log lines: tag LTBaseSDK records each SDK call with its
 * arguments, and LOG records the bridge's own messages. Results also come from payloads sent to
 * Unity as "gameObject.method", under the names "SDK" and "Wallet" set in setUp.
 * LTBaseSDK.getInstance hands out one shared instance, so its wallet, user, push token and pending
 * notifications can carry over between tests; tests clear what they depend on first.
 */
package com.eltelio.yjfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bh.sdk.Interface.LTBaseSDK;
import com.eltelio.yjfb.SDK.YJFBSDK;
import com.eltelio.yjfb.SDK.YJFBSDKOverSea;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/** Oversea services, push and the wallet. */
public class OverseaTest extends UnityCase {
    private static final String LOG = "YJFBSDK-JAVA";
    private GSWalletEntryActivityTools wallet;

    @Before
    public void setUp() throws Exception {
        YJFBSDK.OnGameAwake("SDK");
        YJFBSDK.StartInit();
        wallet = GSWalletEntryActivityTools.Instance();
        wallet.OnGameAwake("Wallet");
        // CheckBindHuoBIGS answers {"gamespaceBind":false} only while this field is null, and
        // BindHuoBIGS fills it, so clearing it keeps walletLoginBindsIt from seeing a binding made
        // by an earlier test.
        setField(LTBaseSDK.getInstance(activity), "wallet", null);
    }

    @Test
    public void initRegistersTheListeners() {
        YJFBSDK.Init("Game", "");
        assertNotNull(lastLogged(LOG, "YJFBSDKOverSea_OnGame => Game"));
        YJFBSDKOverSea.YJFBSDKOverSea__OnInit();
        // The counts take every line logged since setUp, StartInit included, so they change if any
        // init path registers a listener more or fewer times: two per listener setter, four for
        // the bind-account listener.
        for (String call : new String[]{"LTBaseSetAgreementListener", "LTBaseSDKSetExtendListener", "LTPushSetPushListener"}) {
            assertEquals(2, logged("LTBaseSDK", call).size());
        }
        assertEquals(4, logged("LTBaseSDK", "LTBaseSetChannelBindAccountListener").size());
    }

    @Test
    public void localeCodesMapAndOthersKeepTheLocale() {
        String[][] codes = {{"SC", "zh_CN"}, {"TC", "zh_TW"}, {"EN", "en"}, {"KR", "ko"}, {"KO", "ko"}, {"TH", "th"},
                {"ID", "id"}, {"PT", "pt"}, {"DE", "de"}, {"RU", "ru"}, {"FR", "fr"}, {"ES", "es"}, {"IT", "it"}};
        for (String[] code : codes) {
            YJFBSDKOverSea.UpdateLocale(code[0]);
            assertEquals(code[0], code[1], YJFBSDK.GetLocalId());
        }
        // Unmapped codes, lower-case "sc" among them, are expected to keep the previous locale.
        // That locale is "it" only because IT is the last pair of the first loop, so reordering
        // the table changes this expectation.
        for (String code : new String[]{"JP", "VI", "sc"}) {
            YJFBSDKOverSea.UpdateLocale(code);
            assertEquals(code, "it", YJFBSDK.GetLocalId());
        }
    }

    @Test
    public void storeExtends() {
        YJFBSDKOverSea.ChannelExtendGetPayCurrency();
        // LTBaseSDK answers getPayCurrency with the currency of Locale.getDefault(), so USD holds
        // only under a United States default locale.
        assertNotNull(lastLogged(LOG, "getPayCurrency    当前谷歌需要支付的货币 = =》》 USD"));
        YJFBSDKOverSea.ChannelExtendSkuDetails();
        assertNotNull(lastLogged("   ", "SkuDetails 获取道具信息 失败"));
        YJFBSDKOverSea.ChannelExtendTransferToGooglePlay();
        // transferToGooglePlay has no case in LTBaseSDK's channel-extend switch, so the logged
        // call, with its empty argument array shown as [], is its only trace.
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSDKChannelExtend [transferToGooglePlay, []]"));
    }

    @Test
    public void achievementsAndLeaderboards() {
        YJFBSDKOverSea.ChannelExtendGLoginUnlock();
        // LTBaseSDK answers the unlock with "0" only when the first argument is non-empty, so this
        // expects the bridge to pass one.
        assertNotNull(lastLogged(LOG, "GLoginMethodName_Unlock   解锁成就成功    ==  0"));
        YJFBSDKOverSea.ChannelExtendShowAchievement();
        YJFBSDKOverSea.ChannelExtendShowLeaderboard("board-1");
        YJFBSDKOverSea.ChannelExtendSubmitScore("board-1", "900");
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSDKChannelExtend [GLoginMethodName_showAchievements"));
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSDKChannelExtend [GLoginMethodName_showLeaderboards, [board-1]]"));
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSDKChannelExtend [GLoginMethodName_submitScore, [board-1, 900]]"));
    }

    @Test
    public void weMixSign() {
        YJFBSDK.PlatformLogin();
        YJFBSDKOverSea.ChannelExtendWeMixSign();
        String line = lastLogged(LOG, "LTMethodName_WeMixSign  ===>>>");
        // The uid is a decimal number from 100001 up, counted per login on the shared instance.
        // The address is "0x" plus a dash-free UUID, 32 hex digits. The bridge is expected to mask
        // the sign as ***.
        assertTrue(line, line.matches(".*address  0x[0-9a-f]{32}  sign \\*\\*\\* userID  \\d+"));
    }

    @Test
    public void tabJoyAndNaverCafe() {
        YJFBSDKOverSea.OpenTabJoyAd("unit-7");
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseToTabJoyAd [unit-7]"));
        YJFBSDKOverSea.OpenNaverCafeHome();
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseOpenNaverCafeHome"));
    }

    @Test
    public void pushTokenAndLocalNotifications() {
        YJFBSDKOverSea.GetPushToken();
        // The token is a dash-free UUID made once per LTBaseSDK instance, then reused and handed
        // to the push listener with code 601.
        assertTrue(lastLogged(LOG, "推送token成功的Token").matches(".*[0-9a-f]{32}"));
        // Empties the shared pending map first, so the counts below start from zero whatever
        // earlier tests added.
        YJFBSDKOverSea.ClearAllNotification();
        YJFBSDKOverSea.AddLocalNotification(1, "Energy", "Full", "Come back", 60);
        YJFBSDKOverSea.AddLocalNotification(2, "Gift", "Ready", "", 0);
        // Pending entries are keyed by the id as text, so ids 1 and 2 make two entries, and
        // removing "1" finds the one added with the number 1.
        assertTrue(lastLogged("LTBaseSDK", "LTPushAddLocalNotification").endsWith("pending 2]"));
        YJFBSDKOverSea.RemoveLocalNotification("1");
        assertTrue(lastLogged("LTBaseSDK", "LTPushRemoveLocalNotification").endsWith("pending 1]"));
        YJFBSDKOverSea.RemoveLocalPush("2");
        assertTrue(lastLogged("LTBaseSDK", "LTPushRemoveLocalPush").endsWith("pending 0]"));
        YJFBSDKOverSea.AddLocalNotification(3, "Raid", "Soon", "", 5);
        YJFBSDKOverSea.RemoveAllLocaPush();
        assertTrue(lastLogged("LTBaseSDK", "LTPushRemoveAllLocalPush").endsWith("pending 0]"));
    }

    @Test
    public void extendListenerBranches() throws Exception {
        // Builds the bridge's own anonymous extend listener, so the branches below can be reached
        // with arguments LTBaseSDK never sends.
        LTBaseExtendListener listener = listener(YJFBSDKOverSea.class, LTBaseExtendListener.class);
        listener.extendListener("SkuDetails", "[{\"sku\":\"gem60\"}]");
        assertNotNull(lastLogged("   ", " SkuDetails 当前谷歌需要支付的货币列表 = [{"));
        listener.extendListener("getPayCurrency", "");
        assertNotNull(lastLogged(LOG, "getPayCurrency   获取道具失败"));
        listener.extendListener("GLoginMethodName_Unlock", "3");
        assertNotNull(lastLogged(LOG, "GLoginMethodName_Unlock    解锁成就失败"));
        // A success code with text that is not JSON is expected to log nothing starting with
        // LTMethodName_WeMixSign.
        listener.extendListener("LTMethodName_WeMixSign", "100", "not json");
        assertNull(lastLogged(LOG, "LTMethodName_WeMixSign"));
        listener.extendListener("LTMethodName_WeMixSign", "7");
        assertNotNull(lastLogged(LOG, "WeMixSign 签名失败的错误码是    7"));
    }

    @Test
    public void pushListenerBranches() throws Exception {
        LTBaseSDKPushListener listener = listener(YJFBSDKOverSea.class, LTBaseSDKPushListener.class);
        listener.LTBaseSDKPushToken(602, "");
        assertNotNull(lastLogged(LOG, "推送Token失败"));
        listener.LTBaseSDKPushToken(603, "t");
        // Pins every bridge line since setUp at two, so any line logged for code 603 breaks it.
        assertEquals(2, logged(LOG, "").size());
    }

    @Test
    public void walletLoginBindsIt() throws Exception {
        wallet.GSWalletCheckBind();
        assertEquals("{\"gamespaceBind\":false}", last("Wallet.GSWalletCheckBindNoBind"));
        wallet.GSWalletLogin();
        // LTBaseSDK's BindHuoBIGS answer carries the Bearer type and is also stored, then returned
        // as is by CheckBindHuoBIGS, which is why the fields below must match.
        JSONObject login = lastJson("Wallet.GSWalletLoginSuccess");
        assertEquals("Bearer", login.getString("tokenType"));
        wallet.GSWalletCheckBind();
        JSONObject bound = lastJson("Wallet.GSWalletCheckBindSuccess");
        assertTrue(bound.getBoolean("gamespaceBind"));
        assertEquals(login.getString("accessToken"), bound.getString("accessToken"));
        assertEquals(login.getString("openId"), bound.getString("openId"));
        assertEquals(login.getString("walletAddress"), bound.getString("walletAddress"));
        // expire holds epoch seconds as text, two hours past the bind, so it is parsed and
        // compared in seconds.
        assertTrue(Long.parseLong(bound.getString("expire")) > System.currentTimeMillis() / 1000);
    }

    @Test
    public void walletPayAnswersUnpaid() throws Exception {
        wallet.GSWalletPay("order-1", "gem60", "0.99", "USD");
        assertEquals("{\"code\":\"101\"}", last("Wallet.GSWalletPayFail"));
        // LTBaseSDK answers HuoBIGSSign only with code 101, expected as a pay failure; the log
        // line fixes the order of the four pay arguments.
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSDKChannelExtend [LTMethodName_HuoBIGSSign, [order-1, gem60, 0.99, USD]]"));
        // Called directly with success code 100; only transactionId and customId are expected to
        // be forwarded, dropping extra.
        wallet.GSWalletPayCallBack("100", "{\"transactionId\":\"t1\",\"customId\":\"c1\",\"extra\":1}");
        assertEquals("{\"transactionId\":\"t1\",\"customId\":\"c1\"}", last("Wallet.GSWalletPaySuccess"));
    }

    @Test
    public void walletAppInstallCheckAndUrl() {
        wallet.GSWalletCheckInstallApp();
        assertEquals("{\"code\":\"102\"}", last("Wallet.GSWalletCheckInstallAppResult"));
        // OpenUrl reads the URL that GetAppUrl stores, so this order is required (see
        // openUrlNeedsTheUrlFirst).
        wallet.GSWalletGetAppUrl();
        wallet.OpenUrl();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://search?q=GSWallet", opened.getDataString());
    }

    @Test
    public void walletCallbackBranches() {
        // These success-coded calls with a JSON payload are expected to send nothing to Unity,
        // while lone failure codes below arrive as {"code":...}.
        wallet.CheckBindGSWalletCallBack("100", "{\"gamespaceBind\":true}");
        wallet.GSWalletLoginCallBack("100", "{\"accessToken\":\"a\"}");
        wallet.GSWalletPayCallBack("100", "{\"transactionId\":\"t1\"}");
        assertTrue(logged("UnitySendMessage", "").isEmpty());
        wallet.CheckBindGSWalletCallBack("5");
        assertEquals("{\"code\":\"5\"}", last("Wallet.GSWalletCheckBindFail"));
        wallet.GSWalletLoginCallBack("6");
        assertEquals("{\"code\":\"6\"}", last("Wallet.GSWalletLoginFail"));
    }

    @Test
    public void openUrlNeedsTheUrlFirst() throws Exception {
        setField(wallet, "urlStr", null);
        assertThrows(NullPointerException.class, wallet::OpenUrl);
    }
}
