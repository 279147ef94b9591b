/*
 * Collects gender, age, height and weight for a BMI calculation and hands height and weight to
 * BMIResultActivity. onCreate binds the views and attaches an input filter to the height and
 * weight fields. onClick then either switches the highlighted gender panel or, for the calculate
 * button, checks the fields and starts the result screen with a Bundle.
 */
package com.caldatra.sensor.activity.calculate;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

public class BMICalculateActivity extends BaseActivity implements View.OnClickListener{

    public ImageView maleIcon, femaleIcon;

    public LinearLayout maleLayout, femaleLayout;

    public TextView genderText;

    public EditText ageInput, heightInput, weightInput;

    public Button calculateButton;

    /**
     * false means the male panel is selected. It is read only to ignore a tap on the panel that is
     * already selected, and it is not sent to the result screen.
     */
    public boolean female = false;

    /**
     * Matches a whole value: a first digit 1–9, up to two more digits, then optionally a dot with
     * up to two digits. "175.5" and "60." match; "0.5" and "1000" don't.
     */
    public String decimalPattern = "[1-9][0-9]{0,2}(\\.[0-9]{0,2}){0,1}";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calculate_bmi: {
                String age = ageInput.getText().toString(),
                        height = heightInput.getText().toString(),
                        weight = weightInput.getText().toString();
                // Any empty field ends here with a toast, and break leaves the switch so no
                // activity starts.
                if (age.equals("") || height.equals("") || weight.equals("")) {
                    Toast.makeText(this, "请填写完整的参数", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Age is read only for this gate at 14 years and is not passed on.
                if (Integer.parseInt(age) < 14) {
                    Toast.makeText(this, "14周岁以下暂不提供BMI计算服务", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setClass(this, BMIResultActivity.class);
                // The keys "height" and "weight" must match the ones BMIResultActivity reads with
                // getDouble.
                bundle.putDouble("height", Double.parseDouble(height));
                bundle.putDouble("weight", Double.parseDouble(weight));
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case R.id.layout_male:
                // Each branch runs only when the selection actually changes. It swaps the gender
                // label and the background tints and icons of both panels, then flips the flag.
                if (female) {
                    genderText.setText("性别(男)");
                    maleLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFD9EBFF")));
                    maleIcon.setImageResource(R.drawable.ic_male_enabled);
                    femaleLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFF5F5F5")));
                    femaleIcon.setImageResource(R.drawable.ic_female_disabled);
                    female = false;
                }
                break;
            case R.id.layout_female:
                if (! female) {
                    genderText.setText("性别(女)");
                    maleLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFF5F5F5")));
                    maleIcon.setImageResource(R.drawable.ic_male_disabled);
                    femaleLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFEE0E0")));
                    femaleIcon.setImageResource(R.drawable.ic_female_enabled);
                    female = true;
                }
                break;
        }
    }

    // 只接受最多三位整数、两位小数的输入
    public class DecimalInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks the text as it would be after the edit, allowing an empty field. Returning the
            // replaced part of dest drops the edit, a deletion too, and returning source keeps it.
            String inputValue = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // Example: with dest "175", typing "4" at the end gives "1754", which fails, so the
            // empty range dest[3,3] is returned and nothing is inserted; typing "." gives "175."
            // and is kept.
            return inputValue.isEmpty() || inputValue.matches(decimalPattern) ? source : dest.subSequence(dstart, dend);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_calculate);

        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        maleIcon = findViewById(R.id.iv_male);
        femaleIcon = findViewById(R.id.iv_female);
        maleLayout = findViewById(R.id.layout_male);
        femaleLayout = findViewById(R.id.layout_female);
        genderText = findViewById(R.id.tv_gender);
        ageInput = findViewById(R.id.et_age);
        heightInput = findViewById(R.id.et_height);
        weightInput = findViewById(R.id.et_weight);
        calculateButton = findViewById(R.id.btn_calculate_bmi);
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);
        calculateButton.setOnClickListener(this);

        // Only height and weight get a filter, each its own instance.
        heightInput.setFilters(new InputFilter[]{new DecimalInputFilter()});
        weightInput.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }
}
