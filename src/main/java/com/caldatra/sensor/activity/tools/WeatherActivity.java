package com.caldatra.sensor.activity.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.caldatra.base.bean.WeatherData;
import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

import api.ApiHttpUtils;
import api.WeatherCallback;

/**
 * 天气: asks the weather service (ApiHttpUtils.getWeather) and lists the reply, one "name: value"
 * line for each field it holds.
 */
public class WeatherActivity extends BaseActivity {
    public TextView weatherText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        setupTitle();
        setupBackButton();
        setupStatusBar();
        setupFavoriteButton();
        weatherText = findViewById(R.id.tv_weather);
        weatherText.setText("正在获取天气……");
        ApiHttpUtils.getWeather(new WeatherCallback() {
            @Override
            public void onWeatherLoaded(WeatherData data) {
                StringBuilder sb = new StringBuilder();
                appendLines(sb, "", new Gson().toJsonTree(data));
                weatherText.setText(sb.toString());
            }
        });
    }

    public static void appendLines(StringBuilder sb, String name, JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                appendLines(sb, name.isEmpty() ? entry.getKey() : name + "." + entry.getKey(), entry.getValue());
            }
        } else if (element.isJsonArray()) {
            for (int i = 0; i < element.getAsJsonArray().size(); i++) {
                appendLines(sb, name + "[" + i + "]", element.getAsJsonArray().get(i));
            }
        } else if (!element.isJsonNull()) {
            sb.append(name).append("：").append(element.getAsString()).append('\n');
        }
    }
}
