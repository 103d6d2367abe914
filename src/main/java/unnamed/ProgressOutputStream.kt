/*
 * Measures request body sizes by discarding every write and counting its length. setCurrentRequest
 * chooses which request the following writes belong to. addProgress creates a notifier for that
 * request on first use, then adds the byte count both to that notifier and to the batch total.
 * Writes made while no request is set are not counted.
 */
package unnamed

import android.os.Handler
import com.facebook.GraphRequest
import java.io.OutputStream

/**
 * An OutputStream that writes nothing and only counts the bytes, per request and for the whole batch.
 */
class ProgressOutputStream(
    val callbackHandler: Handler?
) : OutputStream(), ProgressListener {

    /**
     * Keeps one notifier per request, so switching back to a request resumes its earlier count.
     */
    val progressMap: HashMap<GraphRequest, ProgressCallbackNotifier> =
        HashMap()

    @JvmField
    var currentRequest: GraphRequest? = null
    var currentProgress: ProgressCallbackNotifier? = null
    /**
     * Running total across all requests written through this stream.
     */
    var batchProgress = 0

    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request

        // Yields null for a request not seen yet; addProgress then creates its notifier lazily.
        currentProgress = if (request != null) {
            progressMap[request]
        } else {
            null
        }
    }

    fun addProgress(size: Long) {
        val request = currentRequest

        if (request != null) {
            if (currentProgress == null) {
                val notifier = ProgressCallbackNotifier(callbackHandler, request)
                currentProgress = notifier
                progressMap[request] = notifier
            }

            currentProgress?.let { it.progress += size }

            batchProgress += size.toInt()
        }
    }

    override fun write(buffer: ByteArray) {
        addProgress(buffer.size.toLong())
    }

    /**
     * Only length is counted; the offset does not change the size.
     */
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addProgress(length.toLong())
    }

    override fun write(oneByte: Int) {
        addProgress(1)
    }
}
