/*
 * Loads the url extra in a WebView built in code, under a toolbar titled from the titel extra.
 * Links whose scheme and authority match the app server load in place; others are handed to an
 * outside ACTION_VIEW activity. The JavaScript bridge is exposed only when the starting url is a
 * server page. The bridge is notified on each resume and released in onDestroy, which also tears
 * the WebView down. Back is passed to the page's backPre script, while the toolbar home button
 * finishes the activity.
 */
package com.brirelor.model1.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.aiyingli.ibxmodule.MyJavascript;
import com.aiyingli.ibxmodule.service.DownFileService;
import com.brirelor.model1.R;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.config.ApiConfig;
import app.core.AppContext;
import app.databinding.WebViewBindingBase;
import app.util.ScreenUtils;
import app.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class GameWebViewActivity extends AppCompatActivity{

    public Toolbar toolbar;
    public ProgressBar progressBar;

    public WebView webView;
    public FrameLayout container;
    public MyJavascript javascriptBridge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ScreenUtils.setStatusBarTransparent(new WeakReference<>(GameWebViewActivity.this).get());
        super.onCreate(savedInstanceState);
        WebViewBindingBase binding = DataBindingUtil.setContentView((new WeakReference<>(GameWebViewActivity.this).get()), R.layout.activity_webview);
        toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        // The extra key is "titel" as spelled here; when it is empty the action bar keeps its
        // default title.
        String titel = getIntent().getStringExtra("titel");
        if (!StringUtils.isEmpty(titel)) {
            getSupportActionBar().setTitle(titel);
        }
        // requireNonNull throws if no action bar was set, which setSupportActionBar above
        // provides.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        container = binding.container;
        progressBar = binding.progressBar;
        String url =getIntent().getStringExtra("url");
        // The WebView is built with the application context and added to the container by code, so
        // onDestroy can remove and destroy it.
        webView = new WebView(AppContext.getContext());
        container.addView(webView);
        javascriptBridge = new MyJavascript(this);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the server's pages stay in this view with the bridge; another site opens outside.
                if (isServerPage(url)) {
                    // Returning true below means the view never loads a url by itself; every
                    // navigation goes through this check.
                    view.loadUrl(url);
                } else {
                    openOutside(url);
                }
                return true;
            }

        });
        // The bridge is registered as "aibianxian" only when the first page is a server page; if
        // the app starts on another site it is never added.
        if (isServerPage(url)) {
            webView.addJavascriptInterface(javascriptBridge, "aibianxian");
        }
        // The chrome client is set right after loadUrl, so progress of this first load still
        // reaches it.
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // The progress bar is hidden once, at 100 percent, and never shown again for
                    // later loads.
                    runOnUiThread(GameWebViewActivity.this::hideProgressBar);
                }
            }
        });
    }
    /** A page of the app's server (api.base.url), the one site the native bridge is given to. */
    private static boolean isServerPage(String url) {
        // Scheme and encoded authority must match exactly, with host, port and user info included:
        // a base with authority host:8443 rejects host alone. A null url parses as "", whose null
        // scheme fails the equals.
        Uri page = Uri.parse(url == null ? "" : url), server = Uri.parse(ApiConfig.baseUrl);
        return server.getScheme().equals(page.getScheme()) && server.getEncodedAuthority().equals(page.getEncodedAuthority());
    }

    /**
     * Without an app that can open the url, the error is only logged and nothing is shown.
     */
    private void openOutside(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void  hideProgressBar(){
        progressBar.setVisibility(View.GONE);
    }
    @Override
    public void onDestroy() {
        // Teardown order: stop the download service, release the bridge, then stop and detach the
        // WebView and remove it from its container before destroy.
        try {
            DownFileService.finishService(this);
            javascriptBridge.onDestroy();
            javascriptBridge = null;
            if (webView != null) {
                webView.stopLoading();
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                webView.getSettings().setJavaScriptEnabled(false);
                CookieSyncManager.getInstance().stopSync();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                container.removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }finally {
            super.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bridge's backAppUsageData is called on every resume, including the first after
        // onCreate.
        javascriptBridge.backAppUsageData();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never closes the activity here; the page's backPre script decides, and only the
            // toolbar home button finishes.
            webView.loadUrl("javascript:backPre()");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
