package com.caldatra.base.utils

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import permission.PermissionRequestBuilder
import permission.PermissionResultListener

/** Permission requests of the Kotlin screens, answered through a PermissionResultListener. */
object PermissionsUtils {

    /** The storage permissions (read and write). */
    fun getWriteStorage(activity: FragmentActivity) = Request(activity,
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))

    class Request(private val activity: FragmentActivity, private val permissions: List<String>) {
        /** Asks the user; a refusal is "never" when the system will not ask again. */
        fun request(listener: PermissionResultListener) {
            PermissionRequestBuilder(activity).request(*permissions.toTypedArray()).subscribe { granted ->
                if (granted) {
                    listener.onGranted(permissions, true)
                } else {
                    listener.onDenied(permissions, permissions.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
                }
            }
        }
    }
}
