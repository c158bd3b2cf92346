/*
 * Stores four help desk page settings through setters only, and exposes them solely through
 * toString.
 */
package com.zenmelin.sdk.base.lthelp;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): how a help desk page opens. */
public class LTBaseAIHelpConversationConfig {
    private int conversationIntent;
    private boolean showHumanInBotPage;
    private String welcomeMessage;
    private String storyNode;

    public void setConversationIntent(int conversationIntent) {
        this.conversationIntent = conversationIntent;
    }

    public void setShowHumanInBotPage(boolean showHumanInBotPage) {
        this.showHumanInBotPage = showHumanInBotPage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public void setStoryNode(String storyNode) {
        this.storyNode = storyNode;
    }

    @Override
    public String toString() {
        return "{intent=" + conversationIntent + ", showHuman=" + showHumanInBotPage
                + ", welcomeMessage=" + welcomeMessage + ", storyNode=" + storyNode + "}";
    }
}
