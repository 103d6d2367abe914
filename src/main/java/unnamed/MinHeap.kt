/*
 * Holds Scheduler entries in an array-backed binary min-heap ordered by compareTo, with the root
 * at index 0. Each element's count tracks its current slot, and its callback points at this heap
 * while it is stored, so remove can go straight to that slot. peek, poll and remove lock on the
 * heap; add, removeAt, siftUp and swap take no lock themselves.
 */
package unnamed

class MinHeap<T> where T : ListHost, T : Comparable<T> {
    var heap: Array<T?>? = null

    fun add(t: Scheduler.Entry) {
        t.callback = this as Scheduler.EntryHeap
        // Backing array starts at 4 slots and doubles when full
        @Suppress("UNCHECKED_CAST")
        var heap = heap as Array<ListHost?>?
        if (heap == null) {
            heap = arrayOfNulls<ListHost>(4)
            @Suppress("UNCHECKED_CAST")
            this.heap = heap as Array<T?>
        } else if (size >= heap.size) {
            heap = heap.copyOf(size * 2)
            @Suppress("UNCHECKED_CAST")
            this.heap = heap as Array<T?>
        }
        // For example, a full 4-slot array grows to 8, the entry lands at index 4 and size becomes
        // 5.
        val index = size
        size = index + 1
        heap[index] = t
        t.count = index
        siftUp(index)
    }

    fun peek(): T? {
        synchronized(this) {
            return heap?.get(0)
        }
    }

    fun poll(): T? {
        synchronized(this) {
            return if (size > 0) {
                removeAt(0)
            } else null
        }
    }

    fun removeAt(index: Int): T {
        val heap = heap!!
        var index = index
        size--
        if (index < size) {
            swap(index, size)
            // If the moved-in last element is smaller than its new parent, it can only move up, so
            // it swaps once and keeps sifting from the parent.
            if (index > 0 && heap[index]!!.compareTo(heap[(index - 1) / 2]!!) < 0) {
                swap(index, (index - 1) / 2)
                siftUp((index - 1) / 2)
            } else {
                // Sift down towards the smaller child
                while (true) {
                    var child = 2 * index + 1
                    if (child >= size) break
                    if (child + 1 < size && heap[child + 1]!!.compareTo(heap[child]!!) < 0) {
                        child++
                    }
                    if (heap[index]!!.compareTo(heap[child]!!) <= 0) break
                    swap(index, child)
                    index = child
                }
            }
        }
        // The removed element now sits in the old last slot; a count of -1 and a null callback
        // mark it as outside the heap.
        val item = heap[size]!!
        item.callback = null
        item.count = -1
        heap[size] = null
        return item
    }

    fun remove(t: ListHost) {
        synchronized(this) {
            // A null callback means the entry is not stored, so nothing is removed.
            if (t.callback != null) {
                removeAt(t.count)
            }
        }
    }

    fun siftUp(index: Int) {
        var index = index
        while (index > 0 && heap!![(index - 1) / 2]!!.compareTo(heap!![index]!!) > 0) {
            swap(index, (index - 1) / 2)
            index = (index - 1) / 2
        }
    }

    fun swap(i: Int, j: Int) {
        val heap = heap
        val a = heap!![i]
        val b = heap[j]
        heap[i] = b
        heap[j] = a
        b!!.count = i
        a!!.count = j
    }

    val isEmpty: Boolean
        get() = size == 0

    @Volatile
    private var size = 0
}
