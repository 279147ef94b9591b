/*
 * Shows a web page in a WebView with a loading bar, a title bar and a back button. onCreate binds
 * the views, then initData sets the page and title, setupTitle shows the title, clearWebData
 * removes stored WebView data and initWebView configures settings, with the page load coming last.
 * ChatChromeClient is an inner class that reads the activity's progressBar. It drives the bar from
 * load progress, dismisses script alerts and replaces pages whose title signals an error with a
 * blank page.
 */
package com.caldatra.sensor.activity.develop;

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

public class ChatWebViewActivity extends BaseActivity {

    public static final String TAG11 = "ChatWebViewActivity";
    public String url, title;
    @BindView(R.id.title_tv)
    public ColorTextView titleTv;
    @BindView(R.id.back_btn)
    public ColorImageView backBtn;

    public WebView webView;
    public ProgressBar progressBar;

    public final void initData() {
        // The intent's URL is read and logged and its title is read, but url and title are then
        // overwritten with fixed values, so every launch opens the same page.
        url = getIntent().getStringExtra("web_view_extra_url");
        Log.i(TAG11, "initData: " + url);
        getIntent().getStringExtra("web_view_extra_title");
        url = "https://www.gptnext.top/";
        title = "ChatGpt";
        Log.i(TAG11, "initData: " + title);
    }

    @Override
    public void setupTitle() {
        titleTv.setText(title);
    }

    public void handleRightButton(View view) {

    }

    public final void clearWebData() {
        // deleteDatabase removes these named database files from the app's private storage.
        // Clearing history and form data before loadUrl means the page opens with no back stack or
        // saved form entries.
        deleteDatabase("WebView.db");
        deleteDatabase("WebViewCache.db");
        webView.clearHistory();
        webView.clearFormData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        //设置由那个类处理页面的各种操作请求的类称为Chrome处理类
        webView.setWebChromeClient(new ChatChromeClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//js可以打开窗口
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setVerticalScrollbarOverlay(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setBuiltInZoomControls(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);//支持缩放
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        // setSafeBrowsingEnabled exists only from API 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(true);//开启安全浏览
        }

        webView.getSettings().setDisplayZoomControls(false);
        webView.setInitialScale(100);
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_index);
        webView =  findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progress_horizontal);
        initData();
        setupBackButton();
        setupTitle();
        clearWebData();
        initWebView();
    }

    //覆写返回键功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here, and held-key repeats go to super. The key goes to
        // onBackPressed rather than stepping back through WebView history.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class ChatChromeClient extends WebChromeClient{
        //通过alert()和confirm()等函数传递的信息
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            //不做
            result.cancel();//取消
            // Returning true tells the WebView the alert was handled, so no dialog is shown, and
            // cancel() lets the page's script continue.
            return true;
        }

        //获取加载网页加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            // Above 95 the bar is hidden, and it is shown again while later pages load.
            if (newProgress > 95) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }

            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String t) {
            super.onReceivedTitle(view, t);
            Log.d(TAG11,"onReceivedTitle" + t);
            // contains is case-sensitive and matches anywhere in the title, so a lowercase "error"
            // does not trigger this, while any title containing 500, such as one with 1500, does.
            if (t.contains("404") || t.contains("500") || t.contains("Error"))
                view.loadUrl("about:blank"); // 避免出现默认的错误界面
        }
    }
}
