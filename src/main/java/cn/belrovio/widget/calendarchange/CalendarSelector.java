package cn.belrovio.widget.calendarchange;

import android.app.Activity;

/** The calendar screen's date picker: the same Gregorian picker and callback as CalendarSelectorSolar. */
public class CalendarSelector extends CalendarSelectorSolar {
    public CalendarSelector(Activity activity, int year, int month, int day, ICalendarSelectorCallBack callBack) {
        super(activity, year, month, day, callBack);
    }
}
