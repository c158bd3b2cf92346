/*
 * Holds six share strings, each starting empty; title and thumbnail have setters but no getters,
 * and toString prints all six.
 */
package com.zenmelin.sdk.base.share;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): what a share sends. */
public class LTShareParams {
    private String shareFlag = "";
    private String shareTitle = "";
    private String shareText = "";
    private String shareImagepath = "";
    private String shareThumbImage = "";
    private String shareUrl = "";

    public String getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShareImagepath() {
        return shareImagepath;
    }

    public void setShareImagepath(String shareImagepath) {
        this.shareImagepath = shareImagepath;
    }

    public void setShareThumbImage(String shareThumbImage) {
        this.shareThumbImage = shareThumbImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String toString() {
        return "LTShareParams{shareFlag=" + shareFlag + ", shareTitle=" + shareTitle + ", shareText=" + shareText
                + ", shareImagepath=" + shareImagepath + ", shareThumbImage=" + shareThumbImage + ", shareUrl=" + shareUrl + "}";
    }
}
