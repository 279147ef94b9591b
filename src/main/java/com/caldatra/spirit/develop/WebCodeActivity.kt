/*
 * Fetches the raw source of a typed web address, shows it, and lets the user copy it. fetchWebCode
 * checks the address in three steps (empty, pattern, scheme) before showing a loading dialog and
 * sending the request through HttpUtil. The onFailure callback hides the dialog and writes the
 * returned text into the result area. For non-empty text it also rebinds the fetch button to copy
 * through copyHelper. Editing the address restores the original label and fetch listener, so the
 * button switches between the two roles.
 */
package com.caldatra.spirit.develop

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.callback.ResultCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.utils.CopyLinkTextHelper
import com.caldatra.base.utils.HttpUtil
import com.caldatra.base.utils.RegExUtils
import com.caldatra.base.utils.ToastUitls
import com.caldatra.spirit.R
import com.caldatra.spirit.databinding.ActivityWebCodeBinding

@Route(path = "/spirit/WebCodeActivity")
class WebCodeActivity : BaseVBActivity<ActivityWebCodeBinding>(R.layout.activity_web_code) {
    /**
     * Assigned in initData; copyText reaches it through a safe call, so copying does nothing while
     * it is null.
     */
    var copyHelper: CopyLinkTextHelper? = null
    override fun initData() {
        initStatusBar()
        initToolbar()
        initBackButton()
        copyHelper = CopyLinkTextHelper.getInstance(this)
        // Saved before any fetch can change the label to "复制", so onTextChanged can put the
        // original back.
        val fetchText = binding.fetchButton.text
        binding.urlEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                binding.inputLayout.isErrorEnabled = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.fetchButton.text = fetchText
                binding.fetchButton.setOnClickListener({ view -> fetchWebCode(this@WebCodeActivity,view) })
            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.fetchButton.setOnClickListener({ view -> fetchWebCode(this@WebCodeActivity,view) })
    }

    companion object {
        fun fetchWebCode(activity: WebCodeActivity, view: View) {
            val url = activity.binding.urlEdit.getText().toString()
            // Only the empty case also marks the input field; the later checks report by toast
            // alone and leave the field unchanged.
            if (TextUtils.isEmpty(url)) {
                ToastUitls.showShortToast(activity, "请输入网址")
                activity.binding.inputLayout.error = "请输入网址"
                activity.binding.inputLayout.isErrorEnabled = true
                return
            }
            if (!RegExUtils.isNetworkVerify(url)) {
                ToastUitls.showShortToast(activity, "网站地址不正确")
                return
            }
            // A URL that passes the check but lacks an http or https scheme sends no request and
            // shows a toast.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // The dialog is dismissed in onFailure, which is also where the fetched text is
                // displayed.
                activity.showLoadingDialog(activity)
                HttpUtil.sendOkHttpRequest(activity, url, object : ResultCallback {
                    override fun onSuccess(data: String) {
                        ToastUitls.showShortToast(activity, "网站地址不正确")
                    }

                    override fun onFailure(result: String) {
                        activity.hideLoadingDialog()
                        // The swap is reverted when the address is edited, so a new address can
                        // be fetched again.
                        if (result.isNotEmpty()) {
                            // Once source is loaded, the fetch button copies it instead
                            activity.binding.fetchButton.setOnClickListener { view ->
                                copyText(activity,result,view)
                            }
                            activity.binding.fetchButton.text = "复制"
                        }
                        try {
                            // Animates the container's change in size as the new text lays out; if
                            // this call throws, the exception is swallowed and the text is not
                            // set.
                            TransitionManager.beginDelayedTransition(
                                activity.binding.resultContainer,
                                AutoTransition()
                            )
                            activity.binding.resultText.text = result
                        } catch (e: Exception) {
                        }
                    }
                })
            } else {
                ToastUitls.showShortToast(activity, "网址需以http://或https://开头")
            }
        }

        private fun copyText(activity: WebCodeActivity,result: String, view: View?) {
            activity.copyHelper?.let { it.CopyText(result) }
        }
    }
}
