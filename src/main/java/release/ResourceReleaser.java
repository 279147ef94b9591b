package release;

/**
 * Hook run when a screen is destroyed. The screens free their own resources, so there is nothing shared to
 * release here.
 */
public final class ResourceReleaser {
    private ResourceReleaser() {
    }

    public static void release() {
    }
}
