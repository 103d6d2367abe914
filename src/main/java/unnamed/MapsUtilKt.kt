/*
 * Builds one-entry immutable maps and computes hash map capacities. singleEntryMap copies the
 * first entry the iterator yields, so it throws NoSuchElementException on an empty map.
 */
package unnamed

import java.util.AbstractMap
import java.util.Collections

public fun <K, V> AbstractMap<K, V>.singleEntryMap(): Map<K, V> {
    val entry = this.entries.iterator().next()
    val singleMap: Map<K, V> = Collections.singletonMap(entry.key, entry.value)
    return singleMap
}

public fun <K, V> pairToMap(pair: Pair<K, V>): Map<K, V> {
    val singleMap: Map<K, V> = Collections.singletonMap(pair.first, pair.second)
    return singleMap
}

// Hash map capacity that holds the expected size under a 0.75 load factor.
public fun newCapacity(oldCapacity: Int): Int {
    return when {
        // Negative sizes pass through unchanged, and sizes 0 to 2 just get one added.
        oldCapacity < 0 -> oldCapacity
        oldCapacity < 3 -> oldCapacity + 1
        // For 12 this gives 12 / 0.75 + 1 = 17. Sizes of 2^30 and above go to Int.MAX_VALUE.
        oldCapacity < 1073741824 -> (oldCapacity / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
