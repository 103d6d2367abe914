/*
 * Reports progress for a GraphRequest to its callback by posting ProgressRunnable updates to a
 * handler, only when a positive threshold is set and progress has moved past the last value sent.
 */
package unnamed

import android.os.Handler

import com.facebook.GraphRequest

class ProgressCallbackNotifier(
    val handler: Handler?,
    val request: GraphRequest
) {
    var currentProgress: Long = 0
    var lastNotifiedProgress: Long = 0
    var notifyThreshold: Long = 0
    val nextRequestId: Long

    init {
        SdkState.ensureInitialized()
        nextRequestId = AppContext.requestIdGenerator.get()
    }

    fun notifyProgress() {
        val current = currentProgress
        // Example: with current 50, last 30 and threshold 100, one update is posted and last
        // becomes 50; a second call at 50 does nothing.
        if (current > lastNotifiedProgress) {
            val callback = request.jlFRFHM5KJ
            val max = notifyThreshold
            if (max > 0 && callback is GraphRequest.u8DNSCV9wE) {
                val res = handler?.post(
                    ProgressRunnable(
                        callback,
                        current,
                        max
                    )
                )
                if (res == null) {
                    (callback).yUlEn2vg80()
                }
                lastNotifiedProgress = currentProgress
            }
        }
    }

}
