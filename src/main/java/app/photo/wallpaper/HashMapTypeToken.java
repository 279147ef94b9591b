/*
 * Carries the HashMap<String, Object> type for Gson and keeps the PhotoRequestCallback that
 * created it.
 */
package app.photo.wallpaper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {

    public final PhotoRequestCallback outer;

    public HashMapTypeToken(PhotoRequestCallback callback) {
        this.outer = callback;
    }
}
