/*
 * Holds a shared log tag and one static object to synchronize on.
 */
package app.permission;

public class SyncConstants {
    public static final String TAG = "OooOO0";
    public static final Object lock = new Object();
}
