/*
 * Receiver for a loaded XjhImage result through its one method.
 */
package app.api

import com.caldatra.base.bean.XjhImage

/**
 * 网络请求回调接口
 *
 */
interface XjhImageCallback {
    fun onXjhImageLoaded(imageBean: XjhImage)
}
