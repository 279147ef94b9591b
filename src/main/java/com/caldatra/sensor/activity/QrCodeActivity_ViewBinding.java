/*
 * Binds the QR code screen's two views to QrCodeActivity fields: the constructor looks each one up
 * by id in the given root view and casts it, and unbind releases them. Build one binding per bound
 * activity; unbind may run only once after that.
 */
package com.caldatra.sensor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public class QrCodeActivity_ViewBinding implements Unbinder {
    public QrCodeActivity target;

    @UiThread
    public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
        this.target = target;

        // A view that is absent or of another type makes this lookup throw, and the quoted field
        // name goes into that error.
        target.createQRCodeBtn = Utils.findRequiredViewAsType(source, 2131362775, "field 'createQRCodeBtn'", FloatingActionButton.class);
        target.contentInput = Utils.findRequiredViewAsType(source, 2131362774, "field 'contentInput'", TextInputEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.createQRCodeBtn = null;
        target.contentInput = null;
    }
}
