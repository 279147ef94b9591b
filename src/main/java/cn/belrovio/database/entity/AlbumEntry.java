/*
 * Holds one album row as a serializable bean, with a nested TABLE class that names its database
 * columns. The constructor fills id, name, season, cover, thumb, readers and description. price,
 * writer and is_vip_content start as null, null and 0 and change only through their setters. The
 * getters and setters read and write the private fields with no checks, and toString prints every
 * field.
 */
package cn.belrovio.database.entity;

import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * Being Serializable, every non-transient field is written when an entry is serialized, including
 * the three that the constructor leaves unset.
 */
public class AlbumEntry implements Serializable {
    private int id;
    private int season;
    private String price;
    private int is_vip_content;
    private String name;
    private String cover;
    private String thumb;
    private String writer;
    private String readers;
    private String description;

    /**
     * Parameter order differs from field order: name comes second and season third, so positional
     * calls must follow tid, tname, tseason, tcover and so on.
     */
    public AlbumEntry(int tid, String tname, int tseason, String tcover, String tthumb, String treaders, String tdescription) {
        this.id = tid;
        this.season = tseason;
        this.name = tname;
        this.cover = tcover;
        this.thumb = tthumb;
        this.readers = treaders;
        this.description = tdescription;
    }

    /**
     * Column-name constants for the album table; id maps to "_id", the same name as
     * BaseColumns._ID, which Android cursor adapters require.
     */
    public static final class TABLE implements BaseColumns {
        public static final String id = "_id";
        public static final String season = "season";
        public static final String name = "name";
        public static final String cover = "cover";
        public static final String thumb = "thumb";
        public static final String price = "price";
        public static final String writer = "writer";
        public static final String readers = "readers";
        public static final String description = "description";
        public static final String is_vip_content = "is_vip_content";
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns 0 unless setIs_vip_content was called, because the constructor never assigns this
     * field.
     */
    public int getIs_vip_content() {
        return is_vip_content;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getReaders() {
        return readers;
    }

    public int getSeason() {
        return season;
    }

    public String getThumb() {
        return thumb;
    }

    public String getWriter() {
        return writer;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_vip_content(int is_vip_content) {
        this.is_vip_content = is_vip_content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReaders(String readers) {
        this.readers = readers;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    /**
     * season is an int but is printed inside quotes, so a season of 2 appears as season='2'.
     */
    @Override
    public String toString() {
        return "AlbumEntry{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", season='" + season + '\'' +
                ", cover='" + cover + '\'' +
                ", thumb='" + thumb + '\'' +
                ", writer='" + writer + '\'' +
                ", readers='" + readers + '\'' +
                ", description='" + description + '\'' +
                ", price='" + price + '\'' +
                ", is_vip_content=" + is_vip_content +
                '}';
    }
}
