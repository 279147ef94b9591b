/*
 * Runs a four-function calculator screen that evaluates strictly left to right, with no operator
 * precedence. onClick maps each button to a key character and passes it to inputKey, which
 * collects digits and dots in inputBuffer. An operator key parses that buffer into operand, lets
 * applyPendingOperator fold it into accumulator using the operator remembered from the previous
 * key, and then stores the new operator. All of these shared fields are reset by init, which must
 * run after the layout is set because it looks up the display view.
 */
package com.caldatra.sensor.activity.calculate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.util.LinkedList;
import java.util.List;

public class CalcActivity extends BaseActivity {
    public final String TAG = "MainActivity";

    // 显示文本视图
    public TextView display;
    // 存放所有输入过的操作数的集合
    public List<StringBuilder> operandHistory;
    // 操作数1,操作数2
    public double accumulator, operand;
    //运算符
    public char pendingOperator;
    //生成的操作数的字符串缓存
    public StringBuilder inputBuffer;
    //输入状态,初始状态,输出实数状态,输出结果状态
    public int inputState;
    /**
     * Values for inputState: init sets STATE_START, and checkIsResult compares against
     * STATE_RESULT.
     */
    public final int STATE_START = 0;
    public final int STATE_OPERAND = 1;
    public final int STATE_RESULT = 2;

    /**
     * 判断操作数是否正常
     */
    public boolean isNumber(String str) {
        // Validity is judged by whether Double.parseDouble accepts the whole string, so "1.5" and
        // ".5" pass but "1.2.3" throws and returns false; this is the only place a second dot
        // typed by the user is caught.
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 进行运算和更新显示屏
     */
    public final void applyPendingOperator() {
        // Combines the newly parsed operand with accumulator using the operator stored by the
        // previous key, not the one just pressed. For example, the keys 5 + 3 * 2 = give 0+5=5 at
        // '+', 5+3=8 at '*' and 8*2=16 at '=', shown as "16.0" because the double is formatted by
        // String.valueOf. Each branch clears inputBuffer so the next digits start a new number
        // instead of extending the shown result.
        switch (pendingOperator) {
            case '+':
                accumulator += operand;
                String result1 = String.valueOf(accumulator);
                inputBuffer = new StringBuilder();
                display.setText(result1);
                break;
            case '-':
                accumulator -= operand;
                String result2 = String.valueOf(accumulator);
                inputBuffer = new StringBuilder();
                display.setText(result2);
                break;
            case '*':
                accumulator *= operand;
                String result3 = String.valueOf(accumulator);
                inputBuffer = new StringBuilder();
                display.setText(result3);
                break;
            case '/':
                // 处理除零错误
                if (operand == 0) {
                    init();
                    display.setText("除零错误");
                } else {
                    accumulator /= operand;
                    String result4 = String.valueOf(accumulator);
                    inputBuffer = new StringBuilder();
                    display.setText(result4);
                }
                break;
            // A pending '=' adds like '+', then zeroes both numbers so nothing carries into the
            // next calculation.
            case '=':
                accumulator += operand;
                String result = String.valueOf(accumulator);
                inputBuffer = new StringBuilder();
                display.setText(result);
                operand = 0;
                accumulator = 0;
                break;
        }
    }

    /**
     * 输入数字和运算符
     */
    public void inputKey(char keyVal) {
        // Digits and dots are only appended and echoed here; whether the buffer forms a number is
        // checked later, when an operator key parses it.
        if ((keyVal >= '0' && keyVal <= '9') || keyVal == '.') {
            // 追加到当前输入缓存
            inputBuffer.append(keyVal);
            display.setText(inputBuffer);
        }

        switch (keyVal) {
            case 'd':
                //删除功能
                if (inputBuffer.length() != 0) {
                    inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    display.setText(inputBuffer);
                }
                break;
            case '+':
                // With nothing typed or an unparsable buffer, the whole calculation is reset
                // rather than the operator being replaced; for example, "5 + +" clears everything.
                // The early return stops pendingOperator from being overwritten afterwards.
                if (inputBuffer.length() == 0) {
                    init();
                    return;
                } else {
                    if (!isNumber(inputBuffer.toString())) {
                        init();
                        return;
                    }
                }
                // The order matters: the previous operator must be applied before pendingOperator
                // is overwritten, otherwise the new operator would be applied to the number typed
                // before it.
                operand = Double.parseDouble(inputBuffer.toString());
                applyPendingOperator();
                pendingOperator = '+';
                break;
            case '-':
                if (inputBuffer.length() == 0) {
                    init();
                    return;
                } else {
                    if (!isNumber(inputBuffer.toString())) {
                        init();
                        return;
                    }
                }
                operand = Double.parseDouble(inputBuffer.toString());
                applyPendingOperator();
                pendingOperator = '-';
                break;
            case '*':
                if (inputBuffer.length() == 0) {
                    init();
                    return;
                } else {
                    if (!isNumber(inputBuffer.toString())) {
                        init();
                        return;
                    }
                }
                operand = Double.parseDouble(inputBuffer.toString());
                applyPendingOperator();
                pendingOperator = '*';
                break;
            case '/':
                if (inputBuffer.length() == 0) {
                    init();
                    return;
                } else {
                    if (!isNumber(inputBuffer.toString())) {
                        init();
                        return;
                    }
                }
                operand = Double.parseDouble(inputBuffer.toString());
                applyPendingOperator();
                pendingOperator = '/';
                break;
            // '=' applies the pending operator like any other operator. It then restores the
            // initial state of '+' with both numbers at 0, so the next number typed starts a fresh
            // 0 + x calculation.
            case '=':
                if (inputBuffer.length() == 0) {
                    init();
                    return;
                } else {
                    if (!isNumber(inputBuffer.toString())) {
                        init();
                        return;
                    }
                }
                operand = Double.parseDouble(inputBuffer.toString());
                applyPendingOperator();
                pendingOperator = '+';
                operand = 0;
                accumulator = 0;
                break;
        }

        StringBuilder ret = new StringBuilder();
        ret.append(operand).append("#").append(accumulator);

    }

    /**
     * 检查当前是否为结果状态，若是，进行初始化
     */
    public void checkIsResult(View view) {
        // Once in the result state, the screen is reset and then the same click is replayed, so
        // the key starts new input instead of acting on old state.
        if (inputState == STATE_RESULT) {
            init();
            onClick(view);
        }
    }

    /**
     * 初始化屏幕数值
     */
    public final void init() {
        // The view is looked up on every call, so init only works once setContentView has run.
        display = findViewById(R.id.display);
        operandHistory = new LinkedList<>();
        accumulator = 0;
        operand = 0;
        // '+' on a zero accumulator loads the first number unchanged: 0 + x = x.
        pendingOperator = '+';
        inputState = STATE_START;
        inputBuffer = new StringBuilder();
        display.setText(inputBuffer);
    }

    public void onClick(View v) {
        String key = "";
        switch (v.getId()) {
            case R.id.btn0:
                key = "0";
                inputKey(key.charAt(0));
                break;
            case R.id.btn1:
                key = "1";
                inputKey(key.charAt(0));
                break;
            case R.id.btn2:
                key = "2";
                inputKey(key.charAt(0));
                break;
            case R.id.btn3:
                key = "3";
                inputKey(key.charAt(0));
                break;
            case R.id.btn4:
                key = "4";
                inputKey(key.charAt(0));
                break;
            case R.id.btn5:
                key = "5";
                inputKey(key.charAt(0));
                break;
            case R.id.btn6:
                key = "6";
                inputKey(key.charAt(0));
                break;
            case R.id.btn7:
                key = "7";
                inputKey(key.charAt(0));
                break;
            case R.id.btn8:
                key = "8";
                inputKey(key.charAt(0));
                break;
            case R.id.btn9:
                key = "9";
                inputKey(key.charAt(0));
                break;
            case R.id.btnDot:
                key = ".";
                inputKey(key.charAt(0));
                break;
            case R.id.btnDel:
                key = "d";
                inputKey(key.charAt(0));
                break;
            case R.id.btnAdd:
                key = "+";
                inputKey(key.charAt(0));
                break;
            case R.id.btnDiv:
                key = "/";
                inputKey(key.charAt(0));
                break;
            case R.id.btnMulti:
                key = "*";
                inputKey(key.charAt(0));
                break;
            case R.id.btnMinus:
                key = "-";
                inputKey(key.charAt(0));
                break;
            case R.id.btnEq:
                key = "=";
                inputKey(key.charAt(0));
                break;
            // Clear bypasses inputKey and resets directly.
            case R.id.tvClear:
                init();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calc);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        // init is called last because it needs the inflated layout for findViewById.
        init();
    }
}
