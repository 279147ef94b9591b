package com.caldatra.sensor.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.belrovio.model.SensorEntity;

import com.caldatra.sensor.R;
import com.caldatra.sensor.utils.SensorUtils;

/**
 * Base of the tool screens: BaseNoSensorActivity's title bar, favourite heart, loading dialog and signature
 * check, plus the status bar colour and the title taken from the catalog entry that opened the screen.
 */
public class BaseActivity extends BaseNoSensorActivity {

    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void setupStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Shows the name the opener handed under "bt" (a category's detail screen), else the name of the catalog entry
     * that opened this screen, or the screen's own label when no entry did.
     */
    public void setupTitle() {
        TextView title = findViewById(R.id.title);
        SensorEntity entity = SensorUtils.getInstance().getSensorEntity();
        String handed = getIntent().getStringExtra("bt");
        title.setText(handed != null ? handed : entity == null ? getTitle() : entity.getName());
    }

    public void initStatusBar() {
        setupStatusBar();
    }

    public void initTitle() {
        setupTitle();
    }

    public void initTitleBar() {
        setupBackButton();
    }

    public void initToolbar() {
        setupBackButton();
    }

    public void initWindow() {
    }

    public void initNavigationBar() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initViews() {
    }

    public void initRecyclerView() {
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }
}
