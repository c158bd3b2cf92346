/*
 * Drives the LTShare and LTAIHelp bridges, registered as "Share" and "Help". Share results are
 * read from Share.LTShare_OpenShareResultCB and help pages from LTBaseAIHelp lines that start with
 * "open ". LTBaseSDK fails a share with code 2 unless the content its flag names (text, image path
 * or URL) is non-empty. The share checks pin how the bridge turns the game's JSON into that flag
 * and content.
 */
package com.eltelio.yjfb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** Share through LTShare and the help desk through LTAIHelp. */
public class ShareHelpTest extends UnityCase {
    /**
     * CONFIG is expected to reappear in OPENED as intent=2 from helpType, showHuman from showHuma
     * and welcomeMessage from message, with storyNode unchanged.
     */
    private static final String CONFIG = "{\"helpType\":2,\"showHuma\":true,\"message\":\"Hi\",\"storyNode\":\"node-1\"}";
    private static final String OPENED = " {intent=2, showHuman=true, welcomeMessage=Hi, storyNode=node-1}";

    @Before
    public void setUp() {
        LTShare.LTShare_OnGame("Share", false);
        LTAIHelp.LTAIHelp_OnGame("Help", false);
    }

    @Test
    public void shareWall() {
        // shareType 0 is what LTBaseSDK passes back for the share call that takes no type; missing
        // text turns errorCode 0 into 1.
        LTShare.LTShare_OpenShareWall("{\"shareFlag\":1,\"text\":\"Join me\"}");
        assertEquals("{\"errorCode\":0,\"shareType\":0}", last("Share.LTShare_OpenShareResultCB"));
        LTShare.LTShare_OpenShareWall("{\"shareFlag\":1}");
        assertEquals("{\"errorCode\":1,\"shareType\":0}", last("Share.LTShare_OpenShareResultCB"));
    }

    @Test
    public void shareToAPlatform() {
        // Flag 3 with only a URL is expected to succeed, reported as isSuccess 1 with errorCode 1.
        LTShare.LTShare_OpenShareType(4, "{\"shareFlag\":3,\"url\":\"https://game.test/invite\"}");
        assertEquals("{\"isSuccess\":1,\"errorCode\":1,\"shareType\":4}", last("Share.LTShare_OpenShareResultCB"));
        // The string "2" is read like the number 2, textimage, which fails for lack of imagePath
        // with LTBaseSDK's code 2.
        LTShare.LTShare_OpenShareType(4, "{\"shareFlag\":\"2\",\"text\":\"no image\"}");
        assertEquals("{\"isSuccess\":0,\"errorCode\":2,\"shareType\":4}", last("Share.LTShare_OpenShareResultCB"));
    }

    @Test
    public void shareFlagChoosesTheContent() {
        // Flags map 0 to link, 1 to text and 2 to textimage. The URL is kept only for link, and
        // imagePath is kept for link and textimage.
        LTShare.LTShare_OpenShareType(1, "{\"shareFlag\":1,\"text\":\"t\",\"url\":\"u\"}");
        assertTrue(lastLogged("LTBaseSDK", "LTBaseSDKSendShare").contains("shareFlag=text, shareTitle=, shareText=t, shareImagepath=, shareThumbImage=, shareUrl=}"));
        LTShare.LTShare_OpenShareType(1, "{\"shareFlag\":2,\"imagePath\":\"/a.png\",\"thumbImage\":\"/b.png\",\"url\":\"u\"}");
        assertTrue(lastLogged("LTBaseSDK", "LTBaseSDKSendShare").contains("shareFlag=textimage, shareTitle=, shareText=, shareImagepath=/a.png, shareThumbImage=/b.png, shareUrl=}"));
        LTShare.LTShare_OpenShareType(1, "{\"shareFlag\":0,\"url\":\"u\",\"imagePath\":\"/a.png\"}");
        assertTrue(lastLogged("LTBaseSDK", "LTBaseSDKSendShare").contains("shareFlag=link, shareTitle=, shareText=, shareImagepath=/a.png, shareThumbImage=, shareUrl=u}"));
        assertEquals(3, sent("Share.LTShare_OpenShareResultCB").size());
        // With no shareFlag the flag is empty, matching none of LTBaseSDK's names, so the content
        // is null and the share fails with code 2.
        LTShare.LTShare_OpenShareType(1, "{\"text\":\"t\"}");
        assertTrue(lastLogged("LTBaseSDK", "LTBaseSDKSendShare").contains("shareFlag=, "));
        assertEquals("{\"isSuccess\":0,\"errorCode\":2,\"shareType\":1}", last("Share.LTShare_OpenShareResultCB"));
    }

    @Test
    public void unreadCount() {
        LTAIHelp.LTAIHelp_OnInit();
        assertEquals("0", last("Help.LTAIHelp_OnMessageCountArrivedCB"));
    }

    @Test
    public void helpPages() {
        // Each page opens once plainly and once with ids and CONFIG. The loop below compares pages
        // in call order, so the calls and the array must stay in step.
        LTAIHelp.LTAIHelpShowConversation();
        LTAIHelp.LTAIHelpShowConversation(CONFIG);
        LTAIHelp.LTAIHelpShowAllFAQSections();
        LTAIHelp.LTAIHelpShowAllFAQSections(1, CONFIG);
        LTAIHelp.LTAIHelpShowFAQSection("s1");
        LTAIHelp.LTAIHelpShowFAQSection("s1", 2, CONFIG);
        LTAIHelp.LTAIHelpShowSingleFAQ("f1");
        LTAIHelp.LTAIHelpShowSingleFAQ("f1", 3, CONFIG);
        LTAIHelp.LTAIHelpShowOperation();
        LTAIHelp.LTAIHelpShowOperation(4, "r1", CONFIG);
        String[] pages = {"Conversation", "Conversation" + OPENED, "AllFAQSections", "AllFAQSections 1" + OPENED,
                "FAQSection s1", "FAQSection s1 2" + OPENED, "SingleFAQ f1", "SingleFAQ f1 3" + OPENED,
                "Operation", "Operation 4 r1" + OPENED};
        List<String> opened = logged("LTBaseAIHelp", "open ");
        assertEquals(pages.length, opened.size());
        for (int i = 0; i < pages.length; i++) {
            assertEquals("open " + pages[i], opened.get(i));
        }
    }

    @Test
    public void helpConfigBranches() {
        // Expects helpType 5 to fall back to intent=1. Missing showHuma and message become false
        // and empty, and an empty storyNode becomes null.
        LTAIHelp.LTAIHelpShowConversation("{\"helpType\":5,\"storyNode\":\"\"}");
        assertEquals("open Conversation {intent=1, showHuman=false, welcomeMessage=, storyNode=null}", lastLogged("LTBaseAIHelp", "open "));
        // Neither call is expected to open a page, leaving the first call's line as the only one.
        LTAIHelp.LTAIHelpShowOperation(1, "r1", "{\"message\":\"Hi\"}");
        LTAIHelp.LTAIHelpShowSingleFAQ("f1", 1, "not json");
        assertEquals(1, logged("LTBaseAIHelp", "open ").size());
    }

    @Test
    public void userInfoAndSettings() {
        // Keys such as roleID and userTages are expected to be logged as roleId and userTags, with
        // platform read as a number.
        LTAIHelp.LTAIHelpUpdateUserInfo("{\"roleID\":\"r1\",\"roleName\":\"Hero\",\"serverID\":\"s1\",\"userTages\":\"vip\","
                + "\"customData\":\"{}\",\"isSyncCrmInfo\":true,\"pushToken\":\"tok\",\"platform\":2}");
        String info = "{roleId=r1, roleName=Hero, serverId=s1, userTags=vip, customData={}, isSyncCrmInfo=true, pushToken=tok, platform=2}";
        assertEquals("LTAIHelpUpdateUserInfo " + info, lastLogged("LTBaseAIHelp", "LTAIHelpUpdateUserInfo"));
        // Reset is expected to log the info of the last update.
        LTAIHelp.LTAIHelpResetUserInfo();
        assertEquals("LTAIHelpResetUserInfo " + info, lastLogged("LTBaseAIHelp", "LTAIHelpResetUserInfo"));
        LTAIHelp.LTAIHelpUpdateSDKLanguage("ko");
        assertEquals("LTAIHelpUpdateSDKLanguage ko", lastLogged("LTBaseAIHelp", "LTAIHelpUpdateSDKLanguage"));
        LTAIHelp.LTAIHelpSetUploadLogPath("/logs");
        assertEquals("LTAIHelpSetUploadLogPath /logs", lastLogged("LTBaseAIHelp", "LTAIHelpSetUploadLogPath"));
    }

    @Test
    public void userInfoDefaultsAndBadJson() {
        // Absent keys become empty strings, false and 0; text that is not JSON logs no update.
        LTAIHelp.LTAIHelpUpdateUserInfo("{}");
        assertEquals("LTAIHelpUpdateUserInfo {roleId=, roleName=, serverId=, userTags=, customData=, isSyncCrmInfo=false, pushToken=, platform=0}",
                lastLogged("LTBaseAIHelp", "LTAIHelpUpdateUserInfo"));
        LTAIHelp.LTAIHelpUpdateUserInfo("{bad");
        assertEquals(1, logged("LTBaseAIHelp", "LTAIHelpUpdateUserInfo").size());
    }

    @Test
    public void networkCheckTriesTheHost() {
        // The host is resolved for real, so "localhost" is expected to report 127.0.0.1.
        LTAIHelp.LTAIHelpSetNetworkCheckHostAddress("localhost");
        assertEquals("localhost 127.0.0.1 reachable", last("Help.LTAIHelp_OnNetworkCheckResultCB"));
    }

    @Test
    public void nothingIsSentBeforeOnGame() throws Exception {
        // An empty game object name is expected to suppress every UnitySendMessage, even the count
        // OnInit sends.
        setField(LTAIHelp.class, "mGameObjectName", "");
        LTAIHelp.LTAIHelp_OnInit();
        assertTrue(logged("UnitySendMessage", "").isEmpty());
    }
}
