package unnamed

abstract class EventLoop : CoroutineDispatcherBase() {
    var useCount: Long = INITIAL_USE_COUNT.toLong()

    var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    var shutdownPending: Boolean = false

    // Unbounded uses are counted in the upper 32 bits
    fun incrementUseCount(unbounded: Boolean) {
        // Unbounded uses add 1 shl 32, so they stay apart from bounded uses in the low 32 bits.
        useCount += if (unbounded) 1L shl 32 else 1L
        // Only a bounded use arms shutdown.
        if (!unbounded) shutdownPending = true
    }

    fun enqueueTask(task: DispatchedTask<*>) {
        val taskQueue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { this.taskQueue = it }

        // Here the size of the array will *always* be bigger then number of elements in it
        // Otherwise the array must have been resized in the prev call to `enqueue`
        with(taskQueue) {
            yUlEn2vg80[F8qdfC7KDZ] = task
            // The mask wraps correctly only while the size is a power of two, and doubling keeps
            // it so. With size 8, tail 7 wraps to 0.
            val newTail = (F8qdfC7KDZ + 1) and (yUlEn2vg80.size - 1)
            F8qdfC7KDZ = newTail
            // When the tail meets the head, every slot is full.
            if (newTail == vZAIUmffYj) {
                // Double the capacity, moving the head segment to the front
                val size = yUlEn2vg80.size
                val newArray = arrayOfNulls<Any?>(size shl 1)
                yUlEn2vg80.copyInto(newArray, startIndex = vZAIUmffYj)
                // With size 8 and head 3, slots 3..7 move to 0..4 and slots 0..2 move to 5..7. The
                // tail becomes 8.
                yUlEn2vg80.copyInto(newArray, destinationOffset = yUlEn2vg80.size - vZAIUmffYj, endIndex = vZAIUmffYj)
                yUlEn2vg80 = newArray
                vZAIUmffYj = 0
                F8qdfC7KDZ = size
            }
        }
    }

    fun decrementUseCount(unbounded: Boolean) {
        useCount -= if (unbounded) 1L shl 32 else 1L
        // Shutdown happens only when no uses remain and a bounded use armed it.
        if (useCount > 0) return
        if (shutdownPending) shutdown()
    }

    fun processNextTask(): Boolean {
        val taskQueue = taskQueue ?: return false
        val task = if (taskQueue.vZAIUmffYj != taskQueue.F8qdfC7KDZ) {
            val head = taskQueue.vZAIUmffYj

            val array = taskQueue.yUlEn2vg80
            val value = array[head]
            // The slot is cleared so the queue does not keep a reference to the task that ran.
            array[head] = null
            taskQueue.vZAIUmffYj = (head + 1) and (array.size - 1)
            value as DispatchedTask<*>
        } else {
            null
        }
        if (task == null) return false
        task.run()
        return true
    }

    open fun nextTaskDelay(): Long {
        if (processNextTask()) return 0
        // Long.MAX_VALUE means the queue was empty and nothing ran.
        return Long.MAX_VALUE
    }

    open fun shutdown() {}

    companion object {
        const val INITIAL_USE_COUNT = 0
    }
}
