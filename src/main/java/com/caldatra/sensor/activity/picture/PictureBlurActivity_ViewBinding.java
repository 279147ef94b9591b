/*
 * Wires PictureBlurActivity's five view fields to views found by id under a given root, and clears
 * them again. The constructor fills each field, failing if a view is missing or of another type.
 * unbind nulls the fields once, so binding must come before any use of them.
 */
package com.caldatra.sensor.activity.picture;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;
import com.google.android.material.button.MaterialButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class PictureBlurActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null to mark the binding as cleared.
     */
    public PictureBlurActivity target;

    @UiThread
    public PictureBlurActivity_ViewBinding(PictureBlurActivity target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", MaterialButton.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", MaterialButton.class);
        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar1'", DiscreteSeekBar.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", MaterialButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PictureBlurActivity target = this.target;
        // A second unbind finds target already null and fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds references to its views.
        target.img = null;
        target.button1 = null;
        target.button2 = null;
        target.seekbar1 = null;
        target.textView = null;
    }
}
