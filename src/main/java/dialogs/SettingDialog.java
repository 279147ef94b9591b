/*
 * Passes CommonDialog its message and the labels of its confirm and cancel buttons; it adds no
 * behaviour of its own.
 */
package dialogs;

import android.content.Context;

import cn.belrovio.widget.view.CommonDialog;

/**
 * 万年历的设置对话框：确定后重新载入日历并回到今天（CalendarActivity.selectSure），取消不做改动。
 */
public class SettingDialog extends CommonDialog {

    public SettingDialog(Context context) {
        super(context, "重新载入日历并回到今天？", "确定", "取消");
    }
}
