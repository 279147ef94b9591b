/*
 * Drives the catalog's calculator screens under Robolectric as a user would, by tapping keys,
 * choosing spinner items or filling fields, and reads the shown text back. Each test opens its
 * screen through Catalog.open after setUp has signed the package and reset the caches that tests
 * share. Catalog.click taps the views in order and then idles the main looper once, so the
 * assertions see the screen after its posted work has run.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Catalog.click;
import static com.caldatra.sensor.Catalog.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import cn.belrovio.model.SensorEntity;

import com.caldatra.sensor.activity.calculate.BMIResultActivity;
import com.caldatra.sensor.utils.ShareMyToolUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The calculator screens of the catalog, driven through their keys as a user would. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * Runs before each test, so every screen opens against a freshly signed package with Glide and
     * the file provider's folder cache emptied.
     */
    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
    }

    /**
     * Returns the activity after Robolectric's setup has created, started and resumed it; the name
     * must match an entry's name or action, or Catalog.entry throws an AssertionError.
     */
    private static Activity open(String name) throws Exception {
        return Catalog.<Activity>open(name).get();
    }

    @Test
    public void lengthConvertsOneKilometreToMetres() throws Exception {
        // With both spinners at their defaults, one tap of btn_1 gives 1 and 1000, so the default
        // units are a factor of 1000 apart, with m as the target label.
        Activity activity = open("长度转换工具");
        click(activity, R.id.btn_1);
        assertEquals("1", text(activity, R.id.text_view_3));
        assertEquals("1000", text(activity, R.id.text_view_4));
        assertEquals("m", text(activity, R.id.text_view_2));
        // A length far below a light year still shows its digits: 1 μm is 1.057e-22 ly.
        ((Spinner) activity.findViewById(R.id.spinner_1)).setSelection(5);
        ((Spinner) activity.findViewById(R.id.spinner_2)).setSelection(26);
        // No key is tapped after the two selections, so the looper is idled here to let the
        // selection listeners recompute before the label and value are read.
        ShadowLooper.idleMainLooper();
        assertEquals("ly", text(activity, R.id.text_view_2));
        assertEquals("1.0570008340246154E-22", text(activity, R.id.text_view_4));
    }

    @Test
    public void timeConvertsOnePicosecondToItself() throws Exception {
        Activity activity = open("时间转换工具");
        // The input passes through hours and comes back whole.
        ((Spinner) activity.findViewById(R.id.spinner_from)).setSelection(8);
        ((Spinner) activity.findViewById(R.id.spinner_to)).setSelection(8);
        // Catalog.click idles the looper after the tap, which also lets the two selections above
        // take effect, so the result is computed with ps on both sides and must read exactly 1.
        click(activity, R.id.key_one);
        assertEquals("ps", text(activity, R.id.to_unit));
        assertEquals("1", text(activity, R.id.result));
    }

    @Test
    public void temperatureConvertsBoilingPointToFahrenheit() throws Exception {
        Activity activity = open("温度转换工具");
        // Three taps build 100, and 100 × 9 / 5 + 32 = 212, so the screen starts in Celsius to
        // Fahrenheit and prints a whole result with no decimal point.
        click(activity, R.id.calculate1, R.id.calculate0, R.id.calculate0);
        assertEquals("100", text(activity, R.id.inputView));
        assertEquals("212", text(activity, R.id.resultView));
    }

    @Test
    public void standardCalculatorMultiplies() throws Exception {
        Activity activity = open("简易计算器");
        click(activity, R.id.calculate7, R.id.calculateMultiply, R.id.calculate6);
        // While the second operand is typed the result line previews the product.
        assertEquals("7×6", text(activity, R.id.calculateExpression));
        assertEquals("42", text(activity, R.id.calculateResult));
        // "=" moves the result to the expression line and clears the preview.
        click(activity, R.id.calculateEquals);
        assertEquals("42", text(activity, R.id.calculateExpression));
        assertEquals("", text(activity, R.id.calculateResult));
        // Backspace trims "-4" to a bare minus, which is no number to calculate with.
        click(activity, R.id.calculateClear, R.id.calculate1, R.id.calculateMinus, R.id.calculate5, R.id.calculateEquals, R.id.backspaceButton);
        assertEquals("-", text(activity, R.id.calculateExpression));
        // Appending +3 to the lone minus leaves no left operand, and the result line shows 错误
        // instead of a number.
        click(activity, R.id.calculatePlus, R.id.calculate3);
        assertEquals("错误", text(activity, R.id.calculateResult));
    }

    @Test
    public void chainCalculatorReportsDivisionByZero() throws Exception {
        Activity activity = open("计算器");
        // Pressing ÷ after 7 shows the stored first operand as a double, hence 7.0 rather than 7.
        click(activity, R.id.btn7, R.id.btnDiv);
        assertEquals("7.0", text(activity, R.id.display));
        click(activity, R.id.btn0, R.id.btnEq);
        assertEquals("除零错误", text(activity, R.id.display));
    }

    @Test
    public void bmiOpensResultScreenWithItsBand() throws Exception {
        Activity activity = open("BMI计算器");
        ((EditText) activity.findViewById(R.id.et_age)).setText("30");
        ((EditText) activity.findViewById(R.id.et_height)).setText("170");
        ((EditText) activity.findViewById(R.id.et_weight)).setText("65");
        click(activity, R.id.btn_calculate_bmi);

        // The button starts BMIResultActivity instead of showing the result in place, so the test
        // takes that intent from the shadow and starts the screen itself with Catalog.start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BMIResultActivity.class.getName(), next.getComponent().getClassName());
        Activity result = Catalog.start(next).get();
        // 65 / 1.7² = 22.49, in the normal band 18.5 to 24.
        assertEquals("22.49", text(result, R.id.tv_bmi));
        assertEquals("170.00cm", text(result, R.id.tv_height));
        // 18.5 × 1.7² is 53.465, but 1.7 enters as the double 1.6999…, so the lower bound shows 53.46.
        assertEquals("53.46 ~ 69.36kg", text(result, R.id.tv_ideal_weight));
        // The band also picks the icon: 22.49 lies between 18.5 and 24, so the drawable must come
        // from the normal-result resource.
        ImageView icon = result.findViewById(R.id.iv_bmi);
        assertEquals(R.drawable.ic_bmi_result_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bmiHeightFieldKeepsAValidHeightWhileEdited() throws Exception {
        Activity activity = open("BMI计算器");
        EditText height = activity.findViewById(R.id.et_height);
        height.setText("100");
        // Deleting the leading 1 would leave "00", a zero height, so the deletion is refused.
        height.getText().delete(0, 1);
        assertEquals("100", height.getText().toString());
        // Typing over the whole selected height replaces it.
        height.setText("175");
        // Replacing all three characters in one edit means no empty or partial height is ever
        // offered to the field between the old value and the new one.
        height.getText().replace(0, 3, "180");
        assertEquals("180", height.getText().toString());
    }

    @Test
    public void bmiRejectsEmptyFieldsAndChildren() throws Exception {
        Activity activity = open("BMI计算器");
        click(activity, R.id.btn_calculate_bmi);
        assertEquals("请填写完整的参数", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_age)).setText("13");
        ((EditText) activity.findViewById(R.id.et_height)).setText("150");
        ((EditText) activity.findViewById(R.id.et_weight)).setText("40");
        // Age 13 is under the 14-year limit that the toast names, so complete fields still start
        // nothing.
        click(activity, R.id.btn_calculate_bmi);
        assertEquals("14周岁以下暂不提供BMI计算服务", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void amountInWords() throws Exception {
        Activity activity = open("大写金额转换");
        // Keys 1 . 0 5 enter 1.05, and the words read one yuan, zero, five fen, where the zero
        // stands for the empty jiao place between them.
        click(activity, R.id.btn_1, R.id.btn_dot, R.id.btn_0, R.id.btn_5);
        assertEquals("1.05", text(activity, R.id.input));
        assertEquals("壹元零伍分", text(activity, R.id.output));
    }

    @Test
    public void kinshipChain() throws Exception {
        Activity activity = open("亲戚称呼转换");
        // Each 爸爸 key appends 的爸爸 to the path that begins at 我, and the result resolves father's
        // father to 爷爷.
        click(activity, R.id.BtnFather, R.id.BtnFather);
        assertEquals("我的爸爸的爸爸", text(activity, R.id.TVPathText));
        assertEquals("爷爷", text(activity, R.id.TVResultText));
    }

    @Test
    public void favouriteHeartAddsAndRemovesTheEntry() throws Exception {
        // The favourites list is shared state, so it is emptied first; the expected size of
        // exactly one then holds whatever was saved earlier.
        ShareMyToolUtils.clearTools();
        Activity activity = open("长度转换工具");

        click(activity, R.id.btn_favtools);
        List<SensorEntity> tools = ShareMyToolUtils.getInstance().getMyTools();
        assertEquals(1, tools.size());
        assertEquals("长度转换工具", tools.get(0).getName());
        assertTrue(containsName(tools, "长度转换工具"));

        click(activity, R.id.btn_favtools);
        assertFalse(containsName(ShareMyToolUtils.getInstance().getMyTools(), "长度转换工具"));
    }

    private static boolean containsName(List<SensorEntity> tools, String name) {
        for (SensorEntity entity : tools) {
            if (entity.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
