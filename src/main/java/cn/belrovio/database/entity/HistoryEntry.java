/*
 * Holds one play-history row as a serializable bean: the album and audio ids, the audio name, an
 * integer create_time and a string play_time. The constructor sets all six fields. TABLE names the
 * matching columns, and toString prints each field for logging.
 */
package cn.belrovio.database.entity;

import android.provider.BaseColumns;

import java.io.Serializable;

public class HistoryEntry implements Serializable {
    private int id;
    private int album_id;
    private int audio_id;
    private String audio_name;
    private int create_time;
    private String play_time;

    /**
     * audio_name is the last parameter, after tplay_time, although it is the fourth field;
     * swapping the two string arguments would compile and silently store each in the other's
     * field.
     */
    public HistoryEntry(int tid, int talbum_id, int taudio_id, int tcreate_time, String tplay_time, String taudio_name) {
        this.id = tid;
        this.album_id = talbum_id;
        this.audio_id = taudio_id;
        this.audio_name = taudio_name;
        this.create_time = tcreate_time;
        this.play_time = tplay_time;
    }

    /**
     * Column names for the history table; album_id and audio_id use the same column names as the
     * id columns of the other tables.
     */
    public static final class TABLE implements BaseColumns {
        public static final String id = "_id";
        public static final String album_id = "album_id";
        public static final String audio_id = "audio_id";
        public static final String audio_name = "audio_name";
        public static final String create_time = "create_time";
        public static final String play_time = "play_time";
    }

    public int getAlbum_id() {
        return album_id;
    }

    public int getAudio_id() {
        return audio_id;
    }

    public String getAudio_name() {
        return audio_name;
    }

    /**
     * create_time is an int, so a Unix time in seconds fits, but a millisecond timestamp would
     * overflow it.
     */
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

    public void setAudio_id(int audio_id) {
        this.audio_id = audio_id;
    }

    public void setAudio_name(String audio_name) {
        this.audio_name = audio_name;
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

    @Override
    public String toString() {
        return "HistoryEntry{" +
                "id=" + id +
                ", album_id='" + album_id + '\'' +
                ", audio_id='" + audio_id + '\'' +
                ", audio_name='" + audio_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", play_time=" + play_time +
                '}';
    }
}
