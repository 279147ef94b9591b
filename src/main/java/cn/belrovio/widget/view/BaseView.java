/*
 * Contract for screens that can show and hide a loading dialog and raise a toast.
 */
package cn.belrovio.widget.view;

import android.content.Context;

public interface BaseView {

    void showLoadingDialog(Context context);
    void dismissDialog();
    void toast();
}
