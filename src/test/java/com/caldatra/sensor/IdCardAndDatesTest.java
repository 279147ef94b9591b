/*
 * Tests the ID-card lookup and the date calculator, each opened by its catalog name through open,
 * filled in with type and driven by clicking its buttons. It also tests the lunar calendar screen,
 * which is given a picked date directly. Results are read back as view text, or as the error set
 * on an EditText or TextInputLayout. checkId bundles the type, click and read steps for the
 * ID-card screen, and setUp runs Catalog.signGenuine before every test.
 */
package com.caldatra.sensor;

import static com.caldatra.sensor.Catalog.click;
import static com.caldatra.sensor.Catalog.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.caldatra.sensor.activity.CalendarActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 身份证查询 and 日期计算器, opened from their catalog tiles and driven through their fields and buttons, and the 万年历 screen. */
@RunWith(RobolectricTestRunner.class)
public class IdCardAndDatesTest {

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
    }

    private static Activity open(String name) throws Exception {
        // Unwraps what Catalog.open returns into its activity, with the type fixed by the explicit
        // Activity argument.
        return Catalog.<Activity>open(name).get();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String error(Activity activity, int id) {
        // Returns null rather than the text "null" when no error is set, so assertNull in the date
        // tests can tell a clean field from a flagged one.
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Each call overwrites the field, so one activity can check several numbers in a row; the
     * returned text is the whole multi-line result.
     */
    private static String checkId(Activity activity, String id) {
        type(activity, R.id.textInputEditText, id);
        click(activity, R.id.fab);
        return text(activity, R.id.textView);
    }

    @Test
    public void idCardShowsRegionBirthAgeSexAndValidity() throws Exception {
        Activity activity = open("身份证查询");
        // The parser takes its age from Calendar.getInstance(), i.e. today's date.
        Calendar now = Calendar.getInstance();
        // The birthday is 31 December, so this year's birthday has passed only on that day: on 1
        // June 2024 the age is 2024 - 1949 - 1 = 74, and on 31 December 2024 it is 75.
        int age = now.get(Calendar.YEAR) - 1949
                - (now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.DAY_OF_MONTH) == 31 ? 0 : 1);
        assertEquals("身份证号码：11010519491231002X\n"
                + "所属地区：北京市\n" // the region table lists provinces only, so 110105 resolves to 11
                + "出生日期：1949-12-31\n"
                + "年龄：" + age + "岁\n"
                + "性别：女\n"
                + "校验结果：有效", checkId(activity, "11010519491231002X"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card).getVisibility());

        // One digit changed: the MOD 11-2 check digit no longer matches.
        String changed = checkId(activity, "11010519491231012X");
        // Only the last line, the validity verdict, is compared, because the other lines still
        // describe the changed number.
        assertEquals("校验结果：无效（校验码应为6）", changed.substring(changed.lastIndexOf('\n') + 1));
    }

    @Test
    public void idCardRejectsEmptyAndWrongLengthInput() throws Exception {
        Activity activity = open("身份证查询");
        TextInputLayout layout = activity.findViewById(R.id.textInputLayout);
        // Empty input and a 17-character number get distinct errors on the layout, not on the
        // EditText; String.valueOf turns a missing error into "null", which would fail the match.
        checkId(activity, "");
        assertEquals("请输入身份证号码", String.valueOf(layout.getError()));

        checkId(activity, "11010519491231002");
        assertEquals("请输入正确身份证号码", String.valueOf(layout.getError()));
        // Neither path shows the result card.
        assertEquals(View.GONE, activity.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void dateCalculatorCountsDaysAndShiftsDates() throws Exception {
        Activity activity = open("日期计算器");
        type(activity, R.id.start_date, "2024-01-01");
        type(activity, R.id.end_date, "2024-03-01");
        click(activity, R.id.interval_btn);
        // 2024 is a leap year, so the 31 days of January plus the 29 of February give 60.
        assertEquals("相差 60 天", text(activity, R.id.interval_result));

        type(activity, R.id.base_date, "2024-02-28");
        type(activity, R.id.day_count, "2");
        click(activity, R.id.plus_btn);
        // Two days after 28 February lands on 1 March only because of 29 February; subtracting the
        // same 2 from 1 March returns to 28 February.
        assertEquals("2024-03-01 星期五", text(activity, R.id.shift_result));
        type(activity, R.id.base_date, "2024-03-01");
        click(activity, R.id.minus_btn);
        assertEquals("2024-02-28 星期三", text(activity, R.id.shift_result));
    }

    @Test
    public void dateCalculatorFlagsMalformedDateAndMissingDayCount() throws Exception {
        Activity activity = open("日期计算器");
        type(activity, R.id.start_date, "2024/01/01");
        type(activity, R.id.end_date, "2024-03-01");
        click(activity, R.id.interval_btn);
        assertEquals("日期格式：yyyy-MM-dd", error(activity, R.id.start_date));
        // Only the badly formatted start date is flagged; the end date has no error and no
        // interval is shown.
        assertNull(error(activity, R.id.end_date));
        assertEquals("", text(activity, R.id.interval_result));

        type(activity, R.id.base_date, "2024-02-28");
        // An empty day count is flagged on its own field, while the valid base date is left alone
        // and no shifted date appears.
        type(activity, R.id.day_count, "");
        click(activity, R.id.plus_btn);
        assertEquals("请输入天数", error(activity, R.id.day_count));
        assertNull(error(activity, R.id.base_date));
        assertEquals("", text(activity, R.id.shift_result));
    }

    @Test
    public void calendarNamesTheAnimalOfTheLunarYear() throws Exception {
        // The calendar screen is started by its intent action rather than from a catalog tile.
        CalendarActivity a = Catalog.<CalendarActivity>start(new Intent("CalendarActivity")).get();
        // The date picker's answer: 2024-01-15 is still in the lunar year 2023, the rabbit's.
        HashMap<String, String> picked = new HashMap<>();
        picked.put("year", "2024年");
        picked.put("month", "1月");
        picked.put("day", "15日");
        // Feeds the map as the date picker would, with the unit characters 年, 月 and 日 attached to
        // each number.
        a.transmitPeriod(picked);
        // The first five characters are the animal year, a space and the lunar month name.
        assertEquals("兔年 腊月", a.solarWeekTv.getText().toString().substring(0, 5));
    }
}
