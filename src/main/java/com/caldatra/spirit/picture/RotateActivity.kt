/*
 * Lets the user view a picture, rotate it left or right, switch between horizontal and vertical
 * layouts, replace it from the camera or gallery, and save what the view shows as a PNG. The
 * bitmap field holds the current picture. initView loads it from the local rotate.jpg or a bundled
 * resource, and onActivityResult replaces it after a pick or capture; both hand it to pictureView
 * and reset the presenter's matrix. Button clicks go through onClick to PictureEditPresenter,
 * which acts on pictureView. Saving swaps bitmap for a snapshot of the view, writes the snapshot
 * on a worker thread, then puts the previous bitmap back on the UI thread.
 */
package com.caldatra.spirit.picture

import decode.OnDecodeListener

import gesture.OnRotateListener
import gesture.OnSingleScrollListener
import gesture.OnSingleTapListener

import cache.DrawCacheHelper

import common.LogUtil
import common.OnScaleRatioChangeListener

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View

import androidx.core.content.FileProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.R.array
import com.caldatra.base.utils.BitmapUtils
import com.caldatra.base.utils.FileUtil
import com.caldatra.base.utils.PermissionsUtils
import com.caldatra.base.utils.ToastUitls
import com.caldatra.base.utils.Utils
import com.caldatra.base.utils.crop.Crop
import com.caldatra.base.utils.crop.FileUtils
import com.caldatra.spirit.R
import com.caldatra.spirit.databinding.ActivityRotateBinding

import picture.edit.PictureEditPresenter

import permission.OooOOO0_2

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 图片操作
 */
@Route(path = "/spirit/RotateActivity")
class RotateActivity :
    BaseVBActivity<ActivityRotateBinding>(R.layout.activity_rotate),
    View.OnClickListener,
    OnDecodeListener,
    OnScaleRatioChangeListener,
    OnSingleScrollListener,
    OnRotateListener,
    OnSingleTapListener {

    /**
     * The picture handed to pictureView. From saveRotatedImage until the UI-thread step in
     * saveImage it holds the drawing cache copy instead, and it is the bitmap recycled in
     * onDestroy.
     */
    private var bitmap: Bitmap? = null
    /**
     * Keeps the picture that bitmap held before a save, so saveImage can put it back once the
     * snapshot is written and recycled.
     */
    private var shownBitmap: Bitmap? = null
    /**
     * Created in initView with pictureView; the reset, rotate and layout buttons all act through
     * it.
     */
    private var pictureEditPresenter: PictureEditPresenter? = null
    /**
     * Falls back to R.mipmap.rotate_bg when rotate.jpg cannot be read. The presenter is created
     * and given its draw listeners before setBitmap, and resetMatrix(true) runs after setBitmap,
     * so the matrix is reset for the loaded picture.
     */
    override fun initView() {
        initStatusBar()
        initTitleBar()
        initNavigation()
        bitmap = BitmapUtils.getBitmapFromLocal(this, "rotate.jpg")
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(this.resources, R.mipmap.rotate_bg)
        }
        getBinding().pictureView.setOnScaleRatioChangeListener(this)
        getBinding().pictureView.setOnSingleScrollListener(this)
        getBinding().pictureView.setOnSingleTapListener(this)
        getBinding().pictureView.setOnDecodeListener(this)
        getBinding().pictureView.setOnRotateListener(this)
        pictureEditPresenter = PictureEditPresenter(this, getBinding().pictureView)
        pictureEditPresenter?.resetForActivity(this)
        pictureEditPresenter?.setDrawListeners()
        getBinding().pictureView.setBitmap(bitmap)
        pictureEditPresenter?.resetMatrix(true)
        getBinding().resetBtn.setOnClickListener(this)
        getBinding().changeImage.setOnClickListener(this)
        getBinding().saveBtn.setOnClickListener(this)
        getBinding().rotateRight.setOnClickListener(this)
        getBinding().rotateLeft.setOnClickListener(this)
        getBinding().horizontalLayout.setOnClickListener(this)
        getBinding().verticalLayout.setOnClickListener(this)
    }

    /**
     * Every action except back and change_image first calls resetMatrix, with true for reset and
     * false for layout and rotation changes. Reset also clears the rotation and hands the current
     * bitmap back to pictureView, so an earlier pick or capture stays shown.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.reset_btn -> {
                pictureEditPresenter?.resetMatrix(true)
                pictureEditPresenter?.resetRotation()
                getBinding().pictureView.setBitmap(bitmap)
            }
            R.id.back_btn -> finish()
            R.id.change_image -> {
                // 拍照或者相册
                pickImageWithPermission()
            }
            R.id.save_btn -> saveRotatedImage() //保存图片
            R.id.horizontal_layout, R.id.vertical_layout -> {
                //变换界面
                pictureEditPresenter?.resetMatrix(false)
                getBinding().pictureView.switchLayout(view.id)
            }
            R.id.rotate_right -> {
                //右旋转
                pictureEditPresenter?.resetMatrix(false)
                pictureEditPresenter?.rotateRight()
            }
            R.id.rotate_left -> {
                pictureEditPresenter?.resetMatrix(false)
                pictureEditPresenter?.rotateLeft()
            }
        }
    }


    /**
     * Returns false for every scroll and takes no other action.
     */
    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    /**
     * Refreshes pictureView whatever the state value is.
     */
    override fun onDecodeComplete(state: Int) {
        getBinding().pictureView.refresh()
    }

    /**
     * A single tap makes the same resetMatrix(false) call that precedes each rotation and layout
     * switch.
     */
    override fun onSingleTap() {
        pictureEditPresenter?.resetMatrix(false)
    }

    /**
     * Asks for write-storage permission through PermissionsUtils. OooO0O0 opens the picker dialog
     * only when all is true; OooO0O0 with all false and OooO00o show the same toast.
     */
    protected fun pickImageWithPermission() {
        PermissionsUtils.getWriteStorage(this).OooOO0(object : OooOOO0_2 {
            override fun OooO00o(permissions: List<String>, never: Boolean) {
                super.OooO00o(permissions, never)
                ToastUitls.showShortToast(this@RotateActivity, "图片操作需要读写权限")
            }

            override fun OooO0O0(permissions: List<String>, all: Boolean) {
                if (!all) {
                    ToastUitls.showShortToast(this@RotateActivity, "图片操作需要读写权限")
                } else {
                    showAlbumDialog()
                }
            }
        })
    }

    /**
     * Item 0 of array.select_album starts Crop.pickImage. Item 1 requests permission through
     * getWriteStorage again and calls takePicture only when all is true. Item 2 dismisses the
     * dialog.
     */
    fun showAlbumDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setItems(array.select_album) { dialog, which ->
            LogUtil.d(TAG, "which=$which")
            when (which) {
                0 -> Crop.pickImage(this@RotateActivity)
                1 -> PermissionsUtils.getWriteStorage(this@RotateActivity).OooOO0(object : OooOOO0_2 {
                    override fun OooO00o(permissions: List<String>, never: Boolean) {
                        super.OooO00o(permissions, never)
                        ToastUitls.showShortToast(this@RotateActivity, "拍照操作需要相机权限")
                    }

                    override fun OooO0O0(permissions: List<String>, all: Boolean) {
                        if (!all) {
                            ToastUitls.showShortToast(this@RotateActivity, "拍照操作需要相机权限")
                            return
                        }
                        takePicture()
                    }
                })
                2 -> dialog.dismiss()
            }
        }
        builder.create().show()
    }

    /**
     * Has no body, so this activity takes no action on the reported angles.
     */
    override fun onRotate(downAngle: Float, currentAngle: Float) {
        //旋转界面
    }

    /**
     * Takes no action when the scale ratio changes.
     */
    override fun onScaleRatioChanged() {

    }

    //拍照选择图片
    private var imageUri: Uri? = null
    /**
     * The output file name joins NEWS_PICTURE, the current millisecond count and .png. Its content
     * URI comes from FileProvider with authority packageName + ".file-provider", which must match
     * a provider declared for the app, or getUriForFile throws. The URI is kept in imageUri
     * because the camera writes to EXTRA_OUTPUT, and onActivityResult reads the picture back from
     * there under request code 100.
     */
    protected fun takePicture() {
        val intent: Intent
        LogUtil.d(TAG, "takePicture begin")
        val fileDir = FileUtils.NEWS_PICTURE
        val vFile = File(fileDir)
        // mkdirs also creates any missing parent directories.
        if (!vFile.exists()) {
            vFile.mkdirs()
        }
        val file = File(fileDir + System.currentTimeMillis() + ".png")
        imageUri = FileProvider.getUriForFile(this, packageName + ".file-provider", file)
        intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 100)
        LogUtil.d(TAG, "takePicture end")
    }

    /**
     * pictureView is reset and the presenter's matrix and rotation are cleared for every result,
     * including cancelled ones. For example, a cancelled capture returns 100 without RESULT_OK,
     * matches no branch, and bitmap is shown again unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getBinding().pictureView.reset()
        if (requestCode == 100 && resultCode == RESULT_OK) {
            var `is`: InputStream? = null
            try {
                // The capture is read from imageUri, not from data, since the camera wrote it to
                // the EXTRA_OUTPUT URI.
                `is` = if (imageUri != null) {
                    contentResolver.openInputStream(
                        imageUri!!
                    )
                } else {
                    null
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // If the stream could not be opened or decoded, decoded is null and bitmap becomes
            // null, which skips both the crop and the save.
            val decoded = BitmapFactory.decodeStream(`is`)
            `is`?.close()
            bitmap = decoded
            if (decoded != null) {
                // The view gets the result of startActionCrop with 1080. rotate.jpg stores the
                // decoded picture as read, and initView and codes 101 and 102 load that file
                // later.
                bitmap = BitmapUtils.startActionCrop(decoded, 1080)
                BitmapUtils.saveBitmap(this, "rotate.jpg", decoded)
            }
        } else if (requestCode == 101 || requestCode == 102) {
            // Codes 101 and 102 reload rotate.jpg. They fall back to R.drawable.image_secondfloor,
            // a different default from the rotate_bg used in initView.
            bitmap = BitmapUtils.getBitmapFromLocal(this, "rotate.jpg")
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.image_secondfloor)
            }
        } else if (requestCode == 9162 && resultCode == RESULT_OK && data != null && data.data != null) {
            // 相册选择的图片
            var `is`: InputStream? = null
            try {
                `is` = this.contentResolver.openInputStream(data.data!!)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // Same handling as the camera branch, using the URI carried in data.
            val decoded = BitmapFactory.decodeStream(`is`)
            `is`?.close()
            bitmap = decoded
            if (decoded != null) {
                bitmap = BitmapUtils.startActionCrop(decoded, 1080)
                BitmapUtils.saveBitmap(this, "rotate.jpg", decoded)
            }
        }
        pictureEditPresenter?.resetMatrix(true)
        pictureEditPresenter?.resetRotation()
        getBinding().pictureView.setBitmap(bitmap)
    }

    /**
     * The drawing cache is enabled just before it is read. copy with isMutable false gives an
     * immutable ARGB_8888 bitmap that is separate from the cache. If getDrawingCache returns null,
     * bitmap becomes null and saveImage returns at once.
     */
    protected fun saveRotatedImage() {
        showLoadingDialog(this)
        getBinding().pictureView.invalidate()
        getBinding().pictureView.setDrawingCacheEnabled(true)
        // This replaces the source bitmap with a copy of the view's drawing cache, so the saved file
        // holds what is shown on screen, with rotation and layout applied.
        shownBitmap = bitmap
        bitmap = getBinding().pictureView.getDrawingCache()?.copy(Bitmap.Config.ARGB_8888, false) //获取裁剪图
        // Writing runs on a new thread, and saveImage reads activity.bitmap there, so bitmap must
        // already hold the snapshot before start.
        Thread { saveImage(this@RotateActivity) }.start()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // recycleBitmap skips a bitmap that is already recycled.
        recycleBitmap()
    }

    /**
     * Only the bitmap field is recycled here.
     */
    private fun recycleBitmap() {
        if (bitmap != null) {
            if (!bitmap!!.isRecycled) {
                bitmap?.recycle()
            }
        }
    }

    companion object {
        private val TAG = RotateActivity::class.java.simpleName

        /**
         * 保存图片
         */
        private fun saveImage(activity: RotateActivity) {
            // Returns without writing anything when bitmap is null.
            val bitmap = activity.bitmap ?: return
            // Files go to the folder 旋转工具 under FileUtil.getDirName.
            val sdcardFilePath = FileUtil.getDirName(activity) + "/" + "旋转工具/"
            // The name has the date and the time down to the millisecond.
            val fileName = "Image-" + SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(Date()) + ".png"
            val file = Utils.SaveImage(
                bitmap, sdcardFilePath, fileName
            )
            //更新媒体库
            MediaScannerConnection.scanFile(
                activity, arrayOf(file), arrayOf("image/*")
            ) { path, uri ->
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // The scanner's content URI for the file is also broadcast with
                // ACTION_MEDIA_SCANNER_SCAN_FILE.
                intent.data = uri
                activity.sendBroadcast(intent)
                // Shows a notice built from the text 保存成功, the saved path and R.color.success.
                o00o0oo.Oooo000.OooO0Oo(activity)
                        .OooO0oO("保存成功").OooO0o("已保存到$file").OooO0o0(
                            activity.resources.getColor(R.color.success)
                        ).OooO0oo()
                // The loading dialog opened in saveRotatedImage is dismissed here, after the scan
                // completes, and DrawCacheHelper is cleared next.
                activity.dismissLoadingDialog()
                DrawCacheHelper.clear()
                // The toast and the recycle are posted to the UI thread. The recycled bitmap is
                // the drawing cache copy set in saveRotatedImage; the shown bitmap is then restored.
                activity.runOnUiThread {
                    if (activity.bitmap != null) {
                        activity.bitmap!!.recycle()
                    }
                    activity.bitmap = activity.shownBitmap
                    ToastUitls.showShortToast(activity, "保存成功")
                }
            }
        }
    }
}
