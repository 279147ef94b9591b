/*
 * Holds one game entry behind getters only. The constructor fills id, name, url, direction and
 * visible. Avatar is not among its parameters, so an object built through the constructor returns
 * null from getAvatar.
 */
package cn.belrovio.model;

import java.io.Serializable;

/** A game: its page url, screen direction and visible flag (1 = playable). */
public class GameEntity implements Serializable {
    private int id;
    private String name;
    private String url;
    private int direction;
    private int visible;
    private String avatar;

    public GameEntity(int id, String name, String url, int direction, int visible) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.direction = direction;
        this.visible = visible;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public int getDirection() { return direction; }
    public int getVisible() { return visible; }
    public String getAvatar() { return avatar; }
}
