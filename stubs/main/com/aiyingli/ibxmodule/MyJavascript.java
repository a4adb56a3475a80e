// Stand-in for the IBX task-hall SDK (not available): the page's JavaScript bridge. The stand-in
// downloads and tracks no apps, so it has no usage data to hand back to the page.
package com.aiyingli.ibxmodule;

import android.app.Activity;

public class MyJavascript {
    private Activity activity;

    public MyJavascript(Activity activity) {
        this.activity = activity;
    }

    public void backAppUsageData() {
    }

    public void onDestroy() {
        activity = null;
    }
}
