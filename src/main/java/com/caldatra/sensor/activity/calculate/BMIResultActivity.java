/*
 * Shows a BMI result from the height in centimetres and weight in kilograms received as Intent
 * extras. It computes the BMI, picks an icon by band, and shows the weight range that gives a BMI
 * from 18.5 to 24 at that height, all once in onCreate.
 */
package com.caldatra.sensor.activity.calculate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.math.BigDecimal;

public class BMIResultActivity extends BaseActivity implements View.OnClickListener {

    public double bmi, height, weight, idealWeightMin, idealWeightMax;

    public ImageView bmiIcon;

    public TextView bmiValueText, heightText, idealWeightText;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_result);

        setupStatusBar();
        setupTitle();
        setupBackButton();

        // The extras come from BMICalculateActivity under the keys "height" and "weight".
        Bundle bundle = getIntent().getExtras();

        height = bundle.getDouble("height");
        weight = bundle.getDouble("weight");

        bmiIcon = findViewById(R.id.iv_bmi);
        bmiValueText = findViewById(R.id.tv_bmi);
        heightText = findViewById(R.id.tv_height);
        idealWeightText = findViewById(R.id.tv_ideal_weight);

        heightText.setText(String.format("%.2fcm", height));

        // Height is turned into metres once and squared twice below, for the BMI and for the ideal
        // range.
        BigDecimal heightMeter = new BigDecimal(height / 100);
        // Example: 170 cm and 65 kg give 1.7² = 2.89, and 65 / 2.89 ≈ 22.49 after rounding to 2
        // places HALF_UP, which falls in the normal band.
        bmi = new BigDecimal(weight).divide(heightMeter.multiply(heightMeter), 2, BigDecimal.ROUND_HALF_UP).doubleValue();

        bmiValueText.setText(String.valueOf(bmi));

        // Bands: below 18.5 lower, 18.5 up to 24 normal, 24 up to 28 overtop, 28 and above high.
        if (bmi < 18.5) {
            bmiIcon.setImageResource(R.drawable.ic_bmi_result_lower);
        } else if (bmi >= 18.5 && bmi < 24) {
            bmiIcon.setImageResource(R.drawable.ic_bmi_result_normal);
        } else if (bmi >= 24 && bmi < 28) {
            bmiIcon.setImageResource(R.drawable.ic_bmi_result_overtop);
        } else {
            bmiIcon.setImageResource(R.drawable.ic_bmi_result_high);
        }

        // The range reverses the BMI formula at the band limits, weight = BMI × height²; for 1.7 m
        // that is 18.5 × 2.89 = 53.465 up to 24 × 2.89 = 69.36.
        idealWeightMin = (new BigDecimal("18.5").multiply(heightMeter.multiply(heightMeter))).doubleValue();
        idealWeightMax = (new BigDecimal("24").multiply(heightMeter.multiply(heightMeter))).doubleValue();

        idealWeightText.setText(String.format("%.2f ~ %.2fkg", idealWeightMin, idealWeightMax));
    }
}
