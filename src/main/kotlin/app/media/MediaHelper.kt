/*
 * Media helpers for the camera permission check and request, dp-to-pixel conversion, and finding a
 * gallery image's content URI by file name. Only dpToPx reads the context stored weakly by
 * setContext. The other methods take a context argument.
 */
package app.media

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContentUris
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import java.lang.ref.WeakReference

object MediaHelper {
    /**
     * Weak, so the helper does not keep an activity alive.
     */
    private var contextRef: WeakReference<Context>? = null
    fun hasCameraPermission(context: Context): Boolean {
        return context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED }
    /**
     * Only an Activity can ask, so any other context makes this a no-op; request code 200 returns
     * in that activity's permission result.
     */
    fun requestCameraPermissions(context: Context) {
        (context as? Activity)?.requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), 200
        )
    }

    fun getContext() = contextRef?.get()
    fun setContext(mContext: Context) {
        contextRef = WeakReference(mContext)
    }

    fun dpToPx(dpValue: Float): Int {
        // Uses the context from setContext while it is still alive, else the system display metrics.
        val metrics = getContext()?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        // Truncates the result, so 0.4 dp at density 2 gives 0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics).toInt()
    }

    // Query image URI by file name
    fun findImageUri(context: Context, fileName: String): Uri {
        var fileUri : Uri?=null
        val resources = context.contentResolver;
        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val selection = "${MediaStore.Images.Media.DISPLAY_NAME}= ?"
        // Keeps the text after the last slash, so /a/b/pic.jpg matches display name pic.jpg.
        val newFileName = fileName.substring(fileName.lastIndexOf("/") + 1) //获取图片名字
        val selectionArgs = arrayOf(newFileName)
        val query = resources.query(imageUri, null, selection, selectionArgs, null)
        query?.let {
            // Only the first matching row is used when several images share the name.
            if (it.moveToFirst()) {
                //获取ID
                val id =
                    it.getLong(it.getColumnIndex(MediaStore.Images.Media._ID))
                //通过原始的URI和Id构建完整的uri
                fileUri = ContentUris.withAppendedId(imageUri, id)
            }
        }
        query?.close()

        // Uri.EMPTY, not null, means no match or no cursor.
        return fileUri ?: Uri.EMPTY
    }
}
