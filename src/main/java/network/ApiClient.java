package network;

/**
 * The wallpaper service under the name the hot-wallpaper screen uses.
 */
public final class ApiClient {
    public static final WallpaperApi.Service service = WallpaperApi.service;
}
