/*
 * Shows the raw source of a web page, and the same floating button switches between fetching and
 * copying. fetchPage normalises the address and validates it, then shows a loading dialog and
 * sends a request. The request's callback dismisses the dialog and fills the text view. The
 * button's label and click listener are shared state: a non-empty result switches them to copying,
 * and any edit to the address switches them back to fetching.
 */
package com.caldatra.sensor.activity.develop;

import com.caldatra.sensor.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.utils.CopyLinkTextHelper;
import cn.belrovio.utils.RegExUtils;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import http.HttpRequest;

import callback.StringCallback;

/**
 * Fetches a web page by address and shows its raw source. After a non-empty result, the button
 * copies the source until the address is edited.
 */
public class WebCodeActivity extends BaseActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    /**
     * Set to the activity itself in onCreate and used to obtain the copy helper.
     */
    public Context context;
    public CopyLinkTextHelper copyHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_code);
        ButterKnife.bind(this);
        this.setupStatusBar();
        this.setupTitle();
        this.setupFavoriteButton();
        this.setupBackButton();
        this.context = this;
        this.textInputEditText = (TextInputEditText)this.findViewById(R.id.textInputEditText);
        this.textInputLayout = (TextInputLayout)this.findViewById(R.id.textInputLayout);
        this.textView = (TextView)this.findViewById(R.id.textView);
        this.copyHelper = CopyLinkTextHelper.getInstance(this.context);
        // The label is read before anything changes it, so an edit can restore the original fetch
        // text after the copy label has replaced it.
        final CharSequence fetchText = this.fab.getText();
        this.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // Clears a previous error on the input as soon as editing starts.
                WebCodeActivity.this.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // An edited address is fetched again, not copied.
                WebCodeActivity.this.fab.setText(fetchText);
                WebCodeActivity.this.fab.setOnClickListener(WebCodeActivity.this::fetchPage);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        this.fab.setOnClickListener((view) -> {
            this.fetchPage(view);
        });
    }

    private void fetchPage(View view) {
        String url = this.textInputEditText.getText().toString();
        if (TextUtils.isEmpty(url)) {
            ToastUitls.showShortToast(this, "请输入网址");
        } else {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }

            // A rejected address shows a toast, and no request is sent.
            if (!RegExUtils.isNetworkVerify(url)) {
                ToastUitls.showShortToast(this, "网站地址不正确");
            } else {
                if (TextUtils.isEmpty(url)) {
                    this.textInputLayout.setError("请输入网址");
                    this.textInputLayout.setErrorEnabled(true);
                } else {
                    // The loading dialog stays until the callback runs, which dismisses it on
                    // success and on failure alike.
                    this.showLoadingDialog(this);
                    // The request sends the device's default WebView user agent and a Charset
                    // header.
                    HttpRequest.request(this, url).addHeader("Charset", "UTF-8").addHeader("User-Agent", WebSettings.getDefaultUserAgent(this)).setCallback(new StringCallback() {
                        @Override
                        public void onResult(String result, Exception e) {
                            WebCodeActivity.this.dismissLoading();
                            // On failure the button and the shown text stay as they were.
                            if (e != null) {
                                ToastUitls.showShortToast(WebCodeActivity.this, "请求失败");
                                return;
                            }
                            // An empty or null body leaves the button fetching, but the text view
                            // is still overwritten below.
                            if (result != null && !result.isEmpty()) {
                                // Once the source is loaded, the button copies it instead of fetching again
                                WebCodeActivity.this.fab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view1) {
                                        // The listener copies the result captured for this
                                        // request, not the current text of the view.
                                        WebCodeActivity.getCopyHelper(WebCodeActivity.this).CopyText(result);
                                    }
                                });
                                WebCodeActivity.this.fab.setText("复制");
                            }

                            try {
                                // Animates root's layout change as the new text appears; any
                                // exception here is ignored.
                                TransitionManager.beginDelayedTransition(WebCodeActivity.this.root, new AutoTransition());
                                WebCodeActivity.this.textView.setText(result);
                            } catch (Exception e1) {
                            }

                        }
                    }).execute();
                }

            }
        }
    }

    /**
     * Static accessor the copy listener uses to reach the helper.
     */
    public static CopyLinkTextHelper getCopyHelper(WebCodeActivity activity) {
        return activity.copyHelper;
    }
}
