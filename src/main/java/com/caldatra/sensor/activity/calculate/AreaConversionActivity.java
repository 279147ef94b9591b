/*
 * Turns a number typed on an on-screen keypad into an area in another unit, chosen from two
 * spinners that share one list of unit names and symbols. Keypad taps and spinner selections
 * change the shared inputValue, fromUnit and toUnit fields. They then call convertValue, which
 * converts through square metres held in baseValue and writes outputValue. refreshDisplay copies
 * both strings to the screen, so convertValue has to run before it for the result to match the
 * input.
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

public class AreaConversionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Parallel arrays: a spinner position picks the same index in both. convertValue matches on
     * the name, not the index, so each name here must also appear as a case label in both of its
     * switches.
     */
    public static final String[] areaNames = {"平方千米", "平方米", "平方分米", "平方厘米", "平方毫米", "平方微米",
            "公顷", "公亩", "英亩", "平方英里", "平方码", "平方英尺", "平方英寸", "平方竿", "顷", "亩", "平方尺", "平方寸", "平方公里"};
    public static final String[] areaUnits = {"km\u00B2", "m\u00B2", "dm\u00B2", "cm\u00B2", "mm\u00B2", "\u03BCm\u00B2",
            "ha", "a", "ac", "mile\u00B2", "yd\u00B2", "ft\u00B2", "in\u00B2", "rd\u00B2", "qing", "mu", "chi\u00B2", "cun\u00B2", "gongli\u00B2"};

    public Spinner fromSpinner;
    public Spinner toSpinner;
    public TextView inputText;
    public TextView resultText;
    public TextView fromUnitText;
    public TextView toUnitText;
    public ImageButton deleteButton;

    /**
     * Intermediate value in square metres, written by the first switch of convertValue and read by
     * its second.
     */
    public BigDecimal baseValue; // 转换基数

    /**
     * Holds the digit keys 0–9, the dot and the clear key; each gets this activity as its click
     * listener.
     */
    public List<Button> keypadButtons = new ArrayList<>();

    /**
     * These match spinner positions 0 and 1 selected in onCreate, so a conversion before any
     * selection event goes from km² to m².
     */
    public String fromUnit = "平方千米", toUnit = "平方米";

    /**
     * Both are strings. inputValue is the typed text and is parsed by new BigDecimal in
     * convertValue; outputValue is the formatted result. "0" is the empty state that the next
     * digit replaces.
     */
    public String inputValue = "0", outputValue = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_conversion);

        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        fromSpinner = findViewById(R.id.spinner_from);
        toSpinner = findViewById(R.id.spinner_to);
        inputText = findViewById(R.id.tv_input);
        fromUnitText = findViewById(R.id.tv_from_unit);
        resultText = findViewById(R.id.tv_result);
        toUnitText = findViewById(R.id.tv_to_unit);

        keypadButtons.add(findViewById(R.id.btn_0));
        keypadButtons.add(findViewById(R.id.btn_1));
        keypadButtons.add(findViewById(R.id.btn_2));
        keypadButtons.add(findViewById(R.id.btn_3));
        keypadButtons.add(findViewById(R.id.btn_4));
        keypadButtons.add(findViewById(R.id.btn_5));
        keypadButtons.add(findViewById(R.id.btn_6));
        keypadButtons.add(findViewById(R.id.btn_7));
        keypadButtons.add(findViewById(R.id.btn_8));
        keypadButtons.add(findViewById(R.id.btn_9));

        keypadButtons.add(findViewById(R.id.btn_dot));
        // Clear sits in the keypad list, so it gets the listener and onClick reads its label,
        // which the clear case then ignores.
        keypadButtons.add(findViewById(R.id.btn_clear));

        // Delete is an ImageButton kept outside the list, so onClick never casts it to TextView.
        deleteButton = findViewById(R.id.btn_delete);

        for (Button btn : keypadButtons) {
            btn.setOnClickListener(this);
        }

        deleteButton.setOnClickListener(this);

        // Each map is one spinner row. The keys "name" and "unit" must match the from array given
        // to SimpleAdapter, which binds them to tv_unit_name and tv_unit in the row layout.
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < areaNames.length; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("name", areaNames[i]);
            item.put("unit", areaUnits[i]);
            data.add(item);
        }

        // One adapter serves both spinners, so a position indexes areaNames and areaUnits the same
        // way on each side.
        SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.item_temperature_conversion,
                new String[]{"name", "unit"}, new int[]{R.id.tv_unit_name, R.id.tv_unit});
        fromSpinner.setAdapter(adapter);
        toSpinner.setAdapter(adapter);

        fromSpinner.setSelection(0);
        toSpinner.setSelection(1);

        fromSpinner.setOnItemSelectedListener(this);
        toSpinner.setOnItemSelectedListener(this);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the first tv_unit view found inside the spinner, leaving the name there while the
        // symbol is shown in fromUnitText or toUnitText.
        TextView secondText = parent.findViewById(R.id.tv_unit);
        secondText.setVisibility(View.GONE);
        // The spinner id decides which side changes, and any other id is treated as the target
        // spinner. Both branches recompute because either unit changes the result for the same
        // input: with input 2 in 平方千米, switching the target from 平方米 to 公顷 turns the output from
        // 2000000 into 200.
        if (parent.getId() == R.id.spinner_from) {
            fromUnitText.setText(areaUnits[position]);
            fromUnit = areaNames[position];
            convertValue();
            refreshDisplay();
        } else {
            toUnitText.setText(areaUnits[position]);
            toUnit = areaNames[position];
            convertValue();
            refreshDisplay();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public final void refreshDisplay() {
        inputText.setText(inputValue);
        resultText.setText(outputValue);
    }

    /**
     * No convertValue call is needed here, because 0 converts to 0 in every unit and prints as
     * "0".
     */
    public final void reset() {
        outputValue = "0";
        inputValue = "0";
        refreshDisplay();
    }

    /**
     * The early return guards the substring below. Emptied text falls back to "0" so convertValue
     * still gets a number: "7" becomes "" and then "0", and "5.3" becomes "5.", which BigDecimal
     * also parses.
     */
    public final void deleteLastChar() {
        if (inputValue.length() == 0) {
            return;
        }

        inputValue = inputValue.substring(0, inputValue.length() - 1);

        if (inputValue.length() == 0) {
            inputValue = "0";
        }

        convertValue();
        refreshDisplay();
    }

    // 先换算成平方米，再从平方米换算成目标单位
    public final void convertValue() {
        BigDecimal value = new BigDecimal(inputValue);
        switch (fromUnit) {
            case "平方千米":
                baseValue = value.multiply(new BigDecimal("1E6"));
                break;
            case "平方米":
                baseValue = value;
                break;
            case "平方分米":
                // Divisions need a scale because some quotients don't terminate; 20 places with
                // HALF_UP still keeps 1 平方毫米 exactly as 0.000001 m².
                baseValue = value.divide(new BigDecimal("100"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方厘米":
                baseValue = value.divide(new BigDecimal("10000"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方毫米":
                baseValue = value.divide(new BigDecimal("1E6"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方微米":
                baseValue = value.divide(new BigDecimal("1E12"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "公顷":
                baseValue = value.multiply(new BigDecimal("1E4"));
                break;
            case "公亩":
                baseValue = value.multiply(new BigDecimal("100"));
                break;
            case "英亩":
                // new BigDecimal(double) takes the exact binary value of the double literal, which
                // differs slightly from the decimal written here, unlike the string constants
                // above.
                baseValue = value.multiply(new BigDecimal(4046.856));
                break;
            case "平方英里":
                baseValue = value.multiply(new BigDecimal(2589988.110336));
                break;
            case "平方码":
                baseValue = value.multiply(new BigDecimal(0.83612736));
                break;
            case "平方英尺":
                baseValue = value.multiply(new BigDecimal(0.09290304));
                break;
            case "平方英寸":
                baseValue = value.multiply(new BigDecimal(0.00064516));
                break;
            case "平方竿":
                baseValue = value.multiply(new BigDecimal(25.29285264));
                break;
            case "顷":
                // Builds square metres per unit as 1 divided by units per square metre, to 50
                // places rounded down and then passed through double. For 亩 that is 1 / 0.0015 ≈
                // 666.67, the reciprocal of the factor the second switch multiplies by.
                baseValue = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(1.5e-05), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "亩":
                baseValue = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(0.0015), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "平方尺":
                baseValue = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(9), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "平方寸":
                baseValue = value.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(900), 50, BigDecimal.ROUND_DOWN).doubleValue()));
                break;
            case "平方公里":
                baseValue = value.multiply(new BigDecimal("1E6"));
                break;
        }

        // Starts at 0 so result holds a value even when toUnit matches no case.
        BigDecimal result = new BigDecimal(0);
        switch (toUnit) {
            case "平方千米":
                // Each factor is reversed on this side: units that multiplied above now divide
                // (scale 20, HALF_UP) and the other way round. Converting to the same unit
                // therefore returns the input, e.g. 3 公亩 → 300 m² → 3.
                result = baseValue.divide(new BigDecimal("1E6"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方米":
                result = baseValue;
                break;
            case "平方分米":
                result = baseValue.multiply(new BigDecimal("100"));
                break;
            case "平方厘米":
                result = baseValue.multiply(new BigDecimal("10000"));
                break;
            case "平方毫米":
                result = baseValue.multiply(new BigDecimal("1E6"));
                break;
            case "平方微米":
                result = baseValue.multiply(new BigDecimal("1E12"));
                break;
            case "公顷":
                result = baseValue.divide(new BigDecimal("1E4"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "公亩":
                result = baseValue.divide(new BigDecimal("100"), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "英亩":
                result = baseValue.divide(new BigDecimal(4046.856), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方英里":
                result = baseValue.divide(new BigDecimal(2589988.110336), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方码":
                result = baseValue.divide(new BigDecimal(0.83612736), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方英尺":
                result = baseValue.divide(new BigDecimal(0.09290304), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方英寸":
                result = baseValue.divide(new BigDecimal(0.00064516), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "平方竿":
                result = baseValue.divide(new BigDecimal(25.29285264), 20, BigDecimal.ROUND_HALF_UP);
                break;
            case "顷":
                // The last four units are stored as units per square metre, so here they multiply:
                // 2000 m² × 0.0015 = 3 亩.
                result = baseValue.multiply(new BigDecimal(1.5e-05));
                break;
            case "亩":
                result = baseValue.multiply(new BigDecimal(0.0015));
                break;
            case "平方尺":
                result = baseValue.multiply(new BigDecimal(9));
                break;
            case "平方寸":
                result = baseValue.multiply(new BigDecimal(900));
                break;
            case "平方公里":
                result = baseValue.divide(new BigDecimal("1E6"), 20, BigDecimal.ROUND_HALF_UP);
        }

        // Passing through double limits the output to about 17 significant digits, and large
        // values switch to exponent form: 1 平方千米 in 平方微米 is 1E18, printed "1.0E18".
        String resultString = String.valueOf(result.doubleValue());

        // Trims a trailing ".0" so whole numbers show without decimals ("200.0" → "200"); exponent
        // forms such as "1.0E18" don't end in ".0" and stay as they are.
        if (resultString.substring(resultString.length() - 2).equals(".0")) {
            resultString = resultString.substring(0, resultString.length() - 2);
        }
        outputValue = resultString;
    }

    @Override
    public void onClick(View v) {
        // Caps input at 20 characters: once that length is reached, only clear and delete still
        // act and every other key returns here.
        if (v.getId() != R.id.btn_clear && v.getId() != R.id.btn_delete && inputValue.length() >= 20) {
            return;
        }
        // Keys take their label as the character; delete gets an empty string instead, so the
        // TextView cast is skipped for it.
        String character = v.getId() != R.id.btn_delete ? ((TextView) v).getText().toString() : "";

        switch (v.getId()) {
            case R.id.btn_dot:
                // Adds a dot only if there is none yet and just refreshes, since "5" and "5." have
                // the same value.
                if (inputValue.indexOf(".") == -1) {
                    inputValue += ".";
                }
                refreshDisplay();
                break;
            case R.id.btn_delete:
                deleteLastChar();
                break;
            case R.id.btn_clear:
                reset();
                break;
            default:
                // A lone "0" is replaced rather than extended so no leading zero builds up: "0"
                // then 7 gives "7", while "0." then 7 gives "0.7".
                if (inputValue.equals("0")) {
                    inputValue = character;
                } else {
                    inputValue += character;
                }
                convertValue();
                refreshDisplay();
        }
    }
}
