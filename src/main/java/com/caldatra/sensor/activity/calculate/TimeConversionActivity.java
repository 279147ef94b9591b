/*
 * Converts a typed number between time units, from years down to picoseconds, on a keypad screen.
 * onCreate wires twelve keypad buttons, a backspace key and two unit spinners to this activity.
 * Key presses edit inputText, and both onClick and onItemSelected call convert and then
 * updateDisplay. convert turns the input into hours in baseValue, then turns hours into the target
 * unit and stores the formatted text in resultText. Spinner positions index both unit arrays, so
 * the arrays and the adapter must keep the same order.
 */
package com.caldatra.sensor.activity.calculate;

import android.annotation.SuppressLint;
import android.icu.math.BigDecimal;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeConversionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public Spinner fromSpinner;
    public Spinner toSpinner;
    public TextView inputView;
    public TextView resultView;
    public TextView fromUnitView;
    public TextView toUnitView;
    public ImageButton deleteButton;
    /**
     * Quantity in hours, written by the first switch in convert and read by the second; every unit
     * pair goes through it.
     */
    public BigDecimal baseValue;

    public List<Button> buttons = new ArrayList<>();
    /**
     * fromUnit and toUnit must be entries of unitNames because convert matches them by name;
     * inputText holds the typed characters and resultText the formatted result.
     */
    public String fromUnit = "小时", toUnit = "分钟", inputText = "0" , resultText = "0";
    /**
     * Parallel to unitSymbols: index i of each array describes the same unit.
     */
    public static final String[] unitNames = {"年", "周", "天", "小时", "分钟", "秒", "毫秒", "微秒", "皮秒"};
    public static final String[] unitSymbols = {"y", "wk", "d", "h", "min", "s", "ms", "μs", "ps"};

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
        // Holds the ten digit keys, the decimal point and clear; backspace is an ImageButton, so
        // it is kept apart and registered separately.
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
        // Each row binds "name" and "unit" to the unit_name and unit_symbol views; both spinners
        // share this adapter, so their positions equal the array indexes.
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
        // Position 3 is 小时 and 4 is 分钟, matching the defaults of fromUnit and toUnit.
        fromSpinner.setSelection(3);
        toSpinner.setSelection(4);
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
        // For example "25" becomes "2"; a single "7" leaves an empty string, which the next check
        // turns back into "0" so convert parses zero.
        inputText = inputText.substring(0, inputText.length() - 1);
        if (inputText.length() == 0) {
            inputText = "0"; // 确保文本至少包含一个"0"
        }
        convert(); // 调用转换方法更新结果显示
        updateDisplay(); // 更新显示
    }

    // 把小单位换算成小时，小数位数随输入和除数的位数增加，以保留足够的有效数字
    private static BigDecimal divideToHours(BigDecimal value, BigDecimal divisor) {
        // Example: value "1.5" (scale 1) over 3.6E6, whose integer part 3600000 has seven digits,
        // gets scale 20 + 1 + 7 = 28; a whole number over 3.6E15 (16 digits) gets 36.
        int scale = 20 + value.scale() + divisor.toBigInteger().toString().length();
        return value.divide(divisor, scale, BigDecimal.ROUND_HALF_UP);
    }

    // 转换
    public final void convert() {
        BigDecimal value = new BigDecimal(inputText);
        // Brings the input to hours: years, weeks and days multiply by 8760, 168 and 24, and
        // smaller units divide; the second switch applies the inverse for toUnit.
        switch (fromUnit) {
            case "年":
                baseValue = value.multiply(new BigDecimal(365 * 24));
                break;
            case "周":
                baseValue = value.multiply(new BigDecimal(7 * 24));
                break;
            case "天":
                baseValue = value.multiply(new BigDecimal(24));
                break;
            case "小时":
                baseValue = value;
                break;
            case "分钟":
                // The minute and second divisions keep 20 decimal places, rounding half up; the
                // smaller units keep more. For example, 90 min becomes
                // 1.5 h here, and × 60 in the second switch gives 90 again.
                baseValue = value.divide(new BigDecimal(60), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "秒":
                baseValue = value.divide(new BigDecimal(3600), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "毫秒":
                baseValue = divideToHours(value, new BigDecimal("3.6E6"));
                break;
            case "微秒":
                baseValue = divideToHours(value, new BigDecimal("3.6E9"));
                break;
            case "皮秒":
                baseValue = divideToHours(value, new BigDecimal("3.6E15"));
                break;
        }
        BigDecimal result = new BigDecimal(0);
        switch (toUnit) {
            case "年":
                result = baseValue.divide(new BigDecimal(365 * 24), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "周":
                result = baseValue.divide(new BigDecimal(7 * 24), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "天":
                result = baseValue.divide(new BigDecimal(24), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "小时":
                result = baseValue;
                break;
            case "分钟":
                result = baseValue.multiply(new BigDecimal(60));
                break;
            case "秒":
                result = baseValue.multiply(new BigDecimal(3600));
                break;
            case "毫秒":
                result = baseValue.multiply(new BigDecimal("3.6E6"));
                break;
            case "微秒":
                result = baseValue.multiply(new BigDecimal("3.6E9"));
                break;
            case "皮秒":
                result = baseValue.multiply(new BigDecimal("3.6E15"));
                break;
        }
        // Output goes through double and Double.toString, so values of 10^7 or more, or below
        // 10^-3, appear in E-notation. A trailing ".0" is cut: 2 h to min gives 120.0, shown as
        // "120", while 1 h to ps stays "3.6E15".
        String resultStr = String.valueOf(result.doubleValue());
        if (resultStr.substring(resultStr.length() - 2).equals(".0")) {
            resultStr = resultStr.substring(0, resultStr.length() - 2);
        }
        resultText = resultStr;
    }

    @Override
    public void onClick(View view) {
        // From 20 characters on, digit and decimal-point keys do nothing; clear and backspace
        // still work so the input can shrink.
        if (view.getId() != R.id.key_backspace && view.getId() != R.id.key_clear &&
                inputText.length() >= 20) {
            return;
        }
        // Backspace is skipped because an ImageButton is not a TextView; for every other key the
        // label text is what gets appended.
        String value = view.getId() != R.id.key_backspace ? ((TextView) view).getText().toString() : "";
        switch (view.getId()) {
            case R.id.key_clear:
                clear();
                break;
            case R.id.key_decimal_point:
                String decimalPoint = ".";
                // A second point is ignored; convert is not called here, so the result keeps its
                // value from before the point.
                if (inputText.indexOf(decimalPoint) == -1) {
                    inputText += decimalPoint;
                }
                updateDisplay(); // 更新显示
                break;
            case R.id.key_backspace:
                deleteLastDigit();
                break;
            default:
                // A lone "0" is replaced, so typing 5 gives "5" rather than "05"; after "0."
                // digits append, giving "0.5".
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
        // Hides the symbol inside the spinner's own displayed item, leaving only the name there;
        // the symbol appears in fromUnitView or toUnitView instead.
        TextView unitSymbol = parent.findViewById(R.id.unit_symbol);
        unitSymbol.setVisibility(View.GONE);
        // Both spinners share this listener, and the parent's id decides which side changes; the
        // other side keeps its unit, and the current input is converted again.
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
