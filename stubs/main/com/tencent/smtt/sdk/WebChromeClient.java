// Stand-in for the Tencent X5 web engine (not available): called by WebView as a page loads.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
