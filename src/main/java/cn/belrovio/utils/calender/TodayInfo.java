/*
 * Holds one day's calendar data as a mutable bean: three int fields and many String fields. Each
 * has a plain getter and setter that store and return the value with no checks or conversion, plus
 * a toString that prints most of the fields for logging.
 */
package cn.belrovio.utils.calender;

public class TodayInfo {

    /**
     * The int fields start at 0 and the String fields at null until a setter runs, so a partly
     * filled instance reports 0 or null for the rest.
     */
    private int sYear;
    private int sMonth;
    private int sDay;
    /**
     * week is an independent String. Nothing derives it from, or keeps it consistent with, the
     * sYear, sMonth and sDay fields.
     */
    private String week;
    private String lYear;
    private String lMonth;
    private String lDay;
    private String lDayName;
    private String yinmonth;
    private String lMonthName;
    /**
     * Kept as an int rather than a boolean. The class puts no limit on its value.
     */
    private int isleap;
    private String cYear;
    private String cMonth;
    private String cDay;
    private String ji_xiong;
    private String wxYear;
    private String wxMonth;
    private String wxDay;
    private String xin_su;
    private String chong_animal;
    private String xiong_ji_shi_cheng;
    private String solarFestival;
    private String lunarFestival;
    private String weekFestival;
    private String solarTerms;
    //宜、忌
    private String yi;
    private String ji;

    /**
     * yi and ji have accessors but are left out of toString, so logged output never shows them.
     */
    public void setYi(String yi) {
        this.yi = yi;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getYi() {
        return yi;
    }

    public String getJi() {
        return ji;
    }

    /**
     * Accessor names keep the field name unchanged after get or set, as in getsYear and getlMonth.
     * Callers and any reflection-based mapping must use these exact spellings.
     */
    public int getsYear() {
        return sYear;
    }

    public void setsYear(int sYear) {
        this.sYear = sYear;
    }

    public int getsMonth() {
        return sMonth;
    }

    public void setsMonth(int sMonth) {
        this.sMonth = sMonth;
    }

    public int getsDay() {
        return sDay;
    }

    public void setsDay(int sDay) {
        this.sDay = sDay;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getlYear() {
        return lYear;
    }

    public void setlYear(String lYear) {
        this.lYear = lYear;
    }

    public String getlMonth() {
        return lMonth;
    }

    public void setlMonth(String lMonth) {
        this.lMonth = lMonth;
    }

    public String getlDay() {
        return lDay;
    }

    public void setlDay(String lDay) {
        this.lDay = lDay;
    }

    public String getlDayName() {
        return lDayName;
    }

    public void setlDayName(String lDayName) {
        this.lDayName = lDayName;
    }

    public String getYinmonth() {
        return yinmonth;
    }

    public void setYinmonth(String yinmonth) {
        this.yinmonth = yinmonth;
    }

    public String getlMonthName() {
        return lMonthName;
    }

    public void setlMonthName(String lMonthName) {
        this.lMonthName = lMonthName;
    }

    public int getIsleap() {
        return isleap;
    }

    public void setIsleap(int isleap) {
        this.isleap = isleap;
    }

    public String getcYear() {
        return cYear;
    }

    public void setcYear(String cYear) {
        this.cYear = cYear;
    }

    public String getcMonth() {
        return cMonth;
    }

    public void setcMonth(String cMonth) {
        this.cMonth = cMonth;
    }

    public String getcDay() {
        return cDay;
    }

    public void setcDay(String cDay) {
        this.cDay = cDay;
    }

    public String getJi_xiong() {
        return ji_xiong;
    }

    public void setJi_xiong(String ji_xiong) {
        this.ji_xiong = ji_xiong;
    }

    public String getWxYear() {
        return wxYear;
    }

    public void setWxYear(String wxYear) {
        this.wxYear = wxYear;
    }

    public String getWxMonth() {
        return wxMonth;
    }

    public void setWxMonth(String wxMonth) {
        this.wxMonth = wxMonth;
    }

    public String getWxDay() {
        return wxDay;
    }

    public void setWxDay(String wxDay) {
        this.wxDay = wxDay;
    }

    public String getXin_su() {
        return xin_su;
    }

    public void setXin_su(String xin_su) {
        this.xin_su = xin_su;
    }

    public String getChong_animal() {
        return chong_animal;
    }

    public void setChong_animal(String chong_animal) {
        this.chong_animal = chong_animal;
    }

    public String getXiong_ji_shi_cheng() {
        return xiong_ji_shi_cheng;
    }

    public void setXiong_ji_shi_cheng(String xiong_ji_shi_cheng) {
        this.xiong_ji_shi_cheng = xiong_ji_shi_cheng;
    }

    public String getSolarFestival() {
        return solarFestival;
    }

    public void setSolarFestival(String solarFestival) {
        this.solarFestival = solarFestival;
    }

    public String getLunarFestival() {
        return lunarFestival;
    }

    public void setLunarFestival(String lunarFestival) {
        this.lunarFestival = lunarFestival;
    }

    public String getWeekFestival() {
        return weekFestival;
    }

    public void setWeekFestival(String weekFestival) {
        this.weekFestival = weekFestival;
    }

    public String getSolarTerms() {
        return solarTerms;
    }

    public void setSolarTerms(String solarTerms) {
        this.solarTerms = solarTerms;
    }

    /**
     * legalDay is declared below its accessors but behaves like the other fields. It is also left
     * out of toString.
     */
    public String getLegalDay() {
        return legalDay;
    }

    public void setLegalDay(String legalDay) {
        this.legalDay = legalDay;
    }

    private String legalDay;

    @Override
    public String toString() {
        // Int fields are appended bare and String fields are wrapped in single quotes.
        // Concatenation turns a null String into the text null, so an empty instance begins
        // TodayInfo{sYear=0, sMonth=0, sDay=0, week='null'.
        return "TodayInfo{" +
                "sYear=" + sYear +
                ", sMonth=" + sMonth +
                ", sDay=" + sDay +
                ", week='" + week + '\'' +
                ", lYear='" + lYear + '\'' +
                ", lMonth='" + lMonth + '\'' +
                ", lDay='" + lDay + '\'' +
                ", lDayName='" + lDayName + '\'' +
                ", yinmonth='" + yinmonth + '\'' +
                ", lMonthName='" + lMonthName + '\'' +
                ", isleap=" + isleap +
                ", cYear='" + cYear + '\'' +
                ", cMonth='" + cMonth + '\'' +
                ", cDay='" + cDay + '\'' +
                ", ji_xiong='" + ji_xiong + '\'' +
                ", wxYear='" + wxYear + '\'' +
                ", wxMonth='" + wxMonth + '\'' +
                ", wxDay='" + wxDay + '\'' +
                ", xin_su='" + xin_su + '\'' +
                ", chong_animal='" + chong_animal + '\'' +
                ", xiong_ji_shi_cheng='" + xiong_ji_shi_cheng + '\'' +
                ", solarFestival='" + solarFestival + '\'' +
                ", lunarFestival='" + lunarFestival + '\'' +
                ", weekFestival='" + weekFestival + '\'' +
                ", solarTerms='" + solarTerms + '\'' +
                '}';
    }
}
