/*
 * Routes SDK log messages to android.util.Log, gated by the static enabled flag. The unconditional
 * methods check the flag, then delegate to the matching ...If method with true, which checks it
 * again. debug and log both go to error level.
 */
package app.util;

import android.util.Log;

public class PgyerLog {

    public static boolean enabled;

    public static void errorIf(boolean expression, String TAG, String message) {
        if (expression) {
            if (enabled) {
                Log.e(TAG, message);
            }
        }
    }

    public static void warnIf(boolean expression, String TAG, String message) {
        if (expression) {
            if (enabled) {
                Log.w(TAG, message);
            }
        }
    }

    public static void verboseIf(boolean expression, String TAG, String message) {
    }

    public static void infoIf(boolean expression, String TAG, String message) {
        if (expression) {
            if (enabled) {
                // The condition equals length <= 3000, so a message of exactly 3000 characters
                // still goes out in one call.
                if (message.length() < 3000 || message.length() == 3000) {
                    Log.i(TAG, message);
                } else {
                    // Log.i truncates long messages, so log them in 3000-character chunks
                    while (message.length() > 3000) {
                        String text = message.substring(0, 3000);
                        message = message.substring(3000);
                        Log.i(TAG, text);
                    }
                    // The remainder left after the loop, at most 3000 characters, is logged last;
                    // a 7000-character message becomes chunks of 3000, 3000 and 1000.
                    Log.i(TAG, message);
                }
            }
        }
    }

    public static void warn(String TAG, String message) {
        if (enabled) {
            warnIf(true, TAG, message);
        }
    }

    public static void info(String TAG, String message) {
        if (enabled) {
            infoIf(true, TAG, message);
        }
    }

    public static void verbose(String TAG, String message) {
        if (enabled) {
            verboseIf(true, TAG, message);
        }
    }

    public static void debug(String TAG, String message) {
        if (enabled) {
            errorIf(true, TAG, message);
        }
    }

    /**
     * Uses the fixed tag PGYER--> at error level.
     */
    public static void log(String message) {
        if (enabled) {
            errorIf(true, "PGYER-->", message);
        }
    }
}
