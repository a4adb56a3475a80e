/*
 * Shows one article passed in the intent under "data": the title bar, a heading with optional
 * color, a heat value, the creation time and the HTML body in a WebView. The body goes through
 * fixImageSize before loading, the WebView exists only when there is a body, and onDestroy tears
 * it down.
 */
package com.brirelor.model1.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brirelor.model1.R;
import com.brirelor.model1.bean.ArticlesNews;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.core.AppContext;
import app.log.common.Logger;
import app.databinding.NewsDetailBinding;
import app.util.ScreenUtils;
import app.util.StringUtils;
import app.util.TimeFormatter;

import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewDetailsActivity extends AppCompatActivity {


    public Activity activity;
    public NewsDetailBinding binding;
    public ArticlesNews  article;

    private void onBackClicked(View v) {
        this.finish();
    }

    /**
     * Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img, replacing
     * existing values so images scale to the view width; e.g. <img src="a.png" width="800">
     * becomes <img src="a.png" width="100%" height="auto">. Jsoup wraps a fragment in html, head
     * and body tags, so a full document comes back.
     */
    public final String fixImageSize(String html) {
        org.jsoup.nodes.Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%");
            element.attr("height", "auto");
        }
        return doc.toString();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = new WeakReference<>(this).get();
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(activity, R.layout.activity_news_details);
        ScreenUtils.setStatusBarTransparent(activity);
        binding.titleBar.backButton.setOnClickListener(this::onBackClicked);

        article = (ArticlesNews) getIntent().getSerializableExtra("data");
        // With no article only the back button is wired; webView stays null, which onDestroy's
        // null check covers.
        if (article == null) {
            return;
        }

          if (!StringUtils.isEmpty(article.articles_titel)) {
              binding.titleBar.titleText.setText(article.articles_titel);
          }else {
              binding.titleBar.titleText.setText("内容详情");
          }

        binding.titleText.setText(StringUtils.isEmpty(article.titel) ? "暂无标题" : article.titel);

        if (!StringUtils.isEmpty(article.titelColor)) {
            // Color.parseColor throws IllegalArgumentException on an unrecognised color string;
            // the heading then keeps its layout color.
            try {
                binding.titleText.setTextColor(Color.parseColor(article.titelColor));
            } catch (Exception e) {
            }
        }


        binding.hotText.setText("热度值" + article.hot);
        binding.timeText.setText( TimeFormatter.getInstance().formatDateTime(article.createTime)   );


        if (!StringUtils.isEmpty(article.context)) {
            String html = fixImageSize(article.context);
            webView = new WebView(AppContext.getContext());
            binding.webContainer.addView(webView);

            // Mixed-content mode is set only on API levels above LOLLIPOP, that is 22 and up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                WebSettings ws = webView.getSettings();
                ws.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

             webView.getSettings().setBlockNetworkImage(false);
            Logger.log("data:"+ article.context);

            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            webView.setWebChromeClient(new WebChromeClient() {

                private void hideProgressBar() {
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onProgressChanged(final WebView view, int newProgress) {
                    // The progress bar is hidden once loading reports 100, with the hide posted
                    // through runOnUiThread.
                    if (newProgress == 100) {
                        runOnUiThread(() -> hideProgressBar());
                    }
                }
            });
        } else {
            binding.webContainer.setVisibility(View.GONE);
        }



    }


    /**
     * Set only when the article has a body; onDestroy releases it and sets it back to null.
     */
    public WebView webView;

    @Override
    public void onDestroy() {
        // Detaches the view from its container before teardown; the finally block runs
        // super.onDestroy even if a teardown call throws.
        binding.webContainer.removeView(webView);
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeJavascriptInterface("jsCallJavaObj");
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);
                webView.setWebChromeClient(null);
                webView.getSettings().setJavaScriptEnabled(false);
                CookieSyncManager.getInstance().stopSync();
                webView.destroy();
                webView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
