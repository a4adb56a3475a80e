// Stand-in for the Tencent X5 web engine (not available): called by WebView for each link followed.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
