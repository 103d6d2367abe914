/*
 * Lazily created singleton logger that does nothing unless enabled, which starts false. Each
 * logging method, when enabled, formats its message with Locale.ENGLISH and checks the sink for
 * null.
 */
package unnamed;

import java.util.Locale;

public final class DebugLogger {

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile DebugLogger instance = null;

    public final DrawableUtils2 sink;

    public boolean enabled = false;

    public static DebugLogger getInstance() {
        if (instance == null) {
            synchronized (DebugLogger.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two loggers.
                if (instance == null) {
                    instance = new DebugLogger();
                }
            }
        }
        return instance;
    }

    public DebugLogger() {
        DrawableUtils2 shared;
        // Locks on the DrawableUtils2 class so that all loggers share one sink instance.
        synchronized (DrawableUtils2.class) {
            if (DrawableUtils2.instance == null) {
                DrawableUtils2.instance = new DrawableUtils2();
            }
            shared = DrawableUtils2.instance;
        }
        sink = shared;
    }

    public final void verbose(String format, Object... args) {
        if (enabled) {
            // A format string that does not match its arguments throws IllegalFormatException, and
            // only while enabled.
            String.format(Locale.ENGLISH, format, args);
            sink.getClass();
        }
    }

    public final void debug(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            sink.getClass();
        }
    }

    public final void info(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            sink.getClass();
        }
    }

    public final void flush() {
        if (enabled) {
            sink.getClass();
        }
    }

    public final void warn(String format, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, format, args);
            sink.getClass();
        }
    }

    public final void flushQuietly() {
        if (enabled) {
            sink.getClass();
        }
    }
}
