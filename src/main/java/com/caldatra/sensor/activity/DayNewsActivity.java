package com.caldatra.sensor.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import webrequest.WebRequest;

/**
 * 每日早报: the day's news digest from the web API that the app's other online tools use
 * (api.vvhan.com): the date and its week day, then the items one per line. Needs the network; a failed
 * load says so and a tap retries.
 */
public class DayNewsActivity extends BaseActivity {

    public static final String NEWS_URL = "https://api.vvhan.com/api/60s?date=";

    public TextView newsText;
    public TextView stateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_news);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        newsText = findViewById(R.id.news_text);
        stateText = findViewById(R.id.news_state);
        stateText.setOnClickListener(v -> loadNews());
        loadNews();
    }

    public void loadNews() {
        stateText.setText("加载中…");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        WebRequest.create(this, NEWS_URL + today).setCallback((response, e) -> {
            try {
                JSONObject json = new JSONObject(response);
                JSONArray items = json.getJSONArray("data");
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < items.length(); i++) {
                    text.append(items.getString(i)).append("\n\n");
                }
                stateText.setText(json.getString("date") + " " + json.optString("week"));
                newsText.setText(text.toString().trim());
            } catch (Exception ex) {
                stateText.setText("加载失败，请检查网络后点击重试");
            }
        }).send();
    }
}
