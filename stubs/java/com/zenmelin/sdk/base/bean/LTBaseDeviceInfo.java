package com.zenmelin.sdk.base.bean;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): the device and its screen. */
public class LTBaseDeviceInfo {
    private final String deviceScreenType;
    private final int widthPixels;
    private final int heightPixels;
    private final String deviceBrand;
    private final String deviceModel;
    private final String deviceScreenName;

    public LTBaseDeviceInfo(String deviceScreenType, int widthPixels, int heightPixels,
                            String deviceBrand, String deviceModel, String deviceScreenName) {
        this.deviceScreenType = deviceScreenType;
        this.widthPixels = widthPixels;
        this.heightPixels = heightPixels;
        this.deviceBrand = deviceBrand;
        this.deviceModel = deviceModel;
        this.deviceScreenName = deviceScreenName;
    }

    public String getDeviceScreenType() {
        return deviceScreenType;
    }

    public int getWidthPixels() {
        return widthPixels;
    }

    public int getHeightPixels() {
        return heightPixels;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceScreenName() {
        return deviceScreenName;
    }
}
