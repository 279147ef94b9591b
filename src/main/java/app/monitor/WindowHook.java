/*
 * Swaps the launch activity's window callback for a wrapper that records focus-change times, using
 * reflection to read and write Window's private callback field. The activity manager calls
 * hookWindow when the launch activity is created and reset when it is destroyed; both references
 * are static and shared.
 */
package app.monitor;

import android.app.Activity;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.hook.WindowCallbackWrapper;

import app.util.PgyerLog;

public class WindowHook {

    public static Activity currentActivity;
    public static Window currentWindow;

    public static void reset() {
        try{
            currentWindow = null;
            currentActivity = null;
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void hookWindow(Activity activity) {

        // Stored before the try, so it stays set even when the reflective steps fail.
        currentActivity = activity;

        try {
            //获取Window
            Method getWindowMethod = Activity.class.getDeclaredMethod("getWindow");
            currentWindow = (Window) getWindowMethod.invoke(currentActivity);

            PgyerLog.debug("mListenerInfo-->>", currentWindow.toString());
            Class ccc = Class.forName("android.view.Window");
            // If any reflective step throws, the stack trace is printed and the window keeps its
            // existing callback.
            Field field_mCallback = ccc.getDeclaredField("mCallback");
            field_mCallback.setAccessible(true);
            Window.Callback mCallback = (Window.Callback) field_mCallback.get(currentWindow);
            WindowCallbackWrapper wrapper = new WindowCallbackWrapper(mCallback);
            field_mCallback.set(currentWindow, wrapper);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
