/*
 * Sends share requests from a Unity game to LTBaseSDK and returns the outcome to a named Unity
 * GameObject. Unity passes a JSON description, which TryParseShareParams converts into
 * LTShareParams before the SDK call. Each SDK callback builds a JSON result and sends it to
 * LTShare_OpenShareResultCB. LTShare_OnGame must be called first to set the object name, the log
 * flag and the SDK instance. The two entry points report results in different JSON shapes.
 */
package com.eltelio.yjfb;

import android.util.Log;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.sdk.base.share.LTShareCallback;
import com.zenmelin.sdk.base.share.LTShareParams;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class LTShare {
    //unity脚本对象名称
    private static String mGameObjectName = "";
    /**
     * Gates OnLogInfo; only LTShare_OnGame sets it.
     */
    private static boolean mEnableLTShareLog = false;
    //sdk实例
    private static LTBaseSDK mSDKInstance;
    //helper for log
    private static void OnLogMust(String message)
    {
        Log.i("LTShare-JAVA",message);
    }

    private static void OnLogInfo(String message)
    {
        if(mEnableLTShareLog)
            Log.i("LTShare-JAVA",message);
    }

    private static void OnSendMessage(String listener,String argument)
    {
        // Messages sent through this helper are dropped until LTShare_OnGame replaces the initial
        // empty name.
        if(mGameObjectName != "")
            UnityPlayer.UnitySendMessage(mGameObjectName, listener, argument);
    }

    public static void LTShare_OnGame(String gameObjectName,boolean enableLog)
    {
        OnLogMust("LTShare_OnGame => "+gameObjectName+", "+enableLog);
        mGameObjectName = gameObjectName;
        mEnableLTShareLog = enableLog;
        // Every share entry point dereferences this instance, so calling one before LTShare_OnGame
        // throws NullPointerException.
        mSDKInstance = LTBaseSDK.getInstance(UnityPlayer.currentActivity);
    }

    //打开分享页面
    public static void LTShare_OpenShareWall(String json)
    {
        OnLogInfo("LTShare_OpenShareWall => "+json);
        // Parsing never throws out of here; on malformed JSON the SDK receives a params object
        // with only the fields set before the error.
        LTShareParams params = TryParseShareParams(json);
        mSDKInstance.LTBaseSDKSendShare(params, new LTShareCallback() {
            @Override
            public void LTBaseShareSuccess(int shareType) {
                JSONObject resultJson = new JSONObject();
                try {
                    // In this wall path, errorCode 0 means success and 1 means failure; the SDK's
                    // own failure code is not forwarded.
                    resultJson.putOpt("errorCode",0);
                    resultJson.putOpt("shareType",shareType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Results go straight to UnitySendMessage, without the empty-name check in
                // OnSendMessage.
                UnityPlayer.UnitySendMessage(mGameObjectName, "LTShare_OpenShareResultCB", resultJson.toString());
            }

            @Override
            public void LTBaseShareFail(int shareType, int errorCode) {
                JSONObject resultJson = new JSONObject();
                try {
                    resultJson.putOpt("errorCode",1);
                    resultJson.putOpt("shareType",shareType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage(mGameObjectName, "LTShare_OpenShareResultCB", resultJson.toString());
            }
        });
    }


    //指定平台分享
    public static void LTShare_OpenShareType(int shareType,String json)
    {
        OnLogInfo("LTShare_OpenShareType => "+shareType+", "+json);
        LTShareParams params = TryParseShareParams(json);
        // Passes the chosen platform id through to the SDK along with the parsed params.
        mSDKInstance.LTBaseSDKSendShare(shareType, params, new LTShareCallback() {
            @Override
            public void LTBaseShareSuccess(int shareType) {
                JSONObject resultJson = new JSONObject();
                try {
                    // Unity must read isSuccess in this path; on failure, errorCode carries the
                    // SDK's own value.
                    resultJson.putOpt("isSuccess",1);
                    resultJson.putOpt("errorCode",1);
                    resultJson.putOpt("shareType",shareType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage(mGameObjectName, "LTShare_OpenShareResultCB", resultJson.toString());
            }

            @Override
            public void LTBaseShareFail(int shareType, int errorCode) {
                JSONObject resultJson = new JSONObject();
                try {
                    resultJson.putOpt("isSuccess",0);
                    resultJson.putOpt("errorCode",errorCode);
                    resultJson.putOpt("shareType",shareType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UnityPlayer.UnitySendMessage(mGameObjectName, "LTShare_OpenShareResultCB", resultJson.toString());
            }
        });
    }

    /**
     * shareFlag 1 yields a text share, 2 a text-and-image share, and any other number a link
     * share. For example, {"shareFlag":2,"title":"t"} gives "textimage" with title "t". Every
     * absent optional field becomes "" because optString defaults to empty.
     */
    private static LTShareParams TryParseShareParams(String json)
    {
        OnLogInfo("TryParseShareParams => "+json);
        //1（分享文本） 2（图文分享） 其他（链接url分享）
        LTShareParams params = new LTShareParams();
        try {
            JSONObject info = new JSONObject(json);
            // getInt throws when shareFlag is missing or not numeric, which leaves params without
            // any share flag; a numeric string such as "2" is coerced to 2.
            int shareFlag = info.getInt("shareFlag");
            //文本
            if(shareFlag == 1)
            {
                params.setShareFlag("text");
                params.setShareText(info.optString("text"));
            }

            //图文
            else if(shareFlag == 2)
            {
                params.setShareFlag("textimage");
                params.setShareImagepath(info.optString("imagePath"));
                params.setShareThumbImage(info.optString("thumbImage"));
                params.setShareTitle(info.optString("title"));
                params.setShareText(info.optString("text"));
            }
            //链接
            else
            {
                params.setShareFlag("link");
                params.setShareUrl(info.optString("url"));
                params.setShareTitle(info.optString("title"));
                params.setShareText(info.optString("text"));
                params.setShareImagepath(info.optString("imagePath"));
                params.setShareThumbImage(info.optString("thumbImage"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
}
