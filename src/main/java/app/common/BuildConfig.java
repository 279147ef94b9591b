package app.common;

import config.ConfigFlags;

/** The build's debug flag under the name the network layer imports; it is config.ConfigFlags.DEBUG. */
public final class BuildConfig {
    public static final boolean DEBUG = ConfigFlags.DEBUG;

    private BuildConfig() {
    }
}
