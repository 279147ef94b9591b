package app.photo.wallpaper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclassing keeps ArrayList<HashMap<String, Object>> as the type Gson deserializes into.
 */
public class ListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {

    public final WallpaperDetailCallback outer;

    public ListTypeToken(WallpaperDetailCallback callback) {
        this.outer = callback;
    }
}
