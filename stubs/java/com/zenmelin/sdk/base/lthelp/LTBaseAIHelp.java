package com.zenmelin.sdk.base.lthelp;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Stand-in for the LT SDK's help desk (publisher SDK, not rebuilt here). It logs (tag LTBaseAIHelp)
 * each page that is opened with its config, the user info that it keeps, the language and the log
 * path; no agent answers here, so the unread count is 0; the network check tries the host for real.
 */
public class LTBaseAIHelp {
    private static final LTBaseAIHelp sInstance = new LTBaseAIHelp();
    private String userInfo;

    public static LTBaseAIHelp getInstance() {
        return sInstance;
    }

    private static void log(String message) {
        Log.i("LTBaseAIHelp", message);
    }

    private void open(String page, Object... args) {
        StringBuilder builder = new StringBuilder(page);
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        log("open " + builder);
    }

    public void LTAIHelpstartUnreadMessageCountPolling(LTBaseAIHelpMessageCountCallBack callBack) {
        log("LTAIHelpstartUnreadMessageCountPolling");
        callBack.onMessageCountArrived(0);
    }

    public void LTAIHelpShowConversation() {
        open("Conversation");
    }

    public void LTAIHelpShowConversation(LTBaseAIHelpConversationConfig config) {
        open("Conversation", config);
    }

    public void LTAIHelpShowAllFAQSections() {
        open("AllFAQSections");
    }

    public void LTAIHelpShowAllFAQSections(int entryIndex, LTBaseAIHelpConversationConfig config) {
        open("AllFAQSections", entryIndex, config);
    }

    public void LTAIHelpShowFAQSection(String sectionId) {
        open("FAQSection", sectionId);
    }

    public void LTAIHelpShowFAQSection(String sectionId, int entryIndex, LTBaseAIHelpConversationConfig config) {
        open("FAQSection", sectionId, entryIndex, config);
    }

    public void LTAIHelpShowSingleFAQ(String faqId) {
        open("SingleFAQ", faqId);
    }

    public void LTAIHelpShowSingleFAQ(String faqId, int entryIndex, LTBaseAIHelpConversationConfig config) {
        open("SingleFAQ", faqId, entryIndex, config);
    }

    public void LTAIHelpShowOperation() {
        open("Operation");
    }

    public void LTAIHelpShowOperation(int entryIndex, String referId, LTBaseAIHelpConversationConfig config) {
        open("Operation", entryIndex, referId, config);
    }

    public void LTAIHelpUpdateUserInfo(String roleId, String roleName, String serverId, String userTags,
                                       String customData, boolean isSyncCrmInfo, String pushToken, int platform) {
        userInfo = "{roleId=" + roleId + ", roleName=" + roleName + ", serverId=" + serverId + ", userTags=" + userTags
                + ", customData=" + customData + ", isSyncCrmInfo=" + isSyncCrmInfo + ", pushToken=" + pushToken
                + ", platform=" + platform + "}";
        log("LTAIHelpUpdateUserInfo " + userInfo);
    }

    public void LTAIHelpResetUserInfo() {
        log("LTAIHelpResetUserInfo " + userInfo);
        userInfo = null;
    }

    public void LTAIHelpUpdateSDKLanguage(String language) {
        log("LTAIHelpUpdateSDKLanguage " + language);
    }

    public void LTAIHelpSetUploadLogPath(String path) {
        log("LTAIHelpSetUploadLogPath " + path);
    }

    public void LTAIHelpSetNetworkCheckHostAddress(String hostAddress, LTBaseAIHelpOnNetworkCallback callback) {
        log("LTAIHelpSetNetworkCheckHostAddress " + hostAddress);
        String result;
        try {
            InetAddress address = InetAddress.getByName(hostAddress);
            result = hostAddress + " " + address.getHostAddress() + (address.isReachable(2000) ? " reachable" : " unreachable");
        } catch (IOException e) {
            result = hostAddress + " " + e;
        }
        callback.OnNetworkCheckResultCallback(result);
    }
}
