/*
 * Exposes the LinearLayout held in the public rootView field through getRoot, so rootView must be
 * set before getRoot is called.
 */
package com.caldatra.sensor.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeatherNowBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
