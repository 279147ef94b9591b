/*
 * Click handler that copies the source text it was built with to the clipboard, using the copy
 * helper of the screen held by the given callback.
 */
package app.ui.webcode;

import android.view.View;

import com.caldatra.sensor.activity.develop.WebCodeActivity;

/**
 * 源码加载后按钮的点击回调：把这份源码复制到剪贴板。
 */
public class CopyCodeClickListener implements View.OnClickListener {

    public final WebCodeResultCallback callback;
    public final String code;

    public CopyCodeClickListener(WebCodeResultCallback callback, String code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        WebCodeActivity.getCopyHelper(callback.activity).CopyText(code);
    }
}
