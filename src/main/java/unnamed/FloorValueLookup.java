/*
 * Finds the value stored under the greatest key not above a given key, and keeps the last index
 * found as a cursor for the next lookup.
 */
package unnamed;

import android.util.SparseArray;

public final class FloorValueLookup<V> {
    public final SparseArray<V> entries = new SparseArray<V>();

    public final ValueSource<V> source;
    public int currentIndex;

    public FloorValueLookup(SwitchCallback source) {
        this.source = source;
        this.currentIndex = -1;
    }

    public final V valueForKey(int key) {
        if (currentIndex == -1) {
            currentIndex = 0;
        }
        // With keys 0, 10 and 20, cursor 2 and key 15, this steps back to index 1; a key below the
        // first key returns entry 0.
        while (currentIndex > 0 && key < entries.keyAt(currentIndex)) {
            currentIndex--;
        }
        int size  = entries.size() - 1;
        while (currentIndex < size && key >= entries.keyAt(currentIndex + 1)) {
            currentIndex++;
        }
        return entries.valueAt(currentIndex);
    }
}
