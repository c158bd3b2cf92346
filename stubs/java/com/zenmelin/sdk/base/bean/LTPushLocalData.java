package com.zenmelin.sdk.base.bean;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): a local notification to schedule. */
public class LTPushLocalData {
    private long notificationId;
    private String title;
    private String content;
    private String subtext;
    private boolean autocancel;
    private String pushChannelID;
    private String pushChannelName;
    private long broadcastTime;

    public long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public void setAutocancel(boolean autocancel) {
        this.autocancel = autocancel;
    }

    public void setPushChannelID(String pushChannelID) {
        this.pushChannelID = pushChannelID;
    }

    public void setPushChannelName(String pushChannelName) {
        this.pushChannelName = pushChannelName;
    }

    public void setBroadcastTime(long broadcastTime) {
        this.broadcastTime = broadcastTime;
    }

    @Override
    public String toString() {
        return "LTPushLocalData{notificationId=" + notificationId + ", title=" + title + ", content=" + content
                + ", subtext=" + subtext + ", autocancel=" + autocancel + ", pushChannelID=" + pushChannelID
                + ", pushChannelName=" + pushChannelName + ", broadcastTime=" + broadcastTime + "}";
    }
}
