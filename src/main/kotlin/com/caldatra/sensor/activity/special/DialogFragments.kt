package com.caldatra.sensor.activity.special

import android.os.Environment
import androidx.fragment.app.Fragment
import cn.belrovio.utils.ToastUitls
import java.io.File

/** What the recording and playback dialogs use: a short toast, and where a new recording goes. */
fun Fragment.showToast(message: String) = ToastUitls.showShortToast(requireContext(), message)

/** A new file for a recording of this type, in the app's own music folder, e.g. record_0_1700000000000.m4a. */
fun Fragment.recordingFilePath(type: Int): String {
    val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: requireContext().filesDir
    return File(dir, "record_${type}_${System.currentTimeMillis()}.m4a").absolutePath
}
