/*
 * Looks up the waste category of one item through a web request. The floating button runs query,
 * which checks the field and sends the request with the name URL-encoded. The callback passes the
 * raw response to show, which either fills the card or reports a miss. query sets the field's
 * error on empty input, and the watcher clears it on the next edit.
 */
package com.caldatra.sensor.activity.normal;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import webrequest.WebRequest;

/**
 * 垃圾分类查询: the item typed in the field is looked up and its name and category fill textview1
 * and textview2 (with the advice for that category) in cardview1. The lookup is an online service
 * (catalog cloud=1) on api.vvhan.com; an item it does not know, or a failed request, ends in a notice.
 */
public class RubbishActivity extends BaseActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;
    @BindView(R.id.textInputEditText)
    public TextInputEditText textInputEditText;
    @BindView(R.id.fab)
    public ExtendedFloatingActionButton fab;
    @BindView(R.id.textview1)
    public TextView textview1;
    @BindView(R.id.textview2)
    public TextView textview2;
    @BindView(R.id.cardview1)
    public MaterialCardView cardview1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubbish);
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
        // Whitespace-only input counts as empty, because the text is trimmed before this check and
        // again before it is sent.
        if (TextUtils.isEmpty(textInputEditText.getText().toString().trim())) {
            textInputLayout.setError("请输入垃圾名称");
            textInputLayout.setErrorEnabled(true);
        } else {
            // The callback's error argument is not read, so show decides success from the response
            // text alone.
            WebRequest.create(this, "https://api.vvhan.com/api/rubbish?name=" + Uri.encode(textInputEditText.getText().toString().trim()))
                    .setCallback((response, e) -> show(response)).send();
        }
    }

    private void show(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing success field reads as false, so such a reply is treated as an item not
            // found and hides the card.
            if (!json.optBoolean("success")) {
                ToastUitls.showShortToast(this, json.optString("message", "未找到该垃圾的分类"));
                cardview1.setVisibility(View.GONE);
                return;
            }
            JSONObject item = json.getJSONObject("data");
            textview1.setText(item.optString("name"));
            // Category and advice share one view, one per line. A missing field leaves its line
            // empty instead of failing.
            textview2.setText(item.optString("type") + "\n" + item.optString("tip"));
            cardview1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Unparsable text, or a reply without data, ends here and leaves the card as it was.
            ToastUitls.showShortToast(this, "查询失败，请检查网络");
        }
    }
}
