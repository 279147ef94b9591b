/*
 * Lazily created singleton that saves the ignored version under the key ignore_version in a
 * SharedWrapper store named after this class, and reads it back with "" as the default.
 */
package cn.belrovio.utils;

import cn.belrovio.base.LeanCloudApp;

/** The app version whose update prompt the user chose to ignore. */
public class IgnoreUpdateAppUtils {
    private static IgnoreUpdateAppUtils instance;
    private final SharedWrapper sharedWrapper;

    private IgnoreUpdateAppUtils() {
        sharedWrapper = new SharedWrapper(LeanCloudApp.getInstance(), IgnoreUpdateAppUtils.class.getSimpleName());
    }

    public static synchronized IgnoreUpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new IgnoreUpdateAppUtils();
        }
        return instance;
    }

    public void setVersion(String version) {
        sharedWrapper.setString("ignore_version", version);
    }

    public String getVersion() {
        return sharedWrapper.getString("ignore_version", "");
    }
}
