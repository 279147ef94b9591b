/*
 * Shows a ruler screen whose ruler widget is set to unit type 1 once the layout is bound, next to
 * the shared status bar, back and favorite controls.
 */
package com.caldatra.sensor.activity;

import com.caldatra.sensor.R;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.widget.tools.RulerView;

import com.caldatra.sensor.base.BaseActivity;

public class RulerSecondActivity extends BaseActivity {

    @BindView(R.id.ruler_measure_view)
    public RulerView rulerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler_second);
        ButterKnife.bind(this);
        setupStatusBar();
        // rulerView is only assigned by ButterKnife.bind, so this call must stay below it.
        rulerView.setUnitType(1);

        setupBackButton();
        setupFavoriteButton();
    }

}
