/*
 * Hands the given text to CommonDialog with one confirm label and null in place of the second
 * button.
 */
package dialogs;

import android.content.Context;

import cn.belrovio.widget.view.CommonDialog;

/**
 * 只读文字对话框（万年历的吉凶时辰），一个“知道了”按钮。
 */
public class TextDialog extends CommonDialog {

    public TextDialog(Context context, String text) {
        super(context, text, "知道了", null);
    }
}
