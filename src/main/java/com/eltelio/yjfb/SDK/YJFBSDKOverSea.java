/*
 * Static bridge that Unity calls to drive the LTBaseSDK. Each method looks up the SDK instance for
 * UnityPlayer.currentActivity and forwards one request, so that activity has to exist when any of
 * them runs. Init registers the SDK listeners. Results of extend requests come back to the extend
 * listener under the same method name that was sent. That listener logs most of them and hands the
 * wallet results to the GSWalletEntryActivityTools singleton. mGameObjectName is the only shared
 * state and names the Unity object that OnSendMessage targets.
 */
package com.eltelio.yjfb.SDK;

import android.util.Log;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.sdk.base.LTBaseParam;
import com.zenmelin.sdk.base.Listener.LTBaseAccountBindListener;
import com.zenmelin.sdk.base.Listener.LTBaseExtendListener;
import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;
import com.zenmelin.sdk.base.Listener.LTBaseUserAgreementListener;
import com.zenmelin.sdk.base.bean.LTPushLocalData;
import com.eltelio.yjfb.GSWalletEntryActivityTools;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class YJFBSDKOverSea {

    /**
     * Stays empty until YJFBSDKOverSea_OnGame stores the Unity GameObject name that should receive
     * messages.
     */
    private static String mGameObjectName = "";

    /**
     * Messages sent before a receiver name has been set are dropped rather than passed to
     * UnitySendMessage.
     */
    private static void OnSendMessage(String methodName, String message) {
        if (mGameObjectName != "") {
            UnityPlayer.UnitySendMessage(mGameObjectName, methodName, message);
        }
    }

    /**
     * Unity passes the name of its receiving GameObject here, and it replaces any name stored
     * earlier.
     */
    public static void YJFBSDKOverSea_OnGame(String name) {
        OnLogInfo("YJFBSDKOverSea_OnGame => " + name);
        mGameObjectName = name;
    }

    public static void YJFBSDKOverSea__OnInit() {
        OnLogInfo("YJFBSDKOverSea_OnInit");
        Init();
    }

    /**
     * Each registration looks up the SDK instance for the current activity again, so Init should
     * run after that activity exists and before the requests whose results these listeners handle.
     */
    public static void Init() {
        //隐私协议 监听
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSetAgreementListener(new LTBaseUserAgreementListener() {
            @Override
            public void UserAgreementOpen() {
                Log.i("UnitySDK", "LTBaseSetAgreement 接口打开");
            }

            @Override
            public void UserAgreementResult(boolean b, JSONObject jsonObject) {
                // b is the agreement flag, and it is logged together with the SDK's JSON payload.
                Log.i("UnitySDK", "UserAgreementResult : isAgreee =  " + b + " jsonObject =  " + jsonObject);
            }

        });

        //拓展监听渠道SDK的回调信息
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKSetExtendListener(new LTBaseExtendListener(){
            @Override
            public void extendListener(String methodName, String... args) {

                // Any method name not matched below is only logged here and otherwise ignored.
                Log.e("id", "extendListener: " +methodName );
                if(methodName.equals("SkuDetails")){

                    // The non-wallet branches read args[0] directly, so each of them expects at
                    // least one argument; a null or empty value counts as failure here.
                    if (args[0]== null || args[0].equals("")){
                        Log.i("   ","SkuDetails 获取道具信息 失败，拿不到实际支付获取货币 ");
                    }else{
                        Log.i("   "," SkuDetails 当前谷歌需要支付的货币列表 = "+ args[0]);
                    }
                }
                else if(methodName.equals("getPayCurrency")){
                    if(args[0]==null || args[0].equals("")){
                        OnLogInfo("getPayCurrency   获取道具失败，拿不到实际支付获取货币 ==  ");

                    }
                    else {
                        OnLogInfo("getPayCurrency    当前谷歌需要支付的货币 = =》》 "+args[0]);
                    }
                }
                else if (methodName.equals("GLoginMethodName_Unlock")){
                    // Only the exact string "0" counts as success, so a null or any other code
                    // takes the failure branch.
                    if (args[0] != null && args[0].equals("0")){
                        OnLogInfo("GLoginMethodName_Unlock   解锁成就成功    ==  "+ args[0]);
                    }else{
                        //解锁成就失败
                        OnLogInfo("GLoginMethodName_Unlock    解锁成就失败   ==  ");
                    }
                }
                else if (methodName.equals("LTMethodName_WeMixSign")){
                    // A null status logs nothing at all.
                    if (args[0] != null){

                        // On "100", args[1] must be a JSON object holding both "address" and
                        // "userID"; a missing key or bad JSON throws JSONException, which is
                        // caught below and only printed.
                        if (args[0].equals("100")){

                            try {
                                JSONObject jsonObject = new JSONObject(  args[1]);
                                // accessToken and sign are credentials and are not written to the log
                                OnLogInfo( "LTMethodName_WeMixSign  ===>>>    accessToken  "+ "***"+ "  address  " +jsonObject.getString("address") +  "  sign " + "***"+" userID  "+jsonObject.getString("userID")  );

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            // Any status other than "100" is logged as the signing error code.
                            OnLogInfo("WeMixSign 签名失败的错误码是    " + args[0]);
                        }
                    }
                }
                else if(methodName.equals("LTMethodName_CheckBindHuoBIGS")){
                    // The wallet branches pass the whole args array on unchanged, so argument
                    // checks are left to GSWalletEntryActivityTools.
                    GSWalletEntryActivityTools.Instance().CheckBindGSWalletCallBack(args);
                }else if(methodName.equals("LTMethodName_BindHuoBIGS")){
                    GSWalletEntryActivityTools.Instance().GSWalletLoginCallBack(args);
                }else if(methodName.equals("LTMethodName_HuoBIGSSign")){
                    GSWalletEntryActivityTools.Instance().GSWalletPayCallBack(args);
                }else if(methodName.equals("LTMethodName_isInstall")){
                    GSWalletEntryActivityTools.Instance().GSWalletCheckInstallAppCallBack(args);
                }else if(methodName.equals("LTMethodName_GetInstallUrl")){
                    GSWalletEntryActivityTools.Instance().GSWalletGetAppUrlCallBack(args);
                }

            }
        });

        //注册账号绑定功能通知
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSetChannelBindAccountListener(new LTBaseAccountBindListener() {
            @Override
            public void LTBaseBindFail(int code, String errorMsg) {

                OnLogInfo("ChannelBindAccount === 》》绑定失败");
            }

            @Override
            public void LTBaseBindSuccess(int code, String errorMsg) {

                OnLogInfo("ChannelBindAccount === 》》绑定成功");
            }


        });

        //设置谷歌的推送注册监听
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTPushSetPushListener(new LTBaseSDKPushListener() {
            @Override
            public void LTBaseSDKPushToken(int resultCode, String token) {

                // 601 carries the token and 602 means failure; any other result code is ignored
                // without a log.
                if (resultCode == 601) {
                    OnLogInfo("推送token成功的Token  ：  "+ token);

                } else if (resultCode == 602) {
                    OnLogInfo("推送Token失败");
                }
            }
        });

        //设置全球拓展用户账号绑定结果监听器

        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSetChannelBindAccountListener(new LTBaseAccountBindListener() {

            @Override
            public void LTBaseBindSuccess(int code, String msg) {
                // Unlike the earlier bind listener, this one logs both the code and the message.
                OnLogInfo("全球拓展绑定成功\tcode"+code+"msg:"+msg);
            }

            @Override
            public void LTBaseBindFail(int code, String msg) {
                OnLogInfo("全球拓展绑定失败\tcode"+code+"msg:"+msg);
            }
        });
    }

    private static void OnLogInfo(String message) {
        // All of the bridge's own logging uses this tag, while the listeners inside Init also log
        // under other tags.
        Log.i("YJFBSDK-JAVA", message);
    }

    public static void UpdateLocale(String local){
        OnLogInfo("UpdateLocale   language => " + local);
        // Matching is exact and case-sensitive, so "en" matches nothing; a code with no branch
        // leaves the SDK locale unchanged, and a null argument throws on the first equals call.
        if (local.equals("SC")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_CHINESE);
        } else if (local.equals("TC")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_TRADITIONAL_CHINESE);
        } else if (local.equals("EN")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_English);
        } else if (local.equals("JP")) {
        } else if (local.equals("KR") || local.equals("KO")) {// 韩语
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_KO);
        } else if (local.equals("VI")) {
        } else if (local.equals("TH")) {// 泰语
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_TH);
        } else if (local.equals("ID")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_ID);
        } else if (local.equals("PT")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_PT);
        } else if (local.equals("DE")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_DE);
        } else if (local.equals("RU")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_RU);
        } else if (local.equals("FR")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_FR);
        } else if (local.equals("ES")) {
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_ES);
        } else if (local.equals("IT")) {// 意大利语
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseUpdateLocale(LTBaseParam.LOCALE_IT);
        }
    }

    /**
     * Copies each top-level JSON key into a map. For example, {"level":5,"mode":"pvp"} becomes
     * level=5 and mode="pvp", while nested objects or arrays stay as JSONObject or JSONArray
     * values.
     */
    public static void SendAnalyticsInfoLog(String event, String paramsJsonStr){
        OnLogInfo("SendAnalyticsInfoLog => " + event + "\n" + paramsJsonStr);
        try {
            HashMap<String, Object> hashMap = new HashMap<>();
            JSONObject json = new JSONObject(paramsJsonStr);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()){
                String key = keys.next();
                hashMap.put(key, json.get(key));
            }
            // This call is inside the try block, so unparsable JSON prints a stack trace and no
            // event is sent.
            LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKSendAnalyticsInfoLog(event, hashMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void OpenUserAgreement() {
        OnLogInfo("打开隐私界面");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseOpenUserAgreement();
    }

    public static void ChannelExtendGetPayCurrency(){
        OnLogInfo("获取谷歌支付当前货币信息");
        // The result comes back to the extend listener as "getPayCurrency", with the currency in
        // args[0].
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend("getPayCurrency");
    }
    public static void ChannelExtendSkuDetails(){
        OnLogInfo("获取谷歌支付列表功能");
        // The result comes back as "SkuDetails", and an empty args[0] is treated as failure there.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend("SkuDetails");
    }
    public static void ChannelExtendTransferToGooglePlay(){
        OnLogInfo("跳转到谷歌应用商店");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend("transferToGooglePlay");
    }
    public static void OpenTabJoyAd(String unitId){
        OnLogInfo("打开tabjoy广告");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseToTabJoyAd(unitId);
    }
    public static void OpenNaverCafeHome(){
        OnLogInfo("打开咖啡论坛");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseOpenNaverCafeHome();
    }
    public static void ChannelExtendGLoginUnlock(){
        OnLogInfo("解锁谷歌成就");
        // The fixed achievement id is passed as it is. The outcome comes back as
        // "GLoginMethodName_Unlock", where "0" means success.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend("GLoginMethodName_Unlock", "CgkIr-GG-IwUEAIQAg");
    }
    public static void ChannelExtendShowAchievement(){
        OnLogInfo("打开成就页面");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend("GLoginMethodName_showAchievements");

    }

    public static void ChannelExtendShowLeaderboard(String idLeaderInfo){
        OnLogInfo("打开旁行榜页面  GLoginMethodName_showLeaderboards ：  "+ idLeaderInfo);
        // The leaderboard id is passed through as a string.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity) .LTBaseSDKChannelExtend("GLoginMethodName_showLeaderboards",idLeaderInfo); //传字符串id

    }

    public static void ChannelExtendSubmitScore(String leaderboardId,String score){
        OnLogInfo("修改的指定排行榜参数GLoginMethodName_submitScore  ：    排行榜id是     " + leaderboardId+"  积分是   "+ score);
        // The id and the score both go to the SDK as strings, unparsed, so Unity must format the
        // score.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend("GLoginMethodName_submitScore",leaderboardId,score);

    }

    public static void ChannelExtendWeMixSign(){
        OnLogInfo("wemix签名设置");
        // The result comes back as "LTMethodName_WeMixSign", where "100" means success and args[1]
        // carries the JSON payload.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend("LTMethodName_WeMixSign");

    }

    public static void GetPushToken(){
        OnLogInfo("获取推送token");
        // The token itself is not returned here; the push listener registered in Init receives it
        // with result code 601 or 602.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTPushGetPushToken();
    }

    /**
     * @param notificationId   消息id
     * @param title            标题
     * @param content          内容
     * @param subText          子标题
     * @param delayTimeSeconds 多久后展示，单位s
     */
    public static void AddLocalNotification(long notificationId, String title, String content, String subText, long delayTimeSeconds){
        OnLogInfo("本地推送token");
        LTPushLocalData localData = new LTPushLocalData();
        localData.setNotificationId(notificationId);
        localData.setTitle(title);
        localData.setContent(content);
        localData.setSubtext(subText);
        // Each local notification uses a fixed push channel id and name and cancels itself when
        // tapped.
        localData.setAutocancel(true);
        localData.setPushChannelID("ltbase_push_google");
        localData.setPushChannelName("pushChannelName");
        // Converts the relative delay into an absolute epoch time in milliseconds; for example, a
        // delay of 60 seconds gives currentTimeMillis() + 60000.
        long timeStamp = System.currentTimeMillis() + delayTimeSeconds * 1000;// 毫秒为单位
        localData.setBroadcastTime(timeStamp);// 设置推送开始时间
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTPushAddLocalNotification(localData);
    }

    /*
     * 移除展示出来的指定消息id
     * */
    public static void RemoveLocalNotification(String devId){
        OnLogInfo("移除展示出来的指定消息id  ：  "+ devId);
        // The id is taken as a String here, whereas AddLocalNotification takes a long id.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTPushRemoveLocalNotification(devId);
    }

    /**
     * 移除全部展示出来的消息
     */
    public static void ClearAllNotification(){
        OnLogInfo("移除全部展示出来的消息 ");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTPushClearAllNotification();
    }

    /**
     * Removes a scheduled notification that has not been shown yet, unlike
     * RemoveLocalNotification, which removes one that is already displayed.
     */
    public static void RemoveLocalPush(String idInfo){
        OnLogInfo("移除 (未展示出来的)  指定消息id  ：  "+ idInfo);
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTPushRemoveLocalPush(idInfo);
    }

    /**
     * Removes every pending local push, while ClearAllNotification removes the ones that are
     * already displayed.
     */
    public static void RemoveAllLocaPush(){
        OnLogInfo("移除全部 (未展示出来的)  消息 ");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTPushRemoveAllLocalPush();
    }



}
