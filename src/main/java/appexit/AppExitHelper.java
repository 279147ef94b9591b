package appexit;

/**
 * Hook run on every back press before the screen finishes. The exit interstitial that may have hung here
 * belongs to an ad SDK that is not part of this build, so there is nothing to do.
 */
public final class AppExitHelper {
    private AppExitHelper() {
    }

    public static void handleBackPressed() {
    }
}
