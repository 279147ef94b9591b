/*
 * Keeps two mutable lists of OkHttp calls, queued and running, which other code fills. clearCache
 * cancels every call in both lists and then empties them, so a later clear will not touch those
 * calls again.
 */
package app.cache

import cn.belrovio.widget.utils.LogUtils
import okhttp3.Call

/**
 * 缓存Call，用于请求中断
 *
 */
object CallCacheUtils {

    private val TAG = CallCacheUtils::class.java.simpleName

    var queuedCalls: MutableList<Call>? = ArrayList()
    var runningCalls: MutableList<Call>? = ArrayList()

    /**
     * 中断请求，取消队列中所有请求，停止正在请求的请求。
     */
    fun clearCache() {
        LogUtils.d(TAG, "CallCacheUtils clearCache" + queuedCalls)
        // A null or empty list is skipped. Cancelling comes before clearing, because clearing
        // first would drop the calls without stopping them.
        if (null != queuedCalls && queuedCalls!!.size > 0) {
            for (xc in queuedCalls!!) {
                xc.cancel()
            }
            queuedCalls!!.clear()
        }
        if (null != runningCalls && runningCalls!!.size > 0) {
            for (xc in runningCalls!!) {
                xc.cancel()
            }
            runningCalls!!.clear()
        }
    }

}
