/*
 * Sends errors to Firebase Crashlytics through one shared routine, logToCrashlytics. Each public
 * entry point builds a message, usually a fixed prefix plus the exception's message, and passes it
 * on with a tag and the throwable. The shared routine drops socket timeouts and unknown-host
 * failures. For every other error it sets custom keys first, then records the exception, then
 * writes a log line, so the keys are already in place when the report is recorded.
 */
package unnamed

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belmelio.app.util.CrashlyticsCustomException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorLogger2 : Logging.BaseLogger() {

    companion object {

        @JvmStatic
        fun logEncryptionError(className: String, e: Exception) {
            // Kotlin string concatenation turns a null message into the text "null", so an
            // exception without a message logs "ENCRYPTION_ERROR ==== null".
            logToCrashlytics(className, "ENCRYPTION_ERROR ==== " + e.message, e)
        }

        @JvmStatic
        fun logDecryptionError(className: String, e: Exception) {
            logToCrashlytics(className, "DECRYPTION_ERROR ==== " + e.message, e)
        }

        @JvmStatic
        fun logError(
            className: String,
            message: String?,
            throwable: Throwable?
        ) {
            // The fallback order is the message, then the throwable's toString, then an empty
            // string. For example, a null message with IllegalStateException("x") gives
            // "java.lang.IllegalStateException: x".
            val msg = message ?: throwable?.toString() ?: ""
            logToCrashlytics(className, msg, throwable)
        }

        @JvmStatic
        fun logException(className: String, exception: Exception) {
            logToCrashlytics(className, "==== " + exception.message, exception)
        }

        /** The crash logger's (exception, tag) form; the tag may be null. */
        @JvmStatic
        fun logException(exception: Throwable, tag: String?) {
            // A null tag is passed through: the "tag" key is skipped and the log line shows "null"
            // in its place.
            logToCrashlytics(tag, exception.message ?: exception.toString(), exception)
        }

        @JvmStatic
        fun logApiError(className: String, exception: CrashlyticsCustomException) {
            logToCrashlytics(className, "API_ERROR ==== " + exception.message, exception)
        }

        @JvmStatic
        fun logToCrashlytics(
            tag: String?,
            message: String,
            throwable: Throwable?
        ) {
            // An `is` check also matches subclasses. For these network errors nothing is recorded
            // at all: no keys, no report and no log line.
            if (throwable is SocketTimeoutException ||
                throwable is UnknownHostException
            ) {
                return
            }

            // Same priority value that starts the log line below.
            val priority: String = 6.toString()

            FirebaseCrashlytics.getInstance().setCustomKey("priority", priority)

            // Custom keys keep their last value, so a call with a null tag leaves the previous tag
            // key unchanged.
            if (tag != null) {

                FirebaseCrashlytics.getInstance().setCustomKey("tag", tag)

            }

            FirebaseCrashlytics.getInstance().setCustomKey("message", message)

            // The isEmpty check ensures throwable.message is non-null here, so the !! does not
            // throw. An empty or missing message leaves any earlier EXCEPTION value in place.
            if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "EXCEPTION",
                    throwable.message!!
                )
            }

            // This is a literal, so every report carries "RELEASE" whatever build produced it.
            FirebaseCrashlytics.getInstance().setCustomKey(
                "build",
                "RELEASE"
            )

            // When there is no throwable, a new Exception that carries the message is recorded so
            // a report is still produced. Its stack trace points into this method.
            if (throwable == null) {
                FirebaseCrashlytics.getInstance().recordException(Exception(message))
            } else {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }

            // The log line goes with the next report: priority, tag and message.
            FirebaseCrashlytics.getInstance().log("$priority/$tag $message")
        }

    }

}
