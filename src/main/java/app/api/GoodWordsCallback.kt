/*
 * Single-method receiver for a loaded good-words response object.
 */
package app.api

import com.caldatra.base.bean.GoodWordsResponse

/**
 * 好词好句回调接口
 */
interface GoodWordsCallback {
    fun onGoodWordsLoaded(goodWordsList: GoodWordsResponse)
}
