/*
 * Connects a Unity game to LTBaseSDK on Android. Static methods called from the game forward
 * login, payment, role data, analytics, notices, sharing, gift codes and permission requests to
 * the SDK. The SDK's listener callbacks report back through UnitySendMessage to the GameObject
 * named in mGameName, mostly as small JSON strings. StartInit registers the main listener and the
 * notice listener and starts the OverSea init. The init result is only stored there; a later Init
 * call delivers it to the game. Three static fields are shared: the target object name, the init
 * flag that decides how PlatformExitGame quits, and the stored init JSON.
 */
package com.eltelio.yjfb.SDK;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bh.sdk.Interface.LTBaseSDK;
import com.bh.sdk.LTGameUserData;
import com.bh.sdk.LTProduct;
import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.Listener.LTBaseGameNoticeListener;
import com.zenmelin.sdk.base.Listener.LTBaseGiftCodeListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKActivityDetilsListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKNoticeListener;
import com.zenmelin.sdk.base.Listener.LTBaseUpdatePCDNPathListener;
import com.zenmelin.sdk.base.account.LTAccountEntry;
import com.zenmelin.sdk.base.bean.LTBaseDeviceInfo;
import com.zenmelin.sdk.base.bean.LTRoleInfo;
import com.zenmelin.sdk.base.multiMedia.LTMultiMediaChannelsManage;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most members are static so the game can call them without an object;
 * RequestMultiplePermissionResult is the one public method that needs an instance.
 */
public class YJFBSDK {
    /**
     * Every UnitySendMessage in this class targets this name, so it must be set by OnGameAwake or
     * Init before any callback fires; until then it is null.
     */
    private static String mGameName;  //unity游戏对象名称
    /**
     * Turns true only when the init callback reports code 1, and nothing here sets it back to
     * false; PlatformExitGame branches on it.
     */
    private static Boolean isInitSdk = false;
    /**
     * Written by the init callback and read only by Init, so it holds the outcome of the most
     * recent SDK init, or null if no init callback has come yet.
     */
    private static String InitJsonStr;

    /**
     * Each of these constants is the name of a method on the Unity GameObject that receives the
     * matching result; Unity finds the method by this exact string.
     */
    private static final String defineSDKInitFinish = "OnSDKInitFinish";// SDK初始化结束
    private static final String defineSDKLoginFinish = "OnSDKLoginFinish"; //  SDK登录结束
    private static final String defineSDKPayFinish = "OnSDKPayFinish";// 支付结束
    private static final String defineSDKLogoutFinish = "OnSDKLogoutFinish";//登出回调
    private static final String defineSDKExitgameFinish = "OnSDKExitgameFinish";//退出游戏回调
    private static final String defineCDKeyExchangeFinish = "CDKeyExchangeFinish";//礼包码
    private static final String defineSDKShareFinish = "OnSDKShareFinish";//Share 回调
    private static final String defineMultiplePermissionsResultFinish = "OnMultiplePermissionsResultFinish";//动态获取权限回调


    /**
     * Only records the target object name, so callbacks that arrive before Init still have a
     * receiver.
     */
    public static void OnGameAwake(String gameObjectName) {
        mGameName = gameObjectName;
    }

    // 初始化
    public static void Init(String gameObjectName, String jsonStr) {
        // The name is stored before the OverSea call, so any callback that call triggers already
        // has a target.
        mGameName = gameObjectName;

        // 启动OverSea的初始化
        YJFBSDKOverSea.YJFBSDKOverSea_OnGame(gameObjectName);

        // Sends the JSON that the init callback stored earlier; call StartInit first and wait for
        // its init callback, or the game receives whatever InitJsonStr held at that moment.
        UnityPlayer.UnitySendMessage(mGameName, defineSDKInitFinish, InitJsonStr);
    }

    /**
     * Must run before login, payment, logout or exit: their results come back only through the
     * listener registered here, and the notice listener is set up here too. The steps run in
     * order: silence SDK logs, init with the main listener, set the notice listener, then start
     * the OverSea init.
     */
    public static void StartInit() {

        // Logs are switched off before init, so init output stays quiet; OpenSDKLog can turn them
        // back on later.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).setLogs(false);

        //初始化
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKInit("", new LTBaseSDKListener() {
            @Override
            public void LTBaseSDKExitgameCallBack(int code, String arg0) {
                // The game is told first, then the activity is finished and the process ends with
                // status 0, so nothing after System.exit runs.
                Log.e("Unity", "LTUnionSDKExitgameCallBack 退出游戏成功:" + code);
                UnityPlayer.UnitySendMessage(mGameName, defineSDKExitgameFinish, "");
                UnityPlayer.currentActivity.finish();
                System.exit(0);
            }

            @Override
            public void LTBaseSDKInitCallBack(int code, String arg0) {
                // The result is stored in InitJsonStr, not sent to Unity. Code 1 yields errorCode
                // 0 plus the ids and the three enable flags; any other code yields only errorCode
                // set to that code, for example {"errorCode":3} for code 3.
                JSONObject errorJsonObject = new JSONObject();
                if (code == 1) {
                    Log.e("Unity", "LTUnionSDKInitCallBack  CODE_INIT_SUCCESS");
                    try {
                        errorJsonObject.putOpt("errorCode", 0);
                        errorJsonObject.putOpt("snid", LTBaseSDK.getInstance(UnityPlayer.currentActivity).getsnId());
                        errorJsonObject.putOpt("ServiceId", LTBaseSDK.getInstance(UnityPlayer.currentActivity).getServiceId());
                        errorJsonObject.putOpt("channelid", LTBaseSDK.getInstance(UnityPlayer.currentActivity).getChannelId());
                        errorJsonObject.putOpt("Servicecode", LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKgetServicecode());
                        errorJsonObject.putOpt("switchAccountEnable", LTBaseSDK.getInstance(UnityPlayer.currentActivity).isSwitchAccountEnable());
                        errorJsonObject.putOpt("userCenterEnable", LTBaseSDK.getInstance(UnityPlayer.currentActivity).isUserCenterEnable());
                        errorJsonObject.putOpt("logoutEnable", LTBaseSDK.getInstance(UnityPlayer.currentActivity).isLogoutEnable());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Set only after the JSON is filled; even if a putOpt failed, a code 1 init
                    // still counts as done for PlatformExitGame.
                    isInitSdk = true;
                } else {
                    try {
                        errorJsonObject.putOpt("errorCode", code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("Unity", "LTUnionSDKInitCallBack Init Fail code = " + code + "  arg = " + arg0);
                }
                // Overwrites any earlier result, so a repeated init keeps only the last outcome.
                InitJsonStr = errorJsonObject.toString();
            }

            /**
             * 登录回调
             */
            @Override
            public void LTBaseSDKLoginCallBack(int code, String arg0, LTGameUserData arg1) {
                // Code 4 is the only success. It sends errorCode 0, isSwitch 0, and the uid,
                // channel id, token and snid; any other code sends only errorCode equal to that
                // code. Both cases go to OnSDKLoginFinish.
                JSONObject errorJsonObject = new JSONObject();
                if (code == 4) {
                    // 登陆成功
                    Log.e("Unity", "LTUnionSDKLoginCallBack 登陆成功 :" + arg0 + " userID=" + arg1.getUid() +
                            " gameid= Channelid=" + arg1.getChannelid());
                    try {

                        errorJsonObject.putOpt("errorCode", 0);
                        errorJsonObject.putOpt("isSwitch", 0);//0 正常登录,1 切换帐号登录
                        errorJsonObject.putOpt("uid", arg1.getUid());
                        errorJsonObject.putOpt("channelid", arg1.getChannelid());
                        errorJsonObject.putOpt("token", arg1.getToken());
                        errorJsonObject.putOpt("snid", LTBaseSDK.getInstance(UnityPlayer.currentActivity).getsnId());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        errorJsonObject.putOpt("errorCode", code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("Unity", "LTBaseSDKLoginCallBack Login Fail code = " + code + "  arg = " + arg0);
                }
                // Sent in both the success and the failure branch, so the game always gets exactly
                // one login message per callback.
                UnityPlayer.UnitySendMessage(mGameName, defineSDKLoginFinish, errorJsonObject.toString());
            }

            @Override
            public void LTBaseSDKSwitchLoginCallBack(int code, String arg0, LTGameUserData arg1) {
                // Builds the same JSON as the normal login callback and sends it to the same Unity
                // method; the game tells the two apart only by isSwitch 1 here. The failure branch
                // does not log.
                JSONObject errorJsonObject = new JSONObject();
                if (code == 4) {
                    // 登陆成功
                    Log.e("Unity", "LTUnionSDKLoginCallBack 登陆成功 :" + arg0 + " userID=" + arg1.getUid() +
                            " gameid= Channelid=" + arg1.getChannelid());
                    try {

                        errorJsonObject.putOpt("errorCode", 0);
                        errorJsonObject.putOpt("isSwitch", 1);//0 正常登录,1 切换帐号登录
                        errorJsonObject.putOpt("uid", arg1.getUid());
                        errorJsonObject.putOpt("channelid", arg1.getChannelid());
                        errorJsonObject.putOpt("token", arg1.getToken());
                        errorJsonObject.putOpt("snid", LTBaseSDK.getInstance(UnityPlayer.currentActivity).getsnId());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        errorJsonObject.putOpt("errorCode", code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                UnityPlayer.UnitySendMessage(mGameName, defineSDKLoginFinish, errorJsonObject.toString());
            }

            @Override
            public void LTBaseSDKLogoutCallBack(int arg0, String arg1) {
                Log.e("Unity", "LTUnionSDKLogoutCallBack 退出账户成功:arg0=" + arg0 + "  arg1=" + arg1);
                // No data is passed along; the game receives an empty string on OnSDKLogoutFinish.
                UnityPlayer.UnitySendMessage(mGameName, defineSDKLogoutFinish, "");
            }


            //code 支付回调结果 pbid 商品id , orderid 订单id
            @Override
            public void LTBaseSDKPayCallBack(int code, String pbid, String orderid) {
                // Four codes are mapped to payType strings: 11 success, 12 fail, 13 cancel, 16
                // unknown. Only success includes orderID. A code outside these four sends nothing
                // to Unity, so the game waits without a result.
                if (code == 11) {
                    Log.e("LTBaseSDKPayCallBack", "支付成功:pbid = " + pbid + "  orderID = " + orderid);
                    JSONObject perrorJsonObject = new JSONObject();
                    try {
                        perrorJsonObject.putOpt("pbid", pbid);
                        perrorJsonObject.putOpt("orderID", orderid);
                        perrorJsonObject.putOpt("payType", "CODE_PAY_SUCCESS");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    UnityPlayer.UnitySendMessage(mGameName, defineSDKPayFinish, perrorJsonObject.toString());

                } else if (code == 12) {
                    // On failure only pbid and payType are sent; the order id is dropped.
                    Log.e("LTUnionSDKPayCallBack", "支付失败:code = " + code);
                    JSONObject perrorJsonObject = new JSONObject();
                    try {
                        perrorJsonObject.putOpt("pbid", pbid);
                        perrorJsonObject.putOpt("payType", "CODE_PAY_FAIL");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    UnityPlayer.UnitySendMessage(mGameName, defineSDKPayFinish, perrorJsonObject.toString());

                } else if (code == 13) {
                    Log.e("LTUnionSDKPayCallBack", "支付取消:code = " + code);
                    JSONObject perrorJsonObject = new JSONObject();
                    try {
                        perrorJsonObject.putOpt("pbid", pbid);
                        perrorJsonObject.putOpt("payType", "CODE_PAY_CANCEL");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    UnityPlayer.UnitySendMessage(mGameName, defineSDKPayFinish, perrorJsonObject.toString());
                } else if (code == 16) {
                    // Code 16 means the order was placed but the final result is unknown; the game
                    // gets CODE_PAY_UNKNOWN with pbid only and has to settle the order some other
                    // way.
                    Log.e("LTUnionSDKPayCallBack", "支付结果未知（下单成功:code = " + code + "pbid = " + pbid + "  orderID = " + orderid);
                    JSONObject perrorJsonObject = new JSONObject();
                    try {
                        perrorJsonObject.putOpt("pbid", pbid);
                        perrorJsonObject.putOpt("payType", "CODE_PAY_UNKNOWN");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    UnityPlayer.UnitySendMessage(mGameName, defineSDKPayFinish, perrorJsonObject.toString());
                }
            }
        });

        //设置公告监听
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSetSDKNoticeListener(new LTBaseSDKNoticeListener() {
            // Of the notice events, only the activity notice close is passed to Unity; the other
            // events are only logged.
            @Override
            public void LTBaseSDKLoginNoticeStart() {
                Log.i("UnitySDK", "LTBaseSDKLoginNoticeStart");
            }

            @Override
            public void LTBaseSDKLoginNoticeClose() {
                Log.i("UnitySDK", "LTBaseSDKLoginNoticeClose");
            }

            @Override
            public void LTBaseSDKNoLoginNotice() {
                //当前还未配置 登录获取公告的地址
                Log.i("UnitySDK", "LTBaseSDKNoLoginNotice");
            }

            @Override
            public void LTBaseSDKActivityNoticeStart() {
                Log.i("UnitySDK", "LTBaseSDKActivityNoticeStart");
            }

            @Override
            public void LTBaseSDKNoActivityNotice() {
                Log.i("UnitySDK", "LTBaseSDKNoActivityNotice");
            }

            @Override
            public void LTBaseSDKActivityNoticeClose(String jumpUrl) {
                //跳转链接的路径
                Log.i("UnitySDK", "LTBaseSDKActivityNoticeClose => " + jumpUrl);
                // The jump path goes to OnNoticeJumpFinish, a method name written here directly
                // rather than as one of the constants above.
                UnityPlayer.UnitySendMessage(mGameName, "OnNoticeJumpFinish", jumpUrl);
            }
        });


        //启动OverSea初始化
        YJFBSDKOverSea.YJFBSDKOverSea__OnInit();

    }

    //登录
    public static void PlatformLogin() {
        Log.e("Unity", "PlatformLogin");
        // Only opens the SDK login UI; the result arrives later through LTBaseSDKLoginCallBack as
        // OnSDKLoginFinish.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKShowLoginView();
    }

    //切换账户
    public static void PlatformSwitchAccount() {
        Log.e("Unity", "PlatformSwitchAccount");
        // The result of the switch arrives through LTBaseSDKSwitchLoginCallBack, which sends
        // isSwitch 1.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKSwitchAccount();
    }

    //角色登录
    public static void PlatformRoleInfo(String json) {
        Log.e("Unity", "PlatformRoleInfo " + json);
        // optString turns each missing key into "", so a partial JSON still sends a role with
        // empty fields. Malformed JSON is caught and ignored, so nothing is sent and nothing is
        // logged.
        try {
            JSONObject object = new JSONObject(json);
            LTRoleInfo roleInfo = new LTRoleInfo();
            // The JSON keys are lowercase, such as rolename and serverid, while the setters use
            // camel case; the game must send these exact keys.
            roleInfo.setSendtype(object.optString("sendtype"));
            roleInfo.setPlayerid(object.optString("playerid"));
            roleInfo.setRoleName(object.optString("rolename"));
            roleInfo.setRolelevel(object.optString("rolelevel"));
            roleInfo.setViplevel(object.optString("viplevel"));
            roleInfo.setServerid(object.optString("serverid"));
            roleInfo.setServername(object.optString("servername"));
            roleInfo.setLaborunion(object.optString("laborunion"));
            roleInfo.setRoleCreateTime(object.optString("roleCreateTime"));
            roleInfo.setRoleLevelMTime(object.optString("roleLevelMTime"));
            roleInfo.setExtension(object.optString("extension"));
            // Here the role goes to LTBaseSDK; PlatformRoleInfoLogin builds the same object but
            // hands it to the account entry instead.
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKRoleInfo(roleInfo);

        } catch (JSONException e) {
        }
    }

    //角色登录V2
    public static void PlatformRoleInfoLogin(String json) {
        Log.e("Unity", "PlatformRoleInfo " + json);
        try {
            JSONObject object = new JSONObject(json);
            LTRoleInfo roleInfo = new LTRoleInfo();
            roleInfo.setSendtype(object.optString("sendtype"));
            roleInfo.setPlayerid(object.optString("playerid"));
            roleInfo.setRoleName(object.optString("rolename"));
            roleInfo.setRolelevel(object.optString("rolelevel"));
            roleInfo.setViplevel(object.optString("viplevel"));
            roleInfo.setServerid(object.optString("serverid"));
            roleInfo.setServername(object.optString("servername"));
            roleInfo.setLaborunion(object.optString("laborunion"));
            roleInfo.setRoleCreateTime(object.optString("roleCreateTime"));
            roleInfo.setRoleLevelMTime(object.optString("roleLevelMTime"));
            roleInfo.setExtension(object.optString("extension"));
            // The same eleven role fields as PlatformRoleInfo, passed to LTAccountSetGameInfo with
            // the fixed first argument 1.
            LTAccountEntry.getInstance().LTAccountSetGameInfo(1, roleInfo);

        } catch (JSONException e) {
        }
    }

    //初始化
    public static void PlatformMultiMedialnit_ex() {
        try {
            // Uses the activity kept by LTBaseDataCollector, not UnityPlayer.currentActivity. Any
            // exception during init is caught and only printed.
            LTMultiMediaChannelsManage.getInstance().init(LTBaseDataCollector.getInstance().getmActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void PlatformPay(String customPayChannel) throws JSONException {
        Log.e("productInfo", customPayChannel);
        // getString throws JSONException for any missing key, and the exception goes up to the
        // caller before LTBaseSDKPay runs, so every listed key is required. The result comes back
        // through LTBaseSDKPayCallBack.
        JSONObject object = new JSONObject(customPayChannel);
        LTProduct product = new LTProduct();
        product.setProductId(object.getString("productId"));
        product.setProductName(object.getString("productName"));
        product.setProductDesc(object.getString("productDesc"));
        product.setPrice(object.getString("price"));
        product.setBuyNum(object.getString("buyNum"));
        product.setCurrency(object.getString("currency"));
        product.setExtension(object.getString("extension"));
        // Both setCurrency and setCurrencyType read the same "currency" key.
        product.setCurrencyType(object.getString("currency"));
        product.setGamedDeliverUrl(object.getString("deliverUrl"));

        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKPay(product);
    }

    public static void PlatformAccountCenter() {

        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKShowUserCenter();
    }

    public static void PlatformLogout() {
        Log.e("Unity", "PlatformLogout");
        // The result comes back as OnSDKLogoutFinish through the listener registered in StartInit.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKLogout();
    }

    //退出游戏
    public static void PlatformExitGame() {
        // After a successful init, the SDK's exit flow runs, and its exit callback finishes the
        // activity. Otherwise a native confirm dialog is shown.
        if (isInitSdk) {
            Log.e("LTUnionSDKIsLTExitGame返回值", "true");
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKExitGame();
        } else {
            Log.e("1原生的返回界面", "1");

            DialogInterface.OnClickListener exitListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming ends the process at once, without finishing the activity or
                    // telling Unity; cancel has a null listener and only closes the dialog.
                    System.exit(0);
                }
            };
            Log.e("2原生的返回界面", "2");
            // Builds the dialog on UnityPlayer.currentActivity, so an activity must be showing
            // when this is called.
            AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
            builder.setTitle("提示")
                    .setMessage("是否确定退出")
                    .setPositiveButton("确定", exitListener)
                    .setNegativeButton("取消", null);
            builder.show();
        }
    }


    //------------------------------------统计相关------------------------------------


    public static boolean ISPlatformExitGame() {
        //提示是否退出游戏
        return true;
    }

    /**
     * 数据统计
     *
     * @param eventType   事件类型
     * @param label       事件标签
     * @param extendsInfo 事件扩展信息
     */
    public static void OnPointEvent(String eventType, String label, String extendsInfo) {
        // A null or empty extendsInfo sends the event with a null map instead of being parsed.
        if (extendsInfo == null || extendsInfo.isEmpty()) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKSendGameInfoLog(eventType, label, null);
        } else {
            try {
                HashMap<String, Object> map = new HashMap<>();
                // get keeps each value's JSON type (number, boolean, nested object or array) in
                // the map, unlike the optString copy in OpenQuestionnaire. For {"lv":5} the map
                // holds the Integer 5.
                JSONObject jsonObject = new JSONObject(extendsInfo);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    map.put(key, jsonObject.get(key));
                }
                LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKSendGameInfoLog(eventType, label, map);
            } catch (JSONException e) {
                // Malformed JSON ends the method here, so the event is dropped and only the stack
                // trace is printed.
                e.printStackTrace();
            }
        }
    }

    public static void LTGetGameNotice(int version) {
        // The notice result is only logged; neither the success nor the failure path sends
        // anything to Unity.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKGetGameNotice(version, new LTBaseGameNoticeListener() {
            @Override
            public void getNoticeSuccess(int i, int i1, String s) {
                Log.i("Unity", " getNoticeSuccess code = " + i + " dataSize = " + i1 + " data = " + s);
            }

            @Override
            public void getNoticeFail(int i) {
                Log.i("Unity", " getNoticeFail code = " + i);
            }
        });
    }


    public static void OpenActivityNotice() {
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseOpenActivityNotice();
    }

    /**
     * 活动公告
     *
     * @param serverData
     */
    public static void OpenActivityNotice_Server(String serverData) {
        // serverData is passed to LTBaseOpenLoginNotice.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseOpenLoginNotice(serverData);
    }

    /**
     * 发送进度
     *
     * @param process
     */
    public static void SendGameProcess(int process) {
        // The int is forwarded as is; no range check is done here.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSendGameProcess(process);
    }

    public static void CopyTextToSystem(String sourceString) {
        // Sets the system clipboard's primary clip to sourceString under the fixed label "Lable",
        // replacing what was there.
        ClipboardManager cm = (ClipboardManager) UnityPlayer.currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Lable", sourceString);
        cm.setPrimaryClip(mClipData);
    }

    public static void OpenActivityDetils(String activityID, String openWay, String obj) {
        // Of the three callbacks, only the missing-activity one does anything, and it only logs;
        // start and close are empty, so the game gets no result from this call.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseOpenAvtivtyDetils(activityID, openWay, obj, new LTBaseSDKActivityDetilsListener() {
            @Override
            public void LTBaseSDKActivityDetilsStart(String s) {

            }

            @Override
            public void LTBaseSDKNoActivityDetils(String s) {
                Log.i("Unity", " LTBaseSDKNoActivityDetils 活动不存在 活动ID =  " + s);
            }

            @Override
            public void LTBaseSDKActivityDetilsClose(String s, String s1) {

            }
        });

    }


    private static void OnLogInfo(String message) {
        Log.i("YJFBSDK-JAVA", message);
    }

    public static void OpenQuestionnaire(String arg1,
                                         String arg2,
                                         String arg3,
                                         String arg4) {
        // All four arguments are logged together, one per line.
        OnLogInfo("OpenQuestionnaire => " + arg1 + "\n" + arg2 + "\n" + arg3 + "\n" + arg4);
        HashMap<String, String> param = new HashMap<>();
        try {
            // If arg4 is not valid JSON the exception is caught, param stays empty or partly
            // filled, and the questionnaire still opens.
            JSONObject jsonObject = new JSONObject(arg4);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns every value into text, so numbers and nested objects arrive as
                // strings.
                param.put(key, jsonObject.optString(key));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseOpenQuestionnaire(arg1, arg2, arg3, param);
    }

    public static int ObtainWifiInfo() {
        // -1 means no access point is reported (BSSID is null); otherwise the RSSI is mapped onto
        // 5 levels, so the result is 0 to 4.
        int level = -1;//返回值
        WifiManager wifiManager = (WifiManager) UnityPlayer.currentActivity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo.getBSSID() != null) {
            level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
        }
        return level;
    }


    public static void GetUpdateCDNPath() {

        // Success sends the "domainList" value as text to GetUpdateCDNPathSuccessCB. If that key
        // is missing, the JSONException is caught and no message is sent at all.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKgetUpdateCDNPath(new LTBaseUpdatePCDNPathListener() {
            @Override
            public void getPathSuccess(JSONObject listObj) {
                Log.i("GetUpdateCDNPath", "getPathSuccess = " + listObj.toString());
                try {
                    String pathList = listObj.getString("domainList");
                    Log.i("GetUpdateCDNPath", "mGameName = " + mGameName);
                    Log.i("GetUpdateCDNPath", "domainList = " + pathList);
                    UnityPlayer.UnitySendMessage(mGameName, "GetUpdateCDNPathSuccessCB", pathList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getPathFail(int code) {
                Log.i("GetUpdateCDNPath", "getPathFail = " + code);
                // The failure code is turned into its decimal string, for example "3", because
                // UnitySendMessage only carries strings.
                UnityPlayer.UnitySendMessage(mGameName, "GetUpdateCDNPathFailureCB", code + "");
            }
        });
    }

    /**
     * 分享参数
     * title
     * text
     * imagePath
     *
     * @param shareChannel
     * @param jsonStringObject
     */
    public static void LTShare(int shareChannel, String jsonStringObject) throws JSONException {
        // Malformed JSON throws before anything is shared. Missing title, text or imagePath keys
        // become "" through optString.
        JSONObject obj = new JSONObject(jsonStringObject);
        LTShareParams param = new LTShareParams();
        // The share type is always "textimage", whatever fields the game supplies.
        param.setShareFlag("textimage");
        param.setShareTitle(obj.optString("title"));
        param.setShareText(obj.optString("text"));
        param.setShareImagepath(obj.optString("imagePath"));

        Log.e("Unity", "Share " + param.toString());
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKSendShare(shareChannel, param, new LTShareCallback() {
            @Override
            public void LTBaseShareSuccess(int i) {

                JSONObject errorJsonObject = new JSONObject();
                try {
                    errorJsonObject.putOpt("errorCode", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success always reports errorCode 0, and any failure reports errorCode 1; the
                // SDK's own codes are not passed on.
                UnityPlayer.UnitySendMessage(mGameName, defineSDKShareFinish, errorJsonObject.toString());
            }

            @Override
            public void LTBaseShareFail(int i, int i1) {
                JSONObject errorJsonObject = new JSONObject();
                try {
                    errorJsonObject.putOpt("errorCode", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage(mGameName, defineSDKShareFinish, errorJsonObject.toString());
            }
        });

    }

    /**
     * cdkeyserverID and extString are forwarded unchanged. The outcome reaches the game as
     * CDKeyExchangeFinish.
     */
    public static void OnCDKeyExchangeV2(String cdkey, String cdkeyserverID, String extString) throws JSONException {
        Log.i("Unity", "CDKeyExchangeV2 giftCode:" + cdkey + "\turl:" + cdkeyserverID + "\tparam:" + extString);
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKGiftCodeExchange(cdkey, cdkeyserverID, extString, new LTBaseGiftCodeListener() {
            @Override
            public void GiftCodeSuccess(String s, String s1) {
                Log.i("info", "礼包码 兑换成功 giftCode = " + s);
                JSONObject errorJsonObject = new JSONObject();
                try {
                    errorJsonObject.putOpt("errorCode", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage(mGameName, defineCDKeyExchangeFinish, errorJsonObject.toString());
            }

            @Override
            public void GiftCodeFail(int i, String s) {
                JSONObject errorJsonObject = new JSONObject();
                try {
                    // Unlike sharing, a failed exchange passes the SDK's failure code as
                    // errorCode, so the game can tell failure reasons apart; success is 0.
                    errorJsonObject.putOpt("errorCode", i);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Log.i("info", "礼包码 兑换失败 code = " + i + "msg" + s);
                UnityPlayer.UnitySendMessage(mGameName, defineCDKeyExchangeFinish, errorJsonObject.toString());
            }
        });
    }

    //--------------------------------设备屏幕信息------------------------------------
    public static String GetDeviceScreenInfo() {
        // putOpt skips null values, so any field the device info returns as null is left out of
        // the JSON instead of sent as null.
        LTBaseDeviceInfo mDeviceInfo = LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseGetCurrentDeviceInfo();
        JSONObject deviceJsonObject = new JSONObject();
        try {
            deviceJsonObject.putOpt("type", mDeviceInfo.getDeviceScreenType());
            deviceJsonObject.putOpt("width", mDeviceInfo.getWidthPixels());
            deviceJsonObject.putOpt("height", mDeviceInfo.getHeightPixels());

            deviceJsonObject.putOpt("brand", mDeviceInfo.getDeviceBrand());
            deviceJsonObject.putOpt("model", mDeviceInfo.getDeviceModel());
            deviceJsonObject.putOpt("name", mDeviceInfo.getDeviceScreenName());

            Log.e("GetDeviceScreenInfo", deviceJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is returned directly to the game, not sent through UnitySendMessage.
        return deviceJsonObject.toString();

    }

    public static String GetClientIP() {
        // Returns the SDK's value unchanged, after logging it.
        String clientIP = LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseGetClientIP();
        Log.i("info", "LTBaseGetClientIP = " + clientIP);
        return clientIP;
    }

    public static String GetsnId() {
        return LTBaseSDK.getInstance(UnityPlayer.currentActivity).getsnId();
    }

    public static String GetServiceId() {
        return LTBaseSDK.getInstance(UnityPlayer.currentActivity).getServiceId();
    }

    public static String GetServiceCode() {
        return LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKgetServicecode();
    }


    /**
     * Returns true at once when the permission is already granted. Otherwise the request starts
     * and false is returned, and the final answer arrives later as Result 1 or 0 through
     * onRequestPermissionsResult1.
     */
    public boolean RequestMultiplePermissionResult(String permission) {
        if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, permission)
                != PackageManager.PERMISSION_GRANTED) {// 没有授权

            // Denied before, without "don't ask again": Result 2 tells Unity so, and the request is made again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(UnityPlayer.currentActivity, permission)) {
                Log.i("info", "动态获取权限,之前请求权限被禁用=>" + permission);
                JSONObject errorJsonObject = new JSONObject();
                try {
                    errorJsonObject.putOpt("Result", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage(mGameName, defineMultiplePermissionsResultFinish, errorJsonObject.toString());
            }
            //向用户申请权限
            Log.i("info", "开始动态获取权限=>" + permission);
            // Request code 1 is the only code this class uses, and onRequestPermissionsResult1
            // does not check it.
            ActivityCompat.requestPermissions(
                    UnityPlayer.currentActivity,
                    new String[]{permission},
                    1);
            // A request is pending, after Result 2 when the user denied before. The caller must
            // wait for OnMultiplePermissionsResultFinish.
            return false;
        } else { //用户已经授权
            Log.i("info", "已授权=>" + permission);
            return true;
        }
    }

    /**
     * 用户授权结果回调
     * 注意不是AlertDialog里面的回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public static void onRequestPermissionsResult1(
            int requestCode, String[] permissions,
            int[] grantResults) {
        // Only the first result is checked, so a single-permission request is assumed. An empty
        // grantResults, which can happen when the request is interrupted, is reported as Result 0.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //申请成功,进行读取
            Log.i("info", "动态获取权限成功=>" + permissions[0]);
            JSONObject errorJsonObject = new JSONObject();
            try {
                errorJsonObject.putOpt("Result", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(mGameName, defineMultiplePermissionsResultFinish, errorJsonObject.toString());
        } else {
            //申请失败
            Log.i("info", "动态获取权限被拒绝");
            JSONObject errorJsonObject = new JSONObject();
            try {
                errorJsonObject.putOpt("Result", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UnityPlayer.UnitySendMessage(mGameName, defineMultiplePermissionsResultFinish, errorJsonObject.toString());
        }
    }

    public static void SendAnalyticsInfoLog(String name, String extendsInfo) {
        OnLogInfo("SendAnalyticsInfoLog => " + name + "\n" + extendsInfo);
        try {
            // Unlike OnPointEvent, there is no empty-string shortcut: extendsInfo is always
            // parsed, and a parse failure means the event is not sent.
            HashMap<String, Object> map = new HashMap<>();
            JSONObject jsonObject = new JSONObject(extendsInfo);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                map.put(key, jsonObject.get(key));
            }
            // The map keeps each value's JSON type, as in OnPointEvent.
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKSendAnalyticsInfoLog(name, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取地区ID
     *
     * @return
     */
    public static String GetLocalId() {
        return LTBaseSDK.getInstance(UnityPlayer.currentActivity).getLocaleId();
    }

    public static void OpenAgreement() {
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseOpenAgreement();
    }

    public static boolean IsOpenAgreement() {
        // Reads the flag from LTBaseDataCollector rather than from LTBaseSDK.
        return LTBaseDataCollector.getInstance().isOpenAgreement();
    }

    public static String GetClientIpCountry() {
        return LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseGetClientIPCountry();
    }

    public static void OpenWebView(String url) {
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKOpenWebview(url);
    }

    public static void OpenFeedback() {
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKFeedback();
    }

    public static void OpenSDKLog(boolean enable) {
        // Lets the game turn SDK logging back on after StartInit switched it off.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).setLogs(enable);
    }

    public static String GetCPU() {
        // Always returns the empty JSON object text; no CPU data is gathered.
        return "{}";

    }

}
