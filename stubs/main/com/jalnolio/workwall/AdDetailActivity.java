// Stand-in for the Jalnolio ad-wall SDK screens (not available): an ad's detail, shown as what it was given.
package com.jalnolio.workwall;

import android.app.Activity;

import stub.sdk.ExtrasActivity;

public class AdDetailActivity extends ExtrasActivity {
    public static void launch(Activity activity, String uid, String appkey, String secret, String subid, String ssid, long advid) {
        open(activity, AdDetailActivity.class, "uid", uid, "appkey", appkey, "secret", secret, "subid", subid, "ssid", ssid,
                "advid", String.valueOf(advid));
    }
}
