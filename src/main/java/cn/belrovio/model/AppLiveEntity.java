/*
 * Read-only holder for one live-app entry: id, name, picture address and link, exposed through
 * getters with no setters.
 */
package cn.belrovio.model;

import java.io.Serializable;

/** A live-app entry of /api/getAppLive. */
public class AppLiveEntity implements Serializable {
    private int id;
    private String name;
    private String avatar;
    private String url;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public String getUrl() { return url; }
}
