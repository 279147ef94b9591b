/*
 * Turns a typed amount into its Chinese uppercase money wording. Keypad clicks edit inputText, and
 * convertToChinese rebuilds resultText from it; updateDisplay then shows both. The amount is
 * rounded to whole 分 and read one digit at a time from the lowest place. Each digit is paired with
 * the place name in placeUnits, and the code decides where to insert 零 and the 万, 亿 and 兆 group
 * markers. A minus sign becomes a leading 负, and amounts with no 分 end with 整.
 */
package com.caldatra.sensor.activity.calculate;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*
 * 数字转中文大写金额
 */
public class WordFigureConversionActivity extends BaseActivity implements View.OnClickListener{
    // 按钮列表
    public List<Button> keypadButtons = new ArrayList<Button>();
    // 删除按钮
    public ImageButton deleteButton;
    // 文本视图
    public TextView inputView, resultView;
    // 输入文本
    public String inputText = "0";
    // 结果文本
    public String resultText = "零元整";
    // 数字转中文大写对应字符串
    public static final String[] digitChars = {"零","壹","贰","叁","肆","伍","陆","柒","捌","玖"};
    /**
     * Place names indexed from 分 (0) up through 仟 of 兆 (17); every fourth entry from index 2 is a
     * group marker (元, 万, 亿, 兆). Eighteen places cover 16 integer digits plus 角 and 分.
     */
    public static final String[] placeUnits = {"分","角","元","拾","佰","仟","万","拾","佰","仟","亿","拾","佰","仟","兆","拾","佰","仟"};

    public final void updateDisplay() {
        inputView.setText(inputText);
        resultView.setText(resultText);
    }
    public final void clearInput() {
        inputText = "0";
        resultText = "零元整";
        updateDisplay();
    }
    public final void deleteLastDigit() {
        if(inputText.length() == 0) {
            return;
        }
        inputText = inputText.substring(0, inputText.length() - 1);
        if(inputText.length() == 0) {
            inputText = "0";
        }
        convertToChinese();
        updateDisplay();
    }
    public final void convertToChinese() {
        BigDecimal num = new BigDecimal(inputText);
        StringBuffer strS = new StringBuffer();
        // A zero amount returns early because the digit loop below would produce an empty string.
        int signum = num.signum();
        if (signum == 0) {
            resultText = "零元整";
            return;
        }
        // 以分为单位取整
        long l = num.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).abs().longValue();
        // l holds the absolute amount in 分 after half-up rounding, and mod holds its 角 and 分
        // digits. Example: "1.05" gives l = 105 and mod = 5.
        long mod = l % 100;
        int toPoint = 0;
        int unit = 0;
        // 没有角和分时从元开始
        if (mod <= 0) {
            // When both 角 and 分 are zero, two digits are dropped and reading starts at 元 (unit 2).
            l = l / 100;
            unit = 2;
            toPoint = 1;
        }
        // 没有分时从角开始
        if (mod > 0 && mod % 10 <= 0) {
            // When only 分 is zero, one digit is dropped and reading starts at 角 (unit 1).
            l = l / 10;
            unit = 1;
            toPoint = 1;
        }
        int zeroSize = 0;
        // Example "1.05": 5 at unit 0 gives 伍分, 0 at unit 1 gives 零, 1 at unit 2 gives 壹元, so the
        // result is 壹元零伍分.
        while (true) {
            if (l <= 0) {
                break;
            } else {
                int index = (int) (l % 10);
                if (index > 0) {
                    // A group marker is skipped when the group's lower three places are all zero,
                    // so it is added here once a 仟 digit appears. Example: 10000000 writes 元, then
                    // no 万 at unit 6 because l % 1000 is 0. At unit 9 zeroSize is 7, so 万 is
                    // added, giving 壹仟万元整.
                    if (unit == 9 && zeroSize >= 3) {
                        strS.insert(0, placeUnits[6]);
                    }
                    if (unit == 13 && zeroSize >= 3) {
                        strS.insert(0, placeUnits[10]);
                    }
                    if (unit == 17 && zeroSize >= 3) {
                        strS.insert(0, placeUnits[14]);
                    }
                    strS.insert(0, placeUnits[unit]);
                    strS.insert(0, digitChars[index]);
                    zeroSize = 0;
                    toPoint = 0;
                } else {
                    zeroSize++;
                    // A zero writes 零 only once per run of zeros, since toPoint is 1 after a zero
                    // or at the start. No 零 is written at 分, 元 or a group marker; a zero 角 before 分 gives 零.
                    if (!(unit == 0 || unit == 2 || unit == 6 || unit == 10 || unit == 14)) {
                        if (toPoint == 0) {
                            strS.insert(0, digitChars[index]);
                        }
                    }
                    // 元 is written even when the units digit is zero, as long as a higher digit
                    // remains.
                    if (unit == 2) {
                        if (l > 0) {
                            strS.insert(0, placeUnits[unit]);
                        }
                    } else if (((unit - 2) % 4) == 0) {
                        // The 万, 亿 and 兆 markers are written on a zero only if one of the group's
                        // next three places (l % 1000) is non-zero; otherwise the unit-9, 13 or 17
                        // branch above supplies them.
                        if (l % 1000 > 0) {
                            strS.insert(0, placeUnits[unit]);
                        }
                    }
                    toPoint = 1;
                }
            }
            unit = unit + 1;
            l = l / 10;
        }
        if (signum == -1) {
            strS.insert(0, "负");
        }
        // 整 is added whenever 分 is zero, including amounts that end in 角.
        resultText = (mod % 10 == 0 ? strS.append("整") : strS).toString();
    }

    @Override
    public void onClick(View v) {
        // 输入长度限制
        if(v.getId() != R.id.btn_del && v.getId() != R.id.btn_clear && v.getId() != R.id.btn_negative &&
                v.getId() != R.id.btn_dot && inputText.indexOf(".") == -1&& inputText.length() >= 16) {
            // The 16-character cap applies only to digit keys while there is no decimal point,
            // which keeps unit within placeUnits. After a point, the two-decimal rule below limits
            // growth instead.
            return;
        }
        String currentInput = v.getId() == R.id.btn_del ? "" : ((TextView) v).getText().toString();
        switch(v.getId()) {
            // 数字按钮
            default:
                // 已有两位小数就不能再输入
                if(inputText.indexOf(".") != -1 && inputText.substring(inputText.indexOf(".")).length() >= 3) {
                    // Digits after the point stop at two places, matching the 分 resolution used by
                    // the conversion.
                    break;
                }
                if(inputText.equals("0")) {
                    inputText = currentInput;
                } else {
                    inputText += currentInput;
                }
                convertToChinese();
                updateDisplay();
                break;
            case R.id.btn_dot:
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
                // For a two-character value that is zero or negative, such as "-5" or "0.", delete
                // goes straight to "0". Deleting one character would otherwise leave "-", which
                // cannot be parsed.
                if(Double.parseDouble(inputText) <= 0 && inputText.length() == 2) {
                    inputText = "0";
                    convertToChinese();
                    updateDisplay();
                    break;
                }
                deleteLastDigit();
                break;
            case R.id.btn_negative:
                // Toggles the sign by adding or stripping a leading "-". A zero value has no sign
                // and is left as it is.
                if(Double.parseDouble(inputText) > 0) {
                    inputText = "-" + inputText;
                } else if (Double.parseDouble(inputText) < 0) {
                    inputText = inputText.substring(1);
                }
                convertToChinese();
                updateDisplay();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_figure_conversion);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        // 按钮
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
        keypadButtons.add((Button) findViewById(R.id.btn_negative));
        deleteButton = (ImageButton) findViewById(R.id.btn_del);
        inputView = (TextView) findViewById(R.id.input);
        resultView = (TextView) findViewById(R.id.output);
        // 单击事件
        for(Button v : keypadButtons) {
            v.setOnClickListener(this);
        }
        // The delete key is registered separately because it is an ImageButton rather than one of
        // the Buttons in the list.
        deleteButton.setOnClickListener(this);
    }
}
