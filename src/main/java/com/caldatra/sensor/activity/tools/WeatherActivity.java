/*
 * Looks up a city's forecast on a tap of the fab. query checks the input and shows a loading text,
 * then sends a request through WebRequest. The callback turns the JSON reply into one text block:
 * the city name, followed by a paragraph for each day. Every outcome, errors included, ends as
 * text in weatherText.
 */
package com.caldatra.sensor.activity.tools;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import webrequest.WebRequest;

/**
 * 天气: the weather of the city typed, today and the next two days, from an online service (catalog cloud=1)
 * on api.vvhan.com; a city it does not know, or a failed request, is said in the text.
 */
public class WeatherActivity extends BaseActivity {
    public TextView weatherText;
    public TextInputLayout cityLayout;
    public TextInputEditText cityText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        setupTitle();
        setupBackButton();
        setupStatusBar();
        setupFavoriteButton();
        weatherText = findViewById(R.id.tv_weather);
        cityLayout = findViewById(R.id.textInputLayout);
        cityText = findViewById(R.id.textInputEditText);
        findViewById(R.id.fab).setOnClickListener(v -> query());
    }

    private void query() {
        // Trimmed, so input of only spaces counts as empty and shows the field error.
        String city = cityText.getText().toString().trim();
        if (TextUtils.isEmpty(city)) {
            cityLayout.setError("请输入城市名");
            return;
        }
        cityLayout.setError(null);
        weatherText.setText("加载中…");
        // Uri.encode percent-encodes the city so spaces and Chinese characters survive in the
        // query.
        WebRequest.create(this, "https://api.vvhan.com/api/weather?city=" + Uri.encode(city)).setCallback((response, e) -> {
            try {
                JSONObject json = new JSONObject(response);
                // A reply without success, or with success false, shows its message or the
                // fallback text.
                if (!json.optBoolean("success")) {
                    weatherText.setText(json.optString("message", "未找到该城市"));
                    return;
                }
                StringBuilder text = new StringBuilder(json.getString("city"));
                JSONArray days = json.getJSONArray("data");
                for (int i = 0; i < days.length(); i++) {
                    JSONObject day = days.getJSONObject(i);
                    // date, type, low and high must exist or the whole reply falls to the catch;
                    // week, fengxiang and fengli become empty text when absent.
                    text.append("\n\n").append(day.getString("date")).append(" ").append(day.optString("week"))
                            .append("\n").append(day.getString("type")).append("  ").append(day.getInt("low"))
                            .append("°C ~ ").append(day.getInt("high")).append("°C  ")
                            .append(day.optString("fengxiang")).append(" ").append(day.optString("fengli"));
                }
                weatherText.setText(text);
            } catch (Exception ex) {
                // Any parse failure, including a reply that is not JSON, lands here and replaces
                // the loading text.
                weatherText.setText("天气加载失败，请检查网络");
            }
        }).send();
    }
}
