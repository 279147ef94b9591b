/*
 * Application class that stores itself as a process-wide singleton when created and then starts
 * ResourceReleaser. It also holds static arrays of Android permission names for other code to use.
 */
package cn.belrovio.base;

import util.ResourceReleaser;

import org.litepal.LitePalApplication;

public class LeanCloudApp extends LitePalApplication {
   /**
    * Null until onCreate runs, and getInstance returns this field as is, so a call made before
    * startup gets null.
    */
   public static LeanCloudApp instance = null;
   public static String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
   public static String[] cameraAndStoragePermissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
   public static String[] locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};
   public static String[] audioAndStoragePermissions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
   public static int counter = 0;

   public static LeanCloudApp getInstance() {
      return instance;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // The parent's setup runs first, and only then is this instance published.
      instance = this;
      ResourceReleaser.initialize();
   }
}
