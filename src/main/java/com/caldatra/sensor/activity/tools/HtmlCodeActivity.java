/*
 * Shows page source that the previous screen saved to a file, and copies it on request. onCreate
 * reads the whole file named by the code_file extra as UTF-8 into code and shows it in codeText.
 * The floating button's click copies code to the clipboard.
 */
package com.caldatra.sensor.activity.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.ClipboardUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

import okio.BufferedSource;
import okio.Okio;

/**
 * 显示网页源码
 */
public class HtmlCodeActivity extends BaseActivity implements View.OnClickListener {

    public TextView codeText;
    public FloatingActionButton copyButton;
    /**
     * Page source read from the file named in the "code_file" extra; it is null when the activity
     * is started without that extra or the file cannot be read.
     */
    public String code;

    @Override
    public void onClick(View view) {
        // The id checked here is that of the floating copy button bound in onCreate.
        if (view.getId() == R.id.buttonGithubStarCopy) {
            ClipboardUtil.copyToClipboard(HtmlCodeActivity.this, code);
            ToastUitls.showShortToast(HtmlCodeActivity.this, "源码已经复制到剪贴板");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_code);

        setupStatusBar();
        setupTitle();

        //绑定控件
        codeText = findViewById(R.id.textViewGithubStarCode);
        copyButton = findViewById(R.id.buttonGithubStarCopy);

        // try-with-resources closes the source. Any failure, including a missing extra that leaves
        // the path null, is printed and leaves code null, and codeText then shows nothing.
        try (BufferedSource source = Okio.buffer(Okio.source(new File(getIntent().getStringExtra("code_file"))))) {
            code = source.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
        }
        codeText.setText(code);
        copyButton.setOnClickListener(this);

        setupBackButton();

        //设置收藏按钮
        setupFavoriteButton();
    }
}
