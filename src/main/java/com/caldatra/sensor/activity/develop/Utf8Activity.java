/*
 * URL-encodes or decodes the typed text as UTF-8 and shows the result in a card whose copy view
 * puts it on the clipboard. ButterKnife fills the view fields after setContentView. The first
 * button encodes, the second decodes, and the copy card copies whatever result is shown. Empty
 * input and failed decoding set an error on the input layout, and the error clears as soon as the
 * text starts to change.
 */
package com.caldatra.sensor.activity.develop;

import com.caldatra.sensor.R;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.net.URLDecoder;
import java.net.URLEncoder;

import snackbar.SnackbarBuilder;

public class Utf8Activity extends BaseActivity {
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_utf8);
        // Must follow setContentView, since binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);
        this.setupStatusBar();
        this.setupTitle();
        this.setupBackButton();
        this.setupFavoriteButton();
        this.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                // Clears any error left by a previous encode or decode before each edit.
                Utf8Activity.this.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Each listener passes its view through, though encodeInput and decodeInput read only the
        // input field.
        this.button1.setOnClickListener((view) -> {
            this.encodeInput(view);
        });
        this.button2.setOnClickListener((view) -> {
            this.decodeInput(view);
        });
        this.copy.setOnClickListener((view) -> {
            this.copyResult(view);
        });
    }

    private void encodeInput(View view) {
        // Only fully empty text is rejected; whitespace-only text is still encoded.
        if (TextUtils.isEmpty(this.textInputEditText.getText().toString())) {
            // The error text asks the user to enter text.
            this.textInputLayout.setError("请输入文本内容");
            this.textInputLayout.setErrorEnabled(true);
        } else {
            // 0 is View.VISIBLE; the card is shown before encoding.
            this.card.setVisibility(0);

            try {
                // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c".
                this.textView.setText(URLEncoder.encode(this.textInputEditText.getText().toString(), "utf-8"));
            } catch (Exception e) {
            }
        }

    }

    private void decodeInput(View view) {
        if (TextUtils.isEmpty(this.textInputEditText.getText().toString())) {
            this.textInputLayout.setError("请输入文本内容");
            this.textInputLayout.setErrorEnabled(true);
        } else {
            this.card.setVisibility(0);

            // Decoding turns '+' back into a space, so "a+b%26c" gives "a b&c".
            try {
                // A stray '%' or an incomplete %XX sequence makes decode throw; the card is then
                // hidden and an error is shown on the input.
                this.textView.setText(URLDecoder.decode(this.textInputEditText.getText().toString(), "utf-8"));
            } catch (Exception e) {
                this.card.setVisibility(8);
                this.textInputLayout.setError("解码失败");
                this.textInputLayout.setErrorEnabled(true);
            }
        }

    }

    /**
     * Copies the shown result as plain text and confirms with a success snackbar. The view's
     * context is cast to Activity for the snackbar.
     */
    private void copyResult(View view) {
        ClipboardManager clipboardManager = (ClipboardManager)view.getContext().getSystemService("clipboard");
        ClipData clipData = ClipData.newPlainText("clipboard", this.textView.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
        SnackbarBuilder.create((Activity)view.getContext()).setTitle("复制成功").setText("已成功将内容复制到剪切板").setBackgroundColor(this.getResources().getColor(R.color.banner_success)).show();
    }
}
