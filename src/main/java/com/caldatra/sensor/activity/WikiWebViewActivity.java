/*
 * Shows one web page in a WebView with a progress bar and a title. start() packs title, URL and
 * orientation into intent extras. onCreate reads them back in initData, fixes the screen
 * orientation and sets the title. It then wipes stored WebView data, configures the WebView and
 * loads the URL. WebClient shows the progress bar on each navigation, and ChromeClient hides it
 * near completion, suppresses JavaScript alerts and reloads the start URL once if the page title
 * looks like an error. onDestroy wipes the stored data again.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class WikiWebViewActivity extends BaseActivity {
  public static final String TAG = "WikiWebViewActivity";


  public WebView webView;
  public ProgressBar progressBar;
  public String url;
  public String title;
  public int direction;

  // 打开网页，url 长度不大于 1 时不打开
  public static void start(Context context, String title, String url, int direction) {
    // Only a URL whose trimmed length exceeds 1 opens the page; otherwise the call does nothing.
    // For example, " a " trims to "a", length 1, and is ignored.
    if (url.trim().length() > 1) {
      Intent intent = new Intent();
      intent.setClass(context, WikiWebViewActivity.class);
      intent.putExtra("web_view_extra_title", title);
      intent.putExtra("web_view_extra_url", url);
      intent.putExtra("web_view_extra_direction", direction);
      context.startActivity(intent);
    }
  }

  /**
   * Uses the title field, so it must run after initData has filled it.
   */
  @Override
  public void setupTitle(){
    TextView title_1 =  findViewById(R.id.title_tv);
    title_1.setVisibility(View.VISIBLE);
    title_1.setText(title);


  }

  public final void initData() {
    url = getIntent().getStringExtra("web_view_extra_url");
    Log.i(TAG, "initData: " + url);
    title = getIntent().getStringExtra("web_view_extra_title");
    direction = getIntent().getIntExtra("web_view_extra_direction", 0);

    Log.i(TAG, "initData: " + title);

   // Direction 1 locks portrait; any other value, including the default 0 when the extra is
   // missing, locks landscape.
   if (direction == 1){
     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
   }else {
     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
   }


  }

  /**
   * Needs webView to be assigned already. It removes the two WebView database files and the view's
   * history and form data.
   */
  public final void clearWebData() {
    this.deleteDatabase("WebView.db");
    this.deleteDatabase("WebViewCache.db");

    webView.clearHistory();//清除历史纪录
    webView.clearFormData();//清除表单数据
  }

  @SuppressLint("SetJavaScriptEnabled")
  public final void setupWebView() {
    webView.setWebViewClient(new WebClient());
    webView.setWebChromeClient(new ChromeClient());
    WebSettings webSetting = webView.getSettings();

    webSetting.setJavaScriptEnabled(true);                  //允许JS
    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
    webSetting.setDomStorageEnabled(true);
    webSetting.setAllowFileAccess(true);
    webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

    webView.setVerticalScrollbarOverlay(true);

    /*****************设置网页适应手机屏幕大小*******************************/
    webSetting.setUseWideViewPort(true);     //让webview读取网页设置的viewport，
    webSetting.setLoadWithOverviewMode(true);  //缩放至屏幕的大小
    webSetting.setBuiltInZoomControls(true); //显示缩放按钮
    webSetting.setSupportZoom(false);    //不支持缩放

    webView.getSettings().setDefaultTextEncodingName("utf-8");

    webView.getSettings().setDomStorageEnabled(true);
    // The safe browsing setting exists only from API 26, hence the guard.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      webView.getSettings().setSafeBrowsingEnabled(true);
    }
    webView.getSettings().setDisplayZoomControls(false);

    webView.setInitialScale(100);

    webView.loadUrl(url);

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    int currentOrientation = newConfig.orientation;
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wiki_webview);
    ButterKnife.bind(this);

    // These fields carry no @BindView, so they are looked up here, and this must happen before
    // clearWebData and setupWebView use webView.
    webView = (WebView) findViewById(R.id.web_view);
    progressBar = (ProgressBar) findViewById(R.id.layout_title_progress);
    setupBackButton();
    initData();
    setupStatusBar();
    setupTitle();



    clearWebData();
    setupWebView();


  }

  @Override
  public void onDestroy() {
    clearWebData();
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {//设置返回键
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
      onBackPressed();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public void handleRightButton(View rightButton) {

  }

  public class WebClient extends WebViewClient {


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // On API 26 and up, returning false lets the WebView load the link itself; below that the
      // link is loaded here and true marks it handled. ChromeClient hides the bar shown here
      // again.
      progressBar.setVisibility(View.VISIBLE);
      if (android.os.Build.VERSION.SDK_INT >= 26)
        return false;
      view.loadUrl(url);
      return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
    }
  }


  public class ChromeClient extends WebChromeClient {

    /**
     * One ChromeClient is created per setupWebView call, so this flag allows at most one error
     * reload per client.
     */
    private boolean reloaded;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      progressBar.setProgress(newProgress);
      if (newProgress > 95) {
        progressBar.setVisibility(View.GONE);
      }
      super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      // Cancelling and returning true dismisses the alert without showing any dialog.
      result.cancel();
      return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      // 标题表明加载出错时重新加载（仅一次）
      if (!reloaded && (title.contains("404") || title.contains("500") || title.contains("502") || title.contains("503") || title.contains("Error"))) {
        reloaded = true;
        view.loadUrl(url);
      }
    }
  }


}
