/*
 * Fills ExtractAudioActivity's root, button1, button2, card and lj fields from the given view
 * hierarchy, each through a required lookup with its expected type. Unbind nulls all five again.
 * The lookups run in the constructor, so a missing view or a wrong type throws at that point, and
 * fields assigned before the failing lookup stay set.
 */
package com.caldatra.sensor.activity.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ExtractAudioActivity_ViewBinding implements Unbinder {
    public ExtractAudioActivity target;

    @UiThread
    public ExtractAudioActivity_ViewBinding(ExtractAudioActivity extractAudioActivity, View view) {
        this.target = extractAudioActivity;
        extractAudioActivity.root = Utils.findRequiredViewAsType(view, 2131362828, "field 'root'", ViewGroup.class);
        extractAudioActivity.button1 = Utils.findRequiredViewAsType(view, 2131362047, "field 'button1'", MaterialButton.class);
        extractAudioActivity.button2 = Utils.findRequiredViewAsType(view, 2131362048, "field 'button2'", MaterialButton.class);
        extractAudioActivity.card = Utils.findRequiredViewAsType(view, 2131362065, "field 'card'", MaterialCardView.class);
        extractAudioActivity.lj = Utils.findRequiredViewAsType(view, 2131362505, "field 'lj'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ExtractAudioActivity extractAudioActivity = this.target;
        // Unbind can succeed only once per binding. The first call drops target and every field
        // set above; a later call finds target null and throws IllegalStateException.
        if (extractAudioActivity != null) {
            this.target = null;
            extractAudioActivity.root = null;
            extractAudioActivity.button1 = null;
            extractAudioActivity.button2 = null;
            extractAudioActivity.card = null;
            extractAudioActivity.lj = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
