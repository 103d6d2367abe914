/*
 * Thin static wrappers over android.util.Log. log, d and debug all write at debug level, while
 * info, warn and logError use their own levels. Only logError passes a throwable.
 */
package unnamed

import android.util.Log

/**
 * The app's log lines (android.util.Log); the members are static. A null message logs as an
 * empty line.
 */
class Logger3 {
    companion object {
        @JvmStatic
        fun log(tag: String?, message: String?) {
            Log.d(tag, message.orEmpty())
        }

        @JvmStatic
        fun d(tag: String?, message: String?) {
            Log.d(tag, message.orEmpty())
        }

        @JvmStatic
        fun debug(tag: String?, message: String?) {
            Log.d(tag, message.orEmpty())
        }

        @JvmStatic
        fun info(tag: String?, message: String?) {
            Log.i(tag, message.orEmpty())
        }

        @JvmStatic
        fun warn(tag: String?, message: String?) {
            Log.w(tag, message.orEmpty())
        }

        @JvmStatic
        fun logError(tag: String?, message: String?, throwable: Throwable?) {
            Log.e(tag, message.orEmpty(), throwable)
        }
    }
}
