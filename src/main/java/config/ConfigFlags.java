package config;

/** Build flags (stand-in for the generated BuildConfig): DEBUG turns the project's LogUtils output on. */
public class ConfigFlags {
    public static boolean DEBUG = false;
}
