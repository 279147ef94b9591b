/*
 * Holds one audio row as a serializable bean, with a nested TABLE class that names its six
 * database columns. The constructor sets all six stored fields. The extra public add flag is not a
 * column, is not printed by toString, and starts false for each new entry.
 */
package cn.belrovio.database.entity;

import android.provider.BaseColumns;

import java.io.Serializable;

public class AudioEntry implements Serializable {
    private int id;
    private String name;
    private String url;
    private int album_id;
    private int size;
    private int download;
    /**
     * Public and also reachable through isAdd and setAdd; it has no TABLE column, so its value
     * exists only in memory or in the serialized form.
     */
    public boolean add = false;
    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }




    /**
     * Column names for the audio table; album_id uses the same column name as the CollectEntry and
     * HistoryEntry tables.
     */
    public static final class TABLE implements BaseColumns {
        public static final String id = "_id";
        public static final String name = "name";
        public static final String url = "url";
        public static final String album_id = "album_id";
        public static final String size = "size";
        public static final String download = "download";
    }

    /**
     * Unlike the other entry classes, this constructor sets every stored field, so no getter
     * returns a default unless a default was passed in.
     */
    public AudioEntry(int tid, String tname, String turl, int talbum_id, int tsize, int tdownload) {
        this.id = tid;
        this.name = tname;
        this.url = turl;
        this.album_id = talbum_id;
        this.size = tsize;
        this.download = tdownload;
    }

    public int getAlbum_id() {
        return album_id;
    }

    public int getDownload() {
        return download;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * album_id is printed inside quotes and add is left out, so two entries that differ only in
     * add print the same text.
     */
    @Override
    public String toString() {
        return "AudioEntry{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", album_id='" + album_id + '\'' +
                ", size=" + size +
                ", download=" + download +
                '}';
    }

}
