/*
 * Keeps one interstitial ad for the whole process. loadAd creates it, attaches the listener and
 * starts a load. show2 shows the ad when it is ready and otherwise starts another load. The
 * listener reloads as soon as an ad is shown. loadAd must run first, because the lateinit field is
 * unset until then.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener

object InterstitialAdManager {
    var logTag: String = "TKATInterstitial"
    /**
     * Replaced on every loadAd call, and the listener always works on whichever instance is
     * current.
     */
    lateinit var aTInterstitial: ATInterstitial

    fun loadAd(context: Context) {
        aTInterstitial = ATInterstitial(
            context,
            "YOUR_INTERSTITIAL_PLACEMENT_ID"
        )
        aTInterstitial.setAdListener(InterstitialAdListener())
        aTInterstitial.load()
    }




    fun show2(activity : Activity){
        if (aTInterstitial.isAdReady) {
            aTInterstitial.show(activity)
        } else {
            aTInterstitial.load()
        }
    }

    class InterstitialAdListener : ATInterstitialListener {
        override fun onInterstitialAdLoaded() {
            logTag
        }

        override fun onInterstitialAdLoadFail(adError: AdError) {
            logTag
            "taku onInterstitialAdLoadFail: $adError"
        }

        override fun onInterstitialAdClicked(adInfo: ATAdInfo) {
            logTag
        }

        override fun onInterstitialAdShow(adInfo: ATAdInfo) {
            logTag
            // Starts the next load right after a show, so a later show2 can find an ad ready.
            aTInterstitial.load()
        }

        override fun onInterstitialAdClose(adInfo: ATAdInfo) {
            logTag
        }

        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {
            logTag
        }

        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {
            logTag
        }

        override fun onInterstitialAdVideoError(adError: AdError) {
            logTag
            "taku onInterstitialAdVideoError: $adError"
        }
    }
}
