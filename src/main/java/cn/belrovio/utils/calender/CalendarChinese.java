package cn.belrovio.utils.calender;

/** Chinese-calendar names. */
public class CalendarChinese {
    /** The zodiac animal of a (lunar) year, e.g. 2024 → 龙. */
    public static String getChineseZodiac(int year) {
        return LunarCalendarFestivalUtils.animals[((year - 4) % 12 + 12) % 12];
    }
}
