/*
 * Pauses or resumes a controller's dispatch queue as its source's lifecycle state moves across the
 * controller's minState, and tears everything down once the source is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.iQYRwilBue

class DispatcherLifecycleObserver(
    private val owner: LifecycleDispatchController,
    private val parentJob: CoroutineJob
) : iQYRwilBue {
    override fun jlFRFHM5KJ(source: LifecycleHost, event: Lifecycle.Event) {
        if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            // Cancelling the parent job before disposing the owner stops its work before the
            // controller is released.
            parentJob.cancel(null)
            owner.dispose()
        } else {
            val comparison = source.lifecycle.currentState.compareTo(owner.minState)
            val dispatchQueue = owner.dispatchQueue
            if (comparison < 0) {
                dispatchQueue.paused = true
            } else if (dispatchQueue.paused) {
                // Throws IllegalStateException if the queue was already finished.
                check(!dispatchQueue.finished) { "Cannot resume a finished dispatcher" }
                dispatchQueue.paused = false
                dispatchQueue.drainQueue()
            }
        }
    }
}
