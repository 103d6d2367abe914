package unnamed

import androidx.lifecycle.Lifecycle

/**
 * Ties a dispatch queue and a parent job to a lifecycle, observing it until finished.
 */
class LifecycleController(
    val lifecycle: Lifecycle,
    val minState: Lifecycle.State,
    val dispatchQueue: eu0,
    parentJob: CoroutineJob
) {
    val observer = LifecycleStateObserver(this, parentJob)

    /**
     * The observer exists before this block, so both branches can use it.
     */
    init {
        // An already destroyed lifecycle cancels the job and releases everything right away
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            parentJob.cancel(null)
            finish()
        } else {
            lifecycle.addObserver(observer)
        }
    }

    /**
     * Also runs from init when the lifecycle is already destroyed. Removing an observer that was
     * never added does nothing.
     */
    fun finish() {
        lifecycle.removeObserver(observer)
        dispatchQueue.vZAIUmffYj = true
        dispatchQueue.yUlEn2vg80()
    }
}
