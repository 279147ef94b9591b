package cn.belrovio.utils.calender;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Chinese lunar calendar (ICU's ChineseCalendar, China time) and solar-term months of Gregorian
 * dates given as "yyyy-MM-dd".
 */
public class LunarCalendarFestivalUtils {
    public static final String[] animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    private static int[] ymd(String date) {
        String[] parts = date.trim().split("-");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    private static ChineseCalendar chinese(String date) {
        int[] d = ymd(date);
        GregorianCalendar g = new GregorianCalendar(TimeZone.getTimeZone("GMT+08"));
        g.clear();
        g.set(d[0], d[1] - 1, d[2], 12, 0, 0);
        ChineseCalendar c = new ChineseCalendar(android.icu.util.TimeZone.getTimeZone("GMT+08"));
        c.setTimeInMillis(g.getTimeInMillis());
        return c;
    }

    /** The lunar date as "year-month-day", the year numbered like the Gregorian one (2024 = 甲辰). */
    public static String toLunarCalendar(String date) {
        ChineseCalendar c = chinese(date);
        return (c.get(ChineseCalendar.EXTENDED_YEAR) - 2637) + "-" + (c.get(ChineseCalendar.MONTH) + 1) + "-" + c.get(ChineseCalendar.DAY_OF_MONTH);
    }

    /** The lunar month and day as shown in calendars, e.g. 正月初一, 闰四月廿三, 腊月三十. */
    public static String getLunarCalendar(String date) {
        ChineseCalendar c = chinese(date);
        int day = c.get(ChineseCalendar.DAY_OF_MONTH);
        String dayText = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : DAY_TENS[day / 10] + DIGITS[day % 10];
        return (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[c.get(ChineseCalendar.MONTH)] + "月" + dayText;
    }

    /**
     * The sun's apparent longitude in degrees at the end (24:00 China time) of the day, by the
     * low-precision solar formula (error about 0.01°).
     */
    private static double sunLongitude(int year, int month, int day) {
        int a = (14 - month) / 12, y = year + 4800 - a, m = month + 12 * a - 3;
        long jdn = day + (153L * m + 2) / 5 + 365L * y + y / 4 - y / 100 + y / 400 - 32045;
        double jd = jdn - 0.5 + 16.0 / 24;
        double t = (jd - 2451545.0) / 36525;
        double l0 = 280.46646 + 36000.76983 * t;
        double mr = Math.toRadians(357.52911 + 35999.05029 * t);
        double c = (1.914602 - 0.004817 * t) * Math.sin(mr) + (0.019993 - 0.000101 * t) * Math.sin(2 * mr) + 0.000289 * Math.sin(3 * mr);
        double lambda = l0 + c - 0.00569 - 0.00478 * Math.sin(Math.toRadians(125.04 - 1934.136 * t));
        return ((lambda % 360) + 360) % 360;
    }

    /** The solar-term month of the date: 1 from 立春 (寅 month), 2 from 惊蛰, ... 12 from 小寒. */
    public static int getLunarTermMonth(String date) {
        int[] d = ymd(date);
        double fromSpring = ((sunLongitude(d[0], d[1], d[2]) - 315) % 360 + 360) % 360;
        return (int) (fromSpring / 30) + 1;
    }

    /** The year whose 立春 began the date's solar-term year: the Gregorian year before for January and early February. */
    public static int getLunarTermYear(String date) {
        int[] d = ymd(date);
        return d[1] <= 2 && getLunarTermMonth(date) >= 11 ? d[0] - 1 : d[0];
    }

    /** The index of value in arr, or -1. */
    public static int printArray(String[] arr, String value) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
