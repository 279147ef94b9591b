/*
 * Converts an amount between two currencies picked from fixed lists by asking an online exchange
 * service, then shows the result and the unit rate. Input is checked before any request, and the
 * reply is parsed as JSON. A reply with success false shows its message, and any parse or network
 * failure shows a generic error.
 */
package com.caldatra.sensor.activity.calculate;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import webrequest.WebRequest;

/**
 * 汇率转换工具: an amount in one currency converted to another at the rate of an online service (catalog
 * cloud=1) on api.vvhan.com; a malformed amount is refused before asking, a failed request is said in the text.
 */
public class ExchangeRateConversionActivity extends BaseActivity {
    /**
     * Each entry begins with its three-letter currency code, which convert extracts with
     * substring(0, 3).
     */
    public static final String[] CURRENCIES = {"CNY 人民币", "USD 美元", "EUR 欧元", "JPY 日元", "GBP 英镑", "HKD 港币",
            "MOP 澳门元", "TWD 新台币", "KRW 韩元", "AUD 澳大利亚元", "CAD 加拿大元", "SGD 新加坡元", "CHF 瑞士法郎",
            "NZD 新西兰元", "RUB 卢布", "THB 泰铢", "INR 印度卢比"};

    public TextInputLayout amountLayout;
    public TextInputEditText amountText;
    public Spinner fromSpinner, toSpinner;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_rate_conversion);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        amountLayout = findViewById(R.id.textInputLayout);
        amountText = findViewById(R.id.textInputEditText);
        fromSpinner = findViewById(R.id.spinner_from);
        toSpinner = findViewById(R.id.spinner_to);
        resultText = findViewById(R.id.tv_exchange_rate);
        fromSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CURRENCIES));
        toSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, CURRENCIES));
        // The initial pair is the second entry into the first, since toSpinner keeps position 0.
        fromSpinner.setSelection(1);
        findViewById(R.id.fab).setOnClickListener(v -> convert());
    }

    private void convert() {
        String amount = amountText.getText().toString().trim();
        // The pattern allows digits with at most one decimal point followed by at least one digit:
        // "12", "12.5" and ".5" pass, while "12.", "-3" and "1e3" fail. This also keeps the amount
        // safe to put straight into the query string.
        if (TextUtils.isEmpty(amount) || !amount.matches("\\d*\\.?\\d+")) {
            amountLayout.setError("请输入正确的金额");
            return;
        }
        // Clears the error left by an earlier bad attempt.
        amountLayout.setError(null);
        // Positions index CURRENCIES directly, because both adapters are built from that same
        // array.
        String from = CURRENCIES[fromSpinner.getSelectedItemPosition()].substring(0, 3);
        String to = CURRENCIES[toSpinner.getSelectedItemPosition()].substring(0, 3);
        resultText.setText("查询中…");
        WebRequest.create(this, "https://api.vvhan.com/api/exchange?from=" + from + "&to=" + to + "&amount=" + amount)
                .setCallback((response, e) -> {
                    try {
                        JSONObject json = new JSONObject(response);
                        // A reply without a true success flag shows the service's own message,
                        // which may be empty.
                        if (!json.optBoolean("success")) {
                            resultText.setText(json.optString("message"));
                            return;
                        }
                        resultText.setText(amount + " " + from + " = " + json.getString("result") + " " + to
                                + "\n汇率：1 " + from + " = " + json.getString("rate") + " " + to);
                    } catch (Exception ex) {
                        resultText.setText("汇率查询失败，请检查网络");
                    }
                }).send();
    }
}
