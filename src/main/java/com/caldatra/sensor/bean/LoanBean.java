/*
 * Immutable value holder for one row of a repayment schedule: the constructor stores every figure
 * as given, with no arithmetic or checks, and the getters hand them back. The loan-wide terms
 * repeat on each row next to that month's figures, and the payment date is kept as separate year,
 * month and day numbers.
 */
package com.caldatra.sensor.bean;

/**
 * One instalment row of the mortgage schedule: the loan's terms, this month's interest, principal and
 * payment, the balance left and the principal repaid so far, and the payment date.
 */
public class LoanBean {
    /**
     * Identifier passed by the caller; nothing here checks that it is unique.
     */
    private int id;
    private double all;          // 贷款总额
    private double allMoney;     // 还款总额
    private double yearInt;      // 年利率
    private double monthInt;     // 月利率
    private double years;        // 贷款年限
    private double months;       // 还款月数
    private double liMonth;      // 本月利息
    private double benMonth;     // 本月本金
    private double allMonth;     // 本月还款
    private double remainMoney;  // 剩余本金
    private double javaMoney;    // 已还本金
    /**
     * Payment date parts, stored as given.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Arguments follow the field order above; swapping two doubles still compiles, so callers must
     * match it.
     */
    public LoanBean(int id, double all, double allMoney, double yearInt, double monthInt, double years, double months,
                    double liMonth, double benMonth, double allMonth, double remainMoney, double javaMoney,
                    int year, int month, int day) {
        this.id = id;
        this.all = all;
        this.allMoney = allMoney;
        this.yearInt = yearInt;
        this.monthInt = monthInt;
        this.years = years;
        this.months = months;
        this.liMonth = liMonth;
        this.benMonth = benMonth;
        this.allMonth = allMonth;
        this.remainMoney = remainMoney;
        this.javaMoney = javaMoney;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getId() {
        return id;
    }

    public double getAll() {
        return all;
    }

    public double getAllMoney() {
        return allMoney;
    }

    public double getYearInt() {
        return yearInt;
    }

    public double getMonthInt() {
        return monthInt;
    }

    public double getYears() {
        return years;
    }

    public double getMonths() {
        return months;
    }

    public double getLiMonth() {
        return liMonth;
    }

    public double getBenMonth() {
        return benMonth;
    }

    public double getAllMonth() {
        return allMonth;
    }

    public double getRemainMoney() {
        return remainMoney;
    }

    public double getJavaMoney() {
        return javaMoney;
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

    /**
     * The payment date as "year-month-day", e.g. "2025-3-15".
     */
    public String getTime(int year, int month, int day) {
        // Formats its arguments, not the stored fields, so pass getYear(), getMonth() and getDay()
        // for this row; there is no zero padding, so 2024, 12, 1 gives 2024-12-1.
        return year + "-" + month + "-" + day;
    }
}
