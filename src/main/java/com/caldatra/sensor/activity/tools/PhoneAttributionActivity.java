/*
 * Looks up a phone number typed by the user through a web query and shows the reply in a card
 * whose text can be copied to the clipboard. The floating button starts the query. An empty field
 * instead sets an error on the input layout, which the text watcher clears as soon as the text
 * begins to change. The HTTP callback parses the JSON reply into a map and writes six of its
 * values into the result text, one per line.
 */
package com.caldatra.sensor.activity.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import request.HttpRequest;

import callback.StringCallback;

import snackbar.SnackbarBuilder;

public class PhoneAttributionActivity extends BaseActivity {

    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;

    /**
     * Copies the current result text as plain text. The snackbar call casts the clicked view's
     * context to Activity, so that view must belong to an activity.
     */
    private void copyPhoneNumber(View view) {
        ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("clipboard", textView.getText().toString());
        cmb.setPrimaryClip(clipData);
        SnackbarBuilder.create((Activity) view.getContext()).setTitle("复制成功").setText("已成功将内容复制到剪切板").setBackgroundColor(getResources().getColor(R.color.colorPrimary1)).show();
    }

    private void queryPhoneAttribution(View view) {
        // Only an empty string is rejected here; any other text, spaces included, is sent as is.
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入手机号");
            textInputLayout.setErrorEnabled(true);
        } else {
            // The typed text is appended to the query string as typed, with no encoding. The reply
            // body or the failure arrives in onResult.
            HttpRequest.get(this, "https://tenapi.cn/tel/?tel=" + textInputEditText.getText().toString()).addHeader("Charset", "UTF-8").setCallback(new StringCallback() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onResult(String s, Exception e) {
                    // The card stays hidden until a reply parses; a failed request or a failure
                    // while parsing or showing is reported in a snackbar.
                    try {
                        if (e != null) {
                            // Rethrowing the request's exception sends network failures to the
                            // same catch and snackbar as a bad reply.
                            throw e;
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<HashMap<String, Object>>() {
                        }.getType();
                        // If parsing yields null, the get calls below throw, and the catch shows
                        // the failure snackbar.
                        HashMap<String, Object> attribution = gson.fromJson(s, type);
                        card.setVisibility(View.VISIBLE);
                        // A key absent from the reply is printed as the word null by string
                        // concatenation. For example, a reply with only tel and local gives those
                        // two lines followed by four lines reading null.
                        textView.setText(attribution.get("tel") + "\n" + attribution.get("local") + "\n" + attribution.get("duan") + "\n" + attribution.get("type") + "\n" + attribution.get("yys") + "\n" + attribution.get("bz"));
                    } catch (Exception ex) {
                        SnackbarBuilder.create(PhoneAttributionActivity.this).setTitle("查询失败").setText("请检查网络或稍后重试").setBackgroundColor(getResources().getColor(R.color.colorPrimary1)).show();
                    }
                }
            }).execute();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_attribution);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout = findViewById(R.id.textInputLayout);
        textView = findViewById(R.id.textView);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the error on any edit removes the empty-field message as soon as the
                // user starts typing.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The listeners are attached only after bind has filled fab and copy; before that those
        // fields are null.
        fab.setOnClickListener((view) -> {
            queryPhoneAttribution(view);
        });
        copy.setOnClickListener((view) -> {
            copyPhoneNumber(view);
        });
    }
}
