/*
 * Looks up one Chinese idiom through a web request and shows the returned entry. The floating
 * button runs query, which checks the field and sends the request. The request's callback hands
 * the raw response text to show, which parses the JSON and either fills the seven text views or
 * reports a miss. query sets the field's error on empty input, and the watcher clears it on any
 * edit.
 */
package com.caldatra.sensor.activity.normal;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import webrequest.WebRequest;

/**
 * 成语词典: an idiom typed in the field is looked up and its entry (成语, 拼音, 解释, 出处, 例句, 近义词,
 * 反义词) fills textview1..7 in `linear`. The dictionary is an online service (catalog cloud=1) on
 * api.vvhan.com; a word it does not hold, or a failed request, ends in a notice.
 */
public class IdiomActivity extends BaseActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.linear)
    public LinearLayout linear;
    @BindView(R.id.textview1)
    public TextView textview1;
    @BindView(R.id.textview2)
    public TextView textview2;
    @BindView(R.id.textview3)
    public TextView textview3;
    @BindView(R.id.textview4)
    public TextView textview4;
    @BindView(R.id.textview5)
    public TextView textview5;
    @BindView(R.id.textview6)
    public TextView textview6;
    @BindView(R.id.textview7)
    public TextView textview7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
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
        fab.setOnClickListener(this::query);
    }

    private void query(View view) {
        if (TextUtils.isEmpty(textInputEditText.getText().toString().trim())) {
            textInputLayout.setError("请输入成语");
            textInputLayout.setErrorEnabled(true);
        } else {
            // The trimmed word is URL-encoded so that Chinese characters and spaces survive in the
            // query string. The callback does not read its error argument e, so show detects
            // failure from the response alone.
            WebRequest.create(this, "https://api.vvhan.com/api/idiom?word=" + Uri.encode(textInputEditText.getText().toString().trim()))
                    .setCallback((response, e) -> show(response)).send();
        }
    }

    private void show(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // optBoolean returns false when the field is missing, so a reply without success
            // counts as a miss. The service's message is shown when present; otherwise a default
            // notice is shown.
            if (!json.optBoolean("success")) {
                ToastUitls.showShortToast(this, json.optString("message", "未找到该成语"));
                // Hiding the panel keeps an earlier idiom from showing under a failed search.
                linear.setVisibility(View.GONE);
                return;
            }
            // getJSONObject throws when data is absent, which lands in the catch. The optString
            // reads below give empty text for a missing field instead of failing.
            JSONObject idiom = json.getJSONObject("data");
            textview1.setText(idiom.optString("name"));
            textview2.setText(idiom.optString("pinyin"));
            textview3.setText(idiom.optString("explain"));
            textview4.setText(idiom.optString("source"));
            textview5.setText(idiom.optString("example"));
            textview6.setText(idiom.optString("synonym"));
            textview7.setText(idiom.optString("antonym"));
            linear.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Unparsable text also lands here, and the panel keeps whatever it showed before.
            ToastUitls.showShortToast(this, "查询失败，请检查网络");
        }
    }
}
