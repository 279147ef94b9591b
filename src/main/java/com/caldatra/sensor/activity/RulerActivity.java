package com.caldatra.sensor.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrovio.widget.RulerView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

/**
 * 直尺: the RulerView draws centimetre marks in real size from the display metrics; the hint tells
 * how to measure.
 */
public class RulerActivity extends BaseActivity {

    @BindView(R.id.ruler_view)
    public RulerView rulerView;
    @BindView(R.id.ruler_hint)
    public TextView textHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruler);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        textHint.setText("将物体一端对准刻度0，另一端所对的刻度即为长度（厘米）");
    }
}
