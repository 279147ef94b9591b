/*
 * Opens a URL in a WebView with a fixed orientation and a progress bar. launch packs the title,
 * url and direction into the intent. onCreate binds the views, reads those extras back in
 * readIntentExtras, sets the title, clears stored web data and then configures and loads the page
 * in setupWebView. WebClient shows the progress bar on each navigation, while ChromeClient hides
 * it once progress passes 95, suppresses JavaScript alerts and reloads the start URL once when a
 * title looks like an error. Web data is cleared again in onDestroy.
 */
package com.caldatra.sensor.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseNoSensorActivity;

public class GameWebViewActivity extends BaseNoSensorActivity {

    @BindView(R.id.backBtn)
    public ImageView backBtn;
    @BindView(R.id.rightBtn)
    public Button rightBtn;
    @BindView(R.id.titleTv)
    public TextView titleTv;

    public static final String TAG5 = "GameWebViewActivity";

    public WebView webView;
    public String url;
    public String title;
    public ProgressBar progressBar;
    public int direction;

    /**
     * Starts the activity only if the trimmed url is longer than one character, so an empty or
     * one-character url does nothing; a null url throws from trim. The extra keys used here must
     * match the ones read in readIntentExtras.
     */
    public static void launch(Context activityContext, String title, String url, int direction) {
        if (url.trim().length() > 1) {
            Intent intent = new Intent();
            intent.setClass(activityContext, GameWebViewActivity.class);
            intent.putExtra("web_view_extra_title", title);
            intent.putExtra("web_view_extra_url", url);
            intent.putExtra("web_view_extra_direction", direction);
            activityContext.startActivity(intent);
        }
    }

    /**
     * Deletes the WebView database files by name and drops history and form data. webView must
     * already be looked up, so onCreate calls this after findViewById.
     */
    public final void clearWebData() {
        this.deleteDatabase("WebView.db");
        this.deleteDatabase("WebViewCache.db");

        webView.clearHistory();
        webView.clearFormData();
    }

    public void updateTitle() {
        titleTv.setText(title);
    }

    /**
     * direction 1 requests portrait; any other value requests landscape, including the default 0
     * when the extra is absent.
     */
    public final void readIntentExtras() {
        url = getIntent().getStringExtra("web_view_extra_url");
        Log.i(TAG5, "initData: " + url);
        title = getIntent().getStringExtra("web_view_extra_title");
        direction = getIntent().getIntExtra("web_view_extra_direction", 0);
        Log.i(TAG5, "initData: " + title);

        if (direction == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Must run after readIntentExtras, since it loads the url read there.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        webView.setWebViewClient(new WebClient());
        webView.setWebChromeClient(new ChromeClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Together with clearWebData, LOAD_NO_CACHE makes each launch load the page fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollbarOverlay(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setSupportZoom(false);

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(true);
        }

        webView.getSettings().setDisplayZoomControls(false);

        // An initial scale of 100 starts the page at 100 percent.
        webView.setInitialScale(100);

        webView.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int i = newConfig.orientation;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_webview);
        ButterKnife.bind(this);
        // webView and progressBar are looked up by id here rather than bound, and both must exist
        // before clearWebData and setupWebView use them.
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress);

        setupBackButton();
        // Fills title and url before updateTitle and setupWebView read them.
        readIntentExtras();

        updateTitle();
        clearWebData();
        setupWebView();
    }

    @Override
    public void onDestroy() {
        clearWebData();
        super.onDestroy();
    }

    /**
     * Only the first back press is consumed and sent to onBackPressed; key repeats and all other
     * keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleRightButton(View view) {

    }

    public class WebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            progressBar.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                webView.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String url) {

        }

        /**
         * 页面加载失败
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

        }
    }

    public class ChromeClient extends WebChromeClient {

        /**
         * Set after the first error-title reload so later error titles do not reload again, which
         * limits retries to one per client.
         */
        private boolean reloadedOnError;

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {

            progressBar.setProgress(progress);
            // Progress runs from 0 to 100 and the bar hides above 95, so a report of 96 hides it
            // before loading is fully done.
            if (progress > 95) {
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, progress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            new StringBuilder().append("onReceivedTitle").append(title);
            // On the first error-like title, this reloads the activity's original url from the
            // intent, not the page that failed.
            if (title.contains("404")
                    || title.contains("500")
                    || title.contains("502")
                    || title.contains("503")
                    || title.contains("Error")) {

                // The title check above is a case-sensitive substring test, so a title containing
                // "Error" matches but one containing only "error" does not.
                if (!reloadedOnError) {
                    reloadedOnError = true;
                    webView.loadUrl(url);
                }
            }
        }
    }
}
