/*
 * Lets the user pick a video and set it as a live wallpaper, keeping the choices in the private
 * "video" SharedPreferences. The toggle group writes the voice flag, and the select button opens a
 * content picker. onActivityResult turns the first returned URI into a file path. The set button
 * stores that path before calling setToWallpaper on one of two wallpaper services, switching
 * between them on each use.
 */
package com.caldatra.spirit.photo.video

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.utils.FileUtil
import com.caldatra.spirit.R
import com.caldatra.spirit.databinding.ActivityVideoWallpaperBinding
import com.caldatra.spirit.service.VideoLiveWallpaper
import com.caldatra.spirit.service.VideoLiveWallpaper2
import com.blankj.utilcode.util.ToastUtils
import tips.TipBar

@Route(path = "/spirit/VideoWallpaperActivity")
class VideoWallpaperActivity : BaseVBActivity<ActivityVideoWallpaperBinding>(R.layout.activity_video_wallpaper) {

    /**
     * Matched in onActivityResult so that only results from this picker are handled.
     */
    private val requestCode = 101
    private lateinit var preferences: SharedPreferences


    /**
     * Created once; its type and multiple-selection extra are set in initViews, before the select
     * button can launch it.
     */
    private val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
    /**
     * Empty until a pick yields a path; the set button refuses to act while it is empty.
     */
    private var selectedPath = ""

    override fun initViews() {
        initStatusBar()
        initToolbar()
        initBackButton()
        pickIntent.setType("video/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

        preferences = this.getSharedPreferences("video", MODE_PRIVATE)
        // The voice flag is reset to true every time initViews runs, whatever was stored before.
        preferences.edit().putBoolean("voice", true).apply()
        // Only checked events write the flag, so the button checked last decides its value.
        binding.toggleGroup.addOnButtonCheckedListener { group, checkedId, isChecked ->
            if (checkedId == R.id.b1 && isChecked) {
                //有声
                preferences.edit().putBoolean("voice", true).apply()
            }
            if (checkedId == R.id.b2 && isChecked) {
                //无声
                preferences.edit().putBoolean("voice", false).apply()
            }
        }

        binding.selectButton.setOnClickListener {
            //选择
            startActivityForResult(pickIntent, requestCode)
        }
        binding.setButton.setOnClickListener {
            //设置
            if (selectedPath.isNotEmpty()) {
                try {
                    preferences.edit().putString("path", selectedPath).apply()
                    // The stored service name picks which service to use, and the other name is
                    // stored for next time. With the default "Service1", the first set uses
                    // VideoLiveWallpaper2 and stores "Service2"; the next set uses
                    // VideoLiveWallpaper.
                    if (preferences.getString("service", "Service1") == "Service2") {
                        VideoLiveWallpaper.setToWallpaper(this)
                        preferences.edit().putString("service", "Service1").apply()
                    } else {
                        VideoLiveWallpaper2.setToWallpaper(this)
                        preferences.edit().putString("service", "Service2").apply()
                    }
                } catch (e: Exception) {
                    TipBar.create(this).setTitle("温馨提示").setText("设置壁纸失败")
                        .setBackgroundColor(this.resources.getColor(R.color.error)).show()
                }
            } else {
                TipBar.create(this).setTitle("温馨提示").setText("请先选择视频后再操作")
                    .setBackgroundColor(this.resources.getColor(R.color.error)).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {

            var selectedPaths: ArrayList<String> = ArrayList()

            if (intent != null) {

                // A multiple selection arrives in clipData and a single one in data; each URI is
                // converted to a file path with FileUtil.
                if (intent.clipData != null)
                    for (index in 0 until (intent.clipData!!.itemCount))
                        selectedPaths.add(
                            FileUtil.convertUriToFilePath(
                                applicationContext,
                                intent.clipData!!.getItemAt(index).uri
                            )
                        )

                else
                    selectedPaths.add(
                        FileUtil.convertUriToFilePath(
                            applicationContext,
                            intent.data
                        )
                    )

                // Only the first path is used. The path layout is shown even when that path is
                // empty, and in that case a toast appears and selectedPath stays empty, so the set
                // button still refuses.
                selectedPath = selectedPaths[0]
                binding.pathLayout.visibility = View.VISIBLE
                if (selectedPath.isNotEmpty()) {
                    binding.pathText.text = selectedPaths[0]
                } else {
                    ToastUtils.showShort("视频路径错误！")
                }
            }

        }
    }


}
