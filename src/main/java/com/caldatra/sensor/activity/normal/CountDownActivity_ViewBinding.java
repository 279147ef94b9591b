/*
 * Assigns CountDownActivity's textView and chronometer fields from the given view hierarchy and
 * clears them again on unbind. Each lookup is required and typed, so a missing view or one of
 * another class throws while the constructor runs.
 */
package com.caldatra.sensor.activity.normal;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.caldatra.sensor.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CountDownActivity_ViewBinding implements Unbinder {
    public CountDownActivity target;

    @UiThread
    public CountDownActivity_ViewBinding(CountDownActivity countDownActivity, View view) {
        this.target = countDownActivity;
        countDownActivity.textView = Utils.findRequiredViewAsType(view, 2131363046, "field 'textView'", TextView.class);
        countDownActivity.chronometer = Utils.findRequiredViewAsType(view, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CountDownActivity countDownActivity = this.target;
        // Unbind can succeed only once: the first call drops target and both fields, and a later
        // call finds target null and throws.
        if (countDownActivity != null) {
            this.target = null;
            countDownActivity.textView = null;
            countDownActivity.chronometer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
