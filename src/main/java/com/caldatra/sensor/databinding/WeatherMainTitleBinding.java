/*
 * Exposes the RelativeLayout held in the public rootView field through getRoot, so rootView must
 * be set before getRoot is called.
 */
package com.caldatra.sensor.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeatherMainTitleBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
