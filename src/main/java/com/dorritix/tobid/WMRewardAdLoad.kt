/*
 * Wraps one rewarded video ad for an activity. init builds a request from a placement ID, attaches
 * a playback listener and an auto-cache listener, and starts the first load. show plays the ad
 * only if it reports ready. Both activity and rewardVideoAd are lateinit, so init must come before
 * show or show throws. Closing an ad starts a fresh load on the same object, which keeps an ad
 * coming for the next show call. The reward event is only logged here.
 */
package com.dorritix.tobid

import android.app.Activity
import android.util.Log
import com.windmill.sdk.WindMillError
import com.windmill.sdk.base.AutoAdLoadListener
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo

class WMRewardAdLoad {
    val TAG = "WMRewardAdLoad"

    /**
     * Kept from init because show needs an activity to present the ad in.
     */
    private lateinit var activity: Activity
    private lateinit var rewardVideoAd: WMRewardAd


    /**
     * 使用激励视频位 ID 构建请求并加载广告
     */
    fun init(activity: Activity, placementId: String) {
        this.activity = activity
        /**
         * 初始化 WMRewardAdRequest 1、2、3参数分别表示激励视频位ID、userId 和 options
         */
        val request = WMRewardAdRequest(placementId, null, null)
        rewardVideoAd = WMRewardAd(activity, request)

        /**
         * 设置广告监听
         */
        rewardVideoAd.setRewardedAdListener(object : WMRewardAdListener {
            /**
             * 视频缓存成功的回调
             */
            override fun onVideoAdLoadSuccess(p0: String?) {
                Log.i(
                    TAG, "onVideoAdLoadSuccess"
                )
            }

            /**
             * 视频缓存失败的回调
             */
            override fun onVideoAdLoadError(p0: WindMillError?, p1: String?) {
                Log.i(
                    TAG, "onVideoAdLoadError: " + p0?.message
                )
            }

            /**
             * 视频播放失败的回调
             */
            override fun onVideoAdPlayError(p0: WindMillError?, p1: String?) {
                Log.i(
                    TAG, "onVideoAdPlayError: " + p0?.message
                )
            }

            /**
             * 视频播放开始回调
             */
            override fun onVideoAdPlayStart(p0: AdInfo?) {
                Log.i(
                    TAG, "onVideoAdPlayStart"
                )
            }

            /**
             * 视频播放结束回调
             */
            override fun onVideoAdPlayEnd(p0: AdInfo?) {
                Log.i(
                    TAG, "onVideoAdPlayEnd"
                )
            }

            /**
             * 视频点击的回调
             */
            override fun onVideoAdClicked(p0: AdInfo?) {
                Log.i(
                    TAG, "onVideoAdClicked"
                )
            }

            /**
             * 视频播放关闭的回调
             */
            override fun onVideoAdClosed(p0: AdInfo?) {
                Log.i(
                    TAG, "onVideoAdClosed"
                )
                // Requests the next ad as soon as this one closes, so a later show call can find
                // one ready.
                rewardVideoAd.loadAd()
            }

            /**
             * 视频奖励的回调
             * @param p1 奖励信息
             */
            override fun onVideoRewarded(p0: AdInfo?, p1: WMRewardInfo?) {
                Log.i(
                    TAG, "onVideoRewarded"
                )
            }

        })


        /**
         * 设置自动缓存广告回调监听
         */
        rewardVideoAd.setAutoLoadListener(object :AutoAdLoadListener{
            /**
             * 自动缓存成功
             *
             * @param placementId 缓存成功的广告位id
             */
            override fun onAutoAdLoadSuccess(placementId: String?) {
                Log.i(
                    TAG, "onAutoAdLoadSuccess"
                )
            }


            /**
             * 自动缓存失败
             *
             * @param error 缓存失败的错误信息
             */
            override fun onAutoAdLoadFail(error: WindMillError?, placementId: String?) {
                // The failure is only logged and nothing retries here. The next explicit load
                // comes from onVideoAdClosed or from another init call.
                Log.i(
                    TAG, "onAutoAdLoadFail"
                )
            }

        })


        /**
         * 加载广告
         */
        rewardVideoAd.loadAd()
    }

    fun show() {

        // When no ad is ready, the call does nothing, and the caller gets no signal that nothing
        // was shown.
        if (rewardVideoAd.isReady()) {
            val options = HashMap<String, String>()

            // The scene ID and description are fixed values, sent with every show of this ad.
            options["scene_id"] = "567"

            options["scene_desc"] = "转盘抽奖"

            rewardVideoAd.show(activity, options)

        }
    }

}
