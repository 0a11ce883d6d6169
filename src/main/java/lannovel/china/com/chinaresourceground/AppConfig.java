package lannovel.china.com.chinaresourceground;

/**
 * App-wide build switches. DEBUG_ENABLED is a compile-time constant (ApiUrls copies it into its
 * own constant), so changing it needs its readers recompiled.
 */
public class AppConfig {
    public static final boolean DEBUG_ENABLED = BuildConfig.DEBUG;
}
