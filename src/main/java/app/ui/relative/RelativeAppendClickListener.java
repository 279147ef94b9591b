/*
 * Extends the relation chain in RelativeActivity by one father step. It saves a history entry
 * first, then updates the text, the partner buttons, the back button, the relation and the result,
 * in that order.
 */
package app.ui.relative;

import android.view.View;

import com.caldatra.sensor.activity.normal.RelativeActivity;

/**
 * “添加 爸爸” 按钮点击回调。再续接一层到当前链。
 */
public class RelativeAppendClickListener implements View.OnClickListener {

    public final RelativeActivity activity;

    public RelativeAppendClickListener(RelativeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关系文字过长时不再追加
        if (RelativeActivity.getRelationText(activity).length() < 22) {
            // The HistoryEntry is built from the relation before addRelation("f") modifies it.
            RelativeActivity.getHistory(activity).push(
                    new RelativeActivity.HistoryEntry(RelativeActivity.getRelation(activity)));
            RelativeActivity.getRelationText(activity).append("的爸爸");
            RelativeActivity.refreshRelationText(activity);
            // After a father step, wife and girlfriend are enabled and husband and boyfriend are
            // disabled.
            RelativeActivity.enableButton(activity, RelativeActivity.getWifeButton(activity));
            RelativeActivity.disableButton(activity, RelativeActivity.getHusbandButton(activity));
            RelativeActivity.disableButton(activity, RelativeActivity.getBoyfriendButton(activity));
            RelativeActivity.enableButton(activity, RelativeActivity.getGirlfriendButton(activity));
            RelativeActivity.getBackButton(activity).setEnabled(true);
            RelativeActivity.getRelation(activity).addRelation("f");
            // The result is recomputed only after "f" has been added, so it reflects the new
            // chain.
            RelativeActivity.refreshResult(activity);
        }
    }
}
