package com.caldatra.sensor.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.widget.tools.RulerView;

import com.caldatra.sensor.base.BaseActivity;

public class RulerSecondActivity extends BaseActivity {

    @BindView(2131362843)
    public RulerView rulerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558512);
        // Binding has to follow setContentView, and rulerView is used below only after it is
        // filled.
        ButterKnife.bind(this);
        setupStatusBar();
        rulerView.setUnitType(1);

        setupBackButton();
        setupFavoriteButton();
    }

}
