/*
 * Binds an AnalyticsConfig to a fixed level and two flags so callers can log with zero to three
 * arguments. Every overload forwards to the config's single log method and fills unused argument
 * slots with null.
 */
package unnamed;

public final class LogWrapper {
    /**
     * All fields are final, so the level and flags chosen at construction apply to every call.
     */
    public final AnalyticsConfig config;
    public final int level;
    public final boolean debugEnabled;
    public final boolean traceEnabled;

    public LogWrapper(AnalyticsConfig config, int level, boolean debugEnabled, boolean traceEnabled) {
        this.config = config;
        this.level = level;
        this.debugEnabled = debugEnabled;
        this.traceEnabled = traceEnabled;
    }

    public final void log(String message, Object arg0, Object arg1, Object arg2) {
        config.log(level, debugEnabled, traceEnabled, message, arg0, arg1, arg2);
    }

    public final void log(String message, Object arg0, Object arg1) {
        config.log(level, debugEnabled, traceEnabled, message, arg0, arg1, null);
    }

    public final void log(String message, Object arg0) {
        config.log(level, debugEnabled, traceEnabled, message, arg0, null, null);
    }

    public final void log(String message) {
        config.log(level, debugEnabled, traceEnabled, message, null, null, null);
    }
}
