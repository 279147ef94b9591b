/*
 * Shows fetched page source in the activity's text view once loading ends. For non-empty source,
 * it rebinds the fab to a CopyCodeClickListener holding that text and relabels the fab.
 */
package app.ui.webcode;

import app.web.loader.callback.TextResultCallback;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.caldatra.sensor.activity.develop.WebCodeActivity;

/**
 * WebCodeActivity 的网页源码加载回调：显示源码，非空时把按钮切换为复制。
 */
public class WebCodeResultCallback extends TextResultCallback {

    public final WebCodeActivity activity;

    public WebCodeResultCallback(WebCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeLoaded(String code, Exception error) {
        // The error argument is never read. Loading is hidden first, and only the content of code
        // decides what follows.
        activity.hideLoading();
        // An empty string keeps the fab's earlier listener and label.
        if (!code.isEmpty()) {
            activity.fab.setOnClickListener(new CopyCodeClickListener(this, code));
            activity.fab.setText("复制");
        }

        try {
            // beginDelayedTransition must run before setText so that the text change is animated
            // with AutoTransition.
            TransitionManager.beginDelayedTransition(activity.root, new AutoTransition());
            activity.textView.setText(code);
        } catch (Exception ignored) {
            // 异常被忽略
        }
    }
}
