package com.caldatra.sensor.activity.calculate;

import android.os.Bundle;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

/**
 * 汇率转换工具: the rates come from an online service (catalog cloud=1) that the source does not name, so the
 * screen says that the service is unavailable.
 */
public class ExchangeRateConversionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_rate_conversion);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        TextView notice = findViewById(R.id.tv_exchange_rate);
        notice.setText("汇率服务暂不可用");
    }
}
