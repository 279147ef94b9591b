/*
 * Extends the relation chain in RelativeActivity by one elder-brother step. It saves a history
 * entry first, then updates the text, the partner buttons, the back button, the relation and the
 * result, in that order.
 */
package app.ui.relative;

import android.view.View;

import com.caldatra.sensor.activity.normal.RelativeActivity;

/**
 * “添加 哥哥” 按钮点击回调。把当前链续接一层「哥哥」。
 */
public class RelativeBrotherClickListener implements View.OnClickListener {

    public final RelativeActivity activity;

    public RelativeBrotherClickListener(RelativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关系文字过长时不再追加
        if (RelativeActivity.getRelationText(activity).length() < 22) {
            // The HistoryEntry is created before addRelation("ob") changes the relation.
            RelativeActivity.getHistory(activity).push(
                    new RelativeActivity.HistoryEntry(RelativeActivity.getRelation(activity)));
            RelativeActivity.getRelationText(activity).append("的哥哥");
            RelativeActivity.refreshRelationText(activity);
            // The partner buttons get the same pattern as a father step: wife and girlfriend on,
            // husband and boyfriend off.
            RelativeActivity.enableButton(activity, RelativeActivity.getWifeButton(activity));
            RelativeActivity.disableButton(activity, RelativeActivity.getHusbandButton(activity));
            RelativeActivity.disableButton(activity, RelativeActivity.getBoyfriendButton(activity));
            RelativeActivity.enableButton(activity, RelativeActivity.getGirlfriendButton(activity));
            RelativeActivity.getBackButton(activity).setEnabled(true);
            RelativeActivity.getRelation(activity).addRelation("ob");
            // The result is refreshed last, after "ob" has been recorded.
            RelativeActivity.refreshResult(activity);
        }
    }
}
