/*
 * Hides the view with id 2131362896, shows the search EditText, gives it focus and opens the soft
 * keyboard on it.
 */
package app.ui.level;

import android.view.View;

import com.caldatra.sensor.activity.tools.PermissionListActivity;

/**
 * 搜索图标 → 隐藏图标、显示输入框并立刻弹软键盘。
 */
public class PermissionSearchClickListener implements View.OnClickListener {

    public final PermissionListActivity activity;

    public PermissionSearchClickListener(PermissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(2131362896).setVisibility(View.GONE);
        activity.editText.setVisibility(View.VISIBLE);
        activity.editText.requestFocus();
        activity.editText.setFocusable(true);
        activity.editText.setFocusableInTouchMode(true);
        // The keyboard is requested only after the field has been made visible and focus has been
        // requested.
        PermissionListActivity.showSoftInput(PermissionListActivity.getContext(activity), activity.editText);
    }
}
