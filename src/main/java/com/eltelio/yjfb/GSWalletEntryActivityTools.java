/*
 * Bridges the game to a wallet channel of LTBaseSDK: each request method passes a fixed
 * method-name string, plus any pay parameters, to LTBaseSDKChannelExtend on
 * UnityPlayer.currentActivity, and the *CallBack methods turn result codes and JSON strings into
 * Unity messages. One shared instance holds the Unity GameObject name and the install URL.
 * OnGameAwake must run before any callback for messages to reach the intended object, and
 * GSWalletGetAppUrlCallBack must store a URL before OpenUrl can use it. In the three callbacks
 * that branch on the status, "100" selects the success path and any other code is passed back to
 * Unity as {"code": ...}.
 */
package com.eltelio.yjfb;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bh.sdk.Interface.LTBaseSDK;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

//GSWallet接入方法类
public class GSWalletEntryActivityTools {
    /**
     * Lazily creates the instance on the first call and returns that same object afterwards; the
     * game object name and install URL live on it, so state set through this instance is only seen
     * by callers of this same instance.
     */
    public static GSWalletEntryActivityTools Instance() {
        Log.e("钱包","Instance: 调用了单例");
        if (_instance == null) {
            _instance = new GSWalletEntryActivityTools();
        }
        return _instance;
    }
    private static GSWalletEntryActivityTools _instance = null;

    private final String TAG = "GSWalletEntryActivity";
    //***************************************Unity callback方法名称开始*******************************************************************************
    // 检测绑定结果的成功和失败的Unity回调方法名称
    private final String GSWalletCheckBindSuccess = "GSWalletCheckBindSuccess";
    private final String GSWalletCheckBindFail = "GSWalletCheckBindFail";
    /**
     * Sent when the status is "100" but gamespaceBind is false; its payload carries only
     * {"gamespaceBind":false}.
     */
    private final String GSWalletCheckBindNoBind = "GSWalletCheckBindNoBind";
    // 绑定成功和失败的Unity回调方法名称
    private final String GSWalletLoginSuccess = "GSWalletLoginSuccess";
    private final String GSWalletLoginFail = "GSWalletLoginFail";
    // 签名成功和失败的Unity回调方法名称
    private final String GSWalletPaySuccess = "GSWalletPaySuccess";
    private final String GSWalletPayFail = "GSWalletPayFail";
    // 检测App是否安装的回调方法名称
    private final String GSWalletCheckInstallAppResult = "GSWalletCheckInstallAppResult";
    private final String GSWalletGetUrl = "GSWalletGetUrl";
    // ***************************************Unity callback方法名称结束*******************************************************************************

    //***************************************SDK方法名称开始*******************************************************************************
    // 获取交易签名
    public final String LTMethodName_HuoBIGSSign = "LTMethodName_HuoBIGSSign";
    // 检测绑定状态
    public final String LTMethodName_CheckBindHuoBIGS = "LTMethodName_CheckBindHuoBIGS";
    // 去APP进行登录操作，获取授权信息
    public final String LTMethodName_BindHuoBIGS = "LTMethodName_BindHuoBIGS";
    // 检测HuoBiGS是否安装
    public final String LTMethodName_isInstall = "LTMethodName_isInstall";
    // 获取安装的url
    public final String LTMethodName_GetInstallUrl = "LTMethodName_GetInstallUrl";
    //***************************************SDK方法名称结束*******************************************************************************

    // 游戏层CallBack的GameObject名称
    private String gameObjectName;
    //安装App的跳转地址
    private String urlStr;

    /**
     * Stores the Unity GameObject that SendUnityCB targets; every later callback message goes to
     * the name stored here, and a later call replaces it.
     */
    public void OnGameAwake(String objName) {
        Log.d(TAG, "OnGameAwake: " + objName);
        gameObjectName = objName;
    }
    //*********************************************方法调用开始*********************************************
    // 检测绑定状态
    public void GSWalletCheckBind() {
        OnLogInfo("CheckBindGSWallet");
        // Nothing is returned or sent to Unity from this method itself; only the method-name
        // constant is handed to the SDK.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend(LTMethodName_CheckBindHuoBIGS);

    }
    // 去App登录获取授权信息
    public void GSWalletLogin() {
        OnLogInfo("GSWalletLogin");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend(LTMethodName_BindHuoBIGS);

    }
    //获取HuoBIGS订单交易签名
    public void GSWalletPay(String payParam1, String payParam2, String payParam3, String payParam4) {
        OnLogInfo("GSWalletPay");
        // The four pay parameters go through unchanged and in order after the method name; nothing
        // here checks their content.
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend(LTMethodName_HuoBIGSSign, payParam1, payParam2, payParam3, payParam4);
    }
    //检测APP是否已经安装
    public void GSWalletCheckInstallApp() {
        OnLogInfo("GSWalletCheckInstallApp");
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend(LTMethodName_isInstall);
    }
    //获取HuoBIGS安装的url
    public void GSWalletGetAppUrl(){
        LTBaseSDK.getInstance(UnityPlayer.currentActivity).LTBaseSDKChannelExtend(LTMethodName_GetInstallUrl);
    }
    //打开安装界面url
    public void OpenUrl(){
        OnLogInfo("urlStr" + urlStr);
        // urlStr is whatever GSWalletGetAppUrlCallBack last stored, so GSWalletGetAppUrl and its
        // callback have to complete before this is called.
        Uri uri = Uri.parse(urlStr);
        // ACTION_VIEW on the parsed URI lets the system choose the app that handles it, started
        // from the current Unity activity.
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        UnityPlayer.currentActivity.startActivity(intent);
    }
    //***********************************************回调开始********************************************************************

    // 检查绑定状态回调
    public void CheckBindGSWalletCallBack(String... checkBindGSWalletData) {
        // Element [0] is the status code; on "100", element [1] must hold a JSON object with a
        // boolean gamespaceBind, so that path needs two entries, while the failure path reads only
        // [0].
        JSONObject checkBindGSWalletJsonData = new JSONObject();
        if (checkBindGSWalletData[0].equals("100")) {
            try {
                JSONObject temp = new JSONObject(checkBindGSWalletData[1]);
                // getBoolean throws if gamespaceBind is absent or not a boolean, which lands in
                // the catch below and sends nothing to Unity.
                boolean gamespaceBind = temp.getBoolean("gamespaceBind");
                checkBindGSWalletJsonData.putOpt("gamespaceBind", gamespaceBind);
                // Example:
                // {"gamespaceBind":true,"accessToken":"a","openId":"o","tokenType":"t","expire":"e","walletAddress":"w"}
                // sends GSWalletCheckBindSuccess with all six keys; if any of the five strings is
                // missing, getString throws and no message is sent.
                if (gamespaceBind) {
                    OnLogInfo(LTMethodName_CheckBindHuoBIGS + "已绑定");
                    //GSWalletLogin接口返回字段
                    checkBindGSWalletJsonData.putOpt("accessToken", temp.getString("accessToken"));
                    checkBindGSWalletJsonData.putOpt("openId", temp.getString("openId"));
                    checkBindGSWalletJsonData.putOpt("tokenType", temp.getString("tokenType"));
                    checkBindGSWalletJsonData.putOpt("expire", temp.getString("expire"));
                    checkBindGSWalletJsonData.putOpt("walletAddress", temp.getString("walletAddress"));
                    SendUnityCB(GSWalletCheckBindSuccess, checkBindGSWalletJsonData.toString());
                } else {
                    OnLogInfo(LTMethodName_CheckBindHuoBIGS + "未绑定");
                    SendUnityCB(GSWalletCheckBindNoBind, checkBindGSWalletJsonData.toString());
                }
            } catch (JSONException e) {
                // A parse error or a missing key is only printed, so Unity gets neither the
                // success nor the no-bind message for this call.
                e.printStackTrace();
            }
        } else {
            OnLogInfo(LTMethodName_CheckBindHuoBIGS + "绑定结果失败");
            try {
                //返回code
                checkBindGSWalletJsonData.putOpt("code", checkBindGSWalletData[0]);
                // Example: a status of "201" sends GSWalletCheckBindFail with {"code":"201"}.
                SendUnityCB(GSWalletCheckBindFail, checkBindGSWalletJsonData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // GSWalletLogin绑定回调
    public void GSWalletLoginCallBack(String... GSWalletLoginData) {
        JSONObject GSWalletLoginJsonData = new JSONObject();
        // Same status convention as the bind check: "100" means element [1] carries the login
        // JSON.
        if (GSWalletLoginData[0].equals("100")) {
            OnLogInfo(LTMethodName_BindHuoBIGS + "绑定成功");
            try {
                JSONObject temp = new JSONObject(GSWalletLoginData[1]);
                //GSWalletLogin接口返回字段
                GSWalletLoginJsonData.putOpt("accessToken", temp.getString("accessToken"));
                GSWalletLoginJsonData.putOpt("openId", temp.getString("openId"));
                GSWalletLoginJsonData.putOpt("tokenType", temp.getString("tokenType"));
                GSWalletLoginJsonData.putOpt("walletAddress", temp.getString("walletAddress"));
                // The success payload has four keys and, unlike the bind check, has no expire
                // field; a missing key jumps to the catch and no message is sent.
                SendUnityCB(GSWalletLoginSuccess, GSWalletLoginJsonData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            OnLogInfo(LTMethodName_BindHuoBIGS + "绑定失败");
            try {
                //返回code
                GSWalletLoginJsonData.putOpt("code", GSWalletLoginData[0]);
                // Failure forwards the raw code only; element [1] is not read even if it is
                // present.
                SendUnityCB(GSWalletLoginFail, GSWalletLoginJsonData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    // GSWalletPay签名回调
    public void GSWalletPayCallBack(String... GSWalletPayData) {
        JSONObject GSWalletPayJsonData = new JSONObject();
        // On "100", element [1] must provide transactionId and customId, which are copied as
        // strings into the GSWalletPaySuccess payload.
        if (GSWalletPayData[0].equals("100")) {
            OnLogInfo(LTMethodName_BindHuoBIGS + "签名成功了");
            try {
                JSONObject temp = new JSONObject(GSWalletPayData[1]);
                //GSWalletPay接口返回字段
                GSWalletPayJsonData.putOpt("transactionId", temp.getString("transactionId"));
                GSWalletPayJsonData.putOpt("customId", temp.getString("customId"));
                SendUnityCB(GSWalletPaySuccess, GSWalletPayJsonData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            OnLogInfo(LTMethodName_BindHuoBIGS + "签名失败了" + GSWalletPayData[0]);
            try {
                //返回code
                GSWalletPayJsonData.putOpt("code", GSWalletPayData[0]);
                // Any other status sends GSWalletPayFail with {"code": status}, after that status
                // has been logged.
                SendUnityCB(GSWalletPayFail, GSWalletPayJsonData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // GSWallet检测HuoBIGS是否安装成功回掉
    public void GSWalletCheckInstallAppCallBack(String... GSWalletCheckInstallAppDatas) {
        // Only element [0] is read, and it is forwarded as-is under code without any success or
        // failure branching; the receiving game object has to interpret it.
        OnLogInfo("GSWalletCheckInstallAppCallBack data:" + GSWalletCheckInstallAppDatas[0]);
        JSONObject GSWalletCheckInstallAppJsonData = new JSONObject();
        try {
            OnLogInfo(GSWalletCheckInstallAppDatas[0]);
            //返回code
            GSWalletCheckInstallAppJsonData.putOpt("code", GSWalletCheckInstallAppDatas[0]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The send is outside the try, so Unity gets a reply even if the put fails; in that case
        // the payload is the empty object "{}".
        SendUnityCB(GSWalletCheckInstallAppResult, GSWalletCheckInstallAppJsonData.toString());
    }
    //获取HuoBIGS安装的url回调
    public void GSWalletGetAppUrlCallBack(String... GSWalletGetAppUrlDatas){
        // The URL is stored for OpenUrl. No Unity message is sent for this result.
        urlStr = GSWalletGetAppUrlDatas[0];
        OnLogInfo(urlStr);
    }

    public void SendUnityCB(String unityCBFuncName, String str) {
        // Every result sent to Unity passes through here, addressed to the gameObjectName from
        // OnGameAwake and the given method name, with the string as the single argument.
        UnityPlayer.UnitySendMessage(gameObjectName, unityCBFuncName, str);
    }
    //***********************************************回调结束********************************************************************
    private void OnLogInfo(String log) {
        Log.i("GSWallet------->", log);
    }
}
