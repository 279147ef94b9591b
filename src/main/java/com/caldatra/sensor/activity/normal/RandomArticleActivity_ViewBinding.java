/*
 * Binds RandomArticleActivity's root, title, subtitle and content views from the given hierarchy
 * through required, typed lookups. Unbind clears the four fields and the target, and it can
 * succeed just once.
 */
package com.caldatra.sensor.activity.normal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.caldatra.sensor.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RandomArticleActivity_ViewBinding implements Unbinder {
    public RandomArticleActivity target;

    @UiThread
    public RandomArticleActivity_ViewBinding(RandomArticleActivity randomArticleActivity, View view) {
        this.target = randomArticleActivity;
        randomArticleActivity.root = Utils.findRequiredViewAsType(view, 2131362828, "field 'root'", ViewGroup.class);
        // title and content are looked up by R constants, while root and subtitle use numeric ids.
        // The quoted string appears only in the error raised when a view is missing or of another
        // type.
        randomArticleActivity.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        randomArticleActivity.subtitle = Utils.findRequiredViewAsType(view, 2131362986, "field 'subtitle'", TextView.class);
        randomArticleActivity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RandomArticleActivity randomArticleActivity = this.target;
        // A null target means unbind already ran, and falling through to the throw reports that.
        if (randomArticleActivity != null) {
            this.target = null;
            randomArticleActivity.root = null;
            randomArticleActivity.title = null;
            randomArticleActivity.subtitle = null;
            randomArticleActivity.content = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
