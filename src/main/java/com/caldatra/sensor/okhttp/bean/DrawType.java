package com.caldatra.sensor.okhttp.bean;

/**
 * One entry of the draw-type list: its id (what OnSelectDrawListener gets), its icon, its name
 * and a line of help.
 */
public class DrawType {
    public int id;
    public int drawId;
    public String name;
    public String desc;

    public DrawType(int id, int drawId, String name, String desc) {
        this.id = id;
        this.drawId = drawId;
        this.name = name;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public int getDrawId() {
        return drawId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
