/*
 * Subclasses TypeToken so that getType() yields LightCategoryRes for Gson deserialisation. The
 * parser field only stores the instance passed in and is not read here.
 */
package app.ui.wallpaper;

import com.caldatra.sensor.okhttp.wall.LightCategoryRes;
import com.google.gson.reflect.TypeToken;

/**
 * 解析 LightCategoryRes 的 TypeToken，持有创建它的 WallpaperCategoryParser。
 */
public class LightCategoryTypeToken extends TypeToken<LightCategoryRes> {

    public final WallpaperCategoryParser parser;

    public LightCategoryTypeToken(WallpaperCategoryParser parser) {
        this.parser = parser;
    }
}
