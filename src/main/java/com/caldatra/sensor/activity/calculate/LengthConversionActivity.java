/*
 * Converts a length typed on an on-screen keypad from one unit to another and shows both numbers.
 * Keypad clicks edit the inputText string. convert() parses inputText and scales it into meters
 * according to fromUnit, then scales meters into toUnit. It formats that result into resultText,
 * and refreshDisplay() copies both strings to the screen. The two spinners set fromUnit and toUnit
 * by position, indexing the parallel unitNames and unitSymbols arrays, so every edit or selection
 * reruns convert() on the shared fields.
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
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for every keypad key and the selection listener for both spinners,
 * so each handler tells its sources apart by view id.
 */
public class LengthConversionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    // 控件
    public Spinner fromSpinner, toSpinner;
    /**
     * inputView and resultView show the two numbers; fromUnitView and toUnitView show the symbol
     * of the chosen unit beside them.
     */
    public TextView inputView, fromUnitView, resultView, toUnitView;
    /**
     * Holds the ten digit keys plus the decimal and clear keys; backspace is kept apart in
     * deleteButton because it is an ImageButton, not a Button.
     */
    public List<Button> keypadButtons = new ArrayList<>();
    public ImageButton deleteButton;
    // 单位名称
    public static final String[] unitNames = {"千米", "米", "分米", "厘米", "毫米", "微米", "纳米", "皮米", "海里", "英里", "弗隆", "英寻", "码", "英尺", "英寸",
            "公里", "里", "丈", "尺", "寸", "分", "厘", "毫", "秒差距", "月球距离", "天文单位", "光年"};
    // 单位符号
    public static final String[] unitSymbols = {"km", "m", "dm", "cm", "mm", "\u03bcm", "nm", "pm", "nmi", "mi", "fur", "ftm", "yd", "ft", "in",
            "gongli", "li", "zhang", "chi", "cun", "fen", "lii", "hao", "pc", "ld", "A.U.", "ly"};
    // 当前选中的源单位和目标单位名称
    public String fromUnit = "千米";
    /**
     * fromUnit and toUnit must each equal an entry of unitNames, because convert() selects its
     * factors by switching on these exact strings.
     */
    public String toUnit = "米";
    // 转换前数值
    public String inputText = "0";
    // 转换后数值
    public String resultText = "0";
    // 以米为单位，计算结果使用精度更高的BigDecimal保存
    public BigDecimal meters;

    // 更新显示
    public final void refreshDisplay() {
        // Only copies the strings; callers must run convert() first if resultText should reflect a
        // new inputText.
        inputView.setText(inputText);
        resultView.setText(resultText);
    }

    // 数值清空
    public final void clear() {
        // Leaves meters at its old value, which is harmless because the next convert() recomputes
        // it from inputText.
        inputText = resultText = "0";
        refreshDisplay();
    }

    // 删除一位
    public final void deleteLast() {
        if (inputText.length() != 0) {
            // Drops the last character, e.g. "12.5" becomes "12." and then "12".
            inputText = inputText.substring(0, inputText.length() - 1);
            // An emptied input is reset to "0" so new BigDecimal(inputText) in convert() always
            // gets a number, e.g. "5" becomes "" and then "0".
            if (inputText.length() == 0) inputText = "0";
            convert();
            refreshDisplay();
        }
    }

    // 单位计算
    public final void convert() {
        // inputText may end in a dot such as "12.", which the BigDecimal string form accepts as
        // 12.
        final BigDecimal value = new BigDecimal(inputText);
        // Every name in unitNames has a case in this switch and in the toUnit switch below; a new
        // unit must be added to both, or meters keeps its previous value and converted stays 0.
        switch (fromUnit) {
            case "千米":
            case "公里":
                meters = value.multiply(new BigDecimal(1000));
                break;
            case "海里":
                meters = value.multiply(new BigDecimal(1852));
                break;
            case "英里":
                meters = value.multiply(new BigDecimal(1609.344));
                break;
            case "弗隆":
                meters = value.multiply(new BigDecimal(201.168));
                break;
            case "英寻":
                meters = value.multiply(new BigDecimal(1.8288));
                break;
            case "码":
                meters = value.multiply(new BigDecimal(0.9144));
                break;
            case "英尺":
                meters = value.multiply(new BigDecimal(0.3048));
                break;
            case "英寸":
                meters = value.multiply(new BigDecimal(0.0254));
                break;
            case "纳米":
                // Divisions use a fixed scale of 20 with HALF_UP, because BigDecimal.divide
                // without a scale or MathContext throws ArithmeticException when the quotient does
                // not terminate.
                meters = value.divide(new BigDecimal("1.0E9"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "微米":
                meters = value.divide(new BigDecimal("1.0E6"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "皮米":
                meters = value.divide(new BigDecimal("1.0E12"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "秒差距":
                meters = value.multiply(new BigDecimal(3.085677581491367E16));
                break;
            case "月球距离":
                meters = value.multiply(new BigDecimal(384401000));
                break;
            case "天文单位":
                meters = value.multiply(new BigDecimal(149597870700.0));
                break;
            case "光年":
                meters = value.multiply(new BigDecimal("9.460730472580800E15"));
                break;
            case "米":
                meters = value;
                break;
            case "分米":
                meters = value.divide(new BigDecimal(10), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "厘米":
                meters = value.divide(new BigDecimal(100), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "毫米":
                meters = value.divide(new BigDecimal(1000), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "里":
                meters = value.multiply(new BigDecimal(500));
                break;
            case "丈":
                // Builds meters per 丈 as 1/0.3, about 3.333, by dividing to 50 places, passing
                // through a double, and wrapping it again; the lines below do the same with 1/3
                // for 尺 and tenfold steps after that.
                meters = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(0.3), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "尺":
                meters = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(3), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "寸":
                meters = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(30), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "分":
                meters = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(300), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "厘":
                meters = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(3000), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "毫":
                meters = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(30000), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
        }
        // Starts at zero so converted is defined even before a case assigns it.
        BigDecimal converted = new BigDecimal(0);
        switch (toUnit) {
            case "千米":
            case "公里":
                // Example: 5 千米 gives meters 5000, then 5000/1000 here gives 5 in 公里 or 千米.
                converted = meters.divide(new BigDecimal(1000), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "海里":
                converted = meters.divide(new BigDecimal(1852), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英里":
                converted = meters.divide(new BigDecimal(1609.344), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "弗隆":
                converted = meters.divide(new BigDecimal(201.168), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英寻":
                converted = meters.divide(new BigDecimal(1.8288), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "码":
                converted = meters.divide(new BigDecimal(0.9144), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英尺":
                converted = meters.divide(new BigDecimal(0.3048), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英寸":
                converted = meters.divide(new BigDecimal(0.0254), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "纳米":
                converted = meters.multiply(new BigDecimal("1.0E9"));
                break;
            case "微米":
                converted = meters.multiply(new BigDecimal("1.0E6"));
                break;
            case "皮米":
                converted = meters.multiply(new BigDecimal("1.0E12"));
                break;
            case "秒差距":
                // The astronomical units divide with DECIMAL128, which keeps 34 significant
                // digits. A fixed scale of 20 would leave only a few digits of a result like 1 m /
                // 3.0857e16, which is about 3.24e-17.
                converted = meters.divide(new BigDecimal(3.085677581491367E16), MathContext.DECIMAL128);
                break;
            case "月球距离":
                converted = meters.divide(new BigDecimal(384401000), MathContext.DECIMAL128);
                break;
            case "天文单位":
                converted = meters.divide(new BigDecimal(149597870700.0), MathContext.DECIMAL128);
                break;
            case "光年":
                converted = meters.divide(new BigDecimal("9.460730472580800E15"), MathContext.DECIMAL128);
                break;
            case "米":
                converted = meters;
                break;
            case "分米":
                converted = meters.multiply(new BigDecimal(10));
                break;
            case "厘米":
                converted = meters.multiply(new BigDecimal(100));
                break;
            case "毫米":
                converted = meters.multiply(new BigDecimal(1000));
                break;
            case "里":
                converted = meters.divide(new BigDecimal(500), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "丈":
                // Multiplying by 0.3 is the inverse of the 丈 factor in the first switch, e.g. 10 m
                // gives about 3 丈.
                converted = meters.multiply(new BigDecimal(0.3));
                break;
            case "尺":
                converted = meters.multiply(new BigDecimal(3));
                break;
            case "寸":
                converted = meters.multiply(new BigDecimal(30));
                break;
            case "分":
                converted = meters.multiply(new BigDecimal(300));
                break;
            case "厘":
                converted = meters.multiply(new BigDecimal(3000));
                break;
            case "毫":
                converted = meters.multiply(new BigDecimal(30000));
                break;
        }

        // Passes the result through double, so very large or small values come out in
        // Double.toString scientific form. For example, 1 千米 to 纳米 gives 1e12, printed as
        // "1.0E12".
        String convertedValue = String.valueOf(converted.doubleValue());
        // Strips a trailing ".0" so whole results read as integers, e.g. "5000.0" becomes "5000".
        // A scientific string like "1.0E12" does not end in ".0" and is kept whole.
        resultText = convertedValue.substring(convertedValue.length() - 2).equals(".0") ? convertedValue.substring(0, convertedValue.length() - 2) : convertedValue;

    }

    @Override
    public void onClick(View view) {
        // Backspace and clear always act; every other key is ignored once the input reaches 20
        // characters.
        if (view.getId() == R.id.btn_backspace || view.getId() == R.id.btn_clear || inputText.length() < 20) {
            // Backspace is an ImageButton, not a TextView, so it is excluded from the cast that
            // reads a key's label.
            String selectedText = view.getId() != R.id.btn_backspace ? ((TextView) view).getText().toString() : "";
            switch (view.getId()) {
                case R.id.btn_backspace:
                    deleteLast();
                    break;
                case R.id.btn_decimal:
                    // Adds a dot only if none is present. It skips convert() because a trailing
                    // dot does not change the value.
                    if (inputText.indexOf(".") == -1) inputText += ".";
                    refreshDisplay();
                    break;
                case R.id.btn_clear:
                    clear();
                    break;
                default:
                    // A lone "0" is replaced rather than extended, so pressing 7 gives "7", not
                    // "07". "0." is not equal to "0", so it still extends to "0.5".
                    inputText = inputText.equals("0") ? selectedText : inputText + selectedText;
                    convert();
                    refreshDisplay();
                    break;
            }
        }
    }

    // 初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_conversion);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        fromSpinner = findViewById(R.id.spinner_1);
        toSpinner = findViewById(R.id.spinner_2);
        inputView = findViewById(R.id.text_view_3);
        fromUnitView = findViewById(R.id.text_view_1);
        resultView = findViewById(R.id.text_view_4);
        toUnitView = findViewById(R.id.text_view_2);
        keypadButtons.add((Button) findViewById(R.id.btn_0));
        keypadButtons.add((Button) findViewById(R.id.btn_1));
        keypadButtons.add((Button) findViewById(R.id.btn_2));
        keypadButtons.add((Button) findViewById(R.id.btn_3));
        keypadButtons.add((Button) findViewById(R.id.btn_4));
        keypadButtons.add((Button) findViewById(R.id.btn_5));
        keypadButtons.add((Button) findViewById(R.id.btn_6));
        keypadButtons.add((Button) findViewById(R.id.btn_7));
        keypadButtons.add((Button) findViewById(R.id.btn_8));
        keypadButtons.add((Button) findViewById(R.id.btn_9));
        keypadButtons.add((Button) findViewById(R.id.btn_decimal));
        keypadButtons.add((Button) findViewById(R.id.btn_clear));
        deleteButton = findViewById(R.id.btn_backspace);
        // Every keypad key, including decimal and clear, shares this activity as listener and is
        // dispatched by id in onClick().
        for (Button button : keypadButtons) {
            button.setOnClickListener(this);
        }
        deleteButton.setOnClickListener(this);
        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        // Builds one row per unit, in array order, so a spinner position indexes the same unit in
        // unitNames and unitSymbols.
        for (int i = 0; i < unitNames.length; i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", unitNames[i]);
            map.put("unit", unitSymbols[i]);
            data.add(map);
        }
        // Maps each row's name to spinner_label and its symbol to spinner_value; both spinners
        // share this one adapter and data list.
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_spinner, new String[]{"name", "unit"}, new int[]{R.id.spinner_label, R.id.spinner_value});
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        // The initial positions 0 and 1 match the field defaults 千米 and 米.
        fromSpinner.setSelection(0);
        toSpinner.setSelection(1);
        fromSpinner.setOnItemSelectedListener(this);
        toSpinner.setOnItemSelectedListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the symbol view found inside the spinner's displayed row, so the closed spinner
        // shows only the name while the symbol appears in fromUnitView or toUnitView.
        TextView t = parent.findViewById(R.id.spinner_value);
        t.setVisibility(View.GONE);
        // Any spinner other than spinner_1 is treated as the target-unit spinner.
        if (parent.getId() == R.id.spinner_1) {
            fromUnitView.setText(unitSymbols[position]);
            fromUnit = unitNames[position];
            convert();
            refreshDisplay();
        } else {
            toUnitView.setText(unitSymbols[position]);
            toUnit = unitNames[position];
            convert();
            refreshDisplay();
        }
    }

    /**
     * A spinner losing its selection leaves fromUnit, toUnit and the shown values unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
