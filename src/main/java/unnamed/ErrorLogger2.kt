package unnamed

import android.text.TextUtils
import com.belmelio.app.util.CrashlyticsCustomException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorLogger2 : Logging.BaseLogger() {

    companion object {

        @JvmStatic
        fun logEncryptionError(className: String, e: Exception) {
            // Kotlin string concatenation turns a null message into the text "null", so a
            // message-less exception logs as "ENCRYPTION_ERROR ==== null".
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
            // Falls back to the throwable's toString(), then to an empty string, so a message is
            // always passed on.
            val msg = message ?: throwable?.toString() ?: ""
            logToCrashlytics(className, msg, throwable)
        }

        @JvmStatic
        fun logException(className: String, exception: Exception) {
            logToCrashlytics(className, "==== " + exception.message, exception)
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
            // Socket timeouts and unknown hosts are dropped entirely: no keys are set, nothing is
            // recorded and no log line is queued.
            if (throwable is SocketTimeoutException ||
                throwable is UnknownHostException
            ) {
                return
            }

            // Same priority value that is passed to the formatter below.
            val priority: String = 6.toString()

            CrashReporter.getInstance().core.setCustomKey("priority", priority)

            if (tag != null) {

                CrashReporter.getInstance().core.setCustomKey("tag", tag)

            }

            CrashReporter.getInstance().core.setCustomKey("message", message)

            // The EXCEPTION key is set only for a non-empty throwable message, which keeps the !!
            // below from failing.
            if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                CrashReporter.getInstance().core.setCustomKey(
                    "EXCEPTION",
                    throwable.message!!
                )
            }

            CrashReporter.getInstance().core.setCustomKey(
                "build",
                "RELEASE"
            )

            // Without a throwable, the message is wrapped in a new Exception so every call still
            // records a report.
            if (throwable == null) {
                CrashReporter.getInstance().recordException(Exception(message))
            } else {
                CrashReporter.getInstance().recordException(throwable)
            }

            // Queue the log line with the time elapsed since the reporter started
            val reporter = CrashReporter.getInstance()
            val line = LogLineFormatter.format("6", tag, message)
            val core = reporter.core
            // Milliseconds since core.startTime.
            val elapsed = System.currentTimeMillis() - core.startTime
            val controller = core.controller
            controller.backgroundWorker.submit(LogWriteTask(controller, elapsed, line))
        }

    }

}
