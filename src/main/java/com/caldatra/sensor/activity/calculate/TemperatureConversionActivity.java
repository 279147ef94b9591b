/*
 * Converts a typed temperature between five scales, recomputing on each key press and spinner
 * change. inputText holds what is typed on the keypad. convert turns it into the first scale (°C)
 * held in baseValue, then into the target scale, and writes resultText; updateDisplay shows both
 * strings. Two spinners share one adapter built from the parallel scaleNames and scaleUnits
 * arrays, and a spinner position indexes both arrays.
 */
package com.caldatra.sensor.activity.calculate;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemperatureConversionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    //下拉框和文本框
    public Spinner fromSpinner;
    public Spinner toSpinner;
    public TextView inputView;
    public TextView fromUnitView;
    public TextView resultView;
    public TextView toUnitView;

    //按键和删除键
    public List<Button> buttons = new ArrayList<>();
    public ImageButton backspaceButton;

    /**
     * Parallel with scaleUnits by index; the names are also the switch keys in convert, and the
     * first one is the base scale.
     */
    public static final String[] scaleNames = {"摄氏度", "华氏度", "开尔文", "兰氏度", "列氏度"};
    public static final String[] scaleUnits = {"°C", "°F", "K", "°R", "°Re"};
    public String fromScale = scaleNames[0];
    public String toScale = scaleNames[1];

    /**
     * After each convert, holds the input expressed in the first scale.
     */
    public BigDecimal baseValue;
    public String inputText = "0";
    public String resultText = "0";

    //更新文本框显示
    public final void updateDisplay() {
        inputView.setText(inputText);
        resultView.setText(resultText);
    }

    //清空
    public final void clearAll() {
        resultText = "0";
        inputText = "0";
        // Converting before display shows the target value of 0, e.g. 0 °C displays as 32 °F.
        convert();
        updateDisplay();
    }

    //删除
    public final void deleteLast() {
        //为空不执行删除
        if (inputText.length() == 0) return;

        inputText = inputText.substring(0, inputText.length() - 1);
        // An emptied input falls back to "0" so convert always gets a parseable number.
        if (inputText.length() == 0) inputText = "0";
        convert();
        updateDisplay();
    }

    public final void convert() {
        // This local shadows the field; the switch writes the converted base into the field.
        BigDecimal baseValue = new BigDecimal(inputText);
        BigDecimal toValue = new BigDecimal(0);

        //先转换到基准数
        switch (fromScale) {
            case "华氏度":
                // Fahrenheit to base: (212 − 32) ÷ 9 × 5 = 100.
                this.baseValue = baseValue.subtract(new BigDecimal(32)).divide(new BigDecimal(9), 20, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(5));
                break;
            case "开尔文":
                this.baseValue = baseValue.subtract(new BigDecimal(273.15));
                break;
            case "兰氏度":
                // Rankine to base: 491.67 × 5 ÷ 9 − 273.15 is about 0.
                this.baseValue = baseValue.multiply(new BigDecimal(5)).divide(new BigDecimal(9), 20, BigDecimal.ROUND_HALF_UP).subtract(new BigDecimal(273.15));
                break;
            case "列氏度":
                // Réaumur to base: 80 ÷ 0.8 = 100.
                this.baseValue = baseValue.divide(new BigDecimal(0.8), 20, BigDecimal.ROUND_HALF_UP);
                break;
            default:
                this.baseValue = baseValue;
                break;
        }

        //再从基准数转换到目标数
        switch (toScale) {
            case "华氏度":
                // Base to Fahrenheit: 100 ÷ 5 × 9 + 32 = 212.
                toValue = this.baseValue.divide(new BigDecimal(5), 20, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(9)).add(new BigDecimal(32));
                break;
            case "开尔文":
                toValue = this.baseValue.add(new BigDecimal(273.15));
                break;
            case "兰氏度":
                toValue = this.baseValue.add(new BigDecimal(273.15)).multiply(new BigDecimal(9)).divide(new BigDecimal(5), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "列氏度":
                toValue = this.baseValue.multiply(new BigDecimal(0.8));
                break;
            default:
                toValue = this.baseValue;
                break;
        }
        // The result goes through double and loses a trailing ".0", so 32.0 shows as "32".
        String resultString = String.valueOf(toValue.doubleValue());
        //如果最后两个字符是.0则去掉
        if (resultString.substring(resultString.length() - 2).equals(".0")) {
            resultString = resultString.substring(0, resultString.length() - 2);
        }
        resultText = resultString;
    }

    @Override
    public void onClick(View view) {
        //只有删除、清空、负号按键可以超过20字以外
        if (view.getId() != R.id.backspaceButton && view.getId() != R.id.calculateClear && view.getId() != R.id.calculateSign) {
            if (inputText.length() >= 20) {
                return;
            }
        }

        //按键文字
        String number = "";
        if (view.getId() != R.id.backspaceButton) {
            number = ((TextView) view).getText().toString();
        }

        switch (view.getId()) {
            case R.id.calculateClear:
                clearAll();
                break;

            case R.id.backspaceButton:
                // For a two-character non-positive input such as "-5" or "0.", deleting one
                // character would leave "-" or "0"; this sets "0" directly, so convert never sees
                // a bare "-".
                if (Double.parseDouble(inputText) <= 0 && inputText.length() == 2) {
                    inputText = "0";
                    convert();
                    updateDisplay();
                } else {
                    deleteLast();
                }
                break;

            case R.id.calculateSign:
                // Toggles the sign by adding or removing the leading "-"; zero stays unsigned, so
                // no "-0" is produced.
                if (Double.parseDouble(inputText) > 0) {
                    inputText = "-" + inputText;
                } else if (Double.parseDouble(inputText) < 0) {
                    inputText = inputText.substring(1);
                }
                convert();
                updateDisplay();
                break;

            case R.id.calculateDot:
                // Appends at most one dot and skips convert, so the result stays the same until
                // the next digit.
                if (inputText.indexOf(".") == -1) {
                    inputText = inputText + ".";
                }
                updateDisplay();
                break;

            default:
                //如果原先数字是0
                if (inputText.equals("0")) {
                    // A lone "0" is replaced by the digit rather than extended.
                    inputText = number;
                } else {
                    inputText = inputText + number;
                }

                convert();
                updateDisplay();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_temperature_conversion);

        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        //下拉框
        fromSpinner = (Spinner) findViewById(R.id.fromSpinner);
        toSpinner = (Spinner) findViewById(R.id.toSpinner);

        //文本框
        inputView = (TextView) findViewById(R.id.inputView);
        fromUnitView = (TextView) findViewById(R.id.fromUnitView);
        resultView = (TextView) findViewById(R.id.resultView);
        toUnitView = (TextView) findViewById(R.id.toUnitView);

        //初始化按键
        buttons.add((Button) findViewById(R.id.calculate0));
        buttons.add((Button) findViewById(R.id.calculate1));
        buttons.add((Button) findViewById(R.id.calculate2));
        buttons.add((Button) findViewById(R.id.calculate3));
        buttons.add((Button) findViewById(R.id.calculate4));
        buttons.add((Button) findViewById(R.id.calculate5));
        buttons.add((Button) findViewById(R.id.calculate6));
        buttons.add((Button) findViewById(R.id.calculate7));
        buttons.add((Button) findViewById(R.id.calculate8));
        buttons.add((Button) findViewById(R.id.calculate9));
        buttons.add((Button) findViewById(R.id.calculateDot));
        buttons.add((Button) findViewById(R.id.calculateClear));
        buttons.add((Button) findViewById(R.id.calculateSign));

        backspaceButton = (ImageButton) findViewById(R.id.backspaceButton);

        //添加点击事件
        for (Button button : buttons) {
            button.setOnClickListener(this);
        }
        backspaceButton.setOnClickListener(this);

        //构建列表数据
        List<Map<String, String>> dataList = new ArrayList<>();
        for (int i = 0; i < scaleNames.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", scaleNames[i]);
            map.put("unit", scaleUnits[i]);
            dataList.add(map);
        }
        //构建SimpleAdapter,初始化下拉框
        SimpleAdapter adapter = new SimpleAdapter(this, dataList, R.layout.adapter_textview_spinner, new String[]{"name", "unit"}, new int[]{R.id.nameView, R.id.unitView});
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        //构造事件监听
        fromSpinner.setSelection(0);
        toSpinner.setSelection(1);
        fromSpinner.setOnItemSelectedListener(this);
        toSpinner.setOnItemSelectedListener(this);

        //刷新显示
        convert();
        updateDisplay();
    }

    //下拉框选择事件
    @SuppressLint("ResourceAsColor")
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        //隐藏单位
        TextView unitView = adapterView.findViewById(R.id.unitView);
        // Hides the unit column in the spinner's shown row, since the unit appears in fromUnitView
        // or toUnitView instead.
        unitView.setVisibility(View.GONE);

        // The spinner id decides which side changed; i is the position that indexes both scale
        // arrays.
        if (adapterView.getId() == R.id.fromSpinner) {
            fromUnitView.setText(scaleUnits[i]);
            fromScale = scaleNames[i];
            convert();
            updateDisplay();
        } else {
            toUnitView.setText(scaleUnits[i]);
            toScale = scaleNames[i];
            convert();
            updateDisplay();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
