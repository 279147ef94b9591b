/*
 * Computes the whole days between two typed dates and the date a typed number of days before or
 * after a base date, along with its weekday. All parsing, formatting and Calendar arithmetic use
 * one strict UTC format, so every date is a midnight and the differences are exact multiples of a
 * day.
 */
package com.caldatra.sensor.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期计算器: the days between two dates, and a date plus or minus a number of days. Dates are
 * typed as yyyy-MM-dd and read in UTC, so a day is always 24 hours long.
 */
public class DateCalculatorActivity extends BaseActivity {

    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public EditText startDate;
    public EditText endDate;
    public TextView intervalResult;
    public EditText baseDate;
    public EditText dayCount;
    public TextView shiftResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_calculator);
        setupStatusBar();
        setupTitle();
        setupBackButton();
        setupFavoriteButton();
        // Strict parsing rejects out-of-range months and days instead of rolling them into the
        // next month.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        format.setLenient(false);
        startDate = findViewById(R.id.start_date);
        endDate = findViewById(R.id.end_date);
        intervalResult = findViewById(R.id.interval_result);
        baseDate = findViewById(R.id.base_date);
        dayCount = findViewById(R.id.day_count);
        shiftResult = findViewById(R.id.shift_result);
        // Adding the local offset before formatting in UTC yields the local calendar day, not the
        // UTC one.
        String today = format.format(new Date(System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())));
        startDate.setText(today);
        endDate.setText(today);
        baseDate.setText(today);
        findViewById(R.id.interval_btn).setOnClickListener(v -> calculateInterval());
        findViewById(R.id.plus_btn).setOnClickListener(v -> shiftDate(1));
        findViewById(R.id.minus_btn).setOnClickListener(v -> shiftDate(-1));
    }

    private Date parse(EditText editText) {
        try {
            // parse returns null and marks the field on bad input; callers must check for null.
            return format.parse(editText.getText().toString().trim());
        } catch (ParseException e) {
            editText.setError("日期格式：yyyy-MM-dd");
            return null;
        }
    }

    public void calculateInterval() {
        Date start = parse(startDate);
        Date end = parse(endDate);
        if (start == null || end == null) {
            intervalResult.setText("");
            return;
        }
        // Both dates are UTC midnights, so the division is exact; the sign is dropped, so the
        // order of the two dates does not matter.
        long days = (end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000);
        intervalResult.setText("相差 " + Math.abs(days) + " 天");
    }

    public void shiftDate(int sign) {
        Date base = parse(baseDate);
        String count = dayCount.getText().toString().trim();
        // The empty-count error is set before the combined check, so both fields can show their
        // errors at once.
        if (count.isEmpty()) {
            dayCount.setError("请输入天数");
        }
        if (base == null || count.isEmpty()) {
            shiftResult.setText("");
            return;
        }
        int days;
        try {
            // parseInt accepts a leading minus, so a negative count reverses the button's
            // direction; anything it rejects, whether too many digits or non-digits, lands in the
            // catch.
            days = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            dayCount.setError("天数太大");
            shiftResult.setText("");
            return;
        }
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(base);
        calendar.add(Calendar.DAY_OF_MONTH, sign * days);
        String[] weeks = {"日", "一", "二", "三", "四", "五", "六"};
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes weeks from Sunday.
        shiftResult.setText(format.format(calendar.getTime()) + " 星期" + weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }
}
