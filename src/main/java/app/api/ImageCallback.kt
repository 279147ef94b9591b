/*
 * Receiver for a loaded AcgImage result through its one method.
 */
package app.api

import com.caldatra.base.bean.AcgImage

/**
 * 网络请求回调接口
 *
 */
interface ImageCallback {
    fun onAcgImageLoaded(imageBean: AcgImage)
}
