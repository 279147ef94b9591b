/*
 * Holds one scene entry: id, name, page url and screen direction. All are set once by the
 * constructor, read through getters, and cannot be changed afterwards.
 */
package cn.belrovio.model;

import java.io.Serializable;

/** A scene page (local html) and its screen direction. */
public class SceneEntity implements Serializable {
    private int id;
    private String name;
    private String url;
    private int direction;

    public SceneEntity(int id, String name, String url, int direction) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.direction = direction;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public int getDirection() { return direction; }
}
