/*
 * Binds the nine views of an RC4Activity screen into its public fields, then clears them again.
 * The constructor looks up each view by id under the given root and casts it to the field's type.
 * unbind nulls every field and drops the target. The constructor must run before the activity
 * touches those fields, and unbind may run only once per binding.
 */
package com.caldatra.sensor.activity.develop;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class RC4Activity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    public RC4Activity target;

    @UiThread
    public RC4Activity_ViewBinding(RC4Activity activity, View view) {
        this.target = activity;
        // Utils.findRequiredViewAsType throws if no view has this id or the view is not of the
        // given class; the quoted field text goes into that error message.
        activity.textInputLayout = Utils.findRequiredViewAsType(view, 2131363037, "field 'textInputLayout'", TextInputLayout.class);
        activity.textInputEditText = Utils.findRequiredViewAsType(view, 2131363032, "field 'textInputEditText'", TextInputEditText.class);
        activity.textInputLayout1 = Utils.findRequiredViewAsType(view, 2131363038, "field 'textInputLayout1'", TextInputLayout.class);
        activity.textInputEditText1 = Utils.findRequiredViewAsType(view, 2131363033, "field 'textInputEditText1'", TextInputEditText.class);
        activity.button1 = Utils.findRequiredViewAsType(view, 2131362047, "field 'button1'", MaterialButton.class);
        activity.button2 = Utils.findRequiredViewAsType(view, 2131362048, "field 'button2'", MaterialButton.class);
        activity.textView = Utils.findRequiredViewAsType(view, 2131363046, "field 'textView'", AutoCompleteTextView.class);
        activity.card = Utils.findRequiredViewAsType(view, 2131362065, "field 'card'", MaterialCardView.class);
        activity.copy = Utils.findRequiredViewAsType(view, 2131362154, "field 'copy'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RC4Activity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before the fields, so a second call takes the throwing branch
            // above.
            this.target = null;
            activity.textInputLayout = null;
            activity.textInputEditText = null;
            activity.textInputLayout1 = null;
            activity.textInputEditText1 = null;
            activity.button1 = null;
            activity.button2 = null;
            activity.textView = null;
            activity.card = null;
            activity.copy = null;
        }
    }
}
