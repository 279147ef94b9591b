package com.caldatra.calendar.bean;

/**
 * One day of the calendar: the solar date, the lunar date and the almanac entries of that day.
 */
public class TodayInfo extends cn.belrovio.utils.calender.TodayInfo {
}
