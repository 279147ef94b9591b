package stembranch;

/** The 干支 of a moment: year, month, day and hour pillars, with the lunar date and the full text. */
public class StemBranchPair {
    private String lunarCalendar;
    private String yearStemBranch;
    private String monthStemBranch;
    private String dayStemBranch;
    private String hourStemBranch;
    private String fullText;

    public void setLunarCalendar(String lunarCalendar) { this.lunarCalendar = lunarCalendar; }
    public void setYearStemBranch(String yearStemBranch) { this.yearStemBranch = yearStemBranch; }
    public void setMonthStemBranch(String monthStemBranch) { this.monthStemBranch = monthStemBranch; }
    public void setDayStemBranch(String dayStemBranch) { this.dayStemBranch = dayStemBranch; }
    public void setHourStemBranch(String hourStemBranch) { this.hourStemBranch = hourStemBranch; }
    public void setFullText(String fullText) { this.fullText = fullText; }

    public String getDayStemBranch() { return dayStemBranch; }

    /** Year and month pillars, e.g. "甲辰龙年 丙寅月". */
    public String getYearMonth() { return yearStemBranch + " " + monthStemBranch; }

    public String getYearMonthText() { return getYearMonth(); }

    /** The day pillar, e.g. "甲子日". */
    public String getDayText() { return dayStemBranch; }

    @Override
    public String toString() {
        return fullText;
    }
}
