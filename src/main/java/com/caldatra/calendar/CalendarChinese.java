/*
 * Builds Chinese calendar data for the days of a solar month with the lunar library
 * com.nlf.calendar. loadMonth walks every day of the month, has getTodayInfo build each day, then
 * swaps the new map into the shared static dayMapInfo that getDayMapInfo returns. getTodayInfo
 * converts the solar date to its lunar date and fills a TodayInfo with the lunar date,
 * stem-branch, na-yin, mansion, clash, festivals, solar term and the advised and warned
 * activities, joining each list with spaces.
 */
package com.caldatra.calendar;

import com.caldatra.calendar.bean.TodayInfo;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chinese calendar facts of the days of one solar month: lunar date, stem-branch, na-yin, lunar
 * mansion, clash, festivals, solar terms and what the almanac advises for and against.
 */
public class CalendarChinese {

    /**
     * The days of the month CalendarView shows last, keyed "01".."31".
     */
    private static Map<String, TodayInfo> dayMapInfo = new HashMap<>();

    public static Map<String, TodayInfo> getDayMapInfo() {
        return dayMapInfo;
    }

    /**
     * Makes the given month (1-12) the one getDayMapInfo() describes.
     */
    public static Map<String, TodayInfo> loadMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the time fields so only the date set next counts; set must run before
        // getActualMaximum, e.g. set(2024, 1, 1) gives 29 days for February 2024.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Map<String, TodayInfo> map = new HashMap<>();
        for (int day = 1; day <= days; day++) {
            // Keys are padded to two digits: day 7 becomes "07", day 15 stays "15".
            map.put((day < 10 ? "0" : "") + day, getTodayInfo(year, month, day));
        }
        // The field is replaced only after the map is complete, so getDayMapInfo returns either
        // the old month or the whole new one.
        dayMapInfo = map;
        return map;
    }

    public static TodayInfo getTodayInfo(int year, int month, int day) {
        Solar solar = Solar.fromYmd(year, month, day);
        Lunar lunar = solar.getLunar();
        TodayInfo info = new TodayInfo();
        info.setsYear(year);
        info.setsMonth(month);
        info.setsDay(day);
        info.setWeek(solar.getWeekInChinese());
        int lunarMonth = lunar.getMonth();
        // A leap month is negative; its name gets the 闰 from the callers.
        info.setIsleap(lunarMonth < 0 ? 1 : 0);
        info.setlYear(String.valueOf(lunar.getYear()));
        // abs drops the leap sign, so leap month -4 is stored as "4".
        info.setlMonth(String.valueOf(Math.abs(lunarMonth)));
        info.setlDay(String.valueOf(lunar.getDay()));
        info.setYinmonth(LunarUtil.MONTH[Math.abs(lunarMonth)] + "月");
        info.setlDayName(lunar.getDayInChinese());
        // The signed month is passed, so a leap month's own day count is looked up.
        int monthDays = LunarMonth.fromYm(lunar.getYear(), lunarMonth).getDayCount();
        // A 30-day lunar month is marked 大, any other count 小.
        info.setlMonthName(lunar.getMonthInChinese() + "月" + (monthDays == 30 ? "大" : "小"));
        info.setcYear(lunar.getYearInGanZhi());
        info.setcMonth(lunar.getMonthInGanZhi());
        info.setcDay(lunar.getDayInGanZhi());
        info.setWxYear(lunar.getYearNaYin());
        info.setWxMonth(lunar.getMonthNaYin());
        info.setWxDay(lunar.getDayNaYin() + " ");
        info.setXin_su(lunar.getXiu() + lunar.getZheng() + lunar.getAnimal());
        info.setJi_xiong("(" + lunar.getXiuLuck() + ")");
        info.setChong_animal(lunar.getDayChongShengXiao());
        info.setXiong_ji_shi_cheng(lunar.getDayTianShen() + lunar.getDayTianShenLuck());
        info.setSolarFestival(join(solar.getFestivals()));
        info.setLunarFestival(join(lunar.getFestivals()));
        // The week festival is always left empty.
        info.setWeekFestival("");
        info.setSolarTerms(lunar.getJieQi());
        info.setYi(join(lunar.getDayYi()));
        info.setJi(join(lunar.getDayJi()));
        return info;
    }

    private static String join(List<String> list) {
        // An empty list gives an empty string.
        return String.join(" ", new ArrayList<>(list));
    }
}
