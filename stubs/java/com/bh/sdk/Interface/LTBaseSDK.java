/*
 * Each method except getInstance writes one log line (tag LTBaseSDK) with its arguments, and one
 * shared instance keeps the listeners, the signed-in user, the wallet, the pending local
 * notifications and the voice settings between calls. Listeners that are registered or passed in
 * are called back at once on the caller's thread. Results are fixed or random values: each login
 * makes a new numbered user, payment and wallet signing report failure, the CDN domains come from
 * a system property, and a stopped recording is written as a silent WAV file in the activity's
 * cache folder.
 */
package com.bh.sdk.Interface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;

import com.bh.sdk.LTGameUserData;
import com.bh.sdk.LTProduct;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.LTBaseParam;
import com.zenmelin.sdk.base.Listener.LTBaseAccountBindListener;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.Listener.LTBaseGameNoticeListener;
import com.zenmelin.sdk.base.Listener.LTBaseGiftCodeListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKActivityDetilsListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKNoticeListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;
import com.zenmelin.sdk.base.Listener.LTBaseUpdatePCDNPathListener;
import com.zenmelin.sdk.base.Listener.LTBaseUserAgreementListener;
import com.zenmelin.sdk.base.bean.LTBaseDeviceInfo;
import com.zenmelin.sdk.base.bean.LTPushLocalData;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaCallback;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the publisher's LT SDK (sign-in, billing, notices, share, push and voice services,
 * not rebuilt here). Every call writes one log line (tag LTBaseSDK) with the arguments it received.
 * A call that hands in a listener, or whose listener was registered, is answered through it at once:
 * the success method for well-formed input, the failure method for an empty one. Billing answers
 * unpaid. What Android can do here is done for real: device info, client IP, a recording written as
 * a WAV file into the cache folder and its length read back from the header.
 */
public class LTBaseSDK {
    private static final String TAG = "LTBaseSDK";
    /** System property: the CDN domains, comma-separated, that LTBaseSDKgetUpdateCDNPath answers. */
    public static final String CDN_DOMAINS_PROPERTY = "ltsdk.cdn.domains";

    private static final String SN_ID = "1";
    private static final String SERVICE_ID = "1001";
    private static final String CHANNEL_ID = "10507";
    private static final String SERVICE_CODE = "yjfb";
    private static final int CODE_INIT_SUCCESS = 1;
    private static final int CODE_LOGIN_SUCCESS = 4;
    private static final int CODE_PAY_FAIL = 12;
    private static final int CODE_FAIL = 2;
    private static final String ACTIVITY_NOTICE_JUMP_URL = "ltsdk://notice/activity";
    private static final String WALLET_SUCCESS = "100";
    private static final String WALLET_SIGN_FAIL = "101";
    private static final String WALLET_NOT_INSTALLED = "102";
    private static final String WALLET_INSTALL_URL = "market://search?q=GSWallet";
    private static final int WAV_SAMPLE_RATE = 16000;
    private static final int WAV_BYTE_RATE = WAV_SAMPLE_RATE * 2;

    private static LTBaseSDK sInstance;

    private LTBaseSDKListener sdkListener;
    private LTBaseSDKNoticeListener noticeListener;
    private LTBaseUserAgreementListener agreementListener;
    private LTBaseExtendListener extendListener;
    private LTBaseSDKPushListener pushListener;
    private LTMultiMediaCallback multiMediaCallback;
    private String localeId = LTBaseParam.LOCALE_English;
    private LTGameUserData user;
    private int users;
    private JSONObject wallet;
    private String pushToken;
    private final Map<String, LTPushLocalData> notifications = new LinkedHashMap<>();

    private boolean roomEntered;
    private int roomType;
    private int micState;
    private int micVolume = 100;
    private int speakerState;
    private int speakerVolume = 100;
    private boolean audioCaptureDevice;
    private boolean audioSend;
    private boolean audioPlayDevice;
    private boolean audioRecv;
    private int pttMicVolume = 100;
    private int pttSpeakerVolume = 100;
    private long recordStart = -1;

    public static LTBaseSDK getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LTBaseSDK();
        }
        LTBaseDataCollector.getInstance().setmActivity((Activity) context);
        return sInstance;
    }

    private static void log(String call, Object... args) {
        Log.i(TAG, call + " " + Arrays.deepToString(args));
    }

    private static String json(Map<String, Object> map) {
        return new JSONObject(map == null ? new HashMap<>() : map).toString();
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Activity activity() {
        return LTBaseDataCollector.getInstance().getmActivity();
    }

    //--------------------------------- account and billing ---------------------------------

    public void setLogs(boolean enable) {
        log("setLogs", enable);
    }

    public void LTBaseSDKInit(String config, LTBaseSDKListener listener) {
        log("LTBaseSDKInit", config);
        sdkListener = listener;
        listener.LTBaseSDKInitCallBack(CODE_INIT_SUCCESS, "");
    }

    public String getsnId() {
        log("getsnId");
        return SN_ID;
    }

    public String getServiceId() {
        log("getServiceId");
        return SERVICE_ID;
    }

    public String getChannelId() {
        log("getChannelId");
        return CHANNEL_ID;
    }

    public String LTBaseSDKgetServicecode() {
        log("LTBaseSDKgetServicecode");
        return SERVICE_CODE;
    }

    public boolean isSwitchAccountEnable() {
        log("isSwitchAccountEnable");
        return true;
    }

    public boolean isUserCenterEnable() {
        log("isUserCenterEnable");
        return true;
    }

    public boolean isLogoutEnable() {
        log("isLogoutEnable");
        return true;
    }

    private LTGameUserData newUser() {
        users++;
        user = new LTGameUserData(String.valueOf(100000 + users), CHANNEL_ID, UUID.randomUUID().toString());
        return user;
    }

    public void LTBaseSDKShowLoginView() {
        log("LTBaseSDKShowLoginView");
        if (sdkListener != null) {
            sdkListener.LTBaseSDKLoginCallBack(CODE_LOGIN_SUCCESS, "login", newUser());
        }
    }

    public void LTBaseSDKSwitchAccount() {
        log("LTBaseSDKSwitchAccount");
        if (sdkListener != null) {
            sdkListener.LTBaseSDKSwitchLoginCallBack(CODE_LOGIN_SUCCESS, "switch", newUser());
        }
    }

    public void LTBaseSDKLogout() {
        log("LTBaseSDKLogout");
        user = null;
        if (sdkListener != null) {
            sdkListener.LTBaseSDKLogoutCallBack(1, "logout");
        }
    }

    public void LTBaseSDKExitGame() {
        log("LTBaseSDKExitGame");
        if (sdkListener != null) {
            sdkListener.LTBaseSDKExitgameCallBack(1, "exit");
        }
    }

    public void LTBaseSDKPay(LTProduct product) {
        log("LTBaseSDKPay", product);
        if (sdkListener != null) {
            sdkListener.LTBaseSDKPayCallBack(CODE_PAY_FAIL, product.getProductId(), UUID.randomUUID().toString());
        }
    }

    public void LTBaseSDKShowUserCenter() {
        log("LTBaseSDKShowUserCenter");
    }

    public void LTBaseSDKRoleInfo(LTRoleInfo roleInfo) {
        log("LTBaseSDKRoleInfo", roleInfo);
        LTBaseDataCollector.getInstance().setRoleInfo(roleInfo);
    }

    public void LTBaseSetChannelBindAccountListener(LTBaseAccountBindListener listener) {
        log("LTBaseSetChannelBindAccountListener");
    }

    //--------------------------------- analytics ---------------------------------

    public void LTBaseSDKSendGameInfoLog(String eventType, String label, HashMap<String, Object> map) {
        log("LTBaseSDKSendGameInfoLog", eventType, label, json(map));
    }

    public void LTBaseSDKSendAnalyticsInfoLog(String name, HashMap<String, Object> map) {
        log("LTBaseSDKSendAnalyticsInfoLog", name, json(map));
    }

    public void LTBaseSendGameProcess(int process) {
        log("LTBaseSendGameProcess", process, json(null));
    }

    //--------------------------------- notices, agreement, pages ---------------------------------

    public void LTBaseSetSDKNoticeListener(LTBaseSDKNoticeListener listener) {
        log("LTBaseSetSDKNoticeListener");
        noticeListener = listener;
    }

    public void LTBaseOpenActivityNotice() {
        log("LTBaseOpenActivityNotice");
        if (noticeListener != null) {
            noticeListener.LTBaseSDKActivityNoticeStart();
            noticeListener.LTBaseSDKActivityNoticeClose(ACTIVITY_NOTICE_JUMP_URL);
        }
    }

    public void LTBaseOpenLoginNotice(String serverData) {
        log("LTBaseOpenLoginNotice", serverData);
        if (noticeListener == null) {
            return;
        }
        if (isEmpty(serverData)) {
            noticeListener.LTBaseSDKNoLoginNotice();
        } else {
            noticeListener.LTBaseSDKLoginNoticeStart();
            noticeListener.LTBaseSDKLoginNoticeClose();
        }
    }

    public void LTBaseSDKGetGameNotice(int version, LTBaseGameNoticeListener listener) {
        log("LTBaseSDKGetGameNotice", version);
        if (version < 0) {
            listener.getNoticeFail(CODE_FAIL);
        } else {
            listener.getNoticeSuccess(1, 0, "{\"version\":" + version + ",\"notices\":[]}");
        }
    }

    public void LTBaseOpenAvtivtyDetils(String activityId, String openWay, String obj, LTBaseSDKActivityDetilsListener listener) {
        log("LTBaseOpenAvtivtyDetils", activityId, openWay, obj);
        if (isEmpty(activityId)) {
            listener.LTBaseSDKNoActivityDetils(activityId);
        } else {
            listener.LTBaseSDKActivityDetilsStart(activityId);
            listener.LTBaseSDKActivityDetilsClose(activityId, obj);
        }
    }

    public void LTBaseSetAgreementListener(LTBaseUserAgreementListener listener) {
        log("LTBaseSetAgreementListener");
        agreementListener = listener;
    }

    public void LTBaseOpenAgreement() {
        log("LTBaseOpenAgreement");
        openAgreement();
    }

    public void LTBaseOpenUserAgreement() {
        log("LTBaseOpenUserAgreement");
        openAgreement();
    }

    private void openAgreement() {
        LTBaseDataCollector.getInstance().setOpenAgreement(true);
        if (agreementListener != null) {
            agreementListener.UserAgreementOpen();
            agreementListener.UserAgreementResult(true, new JSONObject(Collections.singletonMap("agree", true)));
        }
    }

    public void LTBaseSDKOpenWebview(String url) {
        log("LTBaseSDKOpenWebview", url);
    }

    public void LTBaseSDKFeedback() {
        log("LTBaseSDKFeedback");
    }

    public void LTBaseOpenQuestionnaire(String arg1, String arg2, String arg3, HashMap<String, String> param) {
        log("LTBaseOpenQuestionnaire", arg1, arg2, arg3, param);
    }

    public void LTBaseToTabJoyAd(String unitId) {
        log("LTBaseToTabJoyAd", unitId);
    }

    public void LTBaseOpenNaverCafeHome() {
        log("LTBaseOpenNaverCafeHome");
    }

    //--------------------------------- CDN, share, gift code, locale ---------------------------------

    public void LTBaseSDKgetUpdateCDNPath(LTBaseUpdatePCDNPathListener listener) {
        String domains = System.getProperty(CDN_DOMAINS_PROPERTY, "");
        log("LTBaseSDKgetUpdateCDNPath", domains);
        if (domains.isEmpty()) {
            listener.getPathFail(CODE_FAIL);
        } else {
            listener.getPathSuccess(new JSONObject(Collections.singletonMap("domainList", new JSONArray(Arrays.asList(domains.split(","))))));
        }
    }

    public void LTBaseSDKSendShare(LTShareParams params, LTShareCallback callback) {
        log("LTBaseSDKSendShare", params);
        share(0, params, callback);
    }

    public void LTBaseSDKSendShare(int shareType, LTShareParams params, LTShareCallback callback) {
        log("LTBaseSDKSendShare", shareType, params);
        share(shareType, params, callback);
    }

    /** A share needs the content that its flag names: text, an image path or a URL. */
    private void share(int shareType, LTShareParams params, LTShareCallback callback) {
        String flag = params.getShareFlag();
        String content = flag.equals("text") ? params.getShareText()
                : flag.equals("textimage") ? params.getShareImagepath()
                : flag.equals("link") ? params.getShareUrl() : null;
        if (isEmpty(content)) {
            callback.LTBaseShareFail(shareType, CODE_FAIL);
        } else {
            callback.LTBaseShareSuccess(shareType);
        }
    }

    public void LTBaseSDKGiftCodeExchange(String giftCode, String serverId, String extension, LTBaseGiftCodeListener listener) {
        log("LTBaseSDKGiftCodeExchange", giftCode, serverId, extension);
        if (isEmpty(giftCode)) {
            listener.GiftCodeFail(CODE_FAIL, "empty gift code");
        } else {
            listener.GiftCodeSuccess(giftCode, extension);
        }
    }

    public void LTBaseUpdateLocale(String locale) {
        log("LTBaseUpdateLocale", locale);
        localeId = locale;
    }

    public String getLocaleId() {
        log("getLocaleId");
        return localeId;
    }

    //--------------------------------- device ---------------------------------

    public LTBaseDeviceInfo LTBaseGetCurrentDeviceInfo() {
        log("LTBaseGetCurrentDeviceInfo");
        DisplayMetrics metrics = activity().getResources().getDisplayMetrics();
        Configuration configuration = activity().getResources().getConfiguration();
        return new LTBaseDeviceInfo(configuration.smallestScreenWidthDp >= 600 ? "pad" : "phone",
                metrics.widthPixels, metrics.heightPixels, Build.BRAND, Build.MODEL,
                activity().getWindowManager().getDefaultDisplay().getName());
    }

    public String LTBaseGetClientIP() {
        log("LTBaseGetClientIP");
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            log("LTBaseGetClientIP", e);
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    public String LTBaseGetClientIPCountry() {
        log("LTBaseGetClientIPCountry");
        return Locale.getDefault().getCountry();
    }

    //--------------------------------- channel extend (store, achievements, wallets) ---------------------------------

    public void LTBaseSDKSetExtendListener(LTBaseExtendListener listener) {
        log("LTBaseSDKSetExtendListener");
        extendListener = listener;
    }

    public void LTBaseSDKChannelExtend(String methodName, String... args) {
        log("LTBaseSDKChannelExtend", methodName, args);
        if (extendListener == null) {
            return;
        }
        switch (methodName) {
            case "getPayCurrency":
                Locale locale = Locale.getDefault();
                extendListener.extendListener(methodName, locale.getCountry().isEmpty() ? "" : Currency.getInstance(locale).getCurrencyCode());
                break;
            case "SkuDetails":
                // There is no store here, so there are no product details.
                extendListener.extendListener(methodName, "");
                break;
            case "GLoginMethodName_Unlock":
                extendListener.extendListener(methodName, args.length > 0 && !isEmpty(args[0]) ? "0" : "1");
                break;
            case "LTMethodName_WeMixSign":
                Map<String, Object> sign = new HashMap<>();
                sign.put("accessToken", UUID.randomUUID().toString());
                sign.put("address", newAddress());
                sign.put("sign", UUID.randomUUID().toString());
                sign.put("userID", user == null ? "" : user.getUid());
                extendListener.extendListener(methodName, WALLET_SUCCESS, new JSONObject(sign).toString());
                break;
            case "LTMethodName_CheckBindHuoBIGS":
                extendListener.extendListener(methodName, WALLET_SUCCESS,
                        wallet == null ? "{\"gamespaceBind\":false}" : wallet.toString());
                break;
            case "LTMethodName_BindHuoBIGS":
                Map<String, Object> bound = new HashMap<>();
                bound.put("gamespaceBind", true);
                bound.put("accessToken", UUID.randomUUID().toString());
                bound.put("openId", user == null ? UUID.randomUUID().toString() : user.getUid());
                bound.put("tokenType", "Bearer");
                bound.put("expire", String.valueOf(System.currentTimeMillis() / 1000 + 7200));
                bound.put("walletAddress", newAddress());
                wallet = new JSONObject(bound);
                extendListener.extendListener(methodName, WALLET_SUCCESS, wallet.toString());
                break;
            case "LTMethodName_HuoBIGSSign":
                // Billing answers unpaid.
                extendListener.extendListener(methodName, WALLET_SIGN_FAIL);
                break;
            case "LTMethodName_isInstall":
                extendListener.extendListener(methodName, WALLET_NOT_INSTALLED);
                break;
            case "LTMethodName_GetInstallUrl":
                extendListener.extendListener(methodName, WALLET_INSTALL_URL);
                break;
            default:
                break;
        }
    }

    private static String newAddress() {
        return "0x" + UUID.randomUUID().toString().replace("-", "");
    }

    //--------------------------------- push ---------------------------------

    public void LTPushSetPushListener(LTBaseSDKPushListener listener) {
        log("LTPushSetPushListener");
        pushListener = listener;
    }

    public void LTPushGetPushToken() {
        log("LTPushGetPushToken");
        if (pushToken == null) {
            pushToken = UUID.randomUUID().toString().replace("-", "");
        }
        if (pushListener != null) {
            pushListener.LTBaseSDKPushToken(601, pushToken);
        }
    }

    public void LTPushAddLocalNotification(LTPushLocalData data) {
        notifications.put(String.valueOf(data.getNotificationId()), data);
        log("LTPushAddLocalNotification", data, "pending " + notifications.size());
    }

    public void LTPushRemoveLocalNotification(String notificationId) {
        notifications.remove(notificationId);
        log("LTPushRemoveLocalNotification", notificationId, "pending " + notifications.size());
    }

    public void LTPushClearAllNotification() {
        notifications.clear();
        log("LTPushClearAllNotification", "pending " + notifications.size());
    }

    public void LTPushRemoveLocalPush(String notificationId) {
        notifications.remove(notificationId);
        log("LTPushRemoveLocalPush", notificationId, "pending " + notifications.size());
    }

    public void LTPushRemoveAllLocalPush() {
        notifications.clear();
        log("LTPushRemoveAllLocalPush", "pending " + notifications.size());
    }

    //--------------------------------- voice ---------------------------------

    public void LTBaseMultiMediaListener(LTMultiMediaCallback callback) {
        log("LTBaseMultiMediaListener");
        multiMediaCallback = callback;
    }

    private void answer(int code, Intent intent) {
        if (multiMediaCallback != null) {
            multiMediaCallback.LTBaseMultiMediaSuccess(code, intent);
        }
    }

    private void fail(int code, String message) {
        if (multiMediaCallback != null) {
            multiMediaCallback.LTBaseMultiMediaFail(code, message);
        }
    }

    private Intent userList() {
        return new Intent().putExtra("user_list", new String[]{user == null ? "0" : user.getUid()});
    }

    public void LTBaseMultiMediaEnterRoom(String roomId, int type) {
        log("LTBaseMultiMediaEnterRoom", roomId, type);
        if (isEmpty(roomId)) {
            answer(21, new Intent().putExtra("result", CODE_FAIL));
            return;
        }
        roomEntered = true;
        roomType = type;
        answer(20, new Intent());
        answer(27, userList());
    }

    public void LTBaseMultiMediaExitRoom() {
        log("LTBaseMultiMediaExitRoom");
        roomEntered = false;
        answer(28, userList());
        answer(22, new Intent());
    }

    public void LTBaseMultiMediaChangeRoomType(int type) {
        log("LTBaseMultiMediaChangeRoomType", type);
        answer(26, new Intent());
        answer(24, new Intent());
        roomType = type;
        answer(25, new Intent());
    }

    public void LTBaseMultiMediaEnableMic(boolean enable) {
        log("LTBaseMultiMediaEnableMic", enable);
        micState = enable ? 1 : 0;
        answer(enable ? 29 : 30, userList());
    }

    public void LTBaseMultiMediaEnableSpeaker(boolean enable) {
        log("LTBaseMultiMediaEnableSpeaker", enable);
        speakerState = enable ? 1 : 0;
    }

    public void LTBaseMultiMediaSetMicVolume(int percent) {
        log("LTBaseMultiMediaSetMicVolume", percent);
        micVolume = percent;
    }

    public void LTBaseMultiMediaSetSpeakerVolume(int percent) {
        log("LTBaseMultiMediaSetSpeakerVolume", percent);
        speakerVolume = percent;
    }

    public void LTBaseMultiMediaEnableAudioCaptureDevice(boolean enable) {
        log("LTBaseMultiMediaEnableAudioCaptureDevice", enable);
        audioCaptureDevice = enable;
    }

    public void LTBaseMultiMediaEnableAudioSend(boolean enable) {
        log("LTBaseMultiMediaEnableAudioSend", enable);
        audioSend = enable;
    }

    public void LTBaseMultiMediaEnableAudioPlayDevice(boolean enable) {
        log("LTBaseMultiMediaEnableAudioPlayDevice", enable);
        audioPlayDevice = enable;
    }

    public void LTBaseMultiMediaEnableAudioRecv(boolean enable) {
        log("LTBaseMultiMediaEnableAudioRecv", enable);
        audioRecv = enable;
    }

    public void LTBaseMultiMediaEnableLoopBack(boolean enable) {
        log("LTBaseMultiMediaEnableLoopBack", enable);
    }

    public boolean LTBaseMultiMediaIsRoomEntered() {
        log("LTBaseMultiMediaIsRoomEntered");
        return roomEntered;
    }

    public int LTBaseMultiMediaGetRoomType() {
        log("LTBaseMultiMediaGetRoomType");
        return roomType;
    }

    public int LTBaseMultiMediaGetMicState() {
        log("LTBaseMultiMediaGetMicState");
        return micState;
    }

    public int LTBaseMultiMediaGetMicVolume() {
        log("LTBaseMultiMediaGetMicVolume");
        return micVolume;
    }

    public int LTBaseMultiMediaGetSpeakerState() {
        log("LTBaseMultiMediaGetSpeakerState");
        return speakerState;
    }

    public int LTBaseMultiMediaGetSpeakerVolume() {
        log("LTBaseMultiMediaGetSpeakerVolume");
        return speakerVolume;
    }

    public boolean LTBaseMultiMediaGetAudioCaptureDeviceState() {
        log("LTBaseMultiMediaGetAudioCaptureDeviceState");
        return audioCaptureDevice;
    }

    public boolean LTBaseMultiMediaGetAudioSendEnabledState() {
        log("LTBaseMultiMediaGetAudioSendEnabledState");
        return audioSend;
    }

    public boolean LTBaseMultiMediaGetAudioPlayDeviceState() {
        log("LTBaseMultiMediaGetAudioPlayDeviceState");
        return audioPlayDevice;
    }

    public boolean LTBaseMultiMediaGetAudioRecvState() {
        log("LTBaseMultiMediaGetAudioRecvState");
        return audioRecv;
    }

    // There is no microphone or speaker here, so every live level is 0.
    public int LTBaseMultiMediaGetMicLevel() {
        log("LTBaseMultiMediaGetMicLevel");
        return 0;
    }

    public int LTBaseMultiMediaGetSendStreamLevel() {
        log("LTBaseMultiMediaGetSendStreamLevel");
        return 0;
    }

    public int LTBaseMultiMediaGetSpeakerLevel() {
        log("LTBaseMultiMediaGetSpeakerLevel");
        return 0;
    }

    public int LTBasePttGetMicLevel() {
        log("LTBasePttGetMicLevel");
        return 0;
    }

    public int LTBasePttGetSpeakerLevel() {
        log("LTBasePttGetSpeakerLevel");
        return 0;
    }

    public void LTBasePttSetMicVolume(int volume) {
        log("LTBasePttSetMicVolume", volume);
        pttMicVolume = volume;
    }

    public int LTBasePttGetMicVolume() {
        log("LTBasePttGetMicVolume");
        return pttMicVolume;
    }

    public void LTBasePttSetSpeakerVolume(int volume) {
        log("LTBasePttSetSpeakerVolume", volume);
        pttSpeakerVolume = volume;
    }

    public int LTBasePttGetSpeakerVolume() {
        log("LTBasePttGetSpeakerVolume");
        return pttSpeakerVolume;
    }

    public void LTBaseStartRecordingWithStreamingRecognition() {
        log("LTBaseStartRecordingWithStreamingRecognition");
        recordStart = SystemClock.elapsedRealtime();
    }

    /** Writes the recording (silence: there is no microphone here) as 16-bit mono PCM WAV. */
    public void LTBaseStopRecording() {
        log("LTBaseStopRecording");
        if (recordStart < 0) {
            fail(CODE_FAIL, "not recording");
            return;
        }
        int dataSize = (int) ((SystemClock.elapsedRealtime() - recordStart) * WAV_BYTE_RATE / 1000);
        recordStart = -1;
        File file = new File(activity().getCacheDir(), UUID.randomUUID() + ".wav");
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(WAV_SAMPLE_RATE).putInt(WAV_BYTE_RATE)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(new byte[dataSize]);
        } catch (IOException e) {
            fail(CODE_FAIL, e.getMessage());
            return;
        }
        answer(11, recognition(file));
    }

    /** No speech can be recognised in a silent recording, so the text is empty. */
    private static Intent recognition(File file) {
        return new Intent()
                .putExtra("file_id", file.getName().replace(".wav", ""))
                .putExtra("file_path", file.getPath())
                .putExtra("text", "");
    }

    public void LTBaseCancelRecording() {
        log("LTBaseCancelRecording");
        recordStart = -1;
    }

    public void LTBasePlayRecordedFile(String path) {
        log("LTBasePlayRecordedFile", path);
        answer(new File(path).isFile() ? 7 : 8, new Intent());
    }

    public void LTBasePlayRecordedFileVoice(String path, int voiceType) {
        log("LTBasePlayRecordedFileVoice", path, voiceType);
        answer(new File(path).isFile() ? 7 : 8, new Intent());
    }

    public void LTBaseStopPlayFile() {
        log("LTBaseStopPlayFile");
    }

    public void LTVoiceSpeechToText(String path) {
        log("LTVoiceSpeechToText", path);
        File file = new File(path);
        if (file.isFile()) {
            answer(11, recognition(file));
        } else {
            answer(12, new Intent());
        }
    }

    /** Seconds of audio by the WAV header: the data chunk's size over the byte rate. */
    public int LTVoiceGetVoiceFileDuration(String path) {
        log("LTVoiceGetVoiceFileDuration", path);
        byte[] header = new byte[44];
        if (path == null) {
            return 0;
        }
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            file.readFully(header);
        } catch (IOException e) {
            return 0;
        }
        ByteBuffer buffer = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        return buffer.getInt(40) / buffer.getInt(28);
    }
}
