/*
 * Binds WebCodeActivity's five views by id into its public fields and nulls them on unbind. The
 * constructor must run before the activity uses them. A second unbind throws because the target is
 * cleared first.
 */
package com.caldatra.sensor.activity.develop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class WebCodeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks a finished binding.
     */
    public WebCodeActivity target;

    @UiThread
    public WebCodeActivity_ViewBinding(WebCodeActivity activity, View view) {
        this.target = activity;
        // root is the container that fetchPage animates when the page source arrives.
        activity.root = Utils.findRequiredViewAsType(view, 2131362828, "field 'root'", ViewGroup.class);
        activity.textInputLayout = Utils.findRequiredViewAsType(view, 2131363037, "field 'textInputLayout'", TextInputLayout.class);
        activity.textInputEditText = Utils.findRequiredViewAsType(view, 2131363032, "field 'textInputEditText'", TextInputEditText.class);
        // A missing id or a view of another type makes the lookup throw, naming the field in the
        // message.
        activity.textView = Utils.findRequiredViewAsType(view, 2131363046, "field 'textView'", TextView.class);
        activity.fab = Utils.findRequiredViewAsType(view, 2131362272, "field 'fab'", ExtendedFloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebCodeActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.root = null;
            activity.textInputLayout = null;
            activity.textInputEditText = null;
            activity.textView = null;
            activity.fab = null;
        }
    }
}
