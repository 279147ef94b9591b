package cn.belrovio.utils;

import cn.belrovio.base.LeanCloudApp;

/** The distribution channel this copy came from and that channel's page; "" when not set. */
public class SharePojieUtils {
    /** The channel whose users get the special help and feedback texts. */
    public static String specialChannel = "pgyer";
    private static SharePojieUtils instance;
    private final SharedWrapper sharedWrapper;

    private SharePojieUtils() {
        sharedWrapper = new SharedWrapper(LeanCloudApp.getInstance(), SharePojieUtils.class.getSimpleName());
    }

    public static synchronized SharePojieUtils getInstance() {
        if (instance == null) {
            instance = new SharePojieUtils();
        }
        return instance;
    }

    public String getChannel() {
        return sharedWrapper.getString("channel", "");
    }

    public String getChannelUrl() {
        return sharedWrapper.getString("channel_url", "");
    }
}
