/*
 * Forwards every click on the attached view to GameWebViewActivity, calling handleClick and then
 * refreshView in that order. The clicked view itself is ignored.
 */
package app.ui.listener;

import android.view.View;

import com.caldatra.sensor.activity.GameWebViewActivity;

/**
 * GameWebViewActivity 的 View 点击回调，依次交给 Activity 的两个处理方法。
 */
public class GameWebViewClickListener implements View.OnClickListener {

    public final GameWebViewActivity activity;

    public GameWebViewClickListener(GameWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GameWebViewActivity.handleClick(this.activity);
        GameWebViewActivity.refreshView(this.activity);
    }
}
