/*
 * A standard four-function calculator screen that builds one binary expression from button taps
 * and shows a live preview of its result. onClick sends each key into the string state
 * firstOperand, operator and secondOperand, and edits whichever part is being typed. calculate
 * parses both operands as BigDecimal and returns a result string or the "错误" marker. updateDisplay
 * pushes the expression and the preview to the two text views. setResultValue moves a finished
 * result into firstOperand so that the next operator continues from it, while a non-empty
 * lastResult makes the next digit start a fresh expression.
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

public class StandardCalculatorActivity extends BaseActivity implements View.OnClickListener {
    public List<Button> buttons = new ArrayList<>();
    public ImageButton backspaceButton;
    public TextView expressionView;
    public TextView resultView;

    //被操作数1，操作符，被操作数2，上一次的结果
    public String firstOperand = "";
    public String operator = "";
    public String secondOperand = "";
    /**
     * Non-empty only after "=" until a later key clears it; the value "错误" makes the next tap
     * reset everything first.
     */
    public String lastResult = "";
    //显示的文字
    public String displayText = "";
    //预览结果
    public String previewResult = "";


    //将结果值传给被操作数1
    public final void setResultValue(String resultValue) {
        //如果最后两个字符是.0则去掉
        if (resultValue.length() >= 3 && resultValue.substring(resultValue.length() - 2).equals(".0")) {
            // Turns "12.0" into "12"; the length check keeps substring in range for short input
            // such as the "" passed by clearAll.
            resultValue = resultValue.substring(0, resultValue.length() - 2);
        }

        lastResult = resultValue;
        // The result becomes the first operand, so after 2+3= pressing × then 4 computes 5×4.
        firstOperand = resultValue;
        secondOperand = "";
        operator = "";
    }

    //计算两个数
    public final String calculate() {
        double result;

        //操作符判断
        try {
            // Inputs such as "0." are accepted, so a half-typed operand can still be previewed. One
            // that is no number, such as a bare "-" left by backspace, gives the "错误" marker.
            BigDecimal operand1 = new BigDecimal(firstOperand);
            BigDecimal operand2 = new BigDecimal(secondOperand);
            // operator holds the button's label; any value other than +, - and × falls to default
            // and divides.
            switch (operator) {
                case "+":
                    result = operand1.add(operand2).doubleValue();
                    break;
                case "-":
                    result = operand1.subtract(operand2).doubleValue();
                    break;
                case "×":
                    result = operand1.multiply(operand2).doubleValue();
                    break;
                default:
                    // The divisor is compared as a double, so "0", "0." and "0.00" all count as
                    // zero and return "错误" before divide could throw.
                    if (operand2.doubleValue() == 0) {
                        return "错误";
                    }

                    // Divides to 20 decimal places rounding half up, then narrows to double, so
                    // 1÷3 gives 0.3333333333333333.
                    result = operand1.divide(operand2, 20, BigDecimal.ROUND_HALF_UP).doubleValue();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "错误";
        }

        // Formatting goes through Double, so very large or small results come out in exponent form
        // such as "1.0E20".
        String resultString = String.valueOf(result);
        //如果最后两个字符是.0则去掉
        if (resultString.substring(resultString.length() - 2).equals(".0")) {
            resultString = resultString.substring(0, resultString.length() - 2);
        }
        return resultString;
    }

    //清空
    public final void clearAll() {
        previewResult = "";
        // Empties all three parts and lastResult; previewResult is cleared first so the result
        // view goes blank too.
        setResultValue("");
        updateDisplay("");
    }

    //删除
    public final void deleteLast() {
        //删除第一个操作数
        if (firstOperand.length() != 0 && operator.length() == 0) {
            // With no operator yet, backspace trims the first operand one character at a time.
            firstOperand = firstOperand.substring(0, firstOperand.length() - 1);
            updateDisplay(firstOperand);
        }
        //存在第一个操作数和操作符，但不存在第二个操作数
        else if (firstOperand.length() != 0 && operator.length() != 0 && secondOperand.length() == 0) {
            // The operator is a single character, so backspace removes it whole and shows the
            // first operand alone.
            operator = "";
            updateDisplay(firstOperand);
        }
        //所有部分都存在
        else if (firstOperand.length() != 0 && operator.length() != 0 && secondOperand.length() != 0) {
            secondOperand = secondOperand.substring(0, secondOperand.length() - 1);

            // An empty second operand would not parse, so the preview is cleared instead of
            // showing "错误".
            if (secondOperand.length() == 0) {
                previewResult = "";
            } else {
                previewResult = calculate();
            }
            updateDisplay(firstOperand + operator + secondOperand);
        }
    }

    //更新显示内容
    public final void updateDisplay(String newExpression) {
        displayText = newExpression;
        expressionView.setText(newExpression);
        resultView.setText(previewResult);
    }

    @Override
    public void onClick(View view) {
        //只有删除、清空和等号按键可以超过30字以外
        if (view.getId() != R.id.backspaceButton && view.getId() != R.id.calculateClear && view.getId() != R.id.calculateEquals) {
            // Caps the expression at 30 characters; only backspace, clear and equals still work
            // past that.
            if (displayText.length() >= 30) {
                return;
            }
        }

        //按键文字
        String number = "";
        if (view.getId() != R.id.backspaceButton) {
            // The backspace key is an ImageButton with no label; every other registered view is a
            // Button whose label is its digit or operator.
            number = ((TextView) view).getText().toString();
        }

        //如果上次计算结果为错误，都要重置
        if (lastResult.equals("错误")) {
            // After an error, any key first resets the calculator, then acts on the empty state.
            clearAll();
        }

        switch (view.getId()) {
            //加减乘除
            case R.id.calculatePlus:
            case R.id.calculateMinus:
            case R.id.calculateMultiply:
            case R.id.calculateDivide:
                // Clearing lastResult lets an operator continue from a shown result, so the next
                // digit goes into secondOperand instead of resetting.
                lastResult = "";
                //如果还没输入被操作数1
                if (firstOperand.length() == 0) {
                    // An operator with nothing before it is ignored.
                    break;
                }

                //如果不存在运算符，被操作数2
                if (operator.length() == 0) {
                    operator = number;
                    // The next check also matches right after this, because secondOperand is still
                    // empty; it removes this operator and adds it again, leaving one.
                    updateDisplay(displayText + operator);
                }
                //如果存在运算符，但不存在被操作数2，修改运算符
                if (operator.length() != 0 && secondOperand.equals("")) {
                    //先清除运算符
                    deleteLast();
                    //再添加新的运算符
                    operator = number;
                    // deleteLast has reset displayText to the first operand, so this swaps
                    // operators, e.g. "5+" then × gives "5×".
                    updateDisplay(displayText + operator);
                }
                break;

            //等号
            case R.id.calculateEquals:
                // The result moves to the expression line, so the preview is cleared.
                previewResult = "";
                //如果原先没有输入
                if (firstOperand.equals("")) {
                    break;
                }
                //如果只输入被操作数1，则直接输出被操作数1
                if (secondOperand.equals("")) {
                    try {
                        // A lone operand is normalised through Double, so "7." becomes "7" and
                        // "0.50" becomes "0.5".
                        setResultValue(String.valueOf(Double.valueOf(firstOperand)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        setResultValue("错误");
                    }
                    updateDisplay(lastResult);
                }
                //如果存在被操作数1，操作符和被操作数2，进行计算
                else {
                    // The result, a number or "错误", becomes both lastResult and firstOperand.
                    setResultValue(calculate());
                    updateDisplay(lastResult);
                }
                break;

            //清空
            case R.id.calculateClear:
                clearAll();
                break;

            //删除
            case R.id.backspaceButton:
                //随时删除
                lastResult = "";
                deleteLast();
                break;

            //数字和小数点
            default:
                if (number.equals(".")) {
                    //如果还没输入被操作数1或存在上次计算的结果，则从0.开始输入
                    if (firstOperand.length() == 0 || lastResult.length() != 0 || lastResult.equals("错误")) {
                        // A dot on an empty display or just after a result starts a new number as
                        // "0.".
                        firstOperand = "0.";
                        lastResult = "";
                        updateDisplay(firstOperand);
                        break;
                    }
                    //如果还未输入操作符
                    if (firstOperand.length() != 0 && operator.length() == 0) {
                        // Only one decimal point per operand; extra dots just redraw.
                        if (firstOperand.indexOf(".") == -1) {
                            firstOperand = firstOperand + ".";
                        }
                        updateDisplay(firstOperand);
                    }
                    //如果只有运算符和第一个操作数
                    else if (firstOperand.length() != 0 && operator.length() != 0 && secondOperand.length() == 0) {
                        // A dot right after the operator starts "0.", so "5+" then "." previews 5.
                        secondOperand = "0.";
                        previewResult = calculate();
                        updateDisplay(firstOperand + operator + secondOperand);
                    }
                    //如果三个部分都存在
                    else if (firstOperand.length() != 0 && operator.length() != 0 && secondOperand.length() != 0) {
                        if (secondOperand.indexOf(".") == -1) {
                            secondOperand = secondOperand + ".";
                        }
                        previewResult = calculate();
                        updateDisplay(firstOperand + operator + secondOperand);
                    }
                }
                //非小数点
                else {
                    //如果存在上次计算的结果，重置
                    if (lastResult.length() != 0 || lastResult.equals("错误")) {
                        // A digit typed after a result begins a fresh expression.
                        clearAll();
                    }

                    //不存在运算符，代表正在输入被操作数1
                    if (operator.equals("")) {
                        // A lone leading "0" is replaced rather than extended, so "0" then "7"
                        // gives "7", not "07".
                        if (firstOperand.equals("0")) {
                            firstOperand = number;
                        } else {
                            firstOperand = firstOperand + number;
                        }
                        updateDisplay(firstOperand);
                    }
                    //输入被操作数2
                    else {
                        if (secondOperand.equals("0")) {
                            secondOperand = number;
                        } else {
                            secondOperand = secondOperand + number;
                        }
                        // The preview is recomputed on every digit of the second operand, e.g.
                        // "8÷0" previews "错误".
                        previewResult = calculate();
                        updateDisplay(firstOperand + operator + secondOperand);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_standard_calculator);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();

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
        buttons.add((Button) findViewById(R.id.calculatePlus));
        buttons.add((Button) findViewById(R.id.calculateDivide));
        buttons.add((Button) findViewById(R.id.calculateMinus));
        buttons.add((Button) findViewById(R.id.calculateMultiply));
        buttons.add((Button) findViewById(R.id.calculateClear));
        buttons.add((Button) findViewById(R.id.calculateEquals));
        backspaceButton = (ImageButton) findViewById(R.id.backspaceButton);

        //初始化文本框
        expressionView = (TextView) findViewById(R.id.calculateExpression);
        resultView = (TextView) findViewById(R.id.calculateResult);

        //添加点击事件
        for (Button button : buttons) {
            button.setOnClickListener(this);
        }
        backspaceButton.setOnClickListener(this);
    }
}
