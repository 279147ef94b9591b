package cn.belrovio.model;

import java.io.Serializable;

/** An app of the app store list; finish 1 = ready to open. hots is a score out of 50. */
public class AppEntity implements Serializable {
    private int id;
    private String name;
    private String avatar;
    private int hots;
    private String description;
    private String update_time;
    private String version;
    private int finish;
    private String url;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public int getHots() { return hots; }
    public String getDescription() { return description; }
    public String getUpdate_time() { return update_time; }
    public String getVersion() { return version; }
    public int getFinish() { return finish; }
    public String getUrl() { return url; }
}
