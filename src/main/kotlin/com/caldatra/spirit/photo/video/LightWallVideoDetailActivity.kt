/*
 * Shows a paged list of video wallpapers for the id passed in the intent extra "id", and lets the
 * user preview a video, copy its link or save it. loadVideos fetches a JSON string on an IO
 * scheduler, pulls the videowp list out of its "res" object, and either replaces or appends the
 * adapter data depending on whether the page value is 1. Tapping an item first asks for
 * write-storage permission, and the preview dialog opens only after it is granted. Saving runs a
 * Glide downloadOnly request and then FileDownloader. This activity is the DownloadListener, so
 * its callbacks close the loading dialog and report the result.
 */
package com.caldatra.spirit.photo.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import app.api.ServiceHolder
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.bean.wall.LightVideoDetailCategoryRes
import com.caldatra.base.utils.FileUtil
import com.caldatra.base.utils.PermissionsUtils
import com.caldatra.base.utils.ToastUitls
import com.caldatra.base.widget.utils.LogUtils
import com.caldatra.spirit.R
import com.caldatra.spirit.adapter.LightWallVideoVerticalListViewAdapter
import com.caldatra.spirit.databinding.ActivityWallvideoDetailBinding
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.smtt.sdk.WebView
import handle.SubscriptionHandle
import java.io.File
import java.io.IOException
import mainthread.MainSchedulers
import okhttp3.Call
import okhttp3.Response
import permission.PermissionResultListener
import picture.edit.DownloadListener
import picture.edit.FileDownloader
import reactive.StreamObserver
import rxthreads.IoSchedulers
import target.ResourceTarget
import tips.TipBar
import transition.ResourceTransition

/**
 * Implements DownloadListener so that FileDownloader reports progress and failure for saved videos
 * back to this activity.
 */
class LightWallVideoDetailActivity : BaseVBActivity<ActivityWallvideoDetailBinding>(R.layout.activity_wallvideo_detail),
    DownloadListener {

    private val logTag: String = LightWallVideoDetailActivity::class.java.simpleName
    /**
     * Set to this activity in initViews and used by FileUtil and the toasts; it is null before
     * initViews runs.
     */
    var context: Context? = null
    private val adapter = LightWallVideoVerticalListViewAdapter()
    var wallpaperId: String? = null

    /**
     * Value sent to the server as the page argument; it starts at 1 and each load-more adds 30.
     */
    private var page = 1

    private fun showVideoDialog(wp: LightVideoDetailCategoryRes.VideoWp) {
        val dialog = MaterialAlertDialogBuilder(this).create()
        val view = View.inflate(this, R.layout.dialog_video_tp, null)
        dialog.setView(view)
        dialog.show()

        val videoView = view.findViewById<WebView>(R.id.videoView)
        val button = view.findViewById<MaterialButton>(R.id.button1)
        val button1 = view.findViewById<MaterialButton>(R.id.button2)

        button.text = "分享视频"
        button.setBackgroundColor(this.resources.getColor(R.color.zts))
        button.setTextColor(this.resources.getColor(R.color.white))
        button1.text = "保存视频"
        button1.setBackgroundColor(this.resources.getColor(R.color.zts))
        button1.setTextColor(this.resources.getColor(R.color.white))

        videoView.loadUrl(wp.getView_video())
        // Destroying the WebView on dismiss covers every way the dialog closes, including both
        // buttons, which dismiss before doing their work.
        dialog.setOnDismissListener { videoView.destroy() }
        button.setOnClickListener {
            dialog.dismiss()
            val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("clipboard", wp.getView_video())
            clipboard.setPrimaryClip(clip)
            TipBar.create(this).setTitle("复制成功").setText("链接已成功复制到剪切板")
                .setBackgroundColor(resources.getColor(com.caldatra.base.R.color.success)).show()
        }
        button1.setOnClickListener {
            dialog.dismiss()
            showLoadingDialog(this)
            try {
                // The Glide request only starts the save; onResourceReady builds the target file
                // and hands the view_video URL to the downloader, with this activity as listener.
                Glide.with(this).downloadOnly().load(wp.getDownloadurl()).into(object : ResourceTarget<File?>() {
                    override fun onResourceReady(resource: File, transition: ResourceTransition<in File?>?) {
                        // Videos are saved into a fixed subfolder of FileUtil.getDirName, which is
                        // created if it does not exist.
                        val path = FileUtil.getDirName(context) + "/视频壁纸/"
                        if (!FileUtil.isExistFile(path)) {
                            FileUtil.createNewFile(path)
                        }

                        // Example: the name "sea/sky" saved at 1700000000000 gives
                        // "sea_sky1700000000000.mp4". The timestamp keeps repeated saves of one
                        // video from sharing a file name.
                        val pic =
                            path + fileNamePart(wp.getName()) + System.currentTimeMillis() + ".mp4"
                        downloader.download(wp.getView_video(), File(pic), this@LightWallVideoDetailActivity)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        dismissLoadingDialog()
                        ToastUitls.showShortToast(context, "保存失败")
                    }
                })
            } catch (e: Exception) {
                this.dismissLoadingDialog()
                ToastUitls.showShortToast(context, "保存失败")
            }
        }

        val params = dialog.window?.attributes
        // Division happens before multiplication, so a width of 1080 gives 108 * 9 = 972, and 1085
        // also gives 972.
        params?.width = this.resources.displayMetrics.widthPixels / 10 * 9
        dialog.window?.attributes = params
    }

    /**
     * String interpolation turns a null name into "null"; both slash kinds become underscores so
     * the name cannot add directory levels.
     */
    private fun fileNamePart(name: String?): String =
        "$name".replace('/', '_').replace('\\', '_')

    private var downloader = FileDownloader()
    private fun loadVideos(pageNumber: Int) {
        ServiceHolder.imageApi?.getVideoDetail(wallpaperId, pageNumber)

            ?.subscribeOn(IoSchedulers.io())
            ?.observeOn(MainSchedulers.mainThread())
            ?.subscribe(object : StreamObserver<String> {
                override fun onSubscribe(d: SubscriptionHandle) {
                    // Only the latest subscription is kept, so onDestroy disposes only the most
                    // recent page request.
                    pageHandle = d
                }

                override fun onNext(next: String) {
                    // For pages after the first, the refresh layout's load-more state is ended
                    // before the body is parsed.
                    if (pageNumber != 1) {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                    LogUtils.d(logTag, "res res next$next")
                    try {
                        // The body is parsed in three passes: the top-level map, then "res"
                        // re-serialized and parsed as a map, then "videowp" parsed as a list of
                        // VideoWp. A missing key parses to null, and the cast then throws into the
                        // catch below.
                        val res: HashMap<String, Any> = Gson().fromJson(next, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
                        val hashMap = Gson().fromJson(Gson().toJson(res["res"]), object : TypeToken<HashMap<String?, Any?>?>() {}.type) as HashMap<String, Any>

                        val videowp = Gson().fromJson(Gson().toJson(hashMap["videowp"]), object : TypeToken<ArrayList<LightVideoDetailCategoryRes.VideoWp?>?>() {}.type) as ArrayList<LightVideoDetailCategoryRes.VideoWp>
                        // Page value 1 replaces the whole list; any other value appends the new
                        // items.
                        if (pageNumber == 1) {
                            adapter.setList(videowp)
                        } else {
                            adapter.addData(videowp)
                        }
                        LogUtils.d(logTag, "res res " + videowp.size)
                    } catch (e: Exception) {
                        LogUtils.d(logTag, "res res object" + e.message)
                        ToastUitls.showShortToast(context, "加载失败")
                        this@LightWallVideoDetailActivity.dismissLoadingDialog()
                    }
                }

                override fun onError(e: Throwable) {
                    if (pageNumber != 1) {
                        binding.refreshLayout.finishLoadMore(false)
                        // Undoes the +30 from the load-more listener, so after a failed request
                        // for 31 the next load-more asks for 31 again.
                        page -= 30
                    }
                    this@LightWallVideoDetailActivity.dismissLoadingDialog()
                }

                override fun onComplete() {
                    this@LightWallVideoDetailActivity.dismissLoadingDialog()
                }
            })

    }

    override fun initViews() {
        initStatusBar()
        initToolbar()
        initTitle()
        initBackButton()

        this.context = this
        // The id is read before loadVideos runs, because the request sends wallpaperId.
        wallpaperId = intent.getStringExtra("id")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setItemViewCacheSize(9999)

        loadVideos(page)
        // Each tap asks for write-storage permission, and the item at the tapped position is read
        // only once permission is granted.
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            PermissionsUtils.getWriteStorage(this).request(object : PermissionResultListener {
                override fun onGranted(
                    permissions: MutableList<String>?,
                    all: Boolean
                ) {
                    super.onGranted(permissions, all)
                    val wp = (adapter.getItem(position) as LightVideoDetailCategoryRes.VideoWp)
                    showVideoDialog(wp)
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    ToastUitls.showShortToast(this@LightWallVideoDetailActivity, "图片操作需要读写权限")
                }

            })

        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Page values run 1, 31, 61 and so on.
            page += 30
            loadVideos(page)
        }
    }

    private var videoUri: Uri? = null
    private var pageHandle: SubscriptionHandle? = null

    override fun onDestroy() {
        // The request is disposed before super.onDestroy, so no later callback touches the binding
        // of a destroyed activity.
        pageHandle?.dispose()
        super.onDestroy()
        try {
            // If videoUri is set, it is deleted through the content resolver; any exception from
            // the delete is swallowed.
            videoUri?.let { uri ->
                contentResolver.delete(uri, null, null)
            }
        } catch (e: Exception) {
        }
    }

    override fun onDownloadProgress(
        call: Call,
        response: Response,
        bytesRead: Long,
        contentLength: Long,
        i: Long
    ) {
        // Progress below 100 is ignored; 100 (the file is complete) closes the loading dialog and
        // shows the success tip.
        if(i < 100){
            return
        }
        this.dismissLoadingDialog()
        // The path is built the same way as in showVideoDialog, so the tip names the folder the
        // file was written to.
        val path = FileUtil.getDirName(context) + "/视频壁纸/"
        TipBar.create(this).setTitle("保存成功")
            .setText("已保存到$path")
            .setBackgroundColor(resources.getColor(R.color.success)).show()
    }

    /**
     * A failed download shows a toast and closes the loading dialog that was opened when saving
     * began.
     */
    override fun onFailure(call: Call, ioError: IOException) {
        ToastUtils.showShort("下载失败")
        this.dismissLoadingDialog()
    }


}
