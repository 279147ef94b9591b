/*
 * Sends an IP address typed by the user to a web lookup service and shows the raw response text in
 * a result card that can be copied to the clipboard. onCreate inflates and binds the views and
 * runs the BaseActivity setup helpers. handleIntent then wires the text watcher, the query button
 * and the copy card. queryIpSite builds the request URL from the encoded input, sends it through
 * HttpRequest, and handles the answer in a ResponseListener callback. That callback either shows a
 * failure snackbar or fills the text view that copyToClipboard later reads.
 */
package com.caldatra.sensor.activity.tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import network.HttpRequest;

import callback.ResponseListener;

import snackbar.SnackbarBuilder;

/**
 * IP 查询
 */
public class IpSiteActivity extends BaseActivity
{
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;

    @BindView(R.id.card)
    public MaterialCardView card;

    @BindView(R.id.copy)
    public MaterialCardView copy;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipsite);
        ButterKnife.bind(this);
        setupTitle();
        setupBackButton();
        setupStatusBar();
        setupFavoriteButton();

        handleIntent();
    }

    /**
     * 初始化视图并设置监听
     */
    private void handleIntent()
    {
        // These lookups use ids ButterKnife already bound, so the fields keep pointing at the same
        // views of this layout.
        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout=findViewById(R.id.textInputLayout);
        textView=findViewById(R.id.textView);
        // The error is switched off as soon as the user starts editing, so an earlier "enter an
        // address" message disappears.
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                textInputLayout.setErrorEnabled(false);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fab.setOnClickListener(this::queryIpSite);
        copy.setOnClickListener(v -> copyToClipboard(v));
    }
    private void queryIpSite(View view)
    {
        if(TextUtils.isEmpty(textInputEditText.getText().toString())){
            textInputLayout.setError("请输入IP地址");
            textInputLayout.setErrorEnabled(true);
        }else{
            HttpRequest
                    .newRequest(this,"https://apis.jxcxin.cn/api/ipcty?ip="+Uri.encode(textInputEditText.getText().toString()))
                    .addHeader("Charset", "UTF-8")
                    .setListener(new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception e) {
                            // A non-null exception means the request failed. The user gets a
                            // network-error snackbar, and the card is left untouched, so an
                            // earlier result stays visible.
                            if (e != null) {
                                SnackbarBuilder.create(IpSiteActivity.this)
                                        .setTitle("查询失败")
                                        .setText("请检查网络连接后重试")
                                        .setBackgroundColor(IpSiteActivity.this.getResources().getColor(R.color.design_default_color_primary_dark))
                                        .show();
                                return;
                            }
                            // The response string is shown as received, without parsing; any
                            // exception raised while updating the views is caught and ignored.
                            try {
                                card.setVisibility(View.VISIBLE);
                                textView.setText(response);
                            } catch (Exception ignored) {

                            }
                        }
                    })
                    .execute();
        }

    }
    private void copyToClipboard(View view) {
        // The displayed result is copied, even if no query has succeeded yet, and a snackbar
        // confirms it. The cast requires the clicked view's context to be an Activity.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("clipboard", textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        SnackbarBuilder snackbar= SnackbarBuilder.create((Activity) view.getContext());
        snackbar.setTitle("复制成功")
                .setText("已成功将内容复制到剪切板")
                .setBackgroundColor(IpSiteActivity.this.getResources().getColor(R.color.design_default_color_primary_dark))
                .show();
    }

}
