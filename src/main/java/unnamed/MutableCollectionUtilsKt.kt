/*
 * Holds mutable-collection helpers. removeMatching deletes through an iterator. addAllTo uses bulk
 * addAll for collections. filterInPlace removes elements the predicate accepts.
 */
package unnamed

import java.util.RandomAccess

/**
 * Returns true if at least one element was removed; an empty iterable returns false.
 */
fun <T> MutableIterable<T>.removeMatching(fn: (T) -> Boolean): Boolean {
    val it = iterator()
    var removed = false
    while (it.hasNext()) {
        if (fn(it.next())) {
            it.remove()
            removed = true
        }
    }
    return removed
}

fun <T> MutableCollection<in T>.addAllTo(elements: Iterable<T>) {
    if (elements is Collection<T>) {
        addAll(elements)
    } else {
        for (element in elements) {
            add(element)
        }
    }
}

fun <T> MutableList<T>.filterInPlace(predicate: (T) -> Boolean) {
    if (this !is RandomAccess) {
        (this as MutableIterable<T>).removeMatching(predicate)
        return
    }

    // Compacts the kept elements to the front, then trims the tail.
    var writeIndex = 0
    // Example of removing evens from [1,2,3,4]: 1 and 3 move to indices 0 and 1, writeIndex ends
    // at 2, and then indices 3 and 2 are removed from the end, which avoids shifting.
    for (i in indices) {
        if (predicate(get(i))) continue
        if (writeIndex != i) {
            set(writeIndex, get(i))
        }
        writeIndex++
    }

    if (writeIndex < size) {
        for (i in lastIndex downTo writeIndex) {
            removeAt(i)
        }
    }
}
