package com.caldatra.sensor.activity.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

/**
 * 天气: the weather comes from an online service (catalog cloud=1) whose client, app/api/ApiHttpUtils, is not
 * in the build, so the screen says that the service is unavailable.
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
        weatherText.setText("天气服务暂不可用");
    }
}
