/*
 * Shows one day of a Chinese calendar. An embedded CalendarView reports shown months and day taps,
 * and a CalendarSelector picker reports jumps to a chosen date. Each of these paths writes
 * selectedYear, selectedMonth and selectedDay and then calls refreshCalendarInfo. That method
 * reads the day's TodayInfo from CalendarChinese's day map, fills the solar and lunar text views,
 * and derives a stem-branch key whose hour string feeds showLuckyHours and the god button's
 * dialog. transmitPeriod and the no-argument callback share skipNextCallback, so the first such
 * callback after a picker jump leaves the picked date in place.
 */
package com.caldatra.sensor.activity;

import stembranch.StemBranchPair;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.belrovio.utils.calender.DateStemBranchUtils;
import cn.belrovio.widget.calendarchange.CalendarSelector;
import cn.belrovio.widget.color.ColorImageView;
import cn.belrovio.widget.listener.OnCommonDialogListener;
import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.calendar.CalendarChinese;
import com.caldatra.calendar.CalendarView;
import com.caldatra.calendar.CalendarViewMonthOnShow;
import com.caldatra.calendar.CalendarViewMonthOnSingleClicked;
import com.caldatra.calendar.bean.TodayInfo;
import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.CalendarLookup;
import com.blankj.utilcode.util.SpanUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import dialogs.SettingDialog;
import dialogs.TextDialog;

public class CalendarActivity extends BaseActivity implements CalendarViewMonthOnSingleClicked, CalendarViewMonthOnShow, OnCommonDialogListener, CalendarSelector.ICalendarSelectorCallBack {

    public Context context;

    /**
     * Log tag used by every LogUtils call in this class.
     */
    public String TAG3 = CalendarActivity.class.getSimpleName();
    public CalendarView calendarView;

    public String jiXiongKey;
    /**
     * Today's date as of setupCalendar, with a 1-based month; callback() falls back to it when the
     * displayed month is that same month.
     */
    public int initYear;
    public int initMonth;
    public int initDay;

    /**
     * Date currently shown in the detail views; every path that changes these three fields calls
     * refreshCalendarInfo afterwards.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;

    public CalendarSelector selector;

    @BindView(R.id.rootView)
    public ConstraintLayout rootView;

    @BindView(R.id.calendar_layout)
    public LinearLayout calendarLayout;

    @BindView(R.id.solar_yearmonth_tv)
    public TextView solarYearmonthTv;
    @BindView(R.id.solar_week_tv)
    public TextView solarWeekTv;
    @BindView(R.id.solar_weekofday_tv)
    public TextView solarWeekofdayTv;
    @BindView(R.id.solar_day_tv)
    public TextView solarDayTv;
    @BindView(R.id.lunar_day_tv)
    public TextView lunarDayTv;
    @BindView(R.id.lunar_yearmonth_tv)
    public TextView lunarYearmonthTv;
    @BindView(R.id.wuxing_tv)
    public TextView wuxingTv;

    @BindView(R.id.today_btn)
    public ImageView todayBtn;
    @BindView(R.id.god_btn)
    public ImageView godBtn;
    @BindView(R.id.change_btn)
    public ImageView changeBtn;

    @BindView(R.id.yi_tv)
    public TextView yiTv;

    @BindView(R.id.ji_tv)
    public TextView jiTv;
    @BindView(R.id.setting_btn)
    public ColorImageView settingBtn;

    public SettingDialog dialog;
    /**
     * While true, callback() acts normally; transmitPeriod sets it false, so exactly one following
     * callback() returns early and sets it back to true.
     */
    public boolean skipNextCallback = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because setupCalendar adds to calendarLayout and attaches
        // listeners to the bound buttons.
        setContentView(R.layout.activity_calendar);
        context = this;
        setupBackButton();
        setupStatusBar();
        setupCalendar();
        setupFavoriteButton();
    }

    public final void showLuckyHours(String jiXiongStr) {
        Time time = new Time();
        time.setToNow();
        int currentHour = time.hour;
        // Elements 0 and 1 of the returned array are joined into the shown text; their List
        // toString form is stripped of brackets and commas below.
        List[] jiXiongStringArray = CalendarLookup.getJiXiongStringArray(jiXiongStr);
        List goodString = jiXiongStringArray[0];
        List badString = jiXiongStringArray[1];
        // The local hour (0–23) from Time.setToNow is mapped to a name. The whole name is searched
        // for in the text, but only its first character gets highlighted.
        String shiCheng = CalendarLookup.getShichengName(currentHour);

        String SpannableString = "吉时： "+goodString + context.getResources().getString(R.string.hours_to) + badString;
        // The brackets are escaped because the patterns are regexes. List.toString gives forms
        // like "[a, b]", which become "a b" here, so items end up separated by spaces.
        String s = SpannableString.replaceAll("\\[", "").replaceAll("\\]","").replaceAll(",","");
        String s1 =s.trim();

        int startPosition = s1.indexOf(shiCheng);
        // If the current hour's name is not in the text, wuxingTv keeps its previous content.
        if (startPosition < 0)
            return;
        // With s1 = "xyAz" and the match at index 2, s2 is "xy", s3 is "A" and s4 is "z"; only s3
        // gets the red colour.
        String s2 = s1.substring(0, startPosition);
        String s3 = s1.substring(startPosition, startPosition + 1);
        String s4 = s1.substring(startPosition + 1, s1.length());

        // highlight the current hour's character
        SpanUtils.with(wuxingTv).append(s2)
                .setForegroundColor(context.getResources().getColor(R.color.text_normal_color_highlight)).append(s3)
                .setForegroundColor(context.getResources().getColor(R.color.red_dark)).append(s4)
                .setForegroundColor(context.getResources().getColor(R.color.text_normal_color_highlight)).create();
    }

    public final void showTextDialog(String word) {
        // jiXiongKey stays null until a lookup succeeds, so before then the god button shows
        // nothing.
        if (word == null) return;

        TextDialog textDialog = new TextDialog(context, word);
        textDialog.show();
    }

    public final void setupCalendar() {
        Calendar calendar = Calendar.getInstance();
        initYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; adding 1 stores the month 1-based, the same form
        // transmitPeriod keeps in selectedMonth.
        initMonth = calendar.get(Calendar.MONTH) + 1;
        initDay = calendar.get(Calendar.DAY_OF_MONTH);

        selectedYear = initYear;
        selectedMonth = initMonth;
        selectedDay = initDay;

        LogUtils.i(TAG3, "showCalendarInfo init=" + initYear + "," + initMonth + "," + initDay);
        calendarView = new CalendarView(context);
        calendarLayout.addView(calendarView);
        calendarView.setCalendarViewMonthOnSingleClicked(this);
        calendarView.setCalendarViewMonthOnShow(this);

        // Fills the detail views for today before the picker is created.
        refreshCalendarInfo();
        selector = new CalendarSelector(this, selectedYear, selectedMonth, selectedDay, this);

        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selector == null) {
                    selector = new CalendarSelector(CalendarActivity.this, selectedYear, selectedMonth, selectedDay, CalendarActivity.this);
                }

                // The picker opens on the currently displayed date, not on the date it was built
                // with.
                selector.setmSelectedYear(selectedYear);
                selector.setmSelectedMonth(selectedMonth);
                selector.setmSelectedDay(selectedDay);
                selector.show(rootView);
            }
        });

        todayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only asks the calendar view to show today; the selected fields are not changed
                // here.
                calendarView.showToday();
            }
        });

        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings dialog is built on the first tap and reused after that; onDestroy
                // dismisses it.
                if (dialog == null) {
                    dialog = new SettingDialog(context);
                    dialog.setCommonDialogListener(CalendarActivity.this);
                }

                dialog.show();
            }
        });
    }

    public final void refreshCalendarInfo() {
        LogUtils.i(TAG3, "showCalendarInfo =" + selectedYear + "," + selectedMonth + "," + selectedDay);
        // The map is keyed by the two-digit day string only, so day 7 looks up "07". Year and
        // month are not part of the key, so the entry comes from whatever month the map currently
        // holds.
        TodayInfo todayInfo = CalendarChinese.getDayMapInfo().get(pad(selectedDay));

        if (todayInfo == null) {
            LogUtils.i(TAG3, "showCalendarInfo todayInfo = null");
            return;
        }
        // A null view means the bindings were cleared (unbind nulls every bound field), so nothing
        // is written.
        if (solarWeekofdayTv == null) {
            LogUtils.i(TAG3, "showCalendarInfo solarWeekofdayTv = null");
            return;
        }
        solarYearmonthTv.setText(todayInfo.getsYear() + "年 " + todayInfo.getsMonth() + "月");
        // The lunar year must be a numeric string, or parseInt throws NumberFormatException.
        solarWeekTv.setText(cn.belrovio.utils.calender.CalendarChinese.getChineseZodiac(Integer.parseInt(todayInfo.getlYear())) + "年 " + todayInfo.getlMonthName());
        solarWeekofdayTv.setText("星期" + todayInfo.getWeek());
        solarDayTv.setText(todayInfo.getsDay() + "");

        // A getIsleap value of 0 means a plain month; any other value adds the 闰 prefix.
        if (todayInfo.getIsleap() == 0)
            lunarDayTv.setText(todayInfo.getYinmonth() + todayInfo.getlDayName());
        else
            lunarDayTv.setText("闰" + todayInfo.getYinmonth() + todayInfo.getlDayName());

        // Built before the try block so it can be appended after the stem-branch year-month text.
        String cengang = todayInfo.getWxDay() + todayInfo.getXin_su() + todayInfo.getJi_xiong() + " ● 冲" + todayInfo.getChong_animal();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        // The current clock time is always taken in GMT+8, whatever the device zone is; only its
        // time part is used below.
        df.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String date = df.format(new Date(System.currentTimeMillis()));

        yiTv.setText(todayInfo.getYi());
        jiTv.setText(todayInfo.getJi());

        // substring(10) keeps the space and HH:mm:ss, giving a yyyy-MM-dd HH:mm:ss string made of
        // the selected date and the current GMT+8 time. pad keeps the month and day at two digits,
        // so month 3 becomes "03".
        String dateForChinese = selectedYear + "-" + pad(selectedMonth) + "-" + pad(selectedDay) + date.substring(10, date.length());

        // Any exception ends this block silently; views not yet written keep their previous text.
        try {
            StemBranchPair stemBranchPair = DateStemBranchUtils.SimpleCalStemBranch(dateForChinese);
            LogUtils.d(TAG3, "stemBranch xx " + stemBranchPair);
            lunarYearmonthTv.setText(stemBranchPair.getYearMonthText() + "  " + cengang);

            // The day text, with 日 removed and trimmed, becomes the key into
            // CalendarLookup.getJiXiong().
            String dayOfWeek = stemBranchPair.getDayText().replace("日","").trim();

            String hourString = (String) CalendarLookup.getJiXiong().get(dayOfWeek);
            // Stored even when null, so the god button shows nothing for a day whose key has no
            // entry.
            jiXiongKey = hourString;
            if (hourString != null) {
                showLuckyHours(hourString);
            }
        } catch (Exception e) {
        }

        // A new listener replaces the old one on each refresh; it reads jiXiongKey when tapped.
        godBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTextDialog(jiXiongKey);
            }
        });


    }

    /**
     * Values below 10 get a leading zero: 7 gives "07" and 12 gives "12".
     */
    public final String pad(int date) {
        if (date < 10) {
            return "0" + date;
        }
        return "" + date;
    }


    @Override
    public void callback() {
        // The first call after a picker jump only re-arms the flag and keeps the picked date.
        if (!skipNextCallback) {
            skipNextCallback = true;
            return;
        }
        // The entry for day "01" tells which year and month the day map now holds.
        String key = pad(1);
        if (CalendarChinese.getDayMapInfo().get(key) == null) return;

        // Returning to the launch month reselects the launch day; any other month selects its day
        // 1.
        if ((CalendarChinese.getDayMapInfo().get(key).getsYear() == initYear) && (CalendarChinese.getDayMapInfo().get(key).getsMonth() == initMonth)) {
            selectedDay = initDay;
            selectedYear = initYear;
            selectedMonth = initMonth;
        } else {
            selectedDay = 1;
            selectedYear = CalendarChinese.getDayMapInfo().get(key).getsYear();
            selectedMonth = CalendarChinese.getDayMapInfo().get(key).getsMonth();
        }

        LogUtils.i(TAG3, "showCalendarInfo callback init=" + selectedYear + "," + selectedMonth + "," + selectedDay + "  " + CalendarChinese.getDayMapInfo().get(key).getsMonth());
        refreshCalendarInfo();
    }

    @Override
    public void callback(HashMap<String, String> map) {
        // The keys sYear, sMonth and sDay must be present and numeric, or parseInt throws
        // NumberFormatException.
        selectedYear = Integer.parseInt(map.get("sYear"));
        selectedMonth = Integer.parseInt(map.get("sMonth"));
        selectedDay = Integer.parseInt(map.get("sDay"));
        LogUtils.i(TAG3, "callback clickyear selectedDay=" + selectedYear + "," + selectedMonth + "," + selectedDay);
        refreshCalendarInfo();
    }


    @Override
    public void onDestroy() {
        // Dismissed here so the settings dialog does not stay attached after the activity's window
        // is gone.
        if (dialog != null)
            dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void selectSure() {
        // Drops the old CalendarView and builds a new one with the same two listeners; the
        // selected fields are left unchanged.
        calendarLayout.removeAllViews();
        calendarView = new CalendarView(context);
        calendarLayout.addView(calendarView);
        calendarView.setCalendarViewMonthOnSingleClicked(this);
        calendarView.setCalendarViewMonthOnShow(this);
    }

    @Override
    public void selectCancel() {

    }

    @Override
    public void transmitPeriod(HashMap<String, String> calendar) {
        // Picker values carry a unit suffix (年, 月, 日), which is removed before parsing.
        int year = Integer.parseInt(calendar.get("year").replace("年", ""));
        int month = Integer.parseInt(calendar.get("month").replace("月", ""));
        int day = Integer.parseInt(calendar.get("day").replace("日", ""));
        // The view takes a 0-based month, so month 5 is passed as 4; the selected fields keep the
        // 1-based value.
        calendarView.ShowBydateChanged(year, month - 1, day);
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;

        //跳过下一次callback
        if (skipNextCallback) skipNextCallback = false;

        LogUtils.i(TAG3, "showCalendarInfo transmitPeriod =" + selectedYear + "," + selectedMonth + "," + selectedDay);
        refreshCalendarInfo();
    }
}
