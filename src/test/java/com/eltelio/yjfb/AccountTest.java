/*
 * Checks how YJFBSDK turns the game's calls into base SDK calls and into messages for the Unity
 * object "SDK". Before each test the bridge is woken and initialization is started. A test then
 * calls a static bridge method, or drives a captured SDK listener directly, and compares the
 * message payload or the base SDK's log line with a fixed value. The exit trap and the CDN system
 * property are undone in finally blocks, so later tests do not see them.
 */
package com.eltelio.yjfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.eltelio.yjfb.SDK.YJFBSDK;
import com.eltelio.yjfb.SDK.YJFBSDKOverSea;
import com.eltelio.yjfb.example.UnityHost;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.Listener.LTBaseUpdatePCDNPathListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Locale;

/** Account and SDK services of YJFBSDK. */
public class AccountTest extends UnityCase {
    /**
     * Product JSON for the pay tests. deliverUrl is present but empty, and renaming that key makes
     * PlatformPay throw JSONException.
     */
    private static final String PRODUCT = "{\"productId\":\"gem60\",\"productName\":\"60 gems\",\"productDesc\":\"gems\","
            + "\"price\":\"0.99\",\"buyNum\":\"1\",\"currency\":\"USD\",\"extension\":\"e\",\"deliverUrl\":\"\"}";

    /**
     * Runs before each test. It wakes the bridge with the object name "SDK", which every expected
     * message key starts with, and then starts initialization.
     */
    @Before
    public void init() {
        YJFBSDK.OnGameAwake("SDK");
        YJFBSDK.StartInit();
    }

    @Test
    public void initSendsTheSdkIdsAndFlags() throws Exception {
        // Init after StartInit reports errorCode 0 along with the ids the bridge's own getters
        // return, channel 10507 and all three account flags set.
        YJFBSDK.Init("SDK", "");
        JSONObject init = lastJson("SDK.OnSDKInitFinish");
        assertEquals(0, init.getInt("errorCode"));
        assertEquals(YJFBSDK.GetsnId(), init.getString("snid"));
        assertEquals(YJFBSDK.GetServiceId(), init.getString("ServiceId"));
        assertEquals(YJFBSDK.GetServiceCode(), init.getString("Servicecode"));
        assertEquals("10507", init.getString("channelid"));
        assertTrue(init.getBoolean("switchAccountEnable") && init.getBoolean("userCenterEnable") && init.getBoolean("logoutEnable"));
    }

    @Test
    public void initFailurePassesItsCodeThrough() throws Exception {
        // The listener reports code 7 before Init is called, and Init then sends only that code,
        // without the ids a successful init carries.
        listener(YJFBSDK.class, LTBaseSDKListener.class).LTBaseSDKInitCallBack(7, "offline");
        YJFBSDK.Init("SDK", "");
        assertEquals("{\"errorCode\":7}", last("SDK.OnSDKInitFinish"));
    }

    @Test
    public void loginAndSwitchSendTheUser() throws Exception {
        // A first login reports isSwitch 0 and a non-empty token. A switch reports isSwitch 1,
        // snid "1" and a uid different from the first login's.
        YJFBSDK.PlatformLogin();
        JSONObject login = lastJson("SDK.OnSDKLoginFinish");
        assertEquals(0, login.getInt("isSwitch"));
        assertEquals("10507", login.getString("channelid"));
        assertFalse(login.getString("token").isEmpty());
        YJFBSDK.PlatformSwitchAccount();
        JSONObject switched = lastJson("SDK.OnSDKLoginFinish");
        assertEquals(1, switched.getInt("isSwitch"));
        assertNotEquals(login.getString("uid"), switched.getString("uid"));
        assertEquals("1", switched.getString("snid"));
    }

    @Test
    public void loginFailuresPassTheirCode() throws Exception {
        // Login and switch failures both end in OnSDKLoginFinish, carrying only their codes, 5 and
        // 6.
        LTBaseSDKListener listener = listener(YJFBSDK.class, LTBaseSDKListener.class);
        listener.LTBaseSDKLoginCallBack(5, "denied", null);
        assertEquals("{\"errorCode\":5}", last("SDK.OnSDKLoginFinish"));
        listener.LTBaseSDKSwitchLoginCallBack(6, "denied", null);
        assertEquals("{\"errorCode\":6}", last("SDK.OnSDKLoginFinish"));
    }

    @Test
    public void logoutAndAccountCenter() {
        YJFBSDK.PlatformLogout();
        assertEquals("", last("SDK.OnSDKLogoutFinish"));
        YJFBSDK.PlatformAccountCenter();
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSDKShowUserCenter"));
    }

    /**
     * The second report carries only rolelevel, and the VIP level then reads empty rather than
     * keeping 3. Each report therefore replaces the whole role info.
     */
    @Test
    public void roleReportsReachTheSdk() {
        YJFBSDK.PlatformRoleInfo("{\"rolelevel\":\"12\",\"viplevel\":\"3\",\"rolename\":\"Hero\"}");
        assertEquals("12", LTBaseDataCollector.getInstance().getRoleInfo().getRolelevel());
        assertEquals("3", LTBaseDataCollector.getInstance().getRoleInfo().getRoleVipLv());
        YJFBSDK.PlatformRoleInfoLogin("{\"rolelevel\":\"13\"}");
        assertEquals("13", LTBaseDataCollector.getInstance().getRoleInfo().getRolelevel());
        assertEquals("", LTBaseDataCollector.getInstance().getRoleInfo().getRoleVipLv());
    }

    /**
     * With no payment made, pay answers CODE_PAY_FAIL for gem60 and logs currency USD. The product
     * without deliverUrl throws, and the log count staying at one shows it never reached the base
     * SDK's pay call.
     */
    @Test
    public void payAnswersUnpaidAndNeedsEveryKey() throws Exception {
        YJFBSDK.PlatformPay(PRODUCT);
        assertEquals("{\"pbid\":\"gem60\",\"payType\":\"CODE_PAY_FAIL\"}", last("SDK.OnSDKPayFinish"));
        assertTrue(lastLogged("LTBaseSDK", "LTBaseSDKPay").contains("currencyType=USD"));
        assertThrows(JSONException.class, () -> YJFBSDK.PlatformPay(PRODUCT.replace("\"deliverUrl\"", "\"url\"")));
        assertEquals(1, logged("LTBaseSDK", "LTBaseSDKPay").size());
    }

    /**
     * Pay codes as the listener maps them: 11 is success with the order id, 13 is cancel and 16 is
     * unknown. Code 99 sends nothing, so the count stays at 3.
     */
    @Test
    public void payCodesMapToPayTypes() throws Exception {
        LTBaseSDKListener listener = listener(YJFBSDK.class, LTBaseSDKListener.class);
        listener.LTBaseSDKPayCallBack(11, "p", "o1");
        assertEquals("{\"pbid\":\"p\",\"orderID\":\"o1\",\"payType\":\"CODE_PAY_SUCCESS\"}", last("SDK.OnSDKPayFinish"));
        listener.LTBaseSDKPayCallBack(13, "p", "o1");
        assertEquals("{\"pbid\":\"p\",\"payType\":\"CODE_PAY_CANCEL\"}", last("SDK.OnSDKPayFinish"));
        listener.LTBaseSDKPayCallBack(16, "p", "o1");
        assertEquals("{\"pbid\":\"p\",\"payType\":\"CODE_PAY_UNKNOWN\"}", last("SDK.OnSDKPayFinish"));
        listener.LTBaseSDKPayCallBack(99, "p", "o1");
        assertEquals(3, sent("SDK.OnSDKPayFinish").size());
    }

    @Test
    public void exitAfterInitGoesThroughTheSdk() {
        assertTrue(YJFBSDK.ISPlatformExitGame());
        // With the trap set, System.exit throws SecurityException("exit 0") out of
        // PlatformExitGame, so the test can still check the exit message and the finishing
        // activity. The finally block removes the trap so it cannot catch a later exit.
        UnityHost.trapExit();
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, YJFBSDK::PlatformExitGame).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("", last("SDK.OnSDKExitgameFinish"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitBeforeInitAsksFirst() throws Exception {
        // With isInitSdk cleared, exit shows a dialog with the fixed title instead of calling the
        // base SDK's exit, so no exit log line appears.
        setField(YJFBSDK.class, "isInitSdk", false);
        YJFBSDK.PlatformExitGame();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(lastLogged("LTBaseSDK", "LTBaseSDKExitGame"));
    }

    @Test
    public void analyticsEventsReachTheSdkAsJson() {
        // Each analytics call is expected as one base SDK log line listing its arguments.
        // YJFBSDKOverSea.SendAnalyticsInfoLog produces the same line as YJFBSDK's.
        YJFBSDK.OnPointEvent("login", "first", "{\"coins\":5}");
        assertEquals("LTBaseSDKSendGameInfoLog [login, first, {\"coins\":5}]", lastLogged("LTBaseSDK", "LTBaseSDKSendGameInfoLog"));
        YJFBSDK.SendAnalyticsInfoLog("level", "{\"n\":2}");
        assertEquals("LTBaseSDKSendAnalyticsInfoLog [level, {\"n\":2}]", lastLogged("LTBaseSDK", "LTBaseSDKSendAnalyticsInfoLog"));
        YJFBSDKOverSea.SendAnalyticsInfoLog("shop", "{\"item\":\"sword\"}");
        assertEquals("LTBaseSDKSendAnalyticsInfoLog [shop, {\"item\":\"sword\"}]", lastLogged("LTBaseSDK", "LTBaseSDKSendAnalyticsInfoLog"));
        YJFBSDK.SendGameProcess(3);
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSendGameProcess [3"));
    }

    @Test
    public void emptyAnalyticsInput() {
        // Empty data is handled differently by the two calls. OnPointEvent still sends, with {} as
        // its data, while SendAnalyticsInfoLog sends nothing.
        YJFBSDK.OnPointEvent("login", "first", "");
        assertEquals("LTBaseSDKSendGameInfoLog [login, first, {}]", lastLogged("LTBaseSDK", "LTBaseSDKSendGameInfoLog"));
        YJFBSDK.SendAnalyticsInfoLog("level", "");
        assertNull(lastLogged("LTBaseSDK", "LTBaseSDKSendAnalyticsInfoLog"));
    }

    @Test
    public void noticesAndActivityDetails() {
        YJFBSDK.OpenActivityNotice();
        assertEquals("ltsdk://notice/activity", last("SDK.OnNoticeJumpFinish"));
        YJFBSDK.OpenActivityNotice_Server("{\"server\":1}");
        assertNotNull(lastLogged("UnitySDK", "LTBaseSDKLoginNoticeClose"));
        // Empty server info takes the no-login notice branch, and an empty activity id takes the
        // no-details branch; each is found by its own log line.
        YJFBSDK.OpenActivityNotice_Server("");
        assertNotNull(lastLogged("UnitySDK", "LTBaseSDKNoLoginNotice"));
        YJFBSDK.LTGetGameNotice(2);
        assertTrue(lastLogged("Unity", " getNoticeSuccess").contains("\"version\":2"));
        YJFBSDK.OpenActivityDetils("", "1", "{}");
        assertNotNull(lastLogged("Unity", " LTBaseSDKNoActivityDetils"));
        YJFBSDK.OpenActivityDetils("42", "1", "{}");
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseOpenAvtivtyDetils [42"));
    }

    @Test
    public void questionnaireOpensWithItsParameters() {
        YJFBSDK.OpenQuestionnaire("q1", "u1", "s1", "{\"level\":12}");
        assertEquals("LTBaseOpenQuestionnaire [q1, u1, s1, {level=12}]", lastLogged("LTBaseSDK", "LTBaseOpenQuestionnaire"));
        // Valid JSON parameters reach the questionnaire as a map, {level=12}. Text that is not
        // JSON becomes an empty map rather than an error.
        YJFBSDK.OpenQuestionnaire("q1", "u1", "s1", "not json");
        assertEquals("LTBaseOpenQuestionnaire [q1, u1, s1, {}]", lastLogged("LTBaseSDK", "LTBaseOpenQuestionnaire"));
    }

    @Test
    public void copyTextPutsItOnTheClipboard() {
        YJFBSDK.CopyTextToSystem("gift-123");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("gift-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void wifiLevelNeedsAConnection() {
        // Without a connection the level is -1. After a connection with a BSSID and an RSSI of -50
        // is set, it is 4.
        assertEquals(-1, YJFBSDK.ObtainWifiInfo());
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("02:00:00:00:00:01");
        shadowOf(info).setRssi(-50);
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(info);
        assertEquals(4, YJFBSDK.ObtainWifiInfo());
    }

    @Test
    public void cdnPathComesFromTheSetting() {
        // The domains come from this property and are sent as a JSON array. Clearing the property
        // in finally keeps other tests clean and makes the second call fail with code "2".
        System.setProperty("ltsdk.cdn.domains", "cdn1.test,cdn2.test");
        try {
            YJFBSDK.GetUpdateCDNPath();
        } finally {
            System.clearProperty("ltsdk.cdn.domains");
        }
        assertEquals("[\"cdn1.test\",\"cdn2.test\"]", last("SDK.GetUpdateCDNPathSuccessCB"));
        YJFBSDK.GetUpdateCDNPath();
        assertEquals("2", last("SDK.GetUpdateCDNPathFailureCB"));
    }

    @Test
    public void cdnPathWithoutDomainListSendsNothing() throws Exception {
        // A success answer without the domain list sends neither the success message nor the
        // failure message.
        listener(YJFBSDK.class, LTBaseUpdatePCDNPathListener.class).getPathSuccess(new JSONObject("{\"other\":1}"));
        assertNull(last("SDK.GetUpdateCDNPathSuccessCB"));
        assertNull(last("SDK.GetUpdateCDNPathFailureCB"));
    }

    @Test
    public void shareNeedsItsImage() throws Exception {
        // Share with an imagePath reports errorCode 0 and without one errorCode 1. In the same
        // way, an empty gift code below gets 2 where a non-empty one gets 0.
        YJFBSDK.LTShare(1, "{\"title\":\"t\",\"text\":\"x\",\"imagePath\":\"/sdcard/a.png\"}");
        assertEquals("{\"errorCode\":0}", last("SDK.OnSDKShareFinish"));
        YJFBSDK.LTShare(1, "{\"title\":\"t\",\"text\":\"x\"}");
        assertEquals("{\"errorCode\":1}", last("SDK.OnSDKShareFinish"));
    }

    @Test
    public void giftCodeExchange() throws Exception {
        YJFBSDK.OnCDKeyExchangeV2("WELCOME", "s1", "{}");
        assertEquals("{\"errorCode\":0}", last("SDK.CDKeyExchangeFinish"));
        YJFBSDK.OnCDKeyExchangeV2("", "s1", "{}");
        assertEquals("{\"errorCode\":2}", last("SDK.CDKeyExchangeFinish"));
    }

    @Test
    public void deviceAndClientInfo() throws Exception {
        JSONObject screen = new JSONObject(YJFBSDK.GetDeviceScreenInfo());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, screen.getInt("width"));
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, screen.getInt("height"));
        assertEquals(Build.BRAND, screen.getString("brand"));
        assertEquals(Build.MODEL, screen.getString("model"));
        assertEquals("phone", screen.getString("type"));
        assertFalse(YJFBSDK.GetClientIP().isEmpty());
        assertEquals(Locale.getDefault().getCountry(), YJFBSDK.GetClientIpCountry());
        // The locale given as "EN" is read back lower-cased.
        YJFBSDKOverSea.UpdateLocale("EN");
        assertEquals("en", YJFBSDK.GetLocalId());
        assertEquals("{}", YJFBSDK.GetCPU());
    }

    @Test
    public void agreementOpens() {
        // Clearing the flag first means the true from IsOpenAgreement shows that OpenAgreement set
        // it.
        LTBaseDataCollector.getInstance().setOpenAgreement(false);
        YJFBSDK.OpenAgreement();
        assertTrue(YJFBSDK.IsOpenAgreement());
        assertNotNull(lastLogged("UnitySDK", "UserAgreementResult : isAgreee =  true"));
        YJFBSDKOverSea.OpenUserAgreement();
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseOpenUserAgreement"));
    }

    @Test
    public void webViewFeedbackLogAndMultimedia() {
        YJFBSDK.OpenWebView("https://example.test/help");
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSDKOpenWebview [https://example.test/help]"));
        YJFBSDK.OpenFeedback();
        assertNotNull(lastLogged("LTBaseSDK", "LTBaseSDKFeedback"));
        YJFBSDK.OpenSDKLog(true);
        assertNotNull(lastLogged("LTBaseSDK", "setLogs [true]"));
        YJFBSDK.PlatformMultiMedialnit_ex();
        assertNotNull(lastLogged("LTBaseSDK", "LTMultiMediaChannelsManage.init com.eltelio.yjfb.MainActivity"));
    }
}
