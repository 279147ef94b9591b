/*
 * Implements a speed unit converter in which digit, point, clear and delete keys edit a decimal
 * string and two spinners pick the source and target units. Each edit or selection calls
 * recomputeConversion, which parses inputText, converts it to metres per second in baseValue, then
 * to the target unit, and stores a trimmed string in resultText; refreshDisplay then copies both
 * strings to the views. Units are identified by display name, so the switch cases must match
 * unitNames exactly, and unitNames and unitSymbols are parallel arrays indexed by spinner
 * position.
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

public class SpeedConversionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Index i in the spinner selects unitNames[i] as the conversion key and unitSymbols[i] as the
     * label text, so both arrays must stay the same length and order.
     */
    public static final String[] unitNames = {"米/秒", "千米/小时", "千米/秒", "海里/小时", "英里/小时", "英寸/秒", "英尺/秒", "光速", "马赫"};
    public static final String[] unitSymbols = {"m/s", "km/h", "km/s", "kn", "mph", "ips", "fps", "c", "Ma"};

    public List<Button> keyButtons = new ArrayList<>();
    public ImageButton deleteButton;

    public Spinner fromSpinner;
    public Spinner toSpinner;
    public TextView fromLabel;
    public TextView inputView;
    public TextView toLabel;
    public TextView resultView;

    // 记录原始单位、转换单位以及换算为米/秒的中间结果
    public String fromUnit = "米/秒";
    /**
     * Starts equal to the spinners' initial positions 0 and 1, so the first recompute matches what
     * is shown.
     */
    public String toUnit = "千米/小时";
    /**
     * Intermediate value in metres per second. It is overwritten on every recompute and is only
     * read within recomputeConversion.
     */
    public BigDecimal baseValue;

    // 输入和输出均以字符串保存
    public String inputText = "0";
    /**
     * Both start as "0", and clearInput restores that value.
     */
    public String resultText = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_conversion);

        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        fromSpinner = (Spinner) findViewById(R.id.SPfrom);
        toSpinner = (Spinner) findViewById(R.id.SPto);
        inputView = (TextView) findViewById(R.id.TVinput);
        fromLabel = (TextView) findViewById(R.id.TVfrom);
        resultView = (TextView) findViewById(R.id.TVresult);
        toLabel = (TextView) findViewById(R.id.TVto);

        keyButtons.add((Button) findViewById(R.id.BtnKey0));
        keyButtons.add((Button) findViewById(R.id.BtnKey1));
        keyButtons.add((Button) findViewById(R.id.BtnKey2));
        keyButtons.add((Button) findViewById(R.id.BtnKey3));
        keyButtons.add((Button) findViewById(R.id.BtnKey4));
        keyButtons.add((Button) findViewById(R.id.BtnKey5));
        keyButtons.add((Button) findViewById(R.id.BtnKey6));
        keyButtons.add((Button) findViewById(R.id.BtnKey7));
        keyButtons.add((Button) findViewById(R.id.BtnKey8));
        keyButtons.add((Button) findViewById(R.id.BtnKey9));
        keyButtons.add((Button) findViewById(R.id.BtnPoint));
        keyButtons.add((Button) findViewById(R.id.BtnAC));

        deleteButton = (ImageButton) findViewById(R.id.BtnDelete);

        for (Button key : keyButtons)
            key.setOnClickListener(this);
        // Delete is an ImageButton, so it is registered separately from the text keys.
        deleteButton.setOnClickListener(this);

        // 以Map形式存储Spinner中的unitNames与unitSymbols
        List<Map<String, String>> unitList = new ArrayList<>();
        // Keys "name" and "unit" must match the from array given to the SimpleAdapter below.
        for (int i = 0; i < unitNames.length; i ++) {
            Map<String, String> unitMap = new HashMap<>();
            unitMap.put("name", unitNames[i]);
            unitMap.put("unit", unitSymbols[i]);
            unitList.add(unitMap);
        }

        // 适配器管理器—初始化
        SimpleAdapter adapter = new SimpleAdapter(this, unitList, R.layout.spinner_item, new String[]{"name", "unit"}, new int[]{R.id.SPItemname, R.id.SPItemUnit});

        // SpinnerFrame—编辑
        fromSpinner.setAdapter(adapter);
        // Both spinners share one adapter and list, so they offer identical units in identical
        // order.
        toSpinner.setAdapter(adapter);

        // SpinnerFrame—初值
        fromSpinner.setSelection(0);
        toSpinner.setSelection(1);

        // SpinnerFrame—监听
        fromSpinner.setOnItemSelectedListener(this);
        toSpinner.setOnItemSelectedListener(this);
    }

    public final void refreshDisplay() {
        inputView.setText(inputText);
        resultView.setText(resultText);
    }

    public final void clearInput() {
        // Resets the result directly without recomputing, because "0" converts to 0 in every unit.
        inputText = resultText = "0";
        refreshDisplay();
    }

    public final void deleteLastDigit() {
        // 删除输入的最后一位，删空后回到"0"
        if (inputText.length() == 0) {
            // Guards against an empty string so substring never receives a negative end index.
            return;
        }

        // For example "12.5" becomes "12."; a single "7" becomes empty and is then reset to "0".
        inputText = inputText.substring(0, inputText.length() - 1);

        if (inputText.length() == 0) {
            inputText = "0";
        }

        // Recomputes even when only the decimal point was removed, keeping result and input in
        // step.
        recomputeConversion();
        refreshDisplay();
    }

    public final void recomputeConversion() {
        // Parses the whole input string, for example "36" or "0.5"; inputText is limited to digits
        // and at most one point.
        BigDecimal inputValue = new BigDecimal(inputText);

        // 将输入值换算为米/秒
        switch (fromUnit) {
            // Units defined per metre-per-second (km/h 3.6, km/s 0.001, knots) are divided by
            // their factor; units defined in metres per second each (mph, ips, fps, c, Mach) are
            // multiplied. Divisions keep 20 decimal places with half-up rounding. For example, 36
            // km/h divided by 3.6 gives 10 m/s.
            case "米/秒":
                baseValue = inputValue;
                break;
            case "千米/小时":
                baseValue = inputValue.divide(new BigDecimal(3.6), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "千米/秒":
                baseValue = inputValue.divide(new BigDecimal(0.001), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "海里/小时":
                baseValue = inputValue.divide(new BigDecimal(1.9438444924406046), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英里/小时":
                baseValue = inputValue.multiply(new BigDecimal(0.44704));
                break;
            case "英寸/秒":
                baseValue = inputValue.multiply(new BigDecimal(0.0254));
                break;
            case "英尺/秒":
                baseValue = inputValue.multiply(new BigDecimal(0.3048));
                break;
            case "光速":
                baseValue = inputValue.multiply(new BigDecimal(299792458));
                break;
            case "马赫":
                baseValue = inputValue.multiply(new BigDecimal(340.3));
                break;
        }

        // Stays 0 if toUnit matches no case.
        BigDecimal outputValue = new BigDecimal(0);

        // 将米/秒换算为目标单位
        switch (toUnit) {
            // Applies the inverse of the first switch. For example, 10 m/s times 3.6 gives 36
            // km/h.
            case "米/秒":
                outputValue = baseValue;
                break;
            case "千米/小时":
                outputValue = baseValue.multiply(new BigDecimal(3.6));
                break;
            case "千米/秒":
                outputValue = baseValue.multiply(new BigDecimal(0.001));
                break;
            case "海里/小时":
                outputValue = baseValue.multiply(new BigDecimal(1.9438444924406046));
                break;
            case "英里/小时":
                outputValue = baseValue.divide(new BigDecimal(0.44704), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英寸/秒":
                outputValue = baseValue.divide(new BigDecimal(0.0254), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英尺/秒":
                outputValue = baseValue.divide(new BigDecimal(0.3048), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "光速":
                outputValue = baseValue.divide(new BigDecimal(299792458), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "马赫":
                outputValue = baseValue.divide(new BigDecimal(340.3), 20, BigDecimal.ROUND_HALF_UP);
                break;
        }

        // The result passes through a double, so it keeps only double precision and uses Double's
        // string form.
        resultText = String.valueOf(outputValue.doubleValue());

        // 判断是否需要去掉结果末尾的.0(如果末尾两位为".0", 则去掉".0").
        String endNumber = resultText.substring(resultText.length() - 2);
        // For example 36 becomes "36.0" and is trimmed to "36", while "3.6" stays unchanged.
        if (endNumber.equals(".0")) {
            resultText = resultText.substring(0, resultText.length() - 2);
        }
    }

    @Override
    public void onClick(View v) {
        // 输入长度达到20后，只响应删除和清零键
        if ((inputText.length() >= 20) && (v.getId() != R.id.BtnDelete) && (v.getId() != R.id.BtnAC)) {
            // Once the input reaches 20 characters, only delete and clear respond.
            return;
        }
        // 将所有输入均转化为String
        String key = v.getId() == R.id.BtnDelete ? "" : ((TextView) v).getText().toString();
        // 利用Switch对不同的键设置不同的功能
        switch (v.getId()) {
            // Delete is read as an empty key because its ImageButton has no text. For digit keys,
            // the button label itself is appended, so each label must be exactly its digit.
            case R.id.BtnAC:
                clearInput();
                break;
            case R.id.BtnDelete:
                deleteLastDigit();
                break;
            case R.id.BtnPoint:
                // 点号只有一个
                if (inputText.indexOf(".") == -1) {
                    // A second point is ignored. No recompute is needed because "0." and "0" have
                    // the same value.
                    inputText += ".";
                }
                refreshDisplay();
                break;
            default:
                // 输入为"0"时由数字键直接替换
                if (inputText.equals("0")) {
                    // Replacing a bare "0" avoids a leading zero; "0." is not equal to "0", so
                    // typing 5 after it gives "0.5".
                    inputText = key;
                } else {
                    inputText += key;
                }
                recomputeConversion();
                refreshDisplay();
                break;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView unitView;
        // Hides the symbol in the spinner's displayed item, since the separate label shows it;
        // findViewById returns the first SPItemUnit view inside the spinner.
        if (parent.getId() == R.id.SPfrom) {
            unitView = ((TextView) parent.findViewById(R.id.SPItemUnit));
            unitView.setVisibility(View.GONE);
            fromLabel.setText(unitSymbols[position]);
            // The name, not the position, drives the conversion switch, so the result is
            // recomputed at once for the new unit.
            fromUnit = unitNames[position];
            recomputeConversion();
            refreshDisplay();
        } else {
            unitView = ((TextView) parent.findViewById(R.id.SPItemUnit));
            unitView.setVisibility(View.GONE);
            toLabel.setText(unitSymbols[position]);
            // Same steps as the source branch, applied to the target unit and its label.
            toUnit = unitNames[position];
            recomputeConversion();
            refreshDisplay();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {
    }
}
