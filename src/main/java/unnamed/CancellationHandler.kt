package unnamed

import java.util.concurrent.CancellationException

/**
 * Completes the ack of an update message exceptionally with [ex], or with a
 * [CancellationException] if no cause is given. Other messages are ignored.
 */
private val CancellationHandler =
    { msg: Msg<*>, ex: Throwable? ->
        when (msg) {
            is Msg.Update -> {
                // Without a cause, the ack still fails with a CancellationException, so its
                // awaiter is released.
                msg.ack.completeExceptionally(ex ?: CancellationException("DataStore scope was cancelled before updateData could complete"))
            }
            else -> {}
        }
    }
