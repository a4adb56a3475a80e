/*
 * Shows a toolbar whose title comes from the "titel" extra, then opens the "url" extra in a
 * com.tencent.smtt WebView that is added to a container at run time. When the URL is missing or
 * does not start with "http", the URL string is shown as text and no WebView is created. All links
 * are loaded in the same view, and the progress bar is hidden once loading reaches 100. onDestroy
 * detaches, removes and destroys the WebView.
 */
package com.brirelor.model1.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brirelor.model1.R;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.core.AppContext;
import app.databinding.WebViewBindingBase;
import app.util.ScreenUtils;
import app.util.StringUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * @Brief webView
 */
public class WebViewActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private FrameLayout container;
    /**
     * Stays null when the URL check fails, which is why onDestroy tests it before tearing down.
     */
    private WebView webView;
    private TextView titleView;

    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The status bar is made transparent before super.onCreate and before setting the content
        // view.
        ScreenUtils.setStatusBarTransparent(new WeakReference<>(this).get());

        super.onCreate(savedInstanceState);
        WebViewBindingBase binding = DataBindingUtil.setContentView(new WeakReference<>(this).get(), R.layout.activity_webview);
        toolbar = binding.toolbar;
        //标题栏
        setSupportActionBar(toolbar);
        String title = getIntent().getStringExtra("titel");
        // Without a non-empty title, the toolbar keeps its default title.
        if (!StringUtils.isEmpty(title)) {

            //设置标题
            getSupportActionBar().setTitle(title);
        }
        //左上角的返回键
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // Throws a NullPointerException right away if no action bar is set, before the up button
        // is enabled.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        container = binding.container;
        progressBar = binding.progressBar;
        titleView =  binding.title;
        String url = getIntent().getStringExtra("url");
        if (url == null || !url.startsWith("http")) {
            titleView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
            titleView.setText(url);
            return;
        }
        // Built with the application context and added to the container in code, so onDestroy can
        // remove it from that container.
        webView = new WebView(AppContext.getContext());
        container.addView(webView);
        // 获取webView设置对象
        WebSettings settings = webView.getSettings();

        // 支持加载DOM storage
        settings.setDomStorageEnabled(true);
        // 支持 JavaScript
        settings.setJavaScriptEnabled(true);
        // 允许加载网络图片
        settings.setBlockNetworkImage(false);
        // 允许在JavaScript中打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // 链接在当前WebView中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 加载URL
                view.loadUrl(url);
                // Returning true after loadUrl keeps every navigated link inside this WebView.
                return true;
            }
        });

        // 设置路径
        webView.loadUrl(url);
        // 设置WebChromeClient，处理WebView加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100. Lower values do not update it, and once hidden it
                // is never shown again.
                if (newProgress == 100) {
                    // 当加载完成后隐藏加载动画
                    WebViewActivity.this.runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Steps run in order: stop loading, detach both clients, disable JavaScript, stop cookie
        // sync, remove the child views, remove the WebView from the container, then destroy it.
        // Any throwable is printed, so super.onDestroy still runs.
        try {
            if (webView != null) {
                // 停止加载
                webView.stopLoading();
                // 移除回调
                webView.setWebChromeClient(null);
                webView.setWebViewClient(null);
                // 禁用JavaScript
                webView.getSettings().setJavaScriptEnabled(false);
                CookieSyncManager.getInstance().stopSync();
                // 移除所有子视图
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                container.removeView(webView);
                // 销毁WebView
                webView.destroy();
                webView = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the up arrow enabled in onCreate, and tapping it finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
