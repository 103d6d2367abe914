/*
 * Holds a volatile reference to an AtomicReferenceArray, which set swaps for a larger copy when
 * asked to write past its end. Writers are serialized by the synchronized set. get and size read
 * the current array without locking, and get returns null for an index beyond the length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;

public final class GrowableArray<T> {
    @NotNull
    private volatile AtomicReferenceArray<T> array;

    public GrowableArray(int initialCapacity) {
        this.array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final synchronized void set(int index, ModelHolder.Model value) {
        AtomicReferenceArray<T> array = this.array;
        int oldCapacity = array.length();

        if (index < oldCapacity) {
            array.set(index, (T) value);
        } else {
            int newCapacity = index + 1;
            // The new length is the larger of double the old length and index+1. With length 4,
            // writing index 5 gives 8 and writing index 10 gives 11.
            int newSize = oldCapacity * 2 > newCapacity ? (oldCapacity * 2) : newCapacity;

            AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);
            for (int i = 0; i < oldCapacity; i++) {
                newArray.set(i, array.get(i));
            }
            newArray.set(index, (T) value);
            // The copy is fully filled before it is published through the volatile field, so
            // readers see either the old array or the complete new one.
            this.array = newArray;
        }
    }

    public final T get(int index) {
        AtomicReferenceArray<T> array = this.array;
        if (index < array.length()) {
            return array.get(index);
        }
        return null;
    }

    public final int size() {
        return this.array.length();
    }
}
