/*
 * Initializes the ad SDK with app credentials, enables network debug logging, requests test-mode
 * device info through a callback, then starts the SDK.
 */
package app.ads

import android.content.Context
import com.anythink.core.api.ATSDK

object SdkInitializer {
    var configTag: String = "TakuConfig"
    fun init(context: Context) {
        ATSDK.init(
            context,
            "YOUR_APP_ID",
            "YOUR_APP_KEY"
        )
        ATSDK.setNetworkLogDebug(true)

        ATSDK.testModeDeviceInfo(context) { deviceInfo -> logInit(deviceInfo) }
        ATSDK.start()
    }

    private fun logInit(s: String) {
        "ATSDK init: $s"
    }
}
