/*
 * Result callback with two non-null text outcomes and an error carrying a code, type and cause.
 */
package ui.callback;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onText(@NonNull String result);
    void onAlternate(@NonNull String result);
    void onError(int code, String type, Throwable err);
}
