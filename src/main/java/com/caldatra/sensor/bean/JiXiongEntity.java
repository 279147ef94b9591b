/*
 * Plain data holder with two string fields, ji and xiong, each with a getter and setter that do no
 * checks; both start null.
 */
package com.caldatra.sensor.bean;

public class JiXiongEntity {

    /**
     * 吉利
     */

    private String ji;
    /**
     * 凶险
     */

    private String xiong;

    public String getJi() {
        return ji;
    }

    public String getXiong() {
        return xiong;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setXiong(String xiong) {
        this.xiong = xiong;
    }
}
