/*
 * Converts a typed weight between the 21 units listed in unitNames. Keypad clicks edit the input
 * string, convertValue turns it into grams and then into the target unit, and updateDisplay copies
 * both strings to the screen. The two spinners share one adapter built from the parallel unitNames
 * and unitSymbols arrays. Picking an item stores that unit's name and reconverts. All state lives
 * in inputText, resultText, fromUnit, toUnit and valueInBase, so convertValue must run before
 * updateDisplay whenever the input or either unit changes.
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

/*
 * 重量换算
 */
public class WeightConversionActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemSelectedListener{
    // 按钮列表
    public List<Button> keypadButtons = new ArrayList<Button>();
    // 单位文本视图
    public TextView fromUnitLabel, toUnitLabel;
    // 下拉列表组件
    public Spinner fromSpinner, toSpinner;
    // 删除按钮
    public ImageButton deleteButton;
    // 文本视图
    public TextView inputView, outputView;
    // 单位
    public static final String[] unitNames = {"吨", "千克", "克", "毫克", "微克",
            "公担", "磅", "盎司", "克拉", "格令", "长吨", "短吨", "英担", "美担", "英石", "打兰", "担",
            "斤" , "钱" , "两" , "斤（台湾）"};
    /**
     * Index-aligned with unitNames (21 entries each); a spinner position picks the same index in
     * both, so entries must be added or removed in pairs.
     */
    public static final String[] unitSymbols = {"t", "kg", "g", "mg", "\u03bcg", "q", "lb", "oz",
           "ct", "gr", "l.t", "sh.t", "cwt", "cwt", "st", "dr", "dan", "jin", "qian", "liang", "jin(tw)"};
    /**
     * Defaults must match the initial spinner selections in onCreate (index 1 is 千克, index 2 is
     * 克).
     */
    public String fromUnit = "千克";
    public String toUnit = "克";
    /**
     * Input expressed in grams, the common base that both switches in convertValue pass through.
     */
    public BigDecimal valueInBase;
    // 输入文本
    public String inputText = "0";
    // 结果文本
    public String resultText = "0";

    public final void updateDisplay() {
        inputView.setText(inputText);
        outputView.setText(resultText);
    }
    public final void clearInput() {
        resultText = "0";
        inputText = "0";
        updateDisplay();
    }
    /**
     * Removing the last character of a one-character input leaves an empty string, which is reset
     * to "0" so that BigDecimal parsing in convertValue still succeeds; a trailing "." is also
     * removed this way.
     */
    public final void deleteLastDigit() {
        if(inputText.length() == 0) {
            return;
        }
        inputText = inputText.substring(0, inputText.length() - 1);
        if(inputText.length() == 0) {
            inputText = "0";
        }
        convertValue();
        updateDisplay();
    }
    /**
     * Works in two steps through grams, so each unit needs only one factor, its size in grams.
     * Divisions are rounded half-up at 20 decimal places; multiplications are exact. The case
     * labels must match unitNames character for character; an unmatched fromUnit leaves
     * valueInBase at its previous value. Example: 2 斤 to 千克 gives 2 × 500 = 1000 g, then 1000 /
     * 1.0E3 = 1, which is displayed as "1".
     */
    public final void convertValue() {
        BigDecimal value = new BigDecimal(inputText);
        // 先换算为克
        switch(fromUnit) {
            case "微克":
                // Smaller-than-gram units divide into grams, larger ones multiply.
                valueInBase = value.divide(new BigDecimal("1.0E6"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "毫克":
                valueInBase = value.divide(new BigDecimal("1.0E3"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "克":
                valueInBase = value;
                break;
            case "千克":
                valueInBase = value.multiply(new BigDecimal("1.0E3"));
                break;
            case "吨":
                valueInBase = value.multiply(new BigDecimal("1.0E6"));
                break;
            case "公担":
                valueInBase = value.multiply(new BigDecimal("1.0E5"));
                break;
            case "磅":
                // These constructors take double literals rather than strings, unlike the
                // power-of-ten factors above.
                valueInBase = value.multiply(new BigDecimal(453.59237));
                break;
            case "盎司":
                valueInBase = value.multiply(new BigDecimal(28.349523125));
                break;
            case "克拉":
                valueInBase = value.multiply(new BigDecimal(0.2));
                break;
            case "格令":
                valueInBase = value.multiply(new BigDecimal(0.06479891));
                break;
            case "长吨":
                valueInBase = value.multiply(new BigDecimal(1016046.9088));
                break;
            case "短吨":
                valueInBase = value.multiply(new BigDecimal(907184.74));
                break;
            case "美担":
                valueInBase = value.multiply(new BigDecimal(45359.237));
                break;
            case "英担":
                valueInBase = value.multiply(new BigDecimal(50802.34544));
                break;
            case "英石":
                valueInBase = value.multiply(new BigDecimal(6350.29318));
                break;
            case "打兰":
                valueInBase = value.multiply(new BigDecimal(1.7718451953125));
                break;
            case "担":
                valueInBase = value.multiply(new BigDecimal("5.0E4"));
                break;
            case "斤" :
                valueInBase = value.multiply(new BigDecimal(500));
                break;
            case "钱" :
                valueInBase = value.multiply(new BigDecimal(5));
                break;
            case "两" :
                valueInBase = value.multiply(new BigDecimal(50));
                break;
            case "斤（台湾）" :
                valueInBase = value.multiply(new BigDecimal(600));
                break;
        }
        // 再由克换算为目标单位
        BigDecimal result = new BigDecimal(0);
        // Mirror image of the first switch: each multiply there becomes a divide here, so
        // converting a unit to itself returns the input.
        switch(toUnit) {
            case "微克":
                result = valueInBase.multiply(new BigDecimal("1.0E6"));
                break;
            case "毫克":
                result = valueInBase.multiply(new BigDecimal("1.0E3"));
                break;
            case "克":
                result = valueInBase;
                break;
            case "千克":
                result = valueInBase.divide(new BigDecimal("1.0E3"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "吨":
                result = valueInBase.divide(new BigDecimal("1.0E6"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "公担":
                result = valueInBase.divide(new BigDecimal("1.0E5"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "磅":
                result = valueInBase.divide(new BigDecimal(453.59237), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "盎司":
                result = valueInBase.divide(new BigDecimal(28.349523125), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "克拉":
                result = valueInBase.divide(new BigDecimal(0.2), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "格令":
                result = valueInBase.divide(new BigDecimal(0.06479891), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "长吨":
                result = valueInBase.divide(new BigDecimal(1016046.9088), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "短吨":
                result = valueInBase.divide(new BigDecimal(907184.74), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "美担":
                result = valueInBase.divide(new BigDecimal(45359.237), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英担":
                result = valueInBase.divide(new BigDecimal(50802.34544), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英石":
                result = valueInBase.divide(new BigDecimal(6350.29318), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "打兰":
                result = valueInBase.divide(new BigDecimal(1.7718451953125), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "担":
                result = valueInBase.divide(new BigDecimal("5.0E4"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "斤" :
                result = valueInBase.divide(new BigDecimal(500), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "钱" :
                result = valueInBase.divide(new BigDecimal(5), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "两" :
                result = valueInBase.divide(new BigDecimal(50), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "斤（台湾）" :
                result = valueInBase.divide(new BigDecimal(600), 20, BigDecimal.ROUND_HALF_UP);
                break;
        }

        // The result passes through double for display, so precision beyond a double is lost and
        // very large or small values appear in exponent form.
        String resultString = String.valueOf(result.doubleValue());
        // Strips a trailing ".0" so whole numbers show as "1000" rather than "1000.0". Exponent
        // forms such as "1.0E7" do not end in ".0" and stay unchanged.
        if(resultString.substring(resultString.length() - 2).equals(".0")) {
            resultString = resultString.substring(0, resultString.length() - 2);
        }
        resultText = resultString;
    }

    @Override
    public void onClick(View v) {
        // 输入长度限制
        if(v.getId() != R.id.btn_del && v.getId() != R.id.btn_clear && inputText.length() >= 20) {
            // The 20-character cap is ignored for delete and clear, so a full input can still be
            // shortened.
            return;
        }
        // The delete key is an ImageButton, not a TextView, so it is given an empty string instead
        // of being cast.
        String currentInput = v.getId() == R.id.btn_del ? "" : ((TextView) v).getText().toString();
        switch(v.getId()) {
            // 数字按钮
            default:
                // A lone "0" is replaced rather than extended, so typing 5 yields "5", not "05".
                if(inputText.equals("0")) {
                    inputText = currentInput;
                } else {
                    inputText += currentInput;
                }
                // Only the digit path reconverts; the dot branch below just redisplays, because a
                // trailing "." leaves the numeric value unchanged.
                convertValue();
                updateDisplay();
                break;
            case R.id.btn_dot:
                // At most one decimal point is allowed.
                if(inputText.indexOf(".") == -1) {
                    inputText += ".";
                }
                updateDisplay();
                break;
            // 清除和删除按钮
            case R.id.btn_clear:
                clearInput();
                break;
            case R.id.btn_del:
                deleteLastDigit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_conversion);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        // 视图
        fromSpinner = (Spinner) findViewById(R.id.autoCompleteTextView1);
        // The view lookups must run before the listeners below are attached, since every callback
        // writes to these fields.
        toSpinner = (Spinner) findViewById(R.id.autoCompleteTextView2);
        inputView = (TextView) findViewById(R.id.editText1);
        fromUnitLabel = (TextView) findViewById(R.id.textView5);
        outputView = (TextView) findViewById(R.id.editText2);
        toUnitLabel = (TextView) findViewById(R.id.textView6);
        // Digit buttons, the dot and clear all go into one list so they can share this activity as
        // their click listener.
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
        keypadButtons.add((Button) findViewById(R.id.btn_dot));
        keypadButtons.add((Button) findViewById(R.id.btn_clear));
        deleteButton = (ImageButton) findViewById(R.id.btn_del);
        // 单击事件
        for(Button v : keypadButtons) {
            v.setOnClickListener(this);
        }
        deleteButton.setOnClickListener(this);
        // 选择单位
        List<Map<String, String>> unitItems = new ArrayList<Map<String, String>>();
        // Builds one map per unit; the "name" and "unit" keys are bound by the adapter to
        // textView3 and textView4 of the item layout.
        for(int i = 0; i < unitNames.length; i++) {
            Map<String, String> unit = new HashMap<String, String>();
            unit.put("name", unitNames[i]);
            unit.put("unit", unitSymbols[i]);
            unitItems.add(unit);
        }
        SimpleAdapter adapter = new SimpleAdapter(this, unitItems, R.layout.activity_atom_cloud_rider_unit_item,
                new String[] {"name", "unit"}, new int[] {R.id.textView3, R.id.textView4});
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);
        // Initial positions 1 and 2 correspond to the fromUnit and toUnit defaults.
        fromSpinner.setSelection(1);
        toSpinner.setSelection(2);

        fromSpinner.setOnItemSelectedListener(this);
        toSpinner.setOnItemSelectedListener(this);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the symbol column inside the spinner's shown item; the symbol is instead shown in
        // the separate unit label.
        TextView unitItemUnit = (TextView) parent.findViewById(R.id.textView4);
        unitItemUnit.setVisibility(View.GONE);
        // The view id tells which spinner fired: autoCompleteTextView1 sets the source unit, and
        // any other id sets the target.
        if(parent.getId() == R.id.autoCompleteTextView1) {
            fromUnitLabel.setText(unitSymbols[position]);
            fromUnit = unitNames[position];
            convertValue();
            updateDisplay();
        } else {
            toUnitLabel.setText(unitSymbols[position]);
            toUnit = unitNames[position];
            convertValue();
            updateDisplay();
        }
    }

    /**
     * No action is needed when nothing is selected; the previous unit names stay in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
