/*
 * Static entry points for an ad wall. Each load method passes its arguments straight to the launch
 * method of one of three activities, and setAuthorities stores a string in a shared static field.
 */
package com.jalnolio.workwall.util;

import android.app.Activity;
import android.app.Application;

import com.jalnolio.workwall.AdDetailActivity;
import com.jalnolio.workwall.AdListActivity;
import com.jalnolio.workwall.AdListDetailActivity;

public class JalnolioWallUtils {

    /**
     * Starts empty and is replaced on every setAuthorities call, null included; as a public static
     * field, one value is shared by all callers.
     */
    public static String authoritiesLoc = "";

    /**
     * 初始化
     */
    public static void init(Application application) {

    }


    /**
     * 设置 authorities
     */
    public static void setAuthorities(String authorities) {
        authoritiesLoc = authorities;
    }

    /**
     * 加载首页
     */
    public static void loadAd(Activity activity, String uid, String appkey, String secret, String subid, String ssid) {
        AdListActivity.launch(activity, uid, appkey, secret, subid, ssid);
    }

    public static void loadDetailAd(Activity activity, String adId) {
        AdListDetailActivity.launch(activity, adId);
    }

    /**
     * 加载详情
     */
    public static void loadDetail(Activity activity, String uid, String appkey, String secret, String subid, String ssid, long advid) {
        AdDetailActivity.launch(activity, uid, appkey, secret, subid, ssid, advid);
    }
}
