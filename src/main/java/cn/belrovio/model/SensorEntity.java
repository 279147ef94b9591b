/*
 * Serializable holder for one sensor's settings, filled by the ten-argument constructor and read
 * or changed through plain getters and setters.
 */
package cn.belrovio.model;

import java.io.Serializable;

public class SensorEntity implements Serializable {

    private String activity;   //activity地址
    private String helpPath;
    /**
     * The constructor always overwrites this 0, and the 0 defaults of visible and cloud, with its
     * own arguments, so passing null leaves the field null.
     */
    private Integer direction = new Integer(0);
    private Integer resourceId;
    private Integer visible = new Integer(0);
    private String name;
    private Integer id;
    private String info;
    private Integer cloud = new Integer(0);
    private Integer setting;
    /**
     * The only field the constructor does not set; it stays null until setPinYinName is called.
     */
    private String pinYinName;

    /**
     * Argument order differs from field order: id, resourceId, name, activity, direction, visible,
     * helpPath, cloud, setting, info.
     */
    public SensorEntity(Integer id, Integer resourceId, String name, String activity
            , Integer direction, Integer visible, String helpPath, Integer cloud, Integer setting, String info) {
        this.id = id;
        this.resourceId = resourceId;
        this.name = name;
        this.activity = activity;
        this.direction = direction;
        this.visible = visible;
        this.helpPath = helpPath;
        this.cloud = cloud;
        this.setting = setting;
        this.info = info;
    }

    public String getActivity() {
        return activity;
    }

    public Integer getCloud() {
        return cloud;
    }

    public Integer getDirection() {
        return direction;
    }

    public String getHelpPath() {
        return helpPath;
    }

    public Integer getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getName() {
        return name;
    }

    public String getPinYinName() {
        return pinYinName;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public Integer getSetting() {
        return setting;
    }

    public Integer getVisible() {
        return visible;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setCloud(Integer cloud) {
        this.cloud = cloud;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setHelpPath(String helpPath) {
        this.helpPath = helpPath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinYinName(String pinYinName) {
        this.pinYinName = pinYinName;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public void setSetting(Integer setting) {
        this.setting = setting;
    }

    public void setVisible(Integer visible) {
        this.visible = visible;
    }
}
