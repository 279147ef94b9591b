package cn.belrovio.model;

import java.io.Serializable;

/** A banner advert: picture (avatar) and the page it opens when finish is 1. */
public class AdvertiseEntity implements Serializable {
    private int id;
    private String name;
    private String avatar;
    private String url;
    private int finish;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public String getUrl() { return url; }
    public int getFinish() { return finish; }
}
