/*
 * Receiver for a loaded EveryEnglish result, always passed as a non-null value.
 */
package app.api

import com.caldatra.base.bean.EveryEnglish

/**
 * 网络请求回调接口
 *
 */
interface EnglishCallback {
    fun onEnglishLoaded(everyEnglish: EveryEnglish)
}
