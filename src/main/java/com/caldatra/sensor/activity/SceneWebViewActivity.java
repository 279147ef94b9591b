/*
 * Shows a web page in a WebView under a title bar with a progress bar, using the title, URL and
 * orientation that launch puts into the intent. onCreate binds the views, reads those extras, sets
 * the title and wipes stored web data, and only then configures and loads the page, so webView and
 * url must be set before initWebView runs. WebPageClient keeps link navigation inside the view and
 * shows the progress bar. WebChromeHandler advances and hides that bar, suppresses JavaScript
 * alerts, and reloads the start URL once if the page title looks like an error. Web data is wiped
 * again when the activity is destroyed.
 */
package com.caldatra.sensor.activity;

import com.caldatra.sensor.R;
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
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.color.ColorTextView;

import com.caldatra.sensor.base.BaseNoSensorActivity;

public class SceneWebViewActivity extends BaseNoSensorActivity {
    public static final String TAG6 = "SceneWebViewActivity";
    public WebView webView = null;

    @BindView(R.id.back_btn)
    public ColorImageView backBtn;

    @BindView(R.id.right_button)
    public Button rightBtn;

    @BindView(R.id.title_tv)
    public ColorTextView titleTv;

    public ProgressBar progressBar;

    public String url;

    public String title;

    public int direction;

    /**
     * Starts the screen only when the trimmed URL has more than one character, so "" or " a "
     * launch nothing; url must not be null. A direction of 1 asks for portrait and any other value
     * for landscape.
     */
    public static void launch(Context context, String title, String url, int direction) {
        if (url.trim().length() > 1) {
            Intent intent = new Intent();
            intent.setClass(context, SceneWebViewActivity.class);
            intent.putExtra("web_view_extra_title", title);
            intent.putExtra("web_view_extra_url", url);
            intent.putExtra("web_view_extra_direction", direction);
            context.startActivity(intent);
        }
    }

    public class WebPageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Each followed link shows the progress bar again, and onProgressChanged hides it.
            SceneWebViewActivity.this.progressBar.setVisibility(View.VISIBLE);
            // Below API 26 the view loads the URL itself and consumes the event. From 26 on,
            // returning false lets the WebView load it. Either way the page stays in this view
            // instead of opening elsewhere.
            if (Build.VERSION.SDK_INT < 26) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

    }

    public class WebChromeHandler extends WebChromeClient {
        /**
         * Set after the first error-looking title, so the page is reloaded at most once per
         * handler and a lasting error cannot cause endless reloads.
         */
        private boolean reloadedOnError = false;

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Cancelling and returning true drops every JavaScript alert without showing a dialog.
            result.cancel();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            SceneWebViewActivity.this.progressBar.setProgress(newProgress);
            // The bar is hidden as soon as progress passes 95, for example at 96, not only at 100.
            if (newProgress > 95) {
                SceneWebViewActivity.this.progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Reload the original page once when the title indicates an error page
            if (reloadedOnError) {
                return;
            }
            // This is a plain substring test on the title: "Error 404" or "502 Bad Gateway"
            // triggers the reload, and so does any ordinary title that happens to contain one of
            // these strings.
            if (!title.contains("404")
                    && !title.contains("500")
                    && !title.contains("502")
                    && !title.contains("503")
                    && !title.contains("Error")) {
                return;
            }
            reloadedOnError = true;
            // url here is the activity's field, the page passed to launch, not the page that
            // produced the error title; the title parameter likewise hides the activity's title
            // field.
            view.loadUrl(url);
        }
    }

    /**
     * Deletes the WebView databases and clears history and form data. webView must already be
     * assigned, which onCreate does before the first call.
     */
    public final void clearWebData() {
        deleteDatabase("WebView.db");
        deleteDatabase("WebViewCache.db");
        (this.webView).clearHistory();
        (this.webView).clearFormData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        this.webView.setWebViewClient(new WebPageClient());
        this.webView.setWebChromeClient(new WebChromeHandler());
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Pages are fetched from the network each time rather than from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.webView.setVerticalScrollbarOverlay(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        this.webView.getSettings().setDefaultTextEncodingName("utf-8");
        this.webView.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 26) {
            this.webView.getSettings().setSafeBrowsingEnabled(true);
        }

        this.webView.getSettings().setDisplayZoomControls(false);
        // Opens at 100 percent scale; setSupportZoom(false) above turns zoom support off, and the
        // on-screen zoom buttons are hidden.
        this.webView.setInitialScale(100);
        this.webView.loadUrl(this.url);
    }

    public final void readIntentData() {
        this.url = getIntent().getStringExtra("web_view_extra_url");
        Log.i(TAG6, "initData: " + this.url);
        this.title = getIntent().getStringExtra("web_view_extra_title");
        this.direction = getIntent().getIntExtra("web_view_extra_direction", 0);
        Log.i(TAG6, "initData: " + this.title);
        // A missing extra defaults to 0, which, like any value other than 1, requests landscape.
        if (this.direction == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_webview);
        ButterKnife.bind(this);
        this.webView = (WebView) findViewById(R.id.scene_webview);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        setupBackButton();
        readIntentData();
        titleTv.setText(title);
        // Clearing before initWebView means each visit starts without history, form data or the
        // WebView databases left by an earlier one.
        clearWebData();
        initWebView();
    }

    @Override
    public void onDestroy() {
        clearWebData();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first press is handled, and it calls onBackPressed instead of stepping
                // back through page history. Repeats from a held key fall through to the default
                // handling.
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleRightButton(View view) {
    }
}
