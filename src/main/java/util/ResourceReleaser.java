package util;

/**
 * Hook run once when the application starts. No shared resource needs setting up before the first screen.
 */
public final class ResourceReleaser {
    private ResourceReleaser() {
    }

    public static void initialize() {
    }
}
