/*
 * Converts a typed number between metric, litre-based and imperial volume units on the same keypad
 * screen layout. onCreate binds the keypad and two spinners to this activity. Key presses build
 * inputText, and unit choices set fromUnit or toUnit. Each of these paths then calls convert,
 * which pivots through cubic metres in baseValue, and updateDisplay, which copies inputText and
 * resultText to the screen. Spinner positions index unitNames and unitSymbols, so those arrays and
 * the adapter rows must keep one order.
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

public class VolumeConversionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public Spinner fromSpinner;
    public Spinner toSpinner;
    public TextView inputView;
    public TextView resultView;
    public TextView fromUnitView;
    public TextView toUnitView;
    public ImageButton deleteButton;
    /**
     * Quantity in cubic metres, set by the first switch in convert and consumed by the second.
     */
    public BigDecimal baseValue;

    public List<Button> buttons = new ArrayList<>();
    /**
     * The defaults match spinner positions 0 and 1 chosen in onCreate; convert matches fromUnit
     * and toUnit against unitNames by exact text.
     */
    public String fromUnit = "立方米", toUnit = "立方分米", inputText = "0" , resultText = "0";
    /**
     * Same length and order as unitSymbols; for example index 4 is 公石 with symbol hl.
     */
    public static final String[] unitNames = {
            "立方米", "立方分米", "立方厘米", "立方毫米", "公石",
            "升", "分升", "厘升", "毫升",
            "立方英尺", "立方英寸", "立方码", "亩英尺"};
    public static final String[] unitSymbols = {
            "m³", "dm³", "cm³", "mm³", "hl",
            "l", "dl", "cl", "ml",
            "ft³", "in³", "yd³", "af³"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_quantity_calc);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        // 获取视图对象
        fromSpinner = findViewById(R.id.spinner_from);
        toSpinner = findViewById(R.id.spinner_to);
        inputView = findViewById(R.id.input);
        fromUnitView = findViewById(R.id.from_unit);
        resultView = findViewById(R.id.result);
        toUnitView = findViewById(R.id.to_unit);
        // The list gets the ten digits, the decimal point and clear; the backspace ImageButton is
        // held in deleteButton.
        buttons.add(findViewById(R.id.key_zero));
        buttons.add(findViewById(R.id.key_one));
        buttons.add(findViewById(R.id.key_two));
        buttons.add(findViewById(R.id.key_three));
        buttons.add(findViewById(R.id.key_four));
        buttons.add(findViewById(R.id.key_five));
        buttons.add(findViewById(R.id.key_six));
        buttons.add(findViewById(R.id.key_seven));
        buttons.add(findViewById(R.id.key_eight));
        buttons.add(findViewById(R.id.key_nine));
        buttons.add(findViewById(R.id.key_decimal_point));
        buttons.add(findViewById(R.id.key_clear));
        deleteButton = findViewById(R.id.key_backspace);
        for (Button button : buttons) {
            button.setOnClickListener(this);
        }
        deleteButton.setOnClickListener(this);

        // 设置下拉框
        List<Map<String, String>> data = new ArrayList<>();
        // One row per unit, keyed "name" and "unit" for the adapter's unit_name and unit_symbol
        // views; sharing one adapter keeps both spinners' positions aligned with the arrays.
        for (int i = 0; i < unitNames.length; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("name", unitNames[i]);
            item.put("unit", unitSymbols[i]);
            data.add(item);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_spinner_unit_str,
                new String[]{"name", "unit"}, new int[]{R.id.unit_name, R.id.unit_symbol});
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        // Position 0 is 立方米 and 1 is 立方分米, the same as the field defaults.
        fromSpinner.setSelection(0);
        toSpinner.setSelection(1);
        fromSpinner.setOnItemSelectedListener(this);
        toSpinner.setOnItemSelectedListener(this);
    }

    // 更新显示
    public final void updateDisplay() {
        inputView.setText(inputText);
        resultView.setText(resultText);
    }

    // 清空
    public final void clear() {
        inputText = resultText = "0";
        updateDisplay();
    }

    // 删除最后一位数字
    public final void deleteLastDigit() {
        if (inputText.length() == 0) {
            return; // 如果输入框内容为空，直接返回
        }
        // "0.25" becomes "0.2"; removing the only character would leave an empty string, so it is
        // reset to "0" before convert parses it.
        inputText = inputText.substring(0, inputText.length() - 1);
        if (inputText.length() == 0) {
            inputText = "0"; // 确保文本至少包含一个"0"
        }
        convert(); // 调用转换方法更新结果显示
        updateDisplay(); // 更新显示
    }

    // 转换
    public final void convert() {
        BigDecimal value = new BigDecimal(inputText);
        // Metric and litre units divide by a power of ten, with 20 decimal places rounded half up;
        // the cubic foot, inch and yard multiply by their size in cubic metres. Example: 500 升 /
        // 1.0E3 gives 0.5 m³.
        switch (fromUnit) {
            case "立方米":
                baseValue = value;
                break;
            case "立方分米":
                baseValue = value.divide(new BigDecimal("1.0E3"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "立方厘米":
                baseValue = value.divide(new BigDecimal("1.0E6"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "立方毫米":
                baseValue = value.divide(new BigDecimal("1.0E9"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "公石":
                baseValue = value.divide(new BigDecimal(10), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "升":
                baseValue = value.divide(new BigDecimal("1.0E3"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "分升":
                baseValue = value.divide(new BigDecimal("1.0E4"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "厘升":
                baseValue = value.divide(new BigDecimal("1.0E5"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "毫升":
                baseValue = value.divide(new BigDecimal("1.0E6"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "立方英尺":
                baseValue = value.multiply(new BigDecimal(0.028316846592));
                break;
            case "立方英寸":
                baseValue = value.multiply(new BigDecimal(16.387064e-6));
                break;
            case "立方码":
                baseValue = value.multiply(new BigDecimal(0.764554857984));
                break;
            case "亩英尺":
                // 亩英尺 (acre-foot) is 1233.48183754752 m³.
                baseValue = value.multiply(new BigDecimal("1233.48183754752"));
                break;
        }
        BigDecimal result = new BigDecimal(0);
        // The inverse step: powers of ten multiply, and imperial units divide at 20 decimal
        // places. Example: 1 公石 is 0.1 m³ after the first switch, and × 1.0E3 gives 100 升.
        switch (toUnit) {
            case "立方米":
                result = baseValue;
                break;
            case "立方分米":
                result = baseValue.multiply(new BigDecimal("1.0E3"));
                break;
            case "立方厘米":
                result = baseValue.multiply(new BigDecimal("1.0E6"));
                break;
            case "立方毫米":
                result = baseValue.multiply(new BigDecimal("1.0E9"));
                break;
            case "公石":
                result = baseValue.multiply(new BigDecimal(10));
                break;
            case "升":
                result = baseValue.multiply(new BigDecimal("1.0E3"));
                break;
            case "分升":
                result = baseValue.multiply(new BigDecimal("1.0E4"));
                break;
            case "厘升":
                result = baseValue.multiply(new BigDecimal("1.0E5"));
                break;
            case "毫升":
                result = baseValue.multiply(new BigDecimal("1.0E6"));
                break;
            case "立方英尺":
                result = baseValue.divide(new BigDecimal(0.028316846592),
                        20, BigDecimal.ROUND_HALF_UP);
                break;
            case "立方英寸":
                result = baseValue.divide(new BigDecimal(16.387064e-6),
                        20, BigDecimal.ROUND_HALF_UP);
                break;
            case "立方码":
                result = baseValue.divide(new BigDecimal(0.764554857984),
                        20, BigDecimal.ROUND_HALF_UP);
                break;
            case "亩英尺":
                result = baseValue.divide(new BigDecimal("1233.48183754752"),
                        20, BigDecimal.ROUND_HALF_UP);
                break;
        }
        // Output goes through double and Double.toString. For example 2 m³ to dm³ gives 2000.0,
        // trimmed to "2000", while 1 m³ to mm³ gives "1.0E9", which stays in E-notation because it
        // does not end in ".0".
        String resultStr = String.valueOf(result.doubleValue());
        if (resultStr.substring(resultStr.length() - 2).equals(".0")) {
            resultStr = resultStr.substring(0, resultStr.length() - 2);
        }
        resultText = resultStr;
    }

    @Override
    public void onClick(View view) {
        // At 20 or more characters, digits and the decimal point are refused; clear and backspace
        // are exempt so the input can still be reset or shortened.
        if (view.getId() != R.id.key_backspace && view.getId() != R.id.key_clear &&
                inputText.length() >= 20) {
            return;
        }
        // Backspace is excluded because an ImageButton is not a TextView; the other keys append
        // their label text.
        String value = view.getId() != R.id.key_backspace ? ((TextView) view).getText().toString() : "";
        switch (view.getId()) {
            case R.id.key_clear:
                clear();
                break;
            case R.id.key_decimal_point:
                String decimalPoint = ".";
                // Only one point is allowed; no conversion runs here, so the result still shows
                // the value from before the point.
                if (inputText.indexOf(decimalPoint) == -1) {
                    inputText += decimalPoint;
                }
                updateDisplay(); // 更新显示
                break;
            case R.id.key_backspace:
                deleteLastDigit();
                break;
            default:
                // A lone "0" is overwritten, so 3 gives "3" and not "03", while "0." keeps its
                // leading zero and becomes "0.3".
                if (inputText.equals("0")) {
                    inputText = value;
                } else {
                    inputText += value;
                }
                convert(); // 在数字点击和删除操作后调用转换方法
                updateDisplay(); // 更新显示
                break;
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the symbol inside the spinner's collapsed item; the symbol is shown in
        // fromUnitView or toUnitView instead.
        TextView unitSymbol = parent.findViewById(R.id.unit_symbol);
        unitSymbol.setVisibility(View.GONE);
        // The parent's id tells which spinner fired; only that side's unit and symbol change, and
        // the result is recomputed from the current input.
        if (parent.getId() == R.id.spinner_from) {
            fromUnitView.setText(unitSymbols[position]);
            fromUnit = unitNames[position];
            convert();
            updateDisplay();
        } else {
            toUnitView.setText(unitSymbols[position]);
            toUnit = unitNames[position];
            convert();
            updateDisplay();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
