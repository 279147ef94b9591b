/*
 * Lets the user percent-encode or decode typed text as UTF-8 and copy the output. initData wires
 * the three buttons to companion functions, which receive the activity explicitly to reach its
 * binding. It also adds an edit watcher that clears any field error as soon as the text changes.
 * Encode and decode both refuse empty input with a field error, and otherwise reveal the result
 * area before writing into it.
 */
package com.caldatra.spirit.develop

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.spirit.R
import com.caldatra.spirit.databinding.ActivityUtf8Binding
import message.MessageUtils
import java.net.URLDecoder
import java.net.URLEncoder

@Route(path = "/spirit/Utf8Activity")
class Utf8Activity:BaseVBActivity<ActivityUtf8Binding>(R.layout.activity_utf8) {
    companion object {
        /**
         * Example: input "a b&c" becomes "a+b%26c". An exception here is swallowed, which leaves
         * the result area visible with whatever text it held before.
         */
        fun encodeUrl(activity: Utf8Activity, view: View) {
            if (TextUtils.isEmpty(activity.binding.inputEdit.text.toString())) {
                activity.binding.inputLayout.error = "请输入文本内容"
                activity.binding.inputLayout.isErrorEnabled = true
            } else {
                activity.binding.resultContainer.visibility = View.VISIBLE
                try {
                    activity.binding.resultText.text =
                        URLEncoder.encode(activity.binding.inputEdit.getText().toString(), "utf-8")
                } catch (e: Exception) {
                }
            }
        }

        fun decodeUrl(activity: Utf8Activity, view: View) {
            if (TextUtils.isEmpty(activity.binding.inputEdit.text.toString())) {
                activity.binding.inputLayout.error = "请输入文本内容"
                activity.binding.inputLayout.isErrorEnabled = true
            } else {
                activity.binding.resultContainer.visibility = View.VISIBLE
                // Decoding turns "+" into a space; malformed input such as a lone "%" throws, and
                // the result area is hidden while the field shows an error.
                try {
                    activity.binding.resultText.text =
                        URLDecoder.decode(activity.binding.inputEdit.getText().toString(), "utf-8")
                } catch (e: Exception) {
                    // Hiding the container also keeps a stale result from an earlier run out of
                    // view.
                    activity.binding.resultContainer.visibility = View.GONE
                    activity.binding.inputLayout.error = "文本格式错误"
                    activity.binding.inputLayout.isErrorEnabled = true
                }
            }
        }

        /**
         * Copies the current result text as a plain-text clip, then shows a success message tinted
         * with the success colour; the view's context is cast to Activity for the message builder.
         */
        fun copyResult(activity: Utf8Activity, v: View) {
            val clipboardManager =
                v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("clipboard", activity.binding.resultText.text.toString())
            clipboardManager.setPrimaryClip(clip)
            MessageUtils.Builder
                .create(v.context as Activity)
                .setTitle("复制成功")
                .setMessage("已成功将内容复制到剪切板")
                .setColor(activity.resources.getColor(R.color.success))
                .show()
        }
    }

    override fun initData() {
        initStatusBar()
        initBackButton()
        initToolbar()
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            // Runs before each edit, so an error shown for empty or malformed input disappears on
            // the first keystroke.
            public override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                binding.inputLayout.isErrorEnabled = false
            }
            public override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            public override fun afterTextChanged(editable: Editable) {}
        })
        // Each listener forwards this activity and the clicked view to the matching companion
        // function.
        binding.encodeButton.setOnClickListener({ view -> encodeUrl(this@Utf8Activity,view) })
        binding.decodeButton.setOnClickListener({ view -> decodeUrl(this@Utf8Activity,view) })
        binding.copyButton.setOnClickListener({ view -> copyResult(this@Utf8Activity,view) })
    }
}
