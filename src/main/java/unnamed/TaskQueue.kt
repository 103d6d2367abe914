/*
 * Holds load tasks and supports in-place filtering with in-queue predicates, optionally narrowed
 * to one type, removal along a task's next chain, and taking a task through ListLookups, which
 * marks it processing and runs its success callback.
 */
package unnamed

class TaskQueue {
    val items: ArrayList<LoadTask> = arrayListOf()

    fun enqueueCallback(type: LoadType?) {
        if (type != null)
            ListFilters.filterInPlace(items, ItemMatchPredicate(type))
        else ListFilters.filterInPlace(items, InQueuePredicate)
    }

    fun removeTask(task: LoadTask?) {
        // The given task itself is kept; removal starts at its next and recurses until a next is
        // null.
        val item = task?.next ?: return
        items.remove(item)
        removeTask(item.next)
    }

    fun takeNext(): LoadTask? = ListLookups.firstOrNull(items)?.apply {
        status = LoadStatus.Processing
        val onSuccess = onSuccess
        onSuccess?.invoke()
    }

    class ItemMatchPredicate(
        private val loadType: LoadType
    ) : (LoadTask) -> Boolean {
        override fun invoke(item: LoadTask): Boolean =
            item.type == loadType && item.status == LoadStatus.InQueue
    }

    object InQueuePredicate : (LoadTask) -> Boolean {
        override fun invoke(item: LoadTask): Boolean = item.status == LoadStatus.InQueue
    }
}
