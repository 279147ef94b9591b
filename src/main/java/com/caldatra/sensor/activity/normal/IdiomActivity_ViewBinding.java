/*
 * Connects twelve IdiomActivity view fields to views found in the given hierarchy and detaches
 * them all on unbind. The fields are a root container, a text input layout with its edit text, an
 * extended floating action button, a linear layout and seven text views. Each lookup is required
 * and typed, so a missing view, or one of another class, throws while the constructor runs.
 */
package com.caldatra.sensor.activity.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class IdiomActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which activity to clear. Nulling it there is how a second unbind
     * is detected.
     */
    public IdiomActivity target;


    @UiThread
    public IdiomActivity_ViewBinding(IdiomActivity idiomActivity, View view) {
        // Fields are assigned in this order. If one lookup throws, the fields assigned before it
        // remain set on the activity.
        this.target = idiomActivity;
        idiomActivity.root = Utils.findRequiredViewAsType(view, 2131362828, "field 'root'", ViewGroup.class);
        idiomActivity.textInputLayout = Utils.findRequiredViewAsType(view, 2131363037, "field 'textInputLayout'", TextInputLayout.class);
        idiomActivity.textInputEditText = Utils.findRequiredViewAsType(view, 2131363032, "field 'textInputEditText'", TextInputEditText.class);
        idiomActivity.fab = Utils.findRequiredViewAsType(view, 2131362272, "field 'fab'", ExtendedFloatingActionButton.class);
        // linear is looked up by its R constant, while the other fields use numeric ids. The
        // quoted string only names the field in the error raised when a lookup fails.
        idiomActivity.linear = Utils.findRequiredViewAsType(view, R.id.linear, "field 'linear'", LinearLayout.class);
        idiomActivity.textview1 = Utils.findRequiredViewAsType(view, 2131363063, "field 'textview1'", TextView.class);
        idiomActivity.textview2 = Utils.findRequiredViewAsType(view, 2131363070, "field 'textview2'", TextView.class);
        idiomActivity.textview3 = Utils.findRequiredViewAsType(view, 2131363071, "field 'textview3'", TextView.class);
        idiomActivity.textview4 = Utils.findRequiredViewAsType(view, 2131363072, "field 'textview4'", TextView.class);
        idiomActivity.textview5 = Utils.findRequiredViewAsType(view, 2131363073, "field 'textview5'", TextView.class);
        idiomActivity.textview6 = Utils.findRequiredViewAsType(view, 2131363074, "field 'textview6'", TextView.class);
        idiomActivity.textview7 = Utils.findRequiredViewAsType(view, 2131363075, "field 'textview7'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdiomActivity idiomActivity = this.target;
        // The if/else has the same effect as an early return: one successful unbind that clears
        // the target and all twelve fields, then IllegalStateException on any later call.
        if (idiomActivity != null) {
            this.target = null;
            idiomActivity.root = null;
            idiomActivity.textInputLayout = null;
            idiomActivity.textInputEditText = null;
            idiomActivity.fab = null;
            idiomActivity.linear = null;
            idiomActivity.textview1 = null;
            idiomActivity.textview2 = null;
            idiomActivity.textview3 = null;
            idiomActivity.textview4 = null;
            idiomActivity.textview5 = null;
            idiomActivity.textview6 = null;
            idiomActivity.textview7 = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
