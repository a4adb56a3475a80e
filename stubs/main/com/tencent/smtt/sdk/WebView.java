// Stand-in for the Tencent X5 web engine (not available): hands everything on to a platform
// android.webkit.WebView that fills this view (a wrapper, because X5's getSettings() returns its
// own WebSettings type).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * X5 uses its own core when that core is loaded and forwards every client callback. This stub
 * always uses the platform WebView and passes on only shouldOverrideUrlLoading and
 * onProgressChanged.
 */
public class WebView extends FrameLayout {
    private final android.webkit.WebView webView;

    public WebView(Context context) {
        super(context);
        webView = new android.webkit.WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        return new WebSettings(webView.getSettings());
    }

    public void setWebViewClient(final WebViewClient client) {
        webView.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        webView.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void destroy() {
        webView.destroy();
    }
}
