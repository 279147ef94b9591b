/*
 * Takes an identity-card number typed into a text field and checks only that it is non-empty and
 * exactly 18 characters long. Accepted input goes to IDACheck for analysis, and the returned text
 * is shown in a result card. onCreate inflates and binds the views and runs the BaseActivity setup
 * helpers; handleIntent then attaches the listeners, so it must run after the views exist. The
 * result text view is the state the two actions share: checkIdCard writes it and copyToClipboard
 * reads it.
 */
package com.caldatra.sensor.activity.tools;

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
import com.caldatra.sensor.utils.idcard.IDACheck;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import snackbar.SnackbarBuilder;

public class IdCardCheckActivity extends BaseActivity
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
        setContentView(R.layout.activity_idcard);
        // ButterKnife.bind has to follow setContentView because it looks the fields up in the
        // inflated layout.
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
        // These lookups use the same ids ButterKnife already bound, so the fields point at the
        // same views from this layout.
        textInputEditText = findViewById(R.id.textInputEditText);
        textInputLayout=findViewById(R.id.textInputLayout);
        textView=findViewById(R.id.textView);
        // Any shown error is switched off as soon as the user starts editing, so the message from
        // an earlier click does not stay on screen.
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
        // The floating button runs validation and analysis, and the copy card copies whatever
        // result is currently displayed.
        fab.setOnClickListener(this::checkIdCard);
        copy.setOnClickListener(v -> copyToClipboard(v));
    }
    private void checkIdCard(View view)
    {
        // The checks run in order: empty input gets the first message, and any length other than
        // 18 gets the second. For example, a 15-character number stops here and never reaches
        // IDACheck; only the length is checked, not which characters are used.
        if(TextUtils.isEmpty(textInputEditText.getText())){
            textInputLayout.setError("请输入身份证号码");
            textInputLayout.setErrorEnabled(true);
        }else if(textInputEditText.getText().length()!=18){
            textInputLayout.setError("请输入正确身份证号码");
            textInputLayout.setErrorEnabled(true);

        }else{
            // The card is revealed and its text is replaced by IDACheck's analysis, which gets
            // this activity as its context.
            card.setVisibility(View.VISIBLE);
            String str=textInputEditText.getText().toString();
            String comment=IDACheck.getInstance().analysis(this,str);
            textView.setText(comment);
        }

    }
    private void copyToClipboard(View view) {
        // The text view's current content is copied, even if nothing has been analyzed yet, and a
        // snackbar in the primary-dark color confirms it. The cast requires the clicked view's
        // context to be an Activity.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("clipboard", textView.getText().toString());
        clipboard.setPrimaryClip(clip);
        SnackbarBuilder snackbar= SnackbarBuilder.create((Activity) view.getContext());
        snackbar.setTitle("复制成功")
                .setText("已成功将内容复制到剪切板")
                .setBackgroundColor(IdCardCheckActivity.this.getResources().getColor(R.color.design_default_color_primary_dark))
                .show();
    }

}
