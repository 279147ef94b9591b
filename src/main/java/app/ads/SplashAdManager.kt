/*
 * Loads a splash ad for an activity. When the ad is dismissed, the view tagged splview is removed
 * from that activity's content frame. The ad object is built from the application context, and
 * only the listener refers to the activity, through a weak reference. Load, show, click, failure
 * and timeout callbacks take no further action.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import java.lang.ref.WeakReference

object SplashAdManager {
    var logTag: String = "TKATSplashAd"
    /**
     * Replaced on each loadSplash call; an earlier instance keeps its own listener and activity
     * reference.
     */
    lateinit var aTSplashAd: ATSplashAd

    fun loadSplash(activity: Activity) {
        "taku init: " + activity.javaClass.name
        // Uses the application context so the ad object itself does not hold the activity.
        aTSplashAd = ATSplashAd(
            activity.applicationContext,
            "YOUR_SPLASH_PLACEMENT_ID",
            SplashAdListener(activity),
            5000
        )
        aTSplashAd.loadAd()
    }

    /**
     * Holds the activity weakly so the SDK keeping this listener does not keep the activity.
     */
    private class SplashAdListener(activity: Activity) : ATSplashAdListener {
        private val activityRef = WeakReference(activity)

        override fun onAdLoaded(loadError: Boolean) {
            logTag
            "taku onAdLoaded: $loadError"
        }

        override fun onNoAdError(adError: AdError) {
            logTag
            "taku onNoAdError: $adError"
        }

        override fun onAdShow(adInfo: ATAdInfo) {
            logTag
        }

        override fun onAdClick(adInfo: ATAdInfo) {
            logTag
        }

        override fun onAdDismiss(adInfo: ATAdInfo, extraInfo: ATSplashAdExtraInfo) {
            // If the activity has already been collected there is no content frame left to clean,
            // so the callback returns early.
            val activity = activityRef.get() ?: return
            logTag
            "taku onAdDismiss: " + activity.javaClass.name
            val content = activity.findViewById<FrameLayout>(android.R.id.content)
            // Only the child carrying the tag splview is targeted; other views in the content
            // frame stay.
            val view = content.findViewWithTag<View>("splview")
            content.removeView(view)
        }

        override fun onAdLoadTimeout() {
            logTag
        }
    }
}
