/*
 * Draws a seven-column month grid under a weekday header and turns taps and horizontal flings into
 * day selection and month changes. showMonth is the one place the shown month changes. It stores
 * the year, the 0-based month and the selected day, loads that month's lunar data into
 * CalendarChinese, requests a redraw and posts the show callback. onDraw and onDayTapped share the
 * same layout arithmetic (firstWeekday, daysInMonth, weekRowHeight, cellHeight), so the cell drawn
 * for a day is the cell a tap on it resolves to.
 */
package com.caldatra.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caldatra.calendar.bean.TodayInfo;

import java.util.Calendar;
import java.util.HashMap;

/**
 * A month grid: a row of weekday names, then the days of the shown month, each with its lunar day,
 * or its festival or solar term in colour. Today has a filled circle and the selected day a light
 * one. A tap selects a day and tells CalendarViewMonthOnSingleClicked; a horizontal swipe shows the
 * next or previous month and, once it is shown, tells CalendarViewMonthOnShow.
 */
public class CalendarView extends View {

    /**
     * Index 0 is Sunday, matching the column that firstWeekday gives Sunday.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private CalendarViewMonthOnSingleClicked singleClicked;
    private CalendarViewMonthOnShow monthOnShow;

    private int showYear;
    /**
     * 0-11, as in java.util.Calendar.
     */
    private int showMonth;
    /**
     * Day of the shown month that gets the light circle; showMonth sets it, a fling resets it to 1
     * and a valid tap replaces it.
     */
    private int selectedDay;
    /**
     * Today's date is read only here and in showToday; onDraw compares the shown month against
     * these to place the filled circle.
     */
    private int todayYear;
    private int todayMonth;
    private int todayDay;

    private final Paint solarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * Height of the weekday header row; day rows start below it, and taps inside it are ignored.
     */
    private final float weekRowHeight;

    public CalendarView(Context context) {
        super(context);
        solarPaint.setTextAlign(Paint.Align.CENTER);
        solarPaint.setTextSize(getResources().getDimension(R.dimen.calendarViewMonth_solarSize));
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setTextSize(getResources().getDimension(R.dimen.calendarViewMonth_nongSize));
        weekPaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(getResources().getDimension(R.dimen.calendarViewMonth_capSize));
        weekPaint.setColor(0xFF888888);
        weekRowHeight = getResources().getDimension(R.dimen.calendar_view_big_margin) * 2;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event makes the detector keep tracking the gesture;
                // otherwise no tap or fling would be reported.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onDayTapped(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only flings that move more horizontally than vertically change the month; e1 can
                // be null when the detector never saw the down event.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                Calendar calendar = Calendar.getInstance();
                // Clearing drops the time fields, and adding a month from day 1 lets Calendar
                // carry the year, so month 11 plus one gives month 0 of the next year.
                calendar.clear();
                calendar.set(showYear, showMonth, 1);
                calendar.add(Calendar.MONTH, e2.getX() < e1.getX() ? 1 : -1);
                // The newly shown month opens with day 1 selected.
                showMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
                return true;
            }
        });
        Calendar today = Calendar.getInstance();
        todayYear = today.get(Calendar.YEAR);
        todayMonth = today.get(Calendar.MONTH);
        todayDay = today.get(Calendar.DAY_OF_MONTH);
        showMonth(todayYear, todayMonth, todayDay);
    }

    public void setCalendarViewMonthOnSingleClicked(CalendarViewMonthOnSingleClicked singleClicked) {
        this.singleClicked = singleClicked;
    }

    public void setCalendarViewMonthOnShow(CalendarViewMonthOnShow monthOnShow) {
        this.monthOnShow = monthOnShow;
    }

    /**
     * Shows the current month with today selected.
     */
    public void showToday() {
        Calendar today = Calendar.getInstance();
        todayYear = today.get(Calendar.YEAR);
        todayMonth = today.get(Calendar.MONTH);
        todayDay = today.get(Calendar.DAY_OF_MONTH);
        showMonth(todayYear, todayMonth, todayDay);
    }

    /**
     * Shows the month of the given date (month 0-11) with that day selected.
     */
    public void ShowBydateChanged(int year, int month, int day) {
        showMonth(year, month, day);
    }

    private void showMonth(int year, int month, int day) {
        showYear = year;
        showMonth = month;
        selectedDay = day;
        // The loader is given the month as 1-12, so the 0-based field is shifted by one.
        CalendarChinese.loadMonth(year, month + 1);
        invalidate();
        // The listener learns of the month after this call has returned, as after a redraw.
        post(new Runnable() {
            @Override
            public void run() {
                if (monthOnShow != null) {
                    monthOnShow.callback();
                }
            }
        });
    }

    /**
     * Column of day 1: DAY_OF_WEEK runs from 1 (Sunday) to 7, so Sunday gives 0 and Saturday 6.
     */
    private int firstWeekday() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(showYear, showMonth, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(showYear, showMonth, 1);
        // getActualMaximum gives 28 to 31 for the shown month, including a leap February.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private float cellHeight() {
        return getResources().getDimension(R.dimen.calendar_view_canvas_size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored; six rows always fit, since the worst case (day 1 in column 6
        // of a 31-day month) ends at index 36, which is row 5.
        setMeasuredDimension(width, (int) (weekRowHeight + cellHeight() * 6));
    }

    private void onDayTapped(float x, float y) {
        // A zero width would make the column arithmetic divide by zero, so taps before layout are
        // dropped.
        if (y < weekRowHeight || getWidth() == 0) {
            return;
        }
        int column = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - weekRowHeight) / cellHeight());
        // Inverse of onDraw's cell index: with firstWeekday 3, row 0 column 3 gives day 1, while
        // column 2 gives 0 and is dropped as a blank cell.
        int day = row * 7 + column - firstWeekday() + 1;
        if (day < 1 || day > daysInMonth()) {
            return;
        }
        selectedDay = day;
        invalidate();
        if (singleClicked != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("sYear", String.valueOf(showYear));
            // The listener receives the month as 1-12, not the 0-based field.
            map.put("sMonth", String.valueOf(showMonth + 1));
            map.put("sDay", String.valueOf(day));
            singleClicked.callback(map);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The month swipes belong to the grid, not to a pager or scroll view around it.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Events the detector does not consume fall through to the default View handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * (i + 0.5f), weekRowHeight * 0.65f, weekPaint);
        }
        int first = firstWeekday();
        int days = daysInMonth();
        // The circle fits the smaller cell side with a small margin to spare; it is drawn before
        // the text so the numbers stay on top.
        float radius = Math.min(cellWidth, cellHeight) / 2 - getResources().getDimension(R.dimen.calendar_view_small_margin);
        for (int day = 1; day <= days; day++) {
            int index = first + day - 1;
            float centerX = cellWidth * (index % 7 + 0.5f);
            // index / 7 is the row and index % 7 the column; e.g. with first = 5, day 3 has index
            // 7, which is row 1, column 0.
            float top = weekRowHeight + cellHeight * (index / 7);
            float centerY = top + cellHeight / 2;
            boolean isToday = showYear == todayYear && showMonth == todayMonth && day == todayDay;
            // Today's filled circle takes precedence, so the light selection circle is drawn only
            // on other days.
            if (isToday) {
                circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.current_day_background));
                canvas.drawCircle(centerX, centerY, radius, circlePaint);
            } else if (day == selectedDay) {
                circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.select_day_background));
                canvas.drawCircle(centerX, centerY, radius, circlePaint);
            }
            solarPaint.setColor(isToday ? ContextCompat.getColor(getContext(), R.color.current_day_color) : 0xFF333333);
            // drawText places the baseline, so the day number sits just above the cell centre and
            // the lunar line below it.
            canvas.drawText(String.valueOf(day), centerX, centerY - getResources().getDimension(R.dimen.calendar_view_small_margin), solarPaint);

            // The day map is keyed by a two-digit day such as "05"; a missing entry leaves the
            // lunar line empty.
            TodayInfo info = CalendarChinese.getDayMapInfo().get((day < 10 ? "0" : "") + day);
            String lunarText = "";
            int lunarColor = 0xFF888888;
            if (info != null) {
                // Priority is lunar festival, then solar festival, then solar term, then the lunar
                // month on its first day, else the lunar day name; only the first space-separated
                // word of a festival is shown.
                if (!info.getLunarFestival().isEmpty()) {
                    lunarText = info.getLunarFestival().split(" ")[0];
                    lunarColor = ContextCompat.getColor(getContext(), R.color.lunar_festival_color);
                } else if (!info.getSolarFestival().isEmpty()) {
                    lunarText = info.getSolarFestival().split(" ")[0];
                    lunarColor = ContextCompat.getColor(getContext(), R.color.solar_festival_color);
                } else if (!info.getSolarTerms().isEmpty()) {
                    lunarText = info.getSolarTerms();
                    lunarColor = ContextCompat.getColor(getContext(), R.color.solar_terms_color);
                } else if ("初一".equals(info.getlDayName())) {
                    // The first day of a lunar month shows the month instead.
                    lunarText = (info.getIsleap() == 0 ? "" : "闰") + info.getYinmonth();
                } else {
                    lunarText = info.getlDayName();
                }
            }
            // On today's cell the lunar line is white whatever its priority colour, drawn over the
            // filled circle.
            if (isToday) {
                lunarColor = ContextCompat.getColor(getContext(), R.color.white_color);
            }
            lunarPaint.setColor(lunarColor);
            // The lunar baseline is one text height plus the small margin below the centre.
            canvas.drawText(lunarText, centerX, centerY + lunarPaint.getTextSize() + getResources().getDimension(R.dimen.calendar_view_small_margin), lunarPaint);
        }
    }
}
