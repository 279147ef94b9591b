/*
 * Holds one collection row as a serializable bean: a row id, an album id, an integer create_time
 * and a string play_time. The constructor sets all four fields, and TABLE holds their column
 * names.
 */
package cn.belrovio.database.entity;

import android.provider.BaseColumns;

import java.io.Serializable;

/**
 * create_time is stored as an int and play_time as a String, so callers must convert each time
 * value to its own type.
 */
public class CollectEntry implements Serializable {
    private int id;
    private int album_id;
    private int create_time;
    private String play_time;

    public CollectEntry(int tid, int talbum_id, int tcreate_time, String tplay_time) {
        this.id = tid;
        this.album_id = talbum_id;
        this.create_time = tcreate_time;
        this.play_time = tplay_time;
    }

    /**
     * Column names for the collection table, keyed by "_id" as BaseColumns expects.
     */
    public static final class TABLE implements BaseColumns {
        public static final String id = "_id";
        public static final String album_id = "album_id";
        public static final String create_time = "create_time";
        public static final String play_time = "play_time";
    }

    public int getAlbum_id() {
        return album_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getPlay_time() {
        return play_time;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlay_time(String play_time) {
        this.play_time = play_time;
    }

    /**
     * The label printed here is "HistoryEntry", so log lines from this class start with that text.
     */
    @Override
    public String toString() {
        return "HistoryEntry{" +
                "id=" + id +
                ", album_id='" + album_id + '\'' +
                ", create_time='" + create_time + '\'' +
                ", play_time=" + play_time +
                '}';
    }
}
