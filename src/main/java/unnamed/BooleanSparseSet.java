/*
 * Represents a set of int keys on top of a SparseBooleanArray, where only the keys matter. A
 * Builder appends each key with the value true and hands its own array, uncopied, to one new set.
 * The set answers size, keyAt, equals and hashCode, with a key-only comparison on older platform
 * levels.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class BooleanSparseSet {
    public final SparseBooleanArray values;

    public BooleanSparseSet(SparseBooleanArray sparseBooleanArray) {
        this.values = sparseBooleanArray;
    }

    public final int size() {
        return this.values.size();
    }

    public final int keyAt(int i) {
        d89.hRswiB6Npj(i, size());
        return this.values.keyAt(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanSparseSet)) {
            return false;
        }
        BooleanSparseSet booleanSparseSet = (BooleanSparseSet) obj;
        // Before API 24 SparseBooleanArray has no value-based equals
        if (nv7.yUlEn2vg80 < 24) {
            // Keys are compared position by position, which matches set equality because
            // SparseBooleanArray keeps keys in ascending order; the stored booleans are not
            // compared.
            if (size() != booleanSparseSet.size()) {
                return false;
            }
            for (int i = 0; i < size(); i++) {
                if (keyAt(i) != booleanSparseSet.keyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.values.equals(booleanSparseSet.values);
    }

    @Override
    public final int hashCode() {
        if (nv7.yUlEn2vg80 < 24) {
            int size = size();
            for (int i = 0; i < size(); i++) {
                // Seeds with the size and folds in each key: keys {2, 5} give 2*31+2 = 64, then
                // 64*31+5 = 1989.
                size = (size * 31) + keyAt(i);
            }
            return size;
        }
        return this.values.hashCode();
    }

    public static final class Builder {
        public final SparseBooleanArray array = new SparseBooleanArray();
        public boolean built;

        public Builder() {
        }

        public final void add(int i) {
            d89.rFzCvy14g3(!this.built);
            // A repeated key is stored once, so adding it twice leaves the size unchanged.
            this.array.append(i, true);
        }

        public final BooleanSparseSet build() {
            d89.rFzCvy14g3(!this.built);
            // The flag is set before the array is shared, so any later add or build passes false
            // to d89.rFzCvy14g3.
            this.built = true;
            return new BooleanSparseSet(this.array);
        }
    }
}
