/*
 * A BaseDialog that shows a change notice from its layout in a transparent, content-sized window
 * centered on screen. Confirming clears the stored tools and records the current app version.
 * Cancelling or losing window focus only closes it.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import app.common.AppInfo
import app.common.BaseDialog
import com.caldatra.base.utils.ShareMyToolUtils
import com.caldatra.base.utils.ShareVersionUtils
import com.caldatra.base.widget.listener.OnCommonDialogListener
import com.caldatra.databinding.ChangeNoticeDialogLayoutBinding
import com.caldatra.sensor.R

/**
 * 更新公告
 *
 */
class ChangeNoticeDialog(context: Context) : BaseDialog<ChangeNoticeDialogLayoutBinding>(context) {

    var commonDialogListener: OnCommonDialogListener? = null

    override fun bindListeners() {
        // The order matters here: stored tools are cleared first, then the current version is
        // saved, and only after both calls return does the dialog close.
        binding.confirmButton.setOnClickListener {
            //清除工具
            ShareMyToolUtils.clearTools()
            ShareVersionUtils.setValue(context, AppInfo.getVersion(context))
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.change_notice_dialog_layout;
    }

    /**
     * A loss of focus closes the dialog the same way cancel does, so the version is not saved in
     * that case.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus){
            dismiss()
        }
    }
    /**
     * The transparent background lets the layout draw its own shape, and WRAP_CONTENT sizes the
     * window to the layout instead of the screen.
     */
    override fun applyWindowStyle() {
        //设置窗口的样式
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }
}
