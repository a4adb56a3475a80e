// Stand-in for the IBX task-hall SDK (not available): start(...) opens IBXActivity, a plain screen
// showing the app id and user it was initialised with.
package com.aiyingli.ibxmodule;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import stub.sdk.ExtrasActivity;

public class IBXSdk {
    private static final IBXSdk INSTANCE = new IBXSdk();

    private String appId;
    private String userId;
    private boolean highCost;
    private boolean log;

    public static IBXSdk getInstance() {
        return INSTANCE;
    }

    public IBXSdk init(Context context, String appId, String appSecret, String userId) {
        this.appId = appId;
        this.userId = userId;
        return this;
    }

    public void setHighCostState(boolean highCost) {
        this.highCost = highCost;
    }

    public void showLog(boolean log) {
        this.log = log;
    }

    public void start(Activity activity) {
        if (log) {
            Log.d("IBXSdk", "start appId=" + appId + " userId=" + userId);
        }
        ExtrasActivity.open(activity, IBXActivity.class, "appId", appId, "userId", userId, "highCost", String.valueOf(highCost));
    }
}
