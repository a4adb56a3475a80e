// Stand-in for the Jalnolio ad-wall SDK screens (not available): the ad list, shown as what it was given.
package com.jalnolio.workwall;

import android.app.Activity;

import stub.sdk.ExtrasActivity;

public class AdListActivity extends ExtrasActivity {
    public static void launch(Activity activity, String uid, String appkey, String secret, String subid, String ssid) {
        open(activity, AdListActivity.class, "uid", uid, "appkey", appkey, "secret", secret, "subid", subid, "ssid", ssid);
    }
}
