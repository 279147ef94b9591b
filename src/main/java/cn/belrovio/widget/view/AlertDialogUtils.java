/*
 * Returns a new, unconfigured ProgressDialog for the given Activity; the caller sets its message
 * and shows it.
 */
package cn.belrovio.widget.view;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * dialog 统一管理
 */
public class AlertDialogUtils {

    public static ProgressDialog createPd(Activity act){
        ProgressDialog pd =new ProgressDialog(act);
        return  pd;
    }
}
