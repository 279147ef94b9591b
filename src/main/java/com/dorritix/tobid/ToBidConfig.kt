/*
 * Configures the shared WindMill ads instance. init sets the adult and personalised-ad flags and
 * debug output, starts the instance with an app ID, then enables multi-process support and
 * registers a listener that logs each network's init result. initCustomMap separately sends a
 * fixed set of key–value tags to the same shared instance.
 */
package com.dorritix.tobid

import android.content.Context
import android.util.Log
import com.windmill.sdk.WMNetworkInitListener
import com.windmill.sdk.WindMillAd

/**
 * 广告配置类
 * */

class ToBidConfig {
    val TAG = "ToBidConfig"

    fun init(context: Context, appId: String = "YOUR_TOBID_APP_ID") {
        val windMillAd = WindMillAd.sharedAds()

        //模拟成年
        windMillAd.setAdult(true)
        //是否允许使用设备标识
        windMillAd.setPersonalizedAdvertisingOn(true)
        windMillAd.setDebugEnable(true)
        // The multi-process flag and the network init listener are set after this call, so they
        // are applied to an instance that has already been started.
        windMillAd.startWithAppId(context, appId)
        // 多进程加载
        windMillAd.setSupportMultiProcess(true)

        windMillAd.setNetworkInitListener(object : WMNetworkInitListener {
            override fun onNetworkInitSuccess(adNetworkId: Int) {
                Log.i(TAG, " onNetworkInitSuccess")
            }

            override fun onNetworkInitFailed(adNetworkId: Int, errorCode: Int, error_msg: String) {
                Log.i(
                    TAG, " onNetworkInitFailed"
                )
            }

            override fun onNetworkInitBefore(adNetworkId: Int, initInstance: Any) {
                Log.i(TAG, " onNetworkInitBefore")
            }
        })
    }


    fun initCustomMap() {
        val stringStringHashMap = HashMap<String, String>()
        stringStringHashMap["user_source"] = "huawei"
        stringStringHashMap["channel"] = "toutiao"
        stringStringHashMap["sub_channel"] = "toutiao"
        WindMillAd.sharedAds().initCustomMap(stringStringHashMap)
    }
}
