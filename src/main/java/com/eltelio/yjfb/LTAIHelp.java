/*
 * Static entry points for the game to drive the LTBaseAIHelp support SDK: opening conversation,
 * FAQ and operation pages, submitting or resetting user data, and setting the language, log path
 * and network-check host. Optional JSON strings from the game are parsed into an
 * LTBaseAIHelpConversationConfig, or into user-info arguments, before the SDK call. Static fields
 * hold the state. LTAIHelp_OnGame sets the Unity receiver and the debug-log switch, and Init
 * starts unread-count polling whose counts, like network-check results, are sent to that receiver.
 */
package com.eltelio.yjfb;

import android.util.Log;

import com.zenmelin.sdk.base.lthelp.LTBaseAIHelp;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpConversationConfig;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpMessageCountCallBack;
import com.zenmelin.sdk.base.lthelp.LTBaseAIHelpOnNetworkCallback;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class LTAIHelp {

    private static boolean mEnableLTSDKLog = false;     //是否使用ltSdk插件打印log
    private static boolean mEnableDebugLog = false;     //是不用Android打印log
    private static String mGameObjectName = "";         //Android回调Untiy的游戏对象名

    /**
     * Logs only after LTAIHelp_OnGame has enabled debug logging; until then every message is
     * dropped.
     */
    private static void OnLogInfo(String description){
        if (mEnableDebugLog){
            Log.i("LTAIHelp-JAVA", description);
        }
    }

    private static void OnSendMessage(String methodName, String message){
        // Messages are skipped while mGameObjectName still holds its initial value, so
        // LTAIHelp_OnGame has to run before Init or the network check for their results to reach
        // Unity.
        if(mGameObjectName != ""){
            UnityPlayer.UnitySendMessage(mGameObjectName, methodName, message);
        }
    }

    //设置回调对象名并启用/禁用调试日志
    public static void LTAIHelp_OnGame(String objName, boolean log){
        // The log line is written before mEnableDebugLog is updated, so with the default false,
        // the call that turns logging on does not log itself.
        OnLogInfo("LTAIHelp_OnGame => " + objName + ", " + log);
        mGameObjectName = objName;
        mEnableDebugLog = log;
    }
    //初始化LTAIHelpSdk
    public static void LTAIHelp_OnInit() {
        OnLogInfo("LTAIHelp_OnInit");
        Init();
    }

    public static void Init() {
        //更新未读消息计数
        LTBaseAIHelp.getInstance().LTAIHelpstartUnreadMessageCountPolling(new LTBaseAIHelpMessageCountCallBack() {
            @Override
            public void onMessageCountArrived(int count) {
                OnLogInfo("onMessageCountArrived count:" + count);
                OnSendMessage("LTAIHelp_OnMessageCountArrivedCB", "" + count);
            }
        });
    }

    /** 打开 AIHelp 会话页面
     */
    public static void LTAIHelpShowConversation() {
        OnLogInfo("LTAIHelpShowConversation");
        LTBaseAIHelp.getInstance().LTAIHelpShowConversation();
    }

    /** 打开 AIHelp 会话页面
     *
     * @param jsonParameters 参数配置 Json
     */
    public static void LTAIHelpShowConversation(final String jsonParameters) {
        OnLogInfo("LTAIHelpShowConversation => " + jsonParameters);
        LTBaseAIHelpConversationConfig mConversationConfig = new LTBaseAIHelpConversationConfig();
        try {
            // helpType is required; showHuma, message and storyNode are optional and default to
            // false, the empty string and unset. The same parsing is repeated in all five
            // overloads that take jsonParameters, so a key change must be made in each of them.
            JSONObject jo = new JSONObject(jsonParameters);
            //ConversationStyle
            if(jo.getInt("helpType") == 2)
            {
                // Only helpType 2 maps to conversation intent 2; any other number, such as 0 or 3,
                // maps to 1. getInt throws when helpType is missing or not numeric, and that skips
                // the SDK call entirely.
                mConversationConfig.setConversationIntent(2);
            }
            else
            {
                mConversationConfig.setConversationIntent(1);
            }
            //ShowMessageAndConversation
            mConversationConfig.setShowHumanInBotPage(jo.optBoolean("showHuma"));
            //Message
            mConversationConfig.setWelcomeMessage(jo.optString("message"));
            //StoryNode
            String storyNode = jo.optString("storyNode");
            // An empty or absent storyNode leaves the config's story node untouched rather than
            // setting it to an empty string.
            if (!storyNode.isEmpty()) {
                mConversationConfig.setStoryNode(storyNode);
            }
            // Example: {"helpType":2,"message":"Hi"} gives intent 2, showHumanInBotPage false, the
            // welcome message "Hi" and no story node.
            LTBaseAIHelp.getInstance().LTAIHelpShowConversation(mConversationConfig);
        } catch (JSONException e) {
            // Invalid JSON or a missing helpType only prints the stack trace; no page opens and
            // nothing is sent to Unity.
            e.printStackTrace();
        }
    }

    /** 打开 AIHelp 的帮助页面，显示所有 FAQ 分类
     */
    public static void LTAIHelpShowAllFAQSections() {
        OnLogInfo("LTAIHelpShowAllFAQSections");
        LTBaseAIHelp.getInstance().LTAIHelpShowAllFAQSections();
    }

    /** 打开 AIHelp 的帮助页面，显示所有 FAQ 分类
     *
     * @param entryIndex 进入页面的参数设置
     * @param jsonParameters 参数配置 Json
     */
    public static void LTAIHelpShowAllFAQSections(final int entryIndex , final String jsonParameters) {
        OnLogInfo("LTAIHelpShowAllFAQSections => "+ entryIndex + "\n" + jsonParameters);
        LTBaseAIHelpConversationConfig mConversationConfig = new LTBaseAIHelpConversationConfig();
        try {
            // Same parsing as the single-argument conversation overload; entryIndex is not checked
            // here and goes to the SDK together with the config.
            JSONObject jo = new JSONObject(jsonParameters);
            //ConversationStyle
            if(jo.getInt("helpType") == 2)
            {
                mConversationConfig.setConversationIntent(2);
            }
            else
            {
                mConversationConfig.setConversationIntent(1);
            }
            //ShowMessageAndConversation
            mConversationConfig.setShowHumanInBotPage(jo.optBoolean("showHuma"));
            //Message
            mConversationConfig.setWelcomeMessage(jo.optString("message"));
            //StoryNode
            String storyNode = jo.optString("storyNode");
            if (!storyNode.isEmpty()) {
                mConversationConfig.setStoryNode(storyNode);
            }
            LTBaseAIHelp.getInstance().LTAIHelpShowAllFAQSections(entryIndex,mConversationConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 根据 FAQ 的 Section ID 显示 FAQ 列表
     *
     * @param sectionId FAQ 的 Section ID
     */
    public static void LTAIHelpShowFAQSection(final String sectionId) {
        OnLogInfo("LTAIHelpShowFAQSection => " + sectionId);
        LTBaseAIHelp.getInstance().LTAIHelpShowFAQSection(sectionId);
    }

    /** 根据 FAQ 的 Section ID 显示 FAQ 列表
     *
     * @param sectionId FAQ 的 Section ID
     * @param entryIndex 进入页面的参数设置
     * @param jsonParameters 参数配置 Json
     */
    public static void LTAIHelpShowFAQSection(final String sectionId , final int entryIndex , final String jsonParameters) {
        OnLogInfo("LTAIHelpShowFAQSection => " + sectionId + "\n" + entryIndex + "\n" + jsonParameters);
        LTBaseAIHelpConversationConfig mConversationConfig = new LTBaseAIHelpConversationConfig();
        try {
            // sectionId and entryIndex are passed through unchanged; only jsonParameters is
            // parsed, with the same helpType rule (2 gives intent 2, anything else gives 1).
            JSONObject jo = new JSONObject(jsonParameters);
            //ConversationStyle
            if(jo.getInt("helpType") == 2)
            {
                mConversationConfig.setConversationIntent(2);
            }
            else
            {
                mConversationConfig.setConversationIntent(1);
            }
            //ShowMessageAndConversation
            mConversationConfig.setShowHumanInBotPage(jo.optBoolean("showHuma"));
            //Message
            mConversationConfig.setWelcomeMessage(jo.optString("message"));
            //StoryNode
            String storyNode = jo.optString("storyNode");
            if (!storyNode.isEmpty()) {
                mConversationConfig.setStoryNode(storyNode);
            }
            LTBaseAIHelp.getInstance().LTAIHelpShowFAQSection(sectionId,entryIndex,mConversationConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 根据 FAQ 的 ID 显示单独的 FAQ
     *
     * @param Id FAQ 的 ID
     */
    public static void LTAIHelpShowSingleFAQ(final String Id) {
        OnLogInfo("LTAIHelpShowSingleFAQ");
        LTBaseAIHelp.getInstance().LTAIHelpShowSingleFAQ(Id);
    }

    /** 根据 FAQ 的 ID 显示单独的 FAQ
     *
     * @param Id FAQ 的 ID
     * @param entryIndex 进入页面的参数设置
     * @param jsonParameters 参数配置 Json
     */
    public static void LTAIHelpShowSingleFAQ(final String Id , final int entryIndex , final String jsonParameters) {
        OnLogInfo("LTAIHelpShowSingleFAQ => " + Id + "\n" + entryIndex + "\n" + jsonParameters);
        LTBaseAIHelpConversationConfig mConversationConfig = new LTBaseAIHelpConversationConfig();
        try {
            // Id and entryIndex go to the SDK as given; a parse failure here means the single FAQ
            // is not shown.
            JSONObject jo = new JSONObject(jsonParameters);
            //ConversationStyle
            if(jo.getInt("helpType") == 2)
            {
                mConversationConfig.setConversationIntent(2);
            }
            else
            {
                mConversationConfig.setConversationIntent(1);
            }
            //ShowMessageAndConversation
            mConversationConfig.setShowHumanInBotPage(jo.optBoolean("showHuma"));
            //Message
            mConversationConfig.setWelcomeMessage(jo.optString("message"));
            //StoryNode
            String storyNode = jo.optString("storyNode");
            if (!storyNode.isEmpty()) {
                mConversationConfig.setStoryNode(storyNode);
            }
            LTBaseAIHelp.getInstance().LTAIHelpShowSingleFAQ(Id,entryIndex,mConversationConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 打开 AIHelp 运营页面
     */
    public static void LTAIHelpShowOperation() {
        OnLogInfo("LTAIHelpShowOperation");
        LTBaseAIHelp.getInstance().LTAIHelpShowOperation();
    }

    /** 打开 AIHelp 运营页面
     *
     * @param entryIndex 进入页面的参数设置
     * @param referId 运营页面的标识
     * @param jsonParameters 参数配置 Json
     */
    public static void LTAIHelpShowOperation(final int entryIndex , final String referId , final String jsonParameters) {
        OnLogInfo("LTAIHelpShowAllFAQSections => "+ entryIndex + "\n" + referId + "\n" + jsonParameters);
        LTBaseAIHelpConversationConfig mConversationConfig = new LTBaseAIHelpConversationConfig();
        try {
            // entryIndex and referId are passed through unchanged; if the JSON cannot be parsed,
            // the operation page is not opened.
            JSONObject jo = new JSONObject(jsonParameters);
            //ConversationStyle
            if(jo.getInt("helpType") == 2)
            {
                mConversationConfig.setConversationIntent(2);
            }
            else
            {
                mConversationConfig.setConversationIntent(1);
            }
            //ShowMessageAndConversation
            mConversationConfig.setShowHumanInBotPage(jo.optBoolean("showHuma"));
            //Message
            mConversationConfig.setWelcomeMessage(jo.optString("message"));
            //StoryNode
            String storyNode = jo.optString("storyNode");
            if (!storyNode.isEmpty()) {
                mConversationConfig.setStoryNode(storyNode);
            }
            LTBaseAIHelp.getInstance().LTAIHelpShowOperation(entryIndex,referId, mConversationConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 从设备上重置 SDK 的 UserInfo。UserInfo 意思为 LTAIHelpUpdateUserInfo 中提交给 SDK 的用户数据
     */
    public static void LTAIHelpResetUserInfo() {
        OnLogInfo("LTAIHelpResetUserInfo");
        LTBaseAIHelp.getInstance().LTAIHelpResetUserInfo();
    }

    /** 用于向 SDK 提交用户数据
     *
     * @param jsonParameters 用户数据 Json
     */

    public static void LTAIHelpUpdateUserInfo(final String jsonParameters) {
        OnLogInfo("LTAIHelpUpdateUserInfo => " + jsonParameters);
        try {
            // Every key is optional: missing strings become empty, isSyncCrmInfo becomes false and
            // platform becomes 0, so only malformed JSON stops the update. The keys are read
            // exactly as roleID, serverID, userTages, isSyncCrmInfo and pushToken.
            JSONObject jo = new JSONObject(jsonParameters);
            String roleId = jo.optString("roleID");
            String roleName = jo.optString("roleName");
            String serverId = jo.optString("serverID");
            String userTags = jo.optString("userTages");
            String customData = jo.optString("customData");
            boolean isSyncCrm = jo.optBoolean("isSyncCrmInfo");
            String token = jo.optString("pushToken");
            int platform = jo.optInt("platform");

            // The arguments are passed by position, so their order here must match the SDK
            // method's parameter order.
            LTBaseAIHelp.getInstance().LTAIHelpUpdateUserInfo(roleId,roleName,serverId,userTags,customData,isSyncCrm,token,platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 用于设置语言
     *
     * @param language 语言
     */
    public static void LTAIHelpUpdateSDKLanguage(final String language) {
        OnLogInfo("LTAIHelpUpdateLanguage => " + language);
        LTBaseAIHelp.getInstance().LTAIHelpUpdateSDKLanguage(language);
    }

    /** 用于设置日志上传路径
     *
     * @param path 日志上传路径
     */
    public static void LTAIHelpSetUploadLogPath(final String path) {
        OnLogInfo("LTAIHelpSetUploadLogPath => " + path);
        LTBaseAIHelp.getInstance().LTAIHelpSetUploadLogPath(path);
    }

    /** 用于设置网络连通性监测，执行监测设置
     *
     * @param hostAddress 网络检测的主机地址
     */
    public static void LTAIHelpSetNetworkCheckHostAddress(final String hostAddress) {
        OnLogInfo("LTAIHelpSetNetworkCheckHostAddress => " + hostAddress);
        // The result string from the callback is forwarded unchanged to
        // LTAIHelp_OnNetworkCheckResultCB, subject to the receiver check in OnSendMessage.
        LTBaseAIHelp.getInstance().LTAIHelpSetNetworkCheckHostAddress(hostAddress, new LTBaseAIHelpOnNetworkCallback() {
            @Override
            public void OnNetworkCheckResultCallback(String s) {
                OnLogInfo("OnNetworkCheckResultCallback: " + s);
                OnSendMessage("LTAIHelp_OnNetworkCheckResultCB", s);
            }
        });
    }

}
