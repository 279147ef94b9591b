/*
 * Creates one rewarded video loader in a shared object, starts loading it, and passes the SDK's
 * reward event to the callback given to init. Every other event is only logged. The listener
 * reloads the same loader when playback starts, so the next ad is fetched while the current one
 * plays. init must run before any callback touches aTRewardVideoAd.
 */
package com.dorritix.taku

import android.content.Context
import android.util.Log
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener

object TKATRewardVideoAd {
    var TAG = "TKATRewardVideoAd"

    fun init(context: Context, onReward: () -> Unit = {}) {
        aTRewardVideoAd = ATRewardVideoAd(context, "YOUR_TAKU_REWARD_PLACEMENT_ID")
        aTRewardVideoAd.setAdListener(RewardListener(onReward))
        aTRewardVideoAd.load()
    }

    /**
     * Each listener captures its own callback. A later init call with a different onReward builds
     * a new loader and listener rather than changing this one.
     */
    class RewardListener(private val callback: () -> Unit) : ATRewardVideoListener {
        override fun onRewardedVideoAdLoaded() {
            Log.d(TAG, "onRewardedVideoAdLoaded")
        }

        override fun onRewardedVideoAdFailed(p0: AdError?) {
            Log.d(TAG, "taku onRewardedVideoAdFailed: ${p0?.platformMSG}")
        }

        override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdPlayStart")
            // Preload the next ad as soon as playback starts
            aTRewardVideoAd.load()
        }

        override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdPlayEnd")
        }

        override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
            Log.d(TAG, "taku onRewardedVideoAdPlayFailed: $p0")
        }

        override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdClosed")
        }

        override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
            Log.d(TAG, "onRewardedVideoAdPlayClicked")
        }

        override fun onReward(p0: ATAdInfo?) {
            Log.d(TAG, "onReward: taku onReward")
            // This is the only event that invokes the caller's callback; play failures and closes
            // do not reach it.
            callback()
        }
    }

    lateinit var aTRewardVideoAd: ATRewardVideoAd
}
