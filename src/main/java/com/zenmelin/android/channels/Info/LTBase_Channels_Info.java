/*
 * Holds fixed version strings and a package and class name for the OverseaGlobal charging channel;
 * instances return the channel version, package name and class name through getters.
 */
package com.zenmelin.android.channels.Info;

public class LTBase_Channels_Info {
    public static final String Other_VER = "v1.0.26";
    public static final String CHANNELS_VER = "10507.026";

    private static final String PackageName = "com.zenmelin.android.channels.OverseaGlobal";
    private static final String ClassName = "LTBase_OverseaGlobal_Charging";

    public LTBase_Channels_Info() {

    }


    public String getChannelsVer() {
        return CHANNELS_VER;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getPackageName() {
        return PackageName;
    }

}
