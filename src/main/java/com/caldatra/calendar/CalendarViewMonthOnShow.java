package com.caldatra.calendar;

/**
 * Told after CalendarView has shown a month; CalendarChinese.getDayMapInfo() then holds that month.
 */
public interface CalendarViewMonthOnShow {

    void callback();
}
