// Stand-in for the Moku task SDK (not available): keeps what it is given and opens MokuActivity,
// a plain screen showing the user, the task and the title; starting before initSdk/startSdk fails.
package com.fendasz.moku.planet.helper;

import android.app.Activity;
import android.content.Context;

import com.fendasz.moku.planet.MokuActivity;
import com.fendasz.moku.planet.entity.StyleConfig;
import com.fendasz.moku.planet.exception.MokuException;

import stub.sdk.ExtrasActivity;

public class MokuHelper {
    private static Context context;
    private static String oaid;
    private static String userId;
    private static StyleConfig styleConfig = new StyleConfig();

    public static void initSdk(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void initOaid(String id) {
        oaid = id;
    }

    public static void startSdk(Activity activity, String userId, String appId, String appSecret) throws MokuException {
        startSdk(activity, userId);
    }

    public static void startSdk(Activity activity, String userId) throws MokuException {
        if (context == null) {
            throw new MokuException("initSdk was not called");
        }
        MokuHelper.userId = userId;
    }

    public static void initStyleConfig(StyleConfig config) {
        styleConfig = config;
    }

    public static void startMokuMainActivity(Activity activity) throws MokuException {
        open(activity, null);
    }

    public static void startMokuDetailActivity(Activity activity, int taskDataId) throws MokuException {
        open(activity, String.valueOf(taskDataId));
    }

    private static void open(Activity activity, String taskDataId) throws MokuException {
        if (userId == null) {
            throw new MokuException("startSdk was not called");
        }
        ExtrasActivity.open(activity, MokuActivity.class, "title", styleConfig.titleText, "userId", userId, "oaid", oaid,
                "taskDataId", taskDataId);
    }
}
