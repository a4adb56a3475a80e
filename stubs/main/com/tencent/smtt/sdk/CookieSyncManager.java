// Stand-in for the Tencent X5 web engine (not available): hands on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

import android.webkit.CookieManager;

public class CookieSyncManager {
    private static final CookieSyncManager INSTANCE = new CookieSyncManager();

    public static CookieSyncManager getInstance() {
        return INSTANCE;
    }

    /** Writes the cookies kept so far to storage. */
    public void stopSync() {
        CookieManager.getInstance().flush();
    }
}
