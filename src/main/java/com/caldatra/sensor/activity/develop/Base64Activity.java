/*
 * Encodes text typed by the user to Base64 or decodes it back, always using UTF-8, and shows the
 * result in a card that can be copied to the clipboard. The buttons route to decodeInput and
 * encodeInput, which check for empty input and then call the two conversion methods. An error on
 * the input field is set when input is missing or not valid Base64, and it is cleared as soon as
 * the user edits the text.
 */
package com.caldatra.sensor.activity.develop;

import com.caldatra.sensor.R;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.UnsupportedEncodingException;

import snackbar.SnackbarBuilder;

/**
 * Base64编解码。
 */
public class Base64Activity extends BaseActivity {
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.textView)
    public AutoCompleteTextView textView;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.copy)
    public MaterialCardView copy;

    //解码
    public final String base64Decode(String text, String message) {
        if (TextUtils.isEmpty(message)) {
            message = "UTF-8";
        }
        final byte[] decode = Base64.decode(text, Base64.DEFAULT);
        try {
            final String encodings = new String(decode, message);
            return encodings;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    //编码
    public final String base64Encode(String text, String message) {
        if (TextUtils.isEmpty(message)) {
            message = "UTF-8";
        }
        try {
            return Base64.encodeToString(text.getBytes(message), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base64);
        ButterKnife.bind(this);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any earlier error is hidden as soon as the text starts to change, so it lasts
                // only until the next edit.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        button1.setOnClickListener(this::decodeInput);
        button2.setOnClickListener(this::encodeInput);
        copy.setOnClickListener(this::copyResult);
    }

    //复制结果
    private void copyResult(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the result view currently shows, which may be a result from an earlier
        // conversion.
        ClipData clip = ClipData.newPlainText("clipboard", textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        SnackbarBuilder.create(((Activity) view.getContext())).setTitle
                        ("复制成功")
                .setMessage("已成功将内容复制到剪切板")
                .setBackgroundColor(getResources().getColor(R.color.banner_success))
                .show();
    }

    //编码输入
    private void encodeInput(View view) {
        // Empty input shows an error and leaves the result card and its text unchanged.
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入文本内容");
            textInputLayout.setErrorEnabled(true);
        } else {
            // The card is made visible before encoding, so it stays shown even if encoding yields
            // an empty string.
            card.setVisibility(View.VISIBLE);
            try {
                textView.setText(base64Encode(textInputEditText.getText().toString(), "UTF-8"));
            } catch (Exception e) {

            }
        }
    }

    //解码输入
    private void decodeInput(View view) {
        if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
            textInputLayout.setError("请输入文本内容");
            textInputLayout.setErrorEnabled(true);
        } else {
            // The card is shown first; the catch below hides it again when decoding fails.
            card.setVisibility(View.VISIBLE);
            // Invalid Base64 input throws IllegalArgumentException; the result is cleared and an error is shown.
            try {
                textView.setText(base64Decode(textInputEditText.getText().toString(), "UTF-8"));
            } catch (Exception e) {
                textView.setText("");
                card.setVisibility(View.GONE);
                textInputLayout.setError("请输入有效的Base64文本");
                textInputLayout.setErrorEnabled(true);
            }
        }
    }

}
