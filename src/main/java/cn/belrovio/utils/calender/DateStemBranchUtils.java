package cn.belrovio.utils.calender;

import stembranch.StemBranchPair;

import cn.hutool.core.date.CalendarUtil;
import cn.hutool.core.date.DateException;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.format.GlobalCustomFormat;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateStemBranchUtils {
    public static final String NORM_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static final String NORM_DATE_PATTERN = "yyyy-MM-dd";

    public static StemBranchPair SimpleCalStemBranch(String dateTime){
        DateTime dateTime1 = parse(dateTime, NORM_DATETIME_PATTERN);
        String format = format(dateTime1, NORM_DATE_PATTERN);
        String calender =  LunarCalendarFestivalUtils.toLunarCalendar(format);
        String lunarCalendar =  LunarCalendarFestivalUtils.getLunarCalendar(format);
        String yStemBranch = calYearStemBranch(Integer.parseInt(calender.split("-")[0]));
        String mStemBranch = calMonthStemBranch(LunarCalendarFestivalUtils.getLunarTermYear(format),LunarCalendarFestivalUtils.getLunarTermMonth(format));
        String dStemBranch = calDayStemBranch(format);
        int dayIndex = LunarCalendarFestivalUtils.printArray(HEAVENLY_STEM, dStemBranch.substring(0, 1));
        String hStemBranch = calHourStemBranch(hour(dateTime1, true),dayIndex);
        StemBranchPair stemBranchPair = new StemBranchPair();
        stemBranchPair.setLunarCalendar(lunarCalendar);
        stemBranchPair.setYearStemBranch(yStemBranch);
        stemBranchPair.setMonthStemBranch(mStemBranch);
        stemBranchPair.setDayStemBranch(dStemBranch);
        stemBranchPair.setHourStemBranch(hStemBranch);
        stemBranchPair.setFullText(yStemBranch.substring(0,2)+"年 "+mStemBranch+" "+dStemBranch+" "+hStemBranch);
        return stemBranchPair;
    }

    /**
     * 计算干支
     * @param dateTime 日期时间 yyyy-MM-dd HH:mm:ss
     * @return 农历日期及年月日时干支
     */
    public static String calStemBranch(String dateTime){
        DateTime dateTime1 = parse(dateTime, NORM_DATETIME_PATTERN);
        String format = format(dateTime1, NORM_DATE_PATTERN);
        String calender =  LunarCalendarFestivalUtils.toLunarCalendar(format);
        String lunarCalendar =  LunarCalendarFestivalUtils.getLunarCalendar(format);
        String yStemBranch = calYearStemBranch(Integer.parseInt(calender.split("-")[0]));
        String mStemBranch = calMonthStemBranch(LunarCalendarFestivalUtils.getLunarTermYear(format),LunarCalendarFestivalUtils.getLunarTermMonth(format));
        String dStemBranch = calDayStemBranch(format);
        int dayIndex = LunarCalendarFestivalUtils.printArray(HEAVENLY_STEM, dStemBranch.substring(0, 1));
        String hStemBranch = calHourStemBranch(hour(dateTime1, true),dayIndex);
        return lunarCalendar+" "+yStemBranch+mStemBranch+dStemBranch+" "+hStemBranch;
    }
    //按给定格式解析日期字符串
    public static DateTime parse(String dateStr, String... parsePatterns) throws DateException {
        Date obj = CalendarUtil.parseByPatterns(dateStr, parsePatterns).getTime();
        return new DateTime(obj);
    }

    public static String format(Date date, String format) {
        if (null == date || isBlank(format)) {
            return null;
        }
        if (GlobalCustomFormat.isCustomFormat(format)) {
            return GlobalCustomFormat.format(date, format);
        }
        return format(date, DateUtil.newSimpleFormat(format, null, date instanceof DateTime ? ((DateTime) date).getTimeZone() : null));
    }
    /**
     * 用给定的DateFormat格式化日期
     * @param date 日期
     * @param format 日期格式
     * @return 格式化后的字符串
     */
    public static String format(Date date,DateFormat format) {
        return (null != format && null != date) ? format.format(date) : null;
    }

    public static boolean isBlank(CharSequence str) {
        int length;
        if ((str == null) || ((length = str.length()) == 0)) {
            return true;
        }

        for (int i = 0; i < length; i++) {
            // 只要有一个非空字符即为非空字符串
            if (false == isBlankChar(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isBlankChar(char c) {
        return isBlankChar((int) c);
    }

    public static boolean isBlankChar(int c) {
        //Character.isWhitespace 是否是空格字符，在指定范围内的视为是空格字符[\t \n \x0B \f \r]
        return Character.isWhitespace(c)
                || Character.isSpaceChar(c)
                || c == '\ufeff'
                || c == '\u202a'
                || c == '\u0000'
                || c == '\u3164'
                || c == '\u2800'
                || c == '\u180E';
    }

    public static int year(Date date){
        return DateTime.of(date).year();
    }

    public static int month(Date date){
        return DateTime.of(date).month();
    }



    public static int dayOfMonth(Date date){
        return DateTime.of(date).dayOfMonth();
    }

    /**
     * 获取小时
     *
     * @param date      日期
     * @param is24Hours 是否24小时制
     * @return 小时
     */
    public static int hour(Date date, boolean is24Hours){
        return DateTime.of(date).hour(is24Hours);
    }

    public static void main(String[] args) {

    }

    private static int centuryFromYear(int year, int month){
        if (((year % 100) == 0) && (month < 3)) return (year / 100); //整百年的1、2月仍归入上一世纪
        else return (year / 100) + 1;
    }

    private static int getCenturyConstant(int year, int month){
        int temp = centuryFromYear(year, month);
        int constant = 0;
        if (temp <= 16){
            constant = ((temp - 16) * 45 + 22);
        }
        if (temp > 16){
            constant = ((temp - 17) * 44 + ((temp - 17) / 4) - 3);
        }
        return constant;
    }

    public static int containsSpecialDuration(int year, int month, int day){
        if (month < 3) month += 12;
        if (year > 1600 || year < 1582){
            return 0;
        }else if (year == 1582){
            if ((month * 100) + day < 1015) return 0;
            else return 10;
        }else if (year == 1599){
            if ((month * 100) + day > 1429) return 0;
            else return 10;
        }else{
            return 10;
        }
    }

    public static int getStemsBranch(Date date){
        int month = month(date) + 1, year = year(date);
        //1、2月按上一年的13、14月计算
        int monthIndex = month;
        if (month < 3) monthIndex += 12;
        String yearString = String.valueOf(year);
        int century = 0;
        int yearOfCentury = 0;
        if (month < 3){
            if ((year % 100) == 0){
                yearString = "99";
                yearOfCentury = Integer.parseInt(yearString);
            }else{
                yearOfCentury = Integer.parseInt(yearString.substring(2)) - 1;
            }
        }else{
            yearOfCentury = Integer.parseInt(yearString.substring(2));
        }
        int p1 = yearOfCentury / 4;
        century = yearOfCentury % 4;
        int lunarYear = 5 * (3 * p1 + century) + 6 * p1;
        int lunarMonth = (3 * monthIndex - 7) / 5 + (int)((Math.pow(-1, monthIndex) + 1) / 2.0 * 30);
        int	lunarDay = dayOfMonth(date);
        int result = (lunarYear + lunarMonth + lunarDay + (getCenturyConstant(year, month) % 60) - containsSpecialDuration(year, month, dayOfMonth(date))) % 60;
        return (result != 0) ? result : 60;
    }

    public static final String[] HEAVENLY_STEM={"甲","乙","丙","丁","戊","己","庚","辛","壬","癸"};
    public static final String[] EARTHLY_BRANCHES={"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"};
    /**
     * 计算年干支
     * @param year 农历年
     * @return 年干支及生肖
     */
    public static String calYearStemBranch(int year){
        String s = String.valueOf(year);
        int y = Integer.parseInt(s.substring(s.length() - 1));
        y = y<=3?y+10-4:y-4;
        String yStemHead = HEAVENLY_STEM[y];
        y = (year+8)%12;
        String yStemTail = EARTHLY_BRANCHES[y];
        y = (year-4)%12;
        return  yStemHead+yStemTail+LunarCalendarFestivalUtils.animals[y]+"年";
    }
    /**
     * 计算月干支
     * @param year 农历年
     * @param month 农历月
     * @return 月干支
     */
    public static String calMonthStemBranch(int year,int month){
        String s = String.valueOf (year);
        int y = Integer.parseInt(s.substring(s.length() -1));
        if(y<=3){
            y = y +10;
        }
        y = (y - 3)*2+month;
        int stemHeadIndex = Integer.parseInt(String.valueOf(y).substring(String.valueOf(y).length()-1))-1;
        String stemHead = HEAVENLY_STEM[stemHeadIndex<0? 9: stemHeadIndex];
        int stemTail = (month>=11)?month-11:month+1;
        return stemHead+EARTHLY_BRANCHES[stemTail]+"月";
    }

    /**
     * 计算日干支
     * @param dateTime 日期 yyyy-MM-dd
     * @return 日干支
     */
    public static String calDayStemBranch(String dateTime){
            int i = Integer.valueOf(getStemsBranch(parse(dateTime, NORM_DATE_PATTERN)));
        List<String> stem = new ArrayList<>();
        int t =0;
        for (int j = 0; j <6; j++) {
            for (int k = 0; k < HEAVENLY_STEM.length; k++) {
                if((j*10+k)%12==0){
                    t=0;
                }
                stem.add(HEAVENLY_STEM[k]+EARTHLY_BRANCHES[t]);
                t++;
            }
        }
        //六十甲子
        String[] sInt = stem.toArray(new String[0]);
        return sInt[i-1]+"日";
    }

    public static final Integer[][] HOUR_ARRAY     = new Integer[][] { new Integer[] { 23, 1 }, new Integer[] { 1, 3 }, new Integer[] { 3, 5 }, new Integer[] { 5, 7 },
            new Integer[] { 7, 9 }, new Integer[] { 9, 11 }, new Integer[] { 11, 13 }, new Integer[] { 13, 15 },
            new Integer[] { 15, 17 }, new Integer[] { 17, 19 }, new Integer[] { 19, 21 }, new Integer[] { 21, 23 } };

    /**
     * @param hour 小时
     * @param day 日天干序号
     * @return 时干支
     * 子时	23:00~1:00
     * 丑时	1:00~3:00
     * 寅时	3:00~5:00
     * 卯时	5:00~7:00
     * 辰时	7:00~9:00
     * 巳时	9:00~11:00
     * 午时	11:00~13:00
     * 未时	13:00~15:00
     * 申时	15:00~17:00
     * 酉时	17:00~19:00
     * 戌时	19:00~21:00
     * 亥时	21:00~23:00
     */
    public static String calHourStemBranch(Integer hour,int day){
        int branchIndex = 0;
        for (int i = 1; i < HOUR_ARRAY.length; i++) {
            if (hour >= HOUR_ARRAY[i][0] && hour < HOUR_ARRAY[i][1]) branchIndex = i;
        }
        int number0 = 0;
        switch (day) {
            case 1:
            case 6:
                number0 = 2;
                break;
            case 2:
            case 7:
                number0 = 4;
                break;
            case 3:
            case 8:
                number0 = 6;
                break;
            case 4:
            case 9:
                number0 = 8;
                break;
            default:
                number0 = 0;
                break;

        }
        boolean isZi = hour >= 23; //23-24点是子时
        int n = number0 + branchIndex;
        if (isZi) n = n + 2;
        if (n > 9) n = n - 10;
        return HEAVENLY_STEM[n]+EARTHLY_BRANCHES[branchIndex]+"时";
    }


}
