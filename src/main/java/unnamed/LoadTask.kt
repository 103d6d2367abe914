package unnamed

/**
 * Describes an individual load operation
 */
class LoadTask(
    val type: LoadType,
    val onSuccess: (() -> Unit)?,
    val onFailure: (() -> Unit)?
) {
    /**
     * New tasks start InQueue.
     */
    var status = LoadStatus.InQueue
    /**
     * Null when no task follows this one.
     */
    var next: LoadTask? = null
}
