package com.bh.sdk;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): the user that a login signed in. */
public class LTGameUserData {
    private final String uid;
    private final String channelid;
    private final String token;

    public LTGameUserData(String uid, String channelid, String token) {
        this.uid = uid;
        this.channelid = channelid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getToken() {
        return token;
    }
}
