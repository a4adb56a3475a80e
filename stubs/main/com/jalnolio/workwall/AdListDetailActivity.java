// Stand-in for the Jalnolio ad-wall SDK screens (not available): one ad's page, shown as what it was given.
package com.jalnolio.workwall;

import android.app.Activity;

import stub.sdk.ExtrasActivity;

public class AdListDetailActivity extends ExtrasActivity {
    public static void launch(Activity activity, String adId) {
        open(activity, AdListDetailActivity.class, "adId", adId);
    }
}
