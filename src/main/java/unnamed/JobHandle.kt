/*
 * A job node that the job may hold directly as its whole state. dispose releases it by swapping
 * that state for REMOVED_STATE with compare-and-set, retrying on contention.
 */
package unnamed

internal abstract class JobHandle : JobNodeBase(), DisposableHandle, IncompleteState {
    lateinit var job: JobImpl
    final override fun dispose() {
        val job = job
        var state: Any?
        do {
            state = job.state
            if (state !is JobHandle) {
                // When the job's state is no longer a single handle, the node may sit in a node
                // list, so it is unlinked from its parent instead.
                if (state is IncompleteState && state.nodeList != null) removeFromParent()
                return
            }
            if (state !== this) return
        } while (!JobImpl.JOB_STATE.compareAndSet(job, state, CoroutineStates.REMOVED_STATE))
    }

    open val parent: CoroutineJob
        get() = job
    final override val isActive: Boolean
        get() = true
    final override val nodeList: JobNodeList? get() = null
    final override fun toString(): String {
        return this.javaClass.simpleName + '@' + BoxingUtils.hexIdentity(this) + "[job@" + BoxingUtils.hexIdentity(
            job
        ) + ']'
    }
}
