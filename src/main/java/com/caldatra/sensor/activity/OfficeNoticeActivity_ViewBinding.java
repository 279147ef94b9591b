/*
 * ButterKnife binding for OfficeNoticeActivity: the constructor fills textView from source by the
 * tv_view id, and unbind clears it again.
 */
package com.caldatra.sensor.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldatra.sensor.R;

public class OfficeNoticeActivity_ViewBinding implements Unbinder {
    public OfficeNoticeActivity target;

    @UiThread
    public OfficeNoticeActivity_ViewBinding(OfficeNoticeActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficeNoticeActivity target = this.target;
        // target is nulled just after this check, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
