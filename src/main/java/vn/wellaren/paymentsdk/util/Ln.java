/*
 * Static logging front end over android.util.Log: each level method (v, d, i, w, e) builds its
 * message and hands it with the matching priority to Printer.println, which tags the line with the
 * caller's file and line and prefixes the current thread name. Messages come from
 * StringUtils.toString, so null becomes empty text and arrays or collections are joined, and the
 * throwable overloads add the stack trace on a new line.
 */
package vn.wellaren.paymentsdk.util;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class Ln {
    static Config config;
    private static Printer print;

    private Ln() {
    }

    @NonNull
    private static String get(@NonNull Object obj, @NonNull Object... args) {
        String message = StringUtils.toString(obj);
        // The message is treated as a format string only when arguments are passed, so
        // Ln.d("100%") logs literally while Ln.d("paid %d", 5) yields "paid 5".
        if (args.length > 0) message = String.format(message, args);
        return message;
    }

    @NonNull
    private static String get(@NonNull Throwable throwable, @NonNull Object obj, @NonNull Object... args) {
        String message = StringUtils.toString(obj);
        if (args.length > 0) message = String.format(message, args);
        message += '\n' + Log.getStackTraceString(throwable);
        return message;
    }

    public static int v(@NonNull Object obj, @NonNull Object... args) {
        // Returns whatever Log.println returns, the number of bytes written.
        return print.println(Log.VERBOSE, get(obj, args));
    }

    public static int v(@NonNull Throwable throwable, @NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.VERBOSE, get(throwable, obj, args));
    }

    public static int v(@NonNull Throwable throwable) {
        return print.println(Log.VERBOSE, Log.getStackTraceString(throwable));
    }

    public static int d(@NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.DEBUG, get(obj, args));
    }

    public static int d(@NonNull Throwable throwable, @NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.DEBUG, get(throwable, obj, args));
    }

    public static int d(@NonNull Throwable throwable) {
        return print.println(Log.DEBUG, Log.getStackTraceString(throwable));
    }

    public static int i(@NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.INFO, get(obj, args));
    }

    public static int i(@NonNull Throwable throwable, @NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.INFO, get(throwable, obj, args));
    }

    public static int i(@NonNull Throwable throwable) {
        return print.println(Log.INFO, Log.getStackTraceString(throwable));
    }

    public static int w(@NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.WARN, get(obj, args));
    }

    public static int w(@NonNull Throwable throwable, @NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.WARN, get(throwable, obj, args));
    }

    public static int w(@NonNull Throwable throwable) {
        return print.println(Log.WARN, Log.getStackTraceString(throwable));
    }

    public static int e(@NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.ERROR, get(obj, args));
    }

    public static int e(@NonNull Throwable throwable, @NonNull Object obj, @NonNull Object... args) {
        return print.println(Log.ERROR, get(throwable, obj, args));
    }

    public static int e(@NonNull Throwable throwable) {
        return print.println(Log.ERROR, Log.getStackTraceString(throwable));
    }

    public static final class Config {
    }

    static {
        // Both fields are set once when the class is first used, so print is ready before any
        // level method runs.
        config = new Config();
        print = new Printer();
    }

    public static final class Printer {
        /**
         * The fixed stack index 4 assumes this method is reached through exactly one Ln level
         * method; putting another wrapper in between would make the tag point at Ln itself instead
         * of the calling code.
         */
        public static int println(int priority, @NonNull String msg) {
            // frame of the code that called the Ln method
            StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
            // Yields tags such as "/PaymentActivity.java:42".
            String tag = "/" + caller.getFileName() + ":" + caller.getLineNumber();
            // The thread name leads the message, e.g. "main paid 5".
            msg = String.format("%s %s", Thread.currentThread().getName(), msg);
            return Log.println(priority, tag, msg);
        }
    }
}
