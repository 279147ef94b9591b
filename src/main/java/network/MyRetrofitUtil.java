package network;

/**
 * The wallpaper service under the name the category-detail screen uses.
 */
public final class MyRetrofitUtil {
    public static final WallpaperApi.Service service = WallpaperApi.service;
}
