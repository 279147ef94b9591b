/*
 * Shows a translucent dialog with a record button, a close icon and an elapsed-time chronometer,
 * and drives RecordingService through them. Tapping the record button flips isRecording and passes
 * the new value to setRecording. On true it starts the service with a file path and the type from
 * the arguments, and starts the timer. On false it stops the timer and the service, reports the
 * path through callback and dismisses. Closing while recording reports onCancel, and onDestroyView
 * then deletes the partial file and stops the service.
 */
package com.caldatra.sensor.activity.special

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.caldatra.sensor.R
import com.caldatra.sensor.widget.record.RecordingService
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File

// 弹窗
class RecordingDialogFragment : DialogFragment() {

    companion object {
        /**
         * The type stored under "type" is read back in setRecording, which falls back to 0 if the
         * arguments or the key are missing.
         */
        fun newInstance(type: Int): RecordingDialogFragment {
            val fragment = RecordingDialogFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; getRootView throws outside that span
     * because of the non-null assertion.
     */
    private var rootView: View? = null
    private lateinit var recordAudioChronometerTime: Chronometer
    private lateinit var recordAudioFabRecord: FloatingActionButton
    private lateinit var recordAudioIvClose: ImageView
    /**
     * Rebuilt on every setRecording call, so the stop path sends a fresh intent that still names
     * the same service class.
     */
    private var serviceIntent: Intent? = null
    // 录音文件的存储地址
    private var filePath = ""

    // The property's setter takes another JVM name: setRecording(Boolean) below starts and stops the recording.
    @set:JvmName("setIsRecording")
    var isRecording = false
    var callback: RecordingCallback? = null

    interface RecordingCallback {
        fun onRecordingStopped(path: String)
        fun onCancel()
    }

    private fun onRecordFabClick(fragment: RecordingDialogFragment, view: View) {
        // Flipping first means isRecording is already false when the stop path dismisses, so
        // onDestroyView keeps the finished file.
        fragment.isRecording = !fragment.isRecording
        fragment.setRecording(fragment.isRecording)
    }

    private fun onCloseClick(fragment: RecordingDialogFragment, view: View) {
        // isRecording stays true here, so the dismiss below leads onDestroyView to delete the
        // unfinished file and stop the service.
        if (fragment.isRecording) {
            showToast("录音取消...")
            callback?.onCancel()
        }
        fragment.dismissAllowingStateLoss()
    }

    /**
     * The added check keeps a second call from adding the fragment again while it is already
     * showing.
     */
    fun showIn(manager: FragmentManager) {
        if (!this.isAdded) {
            manager.beginTransaction()
                .add(this, tag)
                .commitNowAllowingStateLoss()
        }
    }

    private fun getRootView() = rootView!!

    // 开始或结束录音
    fun setRecording(recording: Boolean) {
        // The lateinit views used below are assigned in onViewCreated, so calling this earlier
        // throws.
        serviceIntent = Intent(activity, RecordingService::class.java)
        if (recording) {
            val type = arguments?.getInt("type", 0) ?: 0
            filePath = recordingFilePath(type)
            // 服务
            serviceIntent?.putExtra("FilePath", filePath)
            serviceIntent?.putExtra("Type", type)
            recordAudioFabRecord.setImageResource(R.drawable.sound_mic_red_24)
            showToast("开始录音...")
            // Moving the base to the current elapsed time makes the chronometer count up from
            // zero.
            recordAudioChronometerTime.base = SystemClock.elapsedRealtime()
            recordAudioChronometerTime.start()
            requireActivity().startService(serviceIntent)
        } else {
            recordAudioFabRecord.setImageResource(R.drawable.sound_mic_black_24)
            recordAudioChronometerTime.stop()
            // The callback receives the same path that was sent to the service as "FilePath".
            callback?.onRecordingStopped(filePath)
            showToast("录音结束...")
            activity?.stopService(serviceIntent)
            this.dismissAllowingStateLoss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RecorderTranslucentDialog)
    }

    // 对话框
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.dialog_recording, container, false)
        return rootView
    }

    // 录音中关闭时删除未完成的文件并停止服务
    override fun onDestroyView() {
        super.onDestroyView()
        if (isRecording) {
            val file = File(filePath)
            if (file.exists()) {
                file.delete()
            }
            requireActivity().stopService(serviceIntent)
        }
        // Dropping the reference stops a destroyed view from being held.
        rootView = null
    }
    //初始化界面
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getRootView returns the view inflated in onCreateView, the same object as the view
        // parameter.
        recordAudioFabRecord = getRootView().findViewById(R.id.record_audio_fab_record)
        recordAudioFabRecord.setOnClickListener { onRecordFabClick(this, it) }
        recordAudioIvClose = getRootView().findViewById(R.id.record_audio_iv_close)
        recordAudioChronometerTime = getRootView().findViewById(R.id.record_audio_chronometer_time)
        recordAudioIvClose.setOnClickListener { onCloseClick(this, it) }
    }
}
