/*
 * Tries to show the interstitial on a random percent roll.
 */
package app.ads.chance

import android.app.Activity
import app.ads.InterstitialAdManager
import kotlin.random.Random

object AdChanceHelper {
    fun showWithChance(activity: Activity, chance : Int = 10) {
        val randomValue = Random.nextInt(100)
        // nextInt(100) yields 0 to 99, so chance 10 passes ten values in a hundred.
        if (randomValue < chance) {
            InterstitialAdManager.show2(activity)
        }
    }
}
