/*
 * Converts a non-negative integer typed on an on-screen keypad between binary, octal, decimal and
 * hexadecimal. onClick enforces a length limit for each base and rejects digits that are invalid
 * in the source base before appending to text. baseTransform then parses text in the source radix
 * into the long dec and formats it in the target radix into result, and updateTextView shows both.
 * The spinner callback sets fromBase or toBase to an entry of baseNames, and every switch matches
 * against those same strings, so the spinner positions, baseNames and decimals must stay aligned.
 */
package com.caldatra.sensor.activity.calculate;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

public class DecimalConversionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public Spinner fromSpinner, toSpinner;
    public TextView fromText, resultText, tvFromText, tvToText;
    public ImageButton deleteText;
    /**
     * Indexes are positional: 0–9 are the digit keys, 10–15 are A–F and 16 is clear. The colouring
     * loops depend on this order.
     */
    public List<Button> buttons = new ArrayList<>();
    /**
     * Intermediate value from the last parse, reused by the formatting switch in baseTransform.
     */
    public long dec;
    /**
     * These defaults match the spinner selections made in onCreate (positions 2 and 3). text is
     * kept at "0" rather than empty so it can always be parsed.
     */
    public String fromBase = "十进制", toBase = "十六进制", text = "0", result = "0";

    /**
     * Parallel arrays indexed by spinner position: the full name drives the conversion logic, and
     * the abbreviation labels the text fields.
     */
    public static final String[] baseNames = {"二进制", "八进制", "十进制", "十六进制"};
    public static final String[] decimals = {"BIN", "OCT", "DEC", "HEX"};

    /**
     * 刷新输入框和结果框
     */
    public final void updateTextView() {
        fromText.setText(text);
        resultText.setText(result);
    }

    /**
     * 清空输入框和结果框
     */
    public final void clearInput() {
        result = "0";
        text = "0";
        updateTextView();
    }

    /**
     * 清除最后一位
     */
    public final void clearLastNum() {
        // Removes one character and falls back to "0" when nothing is left, e.g. "1F" becomes "1"
        // and "7" becomes "0", then recomputes the result.
        if (text.length() != 0) {
            text = text.substring(0, text.length() - 1);
            if (text.length() == 0) {
                text = "0";
            }
            baseTransform();
            updateTextView();
        }
    }

    /**
     * 数值转换（核心）
     * 将输入值从源基数转换为十进制，再转换为目标基数
     */
    public final void baseTransform() {
        // With equal bases the input is copied unparsed and without upper-casing.
        if (fromBase.equals(toBase)) {
            result = text;
        } else {
            // 根据源基数将字符串解析为十进制值
            switch (fromBase) {
                case "十进制":
                    // The input length limits in onClick keep every parse inside the range of a
                    // long: 18 decimal digits are at most 999,999,999,999,999,999, and 15 hex or
                    // 20 octal digits are at most 2^60−1.
                    dec = Long.parseLong(text);
                    break;
                case "十六进制":
                    dec = Long.parseLong(text, 16);
                    break;
                case "二进制":
                    dec = Long.parseLong(text, 2);
                    break;
                case "八进制":
                    dec = Long.parseLong(text, 8);
                    break;
            }

            // 根据目标基数将十进制值转换为字符串
            switch (toBase) {
                case "十六进制":
                    result = Long.toHexString(dec);
                    break;
                case "十进制":
                    result = String.valueOf(dec);
                    break;
                case "二进制":
                    result = Long.toBinaryString(dec);
                    break;
                case "八进制":
                    result = Long.toOctalString(dec);
                    break;
            }
            // Long's radix formatters produce lowercase letters, e.g. 255 to hex gives "ff", which
            // is shown as "FF".
            result = result.toUpperCase();
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decimal_conversion);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

        // 初始化视图引用
        fromSpinner = findViewById(R.id.fromSpinner);
        toSpinner = findViewById(R.id.toSpinner);
        fromText = findViewById(R.id.fromText);
        tvFromText = findViewById(R.id.tvFromText);
        resultText = findViewById(R.id.resultText);
        tvToText = findViewById(R.id.tvToText);

        // 初始化按钮
        buttons.add((Button) findViewById(R.id.btn0));
        buttons.add((Button) findViewById(R.id.btn1));
        buttons.add((Button) findViewById(R.id.btn2));
        buttons.add((Button) findViewById(R.id.btn3));
        buttons.add((Button) findViewById(R.id.btn4));
        buttons.add((Button) findViewById(R.id.btn5));
        buttons.add((Button) findViewById(R.id.btn6));
        buttons.add((Button) findViewById(R.id.btn7));
        buttons.add((Button) findViewById(R.id.btn8));
        buttons.add((Button) findViewById(R.id.btn9));
        buttons.add((Button) findViewById(R.id.btnA));
        buttons.add((Button) findViewById(R.id.btnB));
        buttons.add((Button) findViewById(R.id.btnC));
        buttons.add((Button) findViewById(R.id.btnD));
        buttons.add((Button) findViewById(R.id.btnE));
        buttons.add((Button) findViewById(R.id.btnF));
        buttons.add((Button) findViewById(R.id.btnClear));
        deleteText = findViewById(R.id.ivDeleteText);

        // 设置按钮初始颜色
        for (int i = 0; i < buttons.size(); i++) {
            // Only A–F are greyed at start because the default source is decimal. Grey is purely
            // visual; the keys stay clickable and onClick does the rejecting. Every key, including
            // clear, gets the listener.
            if (i >= 10 && i <= 15) {
                buttons.get(i).setTextColor(Color.parseColor("#FFD6D6D6"));
            }
            buttons.get(i).setOnClickListener(this);
        }

        // 删除按钮单独设监听器
        deleteText.setOnClickListener(this);

        // 构建 Spinner 数据（baseNames 为进制名称，decimals 为缩写，比如"HEX"）
        List<Map<String, String>> spinnerData = new ArrayList<>();
        // The "name" and "unit" keys must match the from-array given to the adapter below.
        for (int i = 0; i < baseNames.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("name", baseNames[i]);
            map.put("unit", decimals[i]);
            spinnerData.add(map);
        }

        // 绑定 SimpleAdapter
        SimpleAdapter adapter = new SimpleAdapter(
                DecimalConversionActivity.this,
                spinnerData,
                R.layout.item_spinner_unit,
                new String[]{"name", "unit"},
                new int[]{R.id.tvName, R.id.tvUnit}
        );

        // 设置适配器
        fromSpinner.setAdapter(adapter);
        // Both spinners share one adapter, so their positions refer to the same baseNames order.
        toSpinner.setAdapter(adapter);

        // 设置默认选择
        fromSpinner.setSelection(2);
        // Position 2 is decimal and 3 is hexadecimal, matching the initial fromBase and toBase
        // values.
        toSpinner.setSelection(3);

        // 绑定 Spinner 的选择监听器
        fromSpinner.setOnItemSelectedListener(this);
        toSpinner.setOnItemSelectedListener(this);

        // 初始化：默认从十进制转为十六进制，需要做转换
        baseTransform();
        updateTextView();
    }

    @Override
    public void onClick(View view) {
        // 先检查输入长度是否超出限制
        if (!(view.getId() == R.id.ivDeleteText || view.getId() == R.id.btnClear)) {
            // The limit is checked before appending, so the text can reach exactly the limit: a
            // binary input of 19 characters takes one more, and one of 20 refuses. Delete and
            // clear are exempt so a full input can still be shortened.
            if (fromBase.equals("二进制") || fromBase.equals("八进制")) {
                if (text.length() >= 20)
                    return;
            }
            if (fromBase.equals("十进制")) {
                if (text.length() >= 18)
                    return;
            }
            if (fromBase.equals("十六进制")) {
                if (text.length() >= 15)
                    return;
            }
        }

        // 读取当前按钮上的文字
        String s = "";
        // The delete control is an ImageButton, which is not a TextView, so casting it would
        // throw.
        if (view.getId() != R.id.ivDeleteText) {
            // 不是删除按钮时才读取按钮文字
            TextView btn = (TextView) view;
            s = btn.getText().toString();
        }
        // 根据按钮 ID 判断输入是否合法
        switch (view.getId()) {
            // 0 和 1 所有进制通用
            case R.id.btn0:
            case R.id.btn1:
                break;

            // 2~7 需要排除二进制
            case R.id.btn2:
            case R.id.btn3:
            case R.id.btn4:
            case R.id.btn5:
            case R.id.btn6:
            case R.id.btn7:
                // Returning leaves text unchanged when the digit does not exist in the source
                // base, e.g. 2–7 in binary.
                if (fromBase.equals("二进制"))
                    return;
                break;

            case R.id.btn8:
            case R.id.btn9:
                if (fromBase.equals("二进制") || fromBase.equals("八进制"))
                    return;
                break;

            // A~F 仅十六进制允许
            case R.id.btnA:
            case R.id.btnB:
            case R.id.btnC:
            case R.id.btnD:
                // Letters are accepted only when the source base is hexadecimal.
                if (fromBase.equals("二进制") || fromBase.equals("八进制") || fromBase.equals("十进制"))
                    return;
                break;

            case R.id.btnE:
            case R.id.btnF:
                if (fromBase.equals("二进制") || fromBase.equals("八进制") || fromBase.equals("十进制"))
                    return;
                break;

            case R.id.btnClear:
                clearInput();
                return;

            case R.id.ivDeleteText:
                clearLastNum();
                return;

            // Any other view is ignored.
            default:
                return;
        }

        // 输入拼接（如果当前是 "0" 替换，否则拼接）
        if (text.equals("0")) {
            // A lone "0" is replaced rather than extended: "0" then "7" gives "7", and pressing 0
            // on "0" leaves "0".
            text = s;
        } else {
            text += s;
        }

        // 转换 + 刷新
        baseTransform();
        updateTextView();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Hides the abbreviation in the tvUnit view found under the spinner, so only the name
        // shows in the collapsed spinner.
        TextView unitView = parent.findViewById(R.id.tvUnit);
        unitView.setVisibility(View.GONE);

        // Changing the source base resets both fields because existing digits may be invalid in
        // the new base, e.g. "9" cannot be parsed as octal.
        if (parent.getId() == R.id.fromSpinner) {
            tvFromText.setText(decimals[position]);
            fromBase = baseNames[position];
            text = "0";
            result = "0";
            updateTextView();

            // 超出当前进制的按键变灰
            switch (position) {
                case 0: // 二进制
                    for (int i = 0; i < buttons.size(); i++) {
                        // For binary only keys 0–1 are shown black and 2–15 grey; the same pattern
                        // with cut-offs at 8 and 10 follows for octal and decimal. Index 16,
                        // clear, is never recoloured.
                        if (i < 2) {
                            buttons.get(i).setTextColor(Color.parseColor("#FF000000"));
                        } else if (i >= 2 && i <= 15) {
                            buttons.get(i).setTextColor(Color.parseColor("#FFD6D6D6"));
                        }
                    }
                    break;
                case 1: // 八进制
                    for (int i = 0; i < buttons.size(); i++) {
                        if (i < 8) {
                            buttons.get(i).setTextColor(Color.parseColor("#FF000000"));
                        } else if (i >= 8 && i <= 15) {
                            buttons.get(i).setTextColor(Color.parseColor("#FFD6D6D6"));
                        }
                    }
                    break;
                case 2: // 十进制
                    for (int i = 0; i < buttons.size(); i++) {
                        if (i < 10) {
                            buttons.get(i).setTextColor(Color.parseColor("#FF000000"));
                        } else if (i >= 10 && i <= 15) {
                            buttons.get(i).setTextColor(Color.parseColor("#FFD6D6D6"));
                        }
                    }
                    break;
                case 3: // 十六进制
                    for (int i = 0; i < buttons.size(); i++) {
                        // Hexadecimal accepts all 16 digit keys, so all of them are shown black.
                        if (i < 16) {
                            buttons.get(i).setTextColor(Color.parseColor("#FF000000"));
                        }
                    }
                    break;
            }
        } else {
            // Changing the target base keeps the typed text and only reformats the result.
            tvToText.setText(decimals[position]);
            toBase = baseNames[position];
            baseTransform();
            updateTextView();
        }

    }

    /**
     * With no selection the current bases are left as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
