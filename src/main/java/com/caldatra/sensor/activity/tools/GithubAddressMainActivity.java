/*
 * Converts a GitHub file page address typed by the user into the matching raw-content address, and
 * lets the user copy the result. onCreate binds the views and routes the clear, convert and copy
 * buttons to onClick, which dispatches by view id. Convert validates the input and writes the
 * rewritten address into resultText, and copy places that text on the clipboard.
 */
package com.caldatra.sensor.activity.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.belrovio.utils.RegExUtils;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.ClipboardUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * 输入Github文件地址，转换为raw.githubusercontent.com地址
 */
public class GithubAddressMainActivity extends BaseActivity implements View.OnClickListener {

    public Button convertButton;
    public Button clearButton;
    public TextView resultText;
    public FloatingActionButton copyButton;
    public TextInputEditText inputText;

    /**
     * Only a non-blank result is copied, so tapping copy before any conversion does nothing and
     * shows no toast.
     */
    public final void copyResult() {
        String address = resultText.getText().toString().trim();
        if (!TextUtils.isEmpty(address)) {
            ClipboardUtil.copyToClipboard(GithubAddressMainActivity.this, address);
            ToastUitls.showShortToast(GithubAddressMainActivity.this, "结果已经复制到剪贴板");
        }
    }

    /**
     * The checks run in order, and the first failure shows a toast: empty input, then the address
     * pattern in RegExUtils, then an http or https prefix with the site's host. On any failure
     * resultText is left as it was, so an older result stays visible.
     */
    public final void convertAddress() {
        String address = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUitls.showShortToast(GithubAddressMainActivity.this, "请先输入网站地址");
        } else if (!RegExUtils.isNetworkVerify(address)) {
            ToastUitls.showShortToast(GithubAddressMainActivity.this, "网站地址不正确");
        } else if (!address.startsWith("https://github.com") && !address.startsWith("http://github.com")) {
            ToastUitls.showShortToast(GithubAddressMainActivity.this, "网站地址不正确");
        } else {
            // replace changes every occurrence. The host is swapped and each blob/ segment is
            // dropped, so a path /user/repo/blob/main/a.txt becomes /user/repo/main/a.txt under
            // the raw host, keeping the original scheme.
            String replaceResult = address.replace("github.com", "raw.githubusercontent.com").replace("blob/", "");
            resultText.setText(replaceResult);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonClear:
                // Only the input is emptied. The last result stays visible and can still be
                // copied.
                inputText.setText("");
                break;
            case R.id.buttonCopy:
                copyResult();
                break;
            case R.id.buttonConvert:
                convertAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_github_address_main);

        setupTitle();
        setupStatusBar();

        setupFavoriteButton();

        //绑定控件
        clearButton = findViewById(R.id.buttonClear);
        convertButton = findViewById(R.id.buttonConvert);
        resultText = findViewById(R.id.textViewResult);
        copyButton = findViewById(R.id.buttonCopy);
        inputText = findViewById(R.id.textInputEditTextNetworkAddress);

        //设置点击监听
        convertButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        setupBackButton();
    }
}
