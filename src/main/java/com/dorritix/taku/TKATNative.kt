/*
 * Builds one native ad loader, stores it in a shared object, sizes it to the screen width minus a
 * margin, and starts one request. The listeners only log load results and per-source bidding
 * events. init must run before anything reads aTNative, because that lateinit field is set there.
 */
package com.dorritix.taku

import android.content.Context
import android.content.res.Resources
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener

object TKATNative {
    var TAG = "TKATNative"

    fun init(context: Context, onReward: () -> Unit = {}) {
        // Each call replaces any earlier loader. Both listeners are attached before makeAdRequest
        // at the end, so they are in place when the request starts.
        aTNative = ATNative(context, "YOUR_TAKU_NATIVE_PLACEMENT_ID", NativeListener())
        aTNative.setAdSourceStatusListener(AdSourceStatusListener())
        val localMap = hashMapOf<String, Any>()
        // Screen width comes from the given context, but the margin uses system density. Example:
        // a 1080 px screen at density 3.0 gives 1080 − 60 = 1020 px.
        localMap["ad_key_width"] = getScreenWidth(context) - dpToPx(20f)
        localMap["ad_key_height"] = 0
        aTNative.setLocalExtra(localMap)
        aTNative.makeAdRequest()
    }

    class NativeListener : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            Log.d(TAG, "onNativeAdLoaded")
        }

        override fun onNativeAdLoadFail(p0: AdError?) {
            Log.d(TAG, "onNativeAdLoadFail")
        }
    }

    class AdSourceStatusListener : ATAdSourceStatusListener {
        override fun onAdSourceBiddingAttempt(p0: ATAdInfo?) {
            Log.d(TAG, "onAdSourceBiddingAttempt")
        }

        override fun onAdSourceBiddingFilled(p0: ATAdInfo?) {
            Log.d(TAG, "onAdSourceBiddingFilled")
        }

        override fun onAdSourceBiddingFail(p0: ATAdInfo?, p1: AdError?) {
            Log.d(TAG, "onAdSourceBiddingFail")
        }

        override fun onAdSourceAttempt(p0: ATAdInfo?) {
            Log.d(TAG, "onAdSourceAttempt")
        }

        override fun onAdSourceLoadFilled(p0: ATAdInfo?) {
            Log.d(TAG, "onAdSourceLoadFilled")
        }

        override fun onAdSourceLoadFail(p0: ATAdInfo?, p1: AdError?) {
            Log.d(TAG, "onAdSourceLoadFail")
        }
    }

    fun dpToPx(dp: Float): Int {
        val density: Float = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 20 dp at density
        // 2.625 is 52.5, and 52.5 + 0.5 truncates to 53.
        return (dp * density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Only init assigns this field. Reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aTNative: ATNative
}
