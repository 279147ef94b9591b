/*
 * Plays one audio file, whose path comes from the arguments bundle, in a dialog with a play/pause
 * button, a seek bar and mm:ss labels. A single nullable MediaPlayer is the shared state.
 * startPlayback or a user drag (preparePlayerAt) creates it, resumePlayback and pausePlayback
 * toggle it, and stopPlayback releases and nulls it on completion, on pause and on destroy. While
 * a player exists, progressRunnable reposts itself on the root view once a second to move the seek
 * bar and the elapsed label. The seek bar's max is the duration in milliseconds, so progress and
 * currentPosition share one unit.
 */
package com.caldatra.sensor.activity.special

import android.annotation.SuppressLint
import android.graphics.LightingColorFilter
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.caldatra.sensor.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * 音频播放对话框
 */
class PlayDialogFragment : DialogFragment() {
    /**
     * Root view inflated in onCreateView and cleared in onDestroyView; the binding getter throws
     * outside that span.
     */
    private var _binding: View? = null
    /**
     * Read from the "FilePath" argument, or an empty string when the bundle exists without that
     * key.
     */
    private var filePath: String? = null

    private lateinit var seekBar: SeekBar
    private lateinit var closeButton: ImageView
    private lateinit var fileNameTextView: TextView
    private lateinit var fileLengthTextView: TextView
    private lateinit var currentProgressTextView: TextView
    private lateinit var fabPlay: FloatingActionButton

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Whether the button shows the playing state; flipped in onPlayButtonClick and reset to false
     * by stopPlayback.
     */
    private var isPlaying = false


    /**
     * Ticks once per second while a player exists. For example, position 75000 ms gives 1 minute
     * and 75 − 60 = 15 seconds, shown as "01:15". Once the player is null it stops reposting,
     * which ends the chain.
     */
    @SuppressLint("DefaultLocale")
    private val progressRunnable = Runnable {
        if (mediaPlayer != null) {
            val currentPosition = mediaPlayer?.currentPosition ?: 0
            seekBar.progress = currentPosition
            val minutes = TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong())
            val seconds = TimeUnit.MILLISECONDS.toSeconds(currentPosition.toLong()) -
                    TimeUnit.MINUTES.toSeconds(minutes)

            val currentProgress = String.format("%02d:%02d", minutes, seconds)
            currentProgressTextView.text = currentProgress
            // 一秒后再次更新进度显示
            scheduleProgressUpdate()
        }
    }


    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PlayDialogTheme)
        this.filePath = arguments?.getString("FilePath", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = inflater.inflate(R.layout.layout_play_dialog, container, false)
        return _binding
    }


    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onPause has already run stopPlayback by now, so the player is normally null already;
        // this releases any player still left so it never outlives the views it updates.
        mediaPlayer?.release()
        mediaPlayer = null
        // Clears the keep-screen-on flag that preparePlayerAt adds to the host activity's window.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground stops and releases the player, so the next play starts again from
        // the beginning.
        stopPlayback()
    }

    @SuppressLint("DefaultLocale")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化视图
        closeButton = binding.findViewById(R.id.iv_close)
        seekBar = binding.findViewById(R.id.seekbar)
        currentProgressTextView = binding.findViewById(R.id.current_progress_text_view)
        fileNameTextView = binding.findViewById(R.id.file_name_text_view)
        fileLengthTextView = binding.findViewById(R.id.file_length_text_view)
        fabPlay = binding.findViewById(R.id.fab_play)

        // 设置关闭事件
        closeButton.setOnClickListener { onCloseClick(it) }

        // 设置进度条颜色
        val colorFilter = LightingColorFilter(
            resources.getColor(R.color.strong_blue),
            resources.getColor(R.color.strong_blue)
        )
        // LightingColorFilter multiplies by its first colour and adds its second, tinting both the
        // track and the thumb strong_blue.
        seekBar.progressDrawable.colorFilter = colorFilter
        seekBar.thumb.colorFilter = colorFilter

        // 进度条拖动事件
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("DefaultLocale")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A user drag on a live player seeks, then restarts the one-second ticker so the
                // label matches the new position at once.
                if (mediaPlayer != null && fromUser) {
                    mediaPlayer?.seekTo(progress)
                    binding.removeCallbacks(progressRunnable)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer?.currentPosition?.toLong() ?: 0)
                    val seconds =
                        TimeUnit.MILLISECONDS.toSeconds(mediaPlayer?.currentPosition?.toLong() ?: 0) -
                                TimeUnit.MINUTES.toSeconds(minutes)
                    val currentProgress = String.format("%02d:%02d", minutes, seconds)
                    currentProgressTextView.text = currentProgress
                    scheduleProgressUpdate()
                } else {
                    // With no player (never started or already stopped), a drag prepares a paused
                    // player at that position. Pressing play then resumes from there, because the
                    // player is no longer null.
                    if (mediaPlayer == null && fromUser) {
                        preparePlayerAt(progress)
                        scheduleProgressUpdate()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (mediaPlayer != null) {
                    // Stops the ticker during the drag so it cannot pull the thumb back to the
                    // playing position.
                    binding.removeCallbacks(progressRunnable)
                }
            }

            @SuppressLint("DefaultLocale")
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mediaPlayer != null) {
                    binding.removeCallbacks(progressRunnable)
                    // Seeks to where the drag ended, then restarts the ticker.
                    mediaPlayer?.seekTo(seekBar.progress)
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer?.currentPosition?.toLong() ?: 0)
                    val seconds =
                        TimeUnit.MILLISECONDS.toSeconds(mediaPlayer?.currentPosition?.toLong() ?: 0) -
                                TimeUnit.MINUTES.toSeconds(minutes)
                    val currentProgress = String.format("%02d:%02d", minutes, seconds)
                    currentProgressTextView.text = currentProgress
                    scheduleProgressUpdate()
                }
            }
        })

        // 播放按钮点击事件
        fabPlay.setOnClickListener { onPlayButtonClick(it) }

        // 初始化播放文件展示
        val file = File(filePath)
        fileNameTextView.text = file.name
    }

    /**
     * 播放按钮点击回调
     */
    private fun onPlayButtonClick(view: View) {
        // 设置播放状态
        setPlaybackState(isPlaying)
        // Starts at false: the first click starts playback and sets it to true, and the next click
        // pauses and sets it to false. If starting fails, the player stays null and the flag stays
        // false.
        isPlaying = mediaPlayer != null && !isPlaying
    }

    /**
     * 关闭按钮点击回调
     */
    private fun onCloseClick(view: View) {
        // 关闭当前对话框
        dismiss()
    }

    /**
     * 拖动完后结束回调
     */
    private fun onSeekedPlaybackCompleted(mp: MediaPlayer) {
        // 停止播放
        stopPlayback()
    }

    /**
     * Natural end of playback: resets the UI to the full length and releases the player.
     */
    private fun onPlaybackCompleted(mp: MediaPlayer) {
        // 停止播放
        stopPlayback()
    }

    /**
     * 播放准备好的回调
     */
    @SuppressLint("DefaultLocale")
    private fun onPlayerPrepared(mp: MediaPlayer) {
        // 音频准备完成后开始播放
        mediaPlayer?.start()
        // 获取音频文件总时长
        val minutes = TimeUnit.MILLISECONDS.toMinutes(mediaPlayer?.duration?.toLong() ?: 0)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer?.duration?.toLong() ?: 0) -
                TimeUnit.MINUTES.toSeconds(minutes)
        // For a duration of 185000 ms this gives 3 minutes and 185 − 180 = 5 seconds, so the label
        // reads "03:05".
        val fileLength = String.format("%02d:%02d", minutes, seconds)
        fileLengthTextView.text = fileLength
    }

    /**
     * 通过传入播放状态[isPlaying]切换当前播放状态
     */
    private fun setPlaybackState(isPlaying: Boolean) {
        // The argument is the state before the click: not playing means create or resume, playing
        // means pause.
        if (!isPlaying) {
            if (mediaPlayer == null) {
                startPlayback()
            } else {
                resumePlayback()
            }
        } else {
            pausePlayback()
        }
    }

    /**
     * 暂停播放
     */
    private fun pausePlayback() {
        if (mediaPlayer != null) {
            // Keeps the player prepared at its position and stops the ticker, so the progress
            // freezes.
            fabPlay.setImageResource(R.drawable.ic_play_button)
            binding.removeCallbacks(progressRunnable)
            mediaPlayer?.pause()
        }
    }

    /**
     * 从头开始播放
     */
    private fun startPlayback() {
        fabPlay.setImageResource(R.drawable.ic_pause_button)
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.setDataSource(filePath)
            // prepare() is synchronous, so the duration is available to the lines after it.
            mediaPlayer?.prepare()
            // The voice chosen on the screen that opened the dialog: pitch and speed of playback.
            arguments?.let {
                // Pitch and speed default to 1 when the arguments lack them, and newInstance
                // stores only the file path.
                mediaPlayer?.playbackParams = PlaybackParams().setPitch(it.getFloat("Pitch", 1f)).setSpeed(it.getFloat("Speed", 1f))
            }
            seekBar.max = mediaPlayer?.duration ?: 0
            // 设置音频准备完成后的回调
            mediaPlayer?.setOnPreparedListener(this::onPlayerPrepared)
        } catch (e: IOException) {
            // On failure the player is released and nulled and the play icon restored. The safe
            // calls after the catch then do nothing, and the first tick ends the ticker.
            Log.e("PlayDialogFragment", "prepare() failed")
            mediaPlayer?.release()
            mediaPlayer = null
            fabPlay.setImageResource(R.drawable.ic_play_button)
        }
        mediaPlayer?.setOnCompletionListener(this::onPlaybackCompleted)
        scheduleProgressUpdate()
    }

    /**
     * 从指定进度开始播放
     */
    private fun preparePlayerAt(progress: Int) {
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.setDataSource(filePath)
            mediaPlayer?.prepare()
            seekBar.max = mediaPlayer?.duration ?: 0
            // The player is left prepared but not started; resumePlayback starts it when play is
            // pressed.
            mediaPlayer?.seekTo(progress)
            // Completion goes through the same stopPlayback as normal playback.
            mediaPlayer?.setOnCompletionListener(this::onSeekedPlaybackCompleted)
        } catch (e: IOException) {
            Log.e("PlayDialogFragment", "prepare() failed")
            mediaPlayer?.release()
            mediaPlayer = null
        }
        // 播放时保持屏幕常亮
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 播放恢复
     */
    private fun resumePlayback() {
        if (mediaPlayer != null) {
            fabPlay.setImageResource(R.drawable.ic_pause_button)
            // Clears any pending tick before posting a new one, so two chains never run at once.
            binding.removeCallbacks(progressRunnable)
            mediaPlayer?.start()
            // 重新开始播放进度更新
            scheduleProgressUpdate()
        }
    }

    /**
     * 显示对话框
     */
    fun show(manager: FragmentManager) {
        // Skips adding when the dialog is already visible. commitAllowingStateLoss lets this run
        // after the host has saved its state, at the cost that the add can be lost if that state
        // is restored.
        if (!isVisible) {
            val transaction = manager.beginTransaction()
            transaction.add(this, this.tag)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 停止播放
     */
    private fun stopPlayback() {
        if (mediaPlayer != null) {
            fabPlay.setImageResource(R.drawable.ic_play_button)
            // The ticker is cancelled before the player is nulled, so no tick reads a released
            // player.
            binding.removeCallbacks(progressRunnable)
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            // Moving the bar to its end and copying the total length into the elapsed label shows
            // a finished track.
            seekBar.progress = seekBar.max
            isPlaying = false
            currentProgressTextView.text = fileLengthTextView.text
            seekBar.progress = seekBar.max
        }
    }

    /**
     * 调度进度条更新
     */
    private fun scheduleProgressUpdate() {
        // 设置进度更新间隔
        val delayMillis = 1000L
        // Posting on the root view runs the runnable on the main thread, where the views can be
        // updated.
        binding.postDelayed(progressRunnable, delayMillis)
    }

    companion object {
        /**
         * 构建音频播放对话框
         * @param filePath 播放的音频文件路径
         */
        fun newInstance(filePath: String): PlayDialogFragment {
            val fragment = PlayDialogFragment()
            val args = Bundle()
            // The key must match the one read in onCreate.
            args.putString("FilePath", filePath)
            fragment.arguments = args
            return fragment
        }
    }
}
