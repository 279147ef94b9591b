/*
 * Binds the seven views of Utf8Activity into its public fields by id and clears them again on
 * unbind. Each lookup uses the same id as the same-named field in RC4Activity_ViewBinding. The
 * constructor must run before the activity uses the fields. unbind works once; a second call
 * throws.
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

public class Utf8Activity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    public Utf8Activity target;

    @UiThread
    public Utf8Activity_ViewBinding(Utf8Activity activity, View view) {
        this.target = activity;
        // A missing id or a view of another class makes the lookup throw, with the quoted field
        // name in the message.
        activity.textInputLayout = Utils.findRequiredViewAsType(view, 2131363037, "field 'textInputLayout'", TextInputLayout.class);
        activity.textInputEditText = Utils.findRequiredViewAsType(view, 2131363032, "field 'textInputEditText'", TextInputEditText.class);
        activity.button1 = Utils.findRequiredViewAsType(view, 2131362047, "field 'button1'", MaterialButton.class);
        activity.button2 = Utils.findRequiredViewAsType(view, 2131362048, "field 'button2'", MaterialButton.class);
        activity.textView = Utils.findRequiredViewAsType(view, 2131363046, "field 'textView'", AutoCompleteTextView.class);
        activity.card = Utils.findRequiredViewAsType(view, 2131362065, "field 'card'", MaterialCardView.class);
        activity.copy = Utils.findRequiredViewAsType(view, 2131362154, "field 'copy'", MaterialCardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Utf8Activity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first makes any later unbind fail the null check above.
            this.target = null;
            activity.textInputLayout = null;
            activity.textInputEditText = null;
            activity.button1 = null;
            activity.button2 = null;
            activity.textView = null;
            activity.card = null;
            activity.copy = null;
        }
    }
}
