/*
 * Receiver for a loaded ImageUrlBean result through its one method.
 */
package app.api

import com.caldatra.base.bean.ImageUrlBean

/**
 * 网络请求回调接口
 *
 */
interface ImageUrlCallback {
    fun onImageUrlLoaded(imageUrlBean: ImageUrlBean)
}
