/*
 * Shows a web page in a WebView with a title bar and a progress bar. start passes the title and
 * URL as intent extras. onCreate reads them back in initData, sets the title, wipes stored WebView
 * data and history, then configures the settings and loads the URL. The inner ChromeClient drives
 * the progress bar, suppresses JavaScript alerts and swaps pages whose title looks like an error
 * for about:blank.
 */
package com.caldatra.sensor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

public class CommonWebViewActivity extends BaseActivity {

    public static final String TAG = CommonWebViewActivity.class.getSimpleName();

    public WebView webView;
    public String url;
    public String title;

    public ProgressBar progressBar;

    @BindView(R.id.back_btn)
    public ColorImageView backBtn;

    @BindView(R.id.title_tv)
    public ColorTextView titleTv;


    /**
     * Nothing is launched unless the trimmed URL has at least two characters; a null url throws
     * NullPointerException from trim.
     */
    public static void start(Context context, String title, String url) {
        if (url.trim().length() > 1) {
            Intent intent = new Intent();
            intent.setClass(context, CommonWebViewActivity.class);
            // These extra keys must match the ones read back in initData.
            intent.putExtra("web_view_extra_title", title);
            intent.putExtra("web_view_extra_url", url);
            context.startActivity(intent);
        }
    }


    @Override
    public void setupTitle(){
        titleTv.setText(title);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.ProgressBar);

        // initData runs first because setupTitle and setupWebView read title and url.
        initData();
        setupBackButton();
        setupTitle();
        clearWebCache();
        setupWebView();
    }

    public final void initData() {
        url = getIntent().getStringExtra("web_view_extra_url");
        Log.i(TAG, "initData: " + url);
        title = getIntent().getStringExtra("web_view_extra_title");
        Log.i(TAG, "initData: " + title);
    }

    public final void clearWebCache() {
        // Deletes the named WebView databases from the app's storage, then clears this view's
        // history and form data before any page loads.
        this.deleteDatabase("WebView.db");
        this.deleteDatabase("WebViewCache.db");
        webView.clearHistory();
        webView.clearFormData();
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String pageUrl, String message, JsResult result) {
            // The page's alert gets a cancel result, and returning true means no dialog is shown.
            result.cancel();
            return true;
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // Hidden above 95, and shown again while later pages load.
            if (newProgress > 95) progressBar.setVisibility(View.GONE);
            else progressBar.setVisibility(View.VISIBLE);
            super.onProgressChanged(view, newProgress);
        }


        @Override
        public void onReceivedTitle(WebView view, String titleStr) {
            super.onReceivedTitle(view, titleStr);
            // This is a plain substring test, so any title containing "500", such as "1500 items",
            // also blanks the page.
            if (titleStr.contains("404") || titleStr.contains("500") || titleStr.contains("Error")) {
                view.loadUrl("about:blank");
            }
        }
    }

    public void handleRightButton(View view) {
    }


    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        ChromeClient chromClient=new ChromeClient();
        webView.setWebChromeClient(chromClient);
        WebSettings paramWebSettings = webView.getSettings();

        paramWebSettings.setJavaScriptEnabled(true);
        paramWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        paramWebSettings.setDomStorageEnabled(true);
        paramWebSettings.setAllowFileAccess(true);

        // Pages are fetched without using the cache, in line with the data wiped in clearWebCache.
        paramWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //显示滚动条
        webView.setVerticalScrollbarOverlay(true);

        paramWebSettings.setUseWideViewPort(true);// 调整到适合webview的大小
        paramWebSettings.setLoadWithOverviewMode(true);// 调整到适合webview的大小
        paramWebSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        paramWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        paramWebSettings.setSupportZoom(true);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        // setSafeBrowsingEnabled exists only from API 26 (Android O), hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(true);
        }
        // Built-in pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(100);
        webView.loadUrl(url);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here; repeats from a held key go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
