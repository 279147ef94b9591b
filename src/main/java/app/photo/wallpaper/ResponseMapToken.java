package app.photo.wallpaper;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Subclassing keeps HashMap<String, Object> as the type Gson deserializes into.
 */
public class ResponseMapToken extends TypeToken<HashMap<String, Object>> {

    public final WallpaperDetailCallback outer;

    public ResponseMapToken(WallpaperDetailCallback callback) {
        this.outer = callback;
    }
}
