/*
 * Unchangeable date message for the calendar: the constructor sets year, month and day once,
 * getters read them back, and the object is Serializable.
 */
package cn.belrovio.event;

import java.io.Serializable;

/** The calendar is to show this date (month 1-based). */
public class CalendarEvent<T> implements Serializable {
    private int year;
    private int month;
    private int day;

    public CalendarEvent(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
