package cn.belrovio.widget.calendarchange;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.HashMap;

/**
 * Gregorian date picker. On 确定 it reports the date through transmitPeriod as year/month/day
 * texts with 年/月/日 suffixes, the month 1-based ("2024年", "5月", "3日").
 */
public class CalendarSelectorSolar {
    private final Activity activity;
    private final ICalendarSelectorCallBack callBack;
    private int mSelectedYear, mSelectedMonth, mSelectedDay;

    public interface ICalendarSelectorCallBack {
        void transmitPeriod(HashMap<String, String> period);
    }

    public CalendarSelectorSolar(Activity activity, int year, int month, int day, ICalendarSelectorCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        mSelectedYear = year;
        mSelectedMonth = month;
        mSelectedDay = day;
    }

    public void setmSelectedYear(int year) {
        mSelectedYear = year;
    }

    public void setmSelectedMonth(int month) {
        mSelectedMonth = month;
    }

    public void setmSelectedDay(int day) {
        mSelectedDay = day;
    }

    /** Opens the picker over the screen of anchor, on the selected date. */
    public void show(View anchor) {
        final DatePicker picker = new DatePicker(activity);
        picker.init(mSelectedYear, mSelectedMonth - 1, mSelectedDay, null);
        new AlertDialog.Builder(activity)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    mSelectedYear = picker.getYear();
                    mSelectedMonth = picker.getMonth() + 1;
                    mSelectedDay = picker.getDayOfMonth();
                    HashMap<String, String> period = new HashMap<>();
                    period.put("year", mSelectedYear + "年");
                    period.put("month", mSelectedMonth + "月");
                    period.put("day", mSelectedDay + "日");
                    callBack.transmitPeriod(period);
                })
                .show();
    }
}
