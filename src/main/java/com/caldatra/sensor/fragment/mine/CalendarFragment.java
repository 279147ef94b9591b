/*
 * Shows a month calendar inside calendarLayout and, for one selected day, fills text views with
 * its solar date, lunar date, zodiac, day details, stem-branch and lucky and unlucky hours. The
 * selected year, month and day live in the selected* fields. They are set at start-up, when the
 * user taps a day (callback with a map) and when the calendar reports a month change (callback
 * without arguments). Each of these ends in updateCalendarInfo, which reads the day's TodayInfo
 * from CalendarChinese.getDayMapInfo() by two-digit day and hands the stem-branch lookup on to
 * showLuckyHours. initView2 must run first, because it binds the views and sets activity2, which
 * the other methods use.
 */
package com.caldatra.sensor.fragment.mine;

import stembranch.StemBranchPair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.Constans;
import cn.belrovio.utils.calender.DateStemBranchUtils;
import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.calendar.CalendarChinese;
import com.caldatra.calendar.CalendarView;
import com.caldatra.calendar.CalendarViewMonthOnShow;
import com.caldatra.calendar.CalendarViewMonthOnSingleClicked;
import com.caldatra.calendar.bean.TodayInfo;
import com.caldatra.sensor.R;
import com.caldatra.sensor.base.LazyLoadFragment;
import com.caldatra.sensor.utils.CalendarLookup;
import com.caldatra.sensor.utils.SensorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * <pre>
 *     @desc  万年历
 * </pre>
 */
public class CalendarFragment extends LazyLoadFragment implements CalendarViewMonthOnSingleClicked, CalendarViewMonthOnShow {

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
    @BindView(R.id.wuxintv)
    public TextView wuxingTv;
    @BindView(R.id.today_btn)
    public ImageView todayBtn;
    @BindView(R.id.detail_btn)
    public ImageView detailBtn;

    public String logTag = CalendarFragment.class.getSimpleName();

    public CalendarView calendarView;
    public View rootView;
    /**
     * Set from getActivity() in initView2 and used for the calendar view and resources; it stays
     * null until then.
     */
    public Context activity2;

    /**
     * The date when initView ran, with the month 1-based; a month-change callback uses it to
     * restore that day when the user pages back to the starting month.
     */
    public int initYear;
    public int initMonth;
    public int initDay;
    /**
     * The day whose details are shown, with the month 1-based to match the sYear/sMonth/sDay
     * values the calendar reports.
     */
    public int selectedDay;
    public int selectedMonth;
    public int selectedYear;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_days_calendar;
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void initView2(View view, Bundle savedInstanceState) {
        rootView = view;
        // The @BindView fields are null until this bind, and initView uses them at once, so the
        // order matters.
        ButterKnife.bind(this, rootView);
        activity2 = getActivity();
        initView();
    }

    @Override
    public void initData() {

    }

    public final void initView() {
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        selectedYear = initYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH runs 0 to 11, so the +1 makes month 3 mean the third month, which is how
        // the rest of the class and padTwoDigits use it.
        selectedMonth = initMonth = calendar.get(Calendar.MONTH) + 1;    //月份从0编号
        selectedDay = initDay = calendar.get(Calendar.DAY_OF_MONTH);

        LogUtils.i(logTag, "showCalendarInfo init=" + initYear + "," + initMonth + "," + initDay);
        calendarView = new CalendarView(activity2);
        calendarLayout.addView(calendarView);
        // The same fragment listens for both day taps and month changes, which are the two
        // callback overloads below.
        calendarView.setCalendarViewMonthOnSingleClicked(this);
        calendarView.setCalendarViewMonthOnShow(this);

        todayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.showToday();
            }
        });
        detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the calendar entry in the SensorUtils singleton before the activity
                // starts, so the started screen can read it from there.
                SensorUtils.getInstance().setSensorEntity(new SensorEntity(18, R.drawable.icon_menu_rili, "万年历", "CalendarActivity",
                        0, 1, "", 0, 0, ""));
                Intent in = new Intent();
                // The intent names only an action string and no class, so it resolves through
                // whichever activity declares that action.
                in.setAction("CalendarActivity");
                getActivity().startActivity(in);
            }
        });

        // The no-argument Handler posts to the looper of the thread that calls initView, so
        // updateCalendarInfo runs on that thread 300 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {   //使用handler的postDelayed实现延时
            @Override
            public void run() {
                // The fragment may have lost its view or activity within the 300 ms, and the check
                // skips the update in that case.
                if (rootView != null && activity2 != null) {
                    updateCalendarInfo();
                }
            }
        }, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Constans.needRefresh is a shared static flag. When it is set, the calendar view is
        // replaced with a new one and both listeners are registered again, and then the flag is
        // cleared so the rebuild happens once for each time it is set.
        if (Constans.needRefresh) {
            calendarLayout.removeAllViews();
            calendarView = new CalendarView(activity2);
            calendarLayout.addView(calendarView);
            calendarView.setCalendarViewMonthOnSingleClicked(this);
            calendarView.setCalendarViewMonthOnShow(this);
            Constans.needRefresh = false;
        }
    }

    /**
     * While this is false, the next month-change callback is ignored and flips it back to true, so
     * setting it false swallows exactly one notification.
     */
    public boolean skipNextCallback = true;

    @Override
    public void callback(HashMap<String, String> showDate) {    //年月日点击
        // Integer.parseInt throws NumberFormatException if a key is missing or not numeric, and
        // then the selection is left partly updated.
        selectedYear = Integer.parseInt(showDate.get("sYear"));
        selectedMonth = Integer.parseInt(showDate.get("sMonth"));
        selectedDay = Integer.parseInt(showDate.get("sDay"));
        LogUtils.i(logTag, "callback clickyear selectedDay=" + selectedYear + "," + selectedMonth + "," + selectedDay);
        updateCalendarInfo();
    }

    @Override
    public void callback() {    //月份变化

        if (!skipNextCallback) {
            skipNextCallback = true;
        } else {
            // The entry for day "01" describes the month the calendar has just loaded; without it
            // there is no year or month to select, so the call does nothing.
            if (CalendarChinese.getDayMapInfo().get(padTwoDigits(1)) == null) {
                return;
            }
            // For example, if the start date was the 15th of month 3 and the user pages to month
            // 4, the selection becomes day 1 of month 4. Paging back to month 3 of the start year
            // restores day 15.
            if (CalendarChinese.getDayMapInfo().get(padTwoDigits(1)).getsYear() == initYear) {
                //如果正在加载的月份的年份，恰巧为当前年份
                if (CalendarChinese.getDayMapInfo().get(padTwoDigits(1)).getsMonth() == initMonth) {
                    //如果正在加载的月份，恰巧为当前月份,则初始化日期为初始值
                    selectedDay = initDay;
                    selectedYear = initYear;
                    selectedMonth = initMonth;
                } else {
                    //选择为当前月份第一天
                    selectedDay = 1;
                    selectedYear = CalendarChinese.getDayMapInfo().get(padTwoDigits(1)).getsYear();
                    selectedMonth = CalendarChinese.getDayMapInfo().get(padTwoDigits(1)).getsMonth();
                }
            } else {
                //选择为当前月份第一天
                selectedDay = 1;
                selectedYear = CalendarChinese.getDayMapInfo().get(padTwoDigits(1)).getsYear();
                selectedMonth = CalendarChinese.getDayMapInfo().get(padTwoDigits(1)).getsMonth();
            }
            LogUtils.i(logTag, "showCalendarInfo callback init=" + selectedYear + "," + selectedMonth + "," + selectedDay
                    + "  " + CalendarChinese.getDayMapInfo().get(padTwoDigits(1)).getsMonth());
            updateCalendarInfo();
        }
    }

    /**
     * Makes the keys used by the day map and the stem-branch date string; 7 gives "07" and 12
     * gives "12".
     */
    public final String padTwoDigits(int day) {
        if (day < 10) {
            return "0" + day;
        } else {
            return day + "";
        }
    }

    public final void updateCalendarInfo() {
        LogUtils.i(logTag, "showCalendarInfo =" + selectedYear + "," + selectedMonth + "," + selectedDay);
        // The map is keyed only by day of month, so this reads the selected day of whichever month
        // CalendarChinese last loaded.
        TodayInfo todayInfo = CalendarChinese.getDayMapInfo().get(padTwoDigits(selectedDay));
        if (todayInfo == null) {
            LogUtils.i(logTag, "showCalendarInfo todayInfo = null");
            return;
        }
        // A null view means the bindings are gone, so the text updates below would fail.
        if (solarWeekofdayTv == null) {
            LogUtils.i(logTag, "showCalendarInfo solarWeekofdayTv = null");
            return;
        }
        solarYearmonthTv.setText(todayInfo.getsYear() + "年 " + todayInfo.getsMonth() + "月");
        solarWeekTv.setText(cn.belrovio.utils.calender.CalendarChinese.getChineseZodiac(Integer.parseInt(todayInfo.getlYear())) + " " + todayInfo.getlMonthName());
        solarWeekofdayTv.setText("星期" + todayInfo.getWeek());
        solarDayTv.setText(todayInfo.getsDay() + "");
        String yinliting;
        // A non-zero leap flag puts "闰" in front of the lunar month and day text.
        if (todayInfo.getIsleap() == 0) {
            yinliting = todayInfo.getYinmonth() + todayInfo.getlDayName();
        } else {
            yinliting = "闰" + todayInfo.getYinmonth() + todayInfo.getlDayName();
        }
        lunarDayTv.setText(yinliting);
        String xingsuStr = todayInfo.getWxDay() + todayInfo.getXin_su() + todayInfo.getJi_xiong() +
                " ● 冲" +
                todayInfo.getChong_animal();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone tz = TimeZone.getTimeZone("GMT+08");
        sdf.setTimeZone(tz);
        // The wall-clock time is always formatted in GMT+08, whatever the device's time zone.
        String currentSystemTime = sdf.format(new Date(System.currentTimeMillis()));
        LogUtils.d(logTag, "stemBranch xx " + currentSystemTime);
        //除了干支其他信息为当前选中日期的信息 干支为选中日期+当前时分秒 的信息
        String stemBranchTime = selectedYear + "-" + padTwoDigits(selectedMonth) + "-" + padTwoDigits(selectedDay) + currentSystemTime.substring(10, currentSystemTime.length());
        // An exception anywhere in this block ends the update with no message, and any view not
        // yet set keeps its earlier text.
        try {
            StemBranchPair pair = DateStemBranchUtils.SimpleCalStemBranch(stemBranchTime);
            LogUtils.d(logTag, "stemBranch xx time " + stemBranchTime);
            LogUtils.d(logTag, "stemBranch xx " + GsonUtils.toJson(pair));

            lunarYearmonthTv.setText(pair.getYearMonth() + "  " + xingsuStr);

            // The day stem-branch text is used as a key into the CalendarLookup table once "日" is
            // removed, and lucky hours are shown only when the key is found.
            String dayStemBranch = pair.getDayStemBranch().replace("日", "").trim();
            String jiXiongShiChen = CalendarLookup.getJiXiong().get(dayStemBranch);
            if (jiXiongShiChen != null) {
                showLuckyHours(jiXiongShiChen);
            }
        } catch (Exception e) {

        }
    }

    //匹配好的吉时，显示到控件
    public final void showLuckyHours(String jiXiongShiChen) {
        //当前时区
        Time t = new Time();
        // Time.setToNow uses the device's default time zone, not the GMT+08 used for the
        // stem-branch time.
        t.setToNow();
        int hour = t.hour; // 当前的时
        //吉时 凶时
        List<String>[] jiXiongStringArray = CalendarLookup.getJiXiongStringArray(jiXiongShiChen);
        List<String> jiLists = jiXiongStringArray[0];
        List<String> xiongLists = jiXiongStringArray[1];

        //按时辰匹配
        String current = CalendarLookup.getShichengName(hour); // 当前的时辰

        String everydayInfo = "吉时： " + jiLists + activity2.getResources().getString(R.string.xiong) + xiongLists;
        // List.toString prints [A, B] as "[A, B]", and this strips it to "A B" so that each hour
        // name can be found as plain text.
        everydayInfo = everydayInfo.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll(",", "").trim();
        int currentHour = everydayInfo.indexOf(current);
        // If the current hour's name is not in the text, wuxingTv is not updated at all.
        if (currentHour < 0) return;

        String before = everydayInfo.substring(0, currentHour);
        // Only one character, at the first match, is colored red; any later match stays in the
        // primary text color.
        String currentStr = everydayInfo.substring(currentHour, currentHour + 1);
        String after = everydayInfo.substring(currentHour + 1);

        SpanUtils.with(wuxingTv)
                .append(before).setForegroundColor(activity2.getResources().getColor(R.color.text_primary))
                .append(currentStr).setForegroundColor(activity2.getResources().getColor(R.color.red))
                .append(after).setForegroundColor(activity2.getResources().getColor(R.color.text_primary))
                .create();

    }
}
