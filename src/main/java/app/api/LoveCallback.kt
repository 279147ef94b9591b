/*
 * Single-method receiver for a loaded love response object.
 */
package app.api

import com.caldatra.base.bean.LoveResponse

/**
 * 网络请求回调接口
 *
 */
interface LoveCallback {
    fun onLoveLoaded(loveResponse: LoveResponse)
}
