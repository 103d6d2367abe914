package unnamed;

/**
 * The chat's log lines (ChannelConnectHandler), formatted with String.format, under the tag
 * "ChatLogger" (Logger3).
 */
public final class ChatLogger {
    private static final String TAG = "ChatLogger";

    private ChatLogger() {
    }

    public static void info(String format, Object... args) {
        Logger3.info(TAG, String.format(format, args));
    }

    public static void warn(String message) {
        Logger3.warn(TAG, message);
    }
}
