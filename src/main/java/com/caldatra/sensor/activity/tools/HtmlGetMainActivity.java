/*
 * Takes a web address, downloads the page through HttpUtil, and opens HtmlCodeActivity to show its
 * source. Submit hides the keyboard and runs submitUrl, which validates the input and starts the
 * request. The callbacks hand UI work to the main thread with runOnUiThread: a toast on failure,
 * or starting the viewer on success. The body is written to a cache file, and its path is passed
 * as the code_file extra, which HtmlCodeActivity reads back.
 */
package com.caldatra.sensor.activity.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.belrovio.utils.RegExUtils;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.HttpUtil;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 获取网页源码
 */
public class HtmlGetMainActivity extends BaseActivity implements View.OnClickListener {

    public InputMethodManager inputMethodManager;

    public Button submitButton;
    public Button prefixButton;
    public TextInputEditText urlInput;

    public void submitUrl() {
        String address = urlInput.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUitls.showShortToast(HtmlGetMainActivity.this, "请先输入网址");
        } else {
            if (address.length() < 8) {
                ToastUitls.showShortToast(HtmlGetMainActivity.this, "需要输入协议+网址");
            } else if (!RegExUtils.isNetworkVerify(address)) {
                ToastUitls.showShortToast(HtmlGetMainActivity.this, "网站地址不正确");
            } else if (!address.startsWith("http://") && !address.startsWith("https://")) {
                ToastUitls.showShortToast(HtmlGetMainActivity.this, "网站地址不正确");
            } else {
                HttpUtil.sendOkHttpRequest(address, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUitls.showShortToast(HtmlGetMainActivity.this, "出了点问题，无法获取源码+网址");
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body into memory and closes it, so the body can
                        // be read only once.
                        final String jsonData = response.body().string();
                        // The source goes through a file: a page of a few hundred kilobytes would
                        // not fit in an extra, and starting the next screen would fail.
                        final File codeFile = new File(getCacheDir(), "html_code.txt");
                        // Every request overwrites the same cache file. If the write fails, the
                        // IOException leaves onResponse before the viewer is started.
                        try (BufferedSink sink = Okio.buffer(Okio.sink(codeFile))) {
                            sink.writeUtf8(jsonData);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(HtmlGetMainActivity.this, HtmlCodeActivity.class);
                                intent.putExtra("code_file", codeFile.getPath());
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        }

    }

    /**
     * show asks the input method to display the keyboard for editText. hide closes it using that
     * view's window token. A flags value of 0 requests no special behavior.
     */
    @SuppressLint("NewApi")
    public void toggleSoftInput(boolean show, EditText editText) {
        if (show) {
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonSubmit:
                // The keyboard is hidden first, whether or not the address then passes validation.
                toggleSoftInput(false, urlInput);
                submitUrl();
                break;
            case R.id.buttonAddPrefix:
                // This replaces the whole input with the scheme instead of putting it in front of
                // existing text.
                urlInput.setText("http://");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_get_main);

        setupTitle();
        setupStatusBar();

        setupFavoriteButton();

        //绑定控件
        urlInput = findViewById(R.id.textInputLayoutUrl);
        submitButton = findViewById(R.id.buttonSubmit);
        prefixButton = findViewById(R.id.buttonAddPrefix);

        // Must be set before any click, because toggleSoftInput calls it directly.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        //设置点击监听
        submitButton.setOnClickListener(this);
        prefixButton.setOnClickListener(this);

        setupBackButton();
    }
}
