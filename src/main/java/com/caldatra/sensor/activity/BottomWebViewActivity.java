/*
 * Shows one web page whose address and title come from the intent extras "web_view_extra_url" and
 * "web_view_extra_title". onCreate finds the WebView and ProgressBar by id and reads the extras.
 * It then sets up the back button and title, wipes stored WebView data, and finally configures the
 * settings and loads the address. parseIntent has to come before setupTitle and setupWebView,
 * because both read the fields it fills. The inner CustomWebChromeClient drives the progress bar,
 * cancels JavaScript alerts and blanks pages whose title contains an error marker.
 */
package com.caldatra.sensor.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class BottomWebViewActivity extends BaseActivity {
    public static final String TAG2 = "BottomWebViewActivity";

    @BindView(R.id.titleTv)
    public ColorTextView titleTv;
    @BindView(R.id.backBtn)
    public ColorImageView backBtn;

    public WebView webView;

    public ProgressBar progressBar;


    /**
     * Both are null until parseIntent runs, and remain null when the matching extra is absent.
     */
    public String title, url;


    public final void parseIntent() {

        url = getIntent().getStringExtra("web_view_extra_url");

        Log.i(TAG2, "initData: " + url);


        title = getIntent().getStringExtra("web_view_extra_title");
        Log.i(TAG2, "initData: " + title);
    }

    @Override
    public void setupTitle() {
        // A null title shows as empty text.
        titleTv.setText(title);
    }

    /**
     * Deletes the two WebView database files by name through deleteDatabase, then clears the
     * view's history and form data. It needs webView already assigned and runs before
     * setupWebView, so the new page starts without earlier history.
     */
    public final void clearWebData() {

        deleteDatabase("WebView.db");
        deleteDatabase("WebViewCache.db");

        webView.clearHistory();
        webView.clearFormData();

    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        webView.setWebChromeClient(new BottomWebViewActivity.CustomWebChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Each load goes to the network instead of reading a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollbarOverlay(true);
        //设置可以支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);


        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // 是否开启本地DOM存储
        webView.getSettings().setDomStorageEnabled(true);

        // setSafeBrowsingEnabled exists only from API level 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 26) {
            webView.getSettings().setSafeBrowsingEnabled(true);
        }
        // 不显示webview缩放按钮
        webView.getSettings().setDisplayZoomControls(false);
        // A value of 100 starts the page at 100 percent scale.
        webView.setInitialScale(100);


        webView.loadUrl(url);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_page);

        webView = (WebView) findViewById(R.id.webView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        parseIntent();

        setupBackButton();
        setupTitle();


        clearWebData();

        setupWebView();


    }


    public void handleRightButton(View source) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first press is handled, with repeat count 0. Repeats from a held key fall
        // through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            // For example, progress 95 keeps the bar visible, while 96 hides it.
            getProgressBar(BottomWebViewActivity.this).setProgress(i);
            // Past 95 the bar is hidden, and it is shown again while later pages load.
            if (i > 95) {
                getProgressBar(BottomWebViewActivity.this).setVisibility(View.GONE);
            } else {
                getProgressBar(BottomWebViewActivity.this).setVisibility(View.VISIBLE);
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public boolean onJsAlert(WebView webView, String jsAlertURL, String str, JsResult result) {
            // Cancelling the result and returning true tells the WebView the alert was handled, so
            // no dialog appears and the script continues as if it were dismissed.
            result.cancel();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String webTitle) {
            super.onReceivedTitle(webView, webTitle);
            BottomWebViewActivity.getTag();
            new StringBuilder().append("onReceivedTitle").append(webTitle);
            // Replace error pages with a blank page
            if (webTitle.contains("404") || webTitle.contains("500") || webTitle.contains("Error")) {
                // The match is on substrings, so any title containing "500", such as one with a
                // price or year in it, is also replaced.
                webView.loadUrl("about:blank");
            }
        }
    }

    /**
     * Returns the activity's progressBar field, which stays null until onCreate assigns it.
     */
    public static ProgressBar getProgressBar(BottomWebViewActivity webViewActivity) {
        return webViewActivity.progressBar;
    }

    public static String getTag() {
        return TAG2;
    }
}
