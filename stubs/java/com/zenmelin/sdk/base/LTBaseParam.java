package com.zenmelin.sdk.base;

/** Stand-in for the LT SDK (publisher SDK, not rebuilt here): the locale ids of LTBaseUpdateLocale. */
public class LTBaseParam {
    public static final String LOCALE_CHINESE = "zh_CN";
    public static final String LOCALE_TRADITIONAL_CHINESE = "zh_TW";
    public static final String LOCALE_English = "en";
    public static final String LOCALE_KO = "ko";
    public static final String LOCALE_TH = "th";
    public static final String LOCALE_ID = "id";
    public static final String LOCALE_PT = "pt";
    public static final String LOCALE_DE = "de";
    public static final String LOCALE_RU = "ru";
    public static final String LOCALE_FR = "fr";
    public static final String LOCALE_ES = "es";
    public static final String LOCALE_IT = "it";
}
