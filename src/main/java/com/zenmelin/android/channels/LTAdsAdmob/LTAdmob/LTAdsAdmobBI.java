/*
 * Supplies the field names and values that LTAdsAdmob uses to build advert event maps, and sends
 * each finished map as one game info log through LTStatisticsEntry. Each record goes out under the
 * fixed BI_LOGID and BI_LOGKEY, and the map's content fully comes from the caller.
 */
package com.zenmelin.android.channels.LTAdsAdmob.LTAdmob;

import android.app.Activity;

import com.zenmelin.sdk.base.statistics.LTStatisticsEntry;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

public class LTAdsAdmobBI {

    // BI上传标识
    public static String BI_LOGID = "6001";
    public static String BI_LOGKEY = "advert_broadcast";

    // 统计字段
    public static String BI_ADVERTTYPE = "advertType";
    public static String BI_ADVERTID = "advertId";
    public static String BI_ADVERTNAME = "advertName";
    public static String BI_ADVERTPOSITIONID = "advertPositionId";
    public static String BI_ADVERTPOSITONNAME = "advertPositionName";
    public static String BI_ADVERTGROUPID = "advertGroupId";
    public static String BI_ADVERTGROUPNAME = "advertGroupName";
    public static String BI_PLATFORM = "advertPlatform";
    public static String BI_MEDIATION = "mediation";
    public static String BI_GENRE = "advertGenre";
    public static String BI_ADVERTAMOUNT = "amount";
    public static String BI_CURRENCY = "currency";
    public static String BI_PUBLISHERREVENUE = "publisherRevenue";
    public static String BI_DETAIL = "detail";

    // advertGenre 广告类型
    public static String BI_INTERSTITIAL = "Interstitial";

    // advertType 取值
    public static String BI_ADVERTTYPE_OPEN = "open";
    public static String BI_ADVERTTYPE_CLOSE = "close";
    public static String BI_ADVERTTYPE_AWARD = "award";
    public static String BI_ADVERTTYPE_INCOME = "income";

    /**
     * Hands the caller's map straight to sendGameInfoLog with the fixed log id and key. Each map
     * from LTAdsAdmob carries the fourteen field keys above plus roleLevel and roleVipLevel.
     */
    public static void biLog_send(Activity activity,HashMap<String, Object> map) {

        Logs.fi(LTAdsAdmob.LOG_TAG ,"LTAdsAdmobBI...biLog_send");

        LTStatisticsEntry.getInstance().sendGameInfoLog(BI_LOGID, BI_LOGKEY, map);

    }
}
