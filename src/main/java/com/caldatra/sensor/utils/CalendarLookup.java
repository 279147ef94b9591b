package com.caldatra.sensor.utils;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lucky and unlucky two-hour periods (时辰) of a day. Which of the twelve periods are lucky (黄道)
 * follows from the day's stem-branch.
 */
public class CalendarLookup {

    private static final String SHICHEN = "子丑寅卯辰巳午未申酉戌亥";

    private static Map<String, String> jiXiong;

    /**
     * Day stem-branch (e.g. "甲子") to the luck of its twelve periods, e.g. "子吉 丑吉 寅凶 ...".
     */
    public static synchronized Map<String, String> getJiXiong() {
        if (jiXiong == null) {
            Map<String, String> map = new HashMap<>();
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(2000, Calendar.JANUARY, 1);
            // Sixty days in a row meet every stem-branch once.
            for (int i = 0; i < 60; i++) {
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
                StringBuilder hours = new StringBuilder();
                for (int hour = 0; hour < 24; hour += 2) {
                    Lunar time = Solar.fromYmdHms(year, month, day, hour, 0, 0).getLunar();
                    hours.append(time.getTimeZhi()).append(time.getTimeTianShenLuck()).append(hour < 22 ? " " : "");
                }
                map.put(lunar.getDayInGanZhi(), hours.toString());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            jiXiong = map;
        }
        return jiXiong;
    }

    /**
     * Splits a getJiXiong() text into [0] the lucky periods and [1] the unlucky ones, e.g. "子", "丑".
     */
    @SuppressWarnings("unchecked")
    public static List<String>[] getJiXiongStringArray(String jiXiongShiChen) {
        List<String> ji = new ArrayList<>();
        List<String> xiong = new ArrayList<>();
        for (String piece : jiXiongShiChen.trim().split("\\s+")) {
            if (piece.length() < 2) {
                continue;
            }
            if (piece.endsWith("吉")) {
                ji.add(piece.substring(0, 1));
            } else {
                xiong.add(piece.substring(0, 1));
            }
        }
        return new List[]{ji, xiong};
    }

    /**
     * The period an hour (0-23) falls in: 23 and 0 are 子, 1 and 2 are 丑, and so on.
     */
    public static String getShichengName(int hour) {
        return String.valueOf(SHICHEN.charAt(((hour + 1) / 2) % 12));
    }
}
