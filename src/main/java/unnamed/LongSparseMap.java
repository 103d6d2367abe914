/*
 * Maps long keys to values using two parallel arrays sorted by key, so lookups use binary search
 * over the first size slots. delete only writes the DELETED sentinel and sets garbage. gc later
 * packs live entries to the front; size, keyAt and valueAt run it first, so their indices count
 * live entries only. Capacity grows to the largest entry count whose byte size (entries times 8)
 * fits (1 << n) - 12. append is a fast path for keys above the last one and falls back to put
 * otherwise.
 */
package unnamed;

public final class LongSparseMap<E> implements Cloneable {
  /**
   * A private unique object compared by identity, so no stored value can be mistaken for a deleted
   * slot.
   */
  public static final Object DELETED;

  static {
    DELETED = new Object();
  }

  public long[] keys;
  public int size;
  public Object[] values;
  /**
   * True while DELETED markers may sit among the first size slots.
   */
  public boolean garbage = false;

  public LongSparseMap() {
    this(10);
  }

  public LongSparseMap(int initialCapacity) {
    if (initialCapacity == 0) {
      // A zero capacity shares the empty arrays; the first insert replaces them with new, larger
      // ones.
      this.keys = DrawableUtils2.EMPTY_LONGS;
      this.values = DrawableUtils2.EMPTY_OBJECTS;
    } else {
      // round the byte size up to (1 << n) - 12, then convert back to entries
      int byteSize = initialCapacity * 8;
      for (int bits = 4; bits < 32; bits++) {
        final int candidate = (1 << bits) - 12;
        if (byteSize <= candidate) {
          byteSize = candidate;
          break;
        }
      }
      // Example: 10 entries give 80 bytes; the first candidate at least that large is 116 (bits
      // 7), so capacity becomes 116 / 8 = 14.
      initialCapacity = byteSize / 8;
      this.keys = new long[initialCapacity];
      this.values = new Object[initialCapacity];
    }
  }

  /**
   * Two-index compaction keeps the relative order of live entries, so keys stay sorted, and nulls
   * vacated value slots to drop references. Example: values [a, DELETED, b] become [a, b, null]
   * with size 2.
   */
  public final void gc() {
    int n = this.size;
    long[] array = this.keys;
    Object[] mValues = this.values;
    int n2 = 0;
    for (int j = 0; j < n; ++j) {
      final Object o = mValues[j];
      if (o != LongSparseMap.DELETED) {
        if (j != n2) {
          array[n2] = array[j];
          mValues[n2] = o;
          mValues[j] = null;
        }
        n2++;
      }
    }
    this.garbage = false;
    this.size = n2;
  }

  @Override
  public final LongSparseMap<E> clone() {
    try {
      final LongSparseMap longSparseArray = (LongSparseMap) super.clone();
      // super.clone copies fields shallowly, so both arrays are cloned to keep later inserts and
      // deletes separate; the value objects themselves stay shared.
      longSparseArray.keys = this.keys.clone();
      longSparseArray.values = this.values.clone();
      return longSparseArray;
    } catch (CloneNotSupportedException cause) {
      // Unreachable in practice because the class implements Cloneable.
      throw new AssertionError(cause);
    }
  }

  public final int size() {
    if (this.garbage)
      this.gc();
    return this.size;
  }

  public final Object get(final long n, final Long ignoredValue) {
    // No gc runs first: deleted slots keep their keys, so the search stays valid, and a hit on
    // DELETED falls through to the default.
    final int binarySearch = DrawableUtils2.binarySearch(this.keys, this.size, n);
    if (binarySearch >= 0) {
      final Object[] mValues = this.values;
      if (mValues[binarySearch] != LongSparseMap.DELETED)
        return mValues[binarySearch];
    }
    return ignoredValue;
  }

  public final void put(final long n, final E e) {
    // A negative result is used as the bitwise complement of the insertion point, read back as
    // ~size below.
    int size = DrawableUtils2.binarySearch(this.keys, this.size, n);
    if (size >= 0) {
      this.values[size] = e;
    } else {
      // A deleted slot exactly at the insertion point is reused in place; no shift is needed,
      // since the new key sorts there anyway.
      if (~size < this.size && this.values[~size] == LongSparseMap.DELETED) {
        this.keys[~size] = n;
        this.values[~size] = e;
        return;
      }
      final int n2 = size = ~size;
      // Compaction runs only when the arrays are full; it moves entries, so the insertion point is
      // searched again afterwards.
      if (this.garbage) {
        size = n2;
        if (this.size >= this.keys.length) {
          this.gc();
          size = ~DrawableUtils2.binarySearch(this.keys, this.size, n);
        }
      }
      if (this.size >= this.keys.length) {
        // Example: a full map of 14 needs 15 entries, or 120 bytes; 116 is too small, so 244 (bits
        // 8) is used, giving 30 entries.
        int idealLongArraySize = (this.size + 1) * 8;
        for (int bits = 4; bits < 32; bits++) {
          final int candidate = (1 << bits) - 12;
          if (idealLongArraySize <= candidate) {
            idealLongArraySize = candidate;
            break;
          }
        }
        idealLongArraySize = idealLongArraySize / 8;
        final long[] mKeys = new long[idealLongArraySize];
        final Object[] mValues = new Object[idealLongArraySize];
        System.arraycopy(this.keys, 0, mKeys, 0, this.keys.length);
        System.arraycopy(this.values, 0, mValues, 0, this.values.length);
        this.keys = mKeys;
        this.values = mValues;
      }
      // Shifts the tail right by one to open the insertion slot while keeping keys sorted.
      if (this.size - size != 0) {
        System.arraycopy(this.keys, size, this.keys, size + 1, this.size - size);
        System.arraycopy(this.values, size, this.values, size + 1, this.size - size);
      }
      this.keys[size] = n;
      this.values[size] = e;
      ++this.size;
    }
  }

  public final E valueAt(final int n) {
    if (this.garbage)
      this.gc();
    return (E) this.values[n];
  }

  @Override
  public final String toString() {
    // size() runs gc here, so the loop sees only live entries and keyAt and valueAt do not compact
    // in the middle of it.
    if (this.size() <= 0) {
      return "{}";
    }
    final StringBuilder sb = new StringBuilder(this.size * 28);
    sb.append('{');
    for (int i = 0; i < this.size; ++i) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(this.keyAt(i));
      sb.append('=');
      final Object value = this.valueAt(i);
      // Guards against a map stored in itself, which would otherwise recurse through toString
      // without end.
      if (value != this) {
        sb.append(value);
      } else {
        sb.append("(this Map)");
      }
    }
    sb.append('}');
    return sb.toString();
  }

  public final long keyAt(final int n) {
    if (this.garbage)
      this.gc();
    return this.keys[n];
  }

  /**
   * Nulls values to release references; the old keys stay in place but lie beyond size and are
   * never read.
   */
  public final void clear() {
    final int size = this.size;
    final Object[] mValues = this.values;
    for (int i = 0; i < size; ++i) {
      mValues[i] = null;
    }
    this.size = 0;
    this.garbage = false;
  }

  /**
   * A missing key or an already deleted one leaves the map unchanged.
   */
  public final void delete(final long n) {
    final int binarySearch = DrawableUtils2.binarySearch(this.keys, this.size, n);
    if (binarySearch >= 0) {
      final Object[] mValues = this.values;
      if (mValues[binarySearch] != LongSparseMap.DELETED) {
        mValues[binarySearch] = LongSparseMap.DELETED;
        this.garbage = true;
      }
    }
  }

  public final void append(final long n, final Long value) {
    // A key not above the current last one goes through put, which keeps the order and overwrites
    // duplicates.
    if (this.size != 0 && n <= this.keys[this.size - 1]) {
      this.put(n, (E) value);
      return;
    }
    int size = this.size;
    // As in put, compaction happens only when the arrays are full.
    if (this.garbage && this.size >= this.keys.length) {
      this.gc();
      size = this.size;
    }
    if (size >= this.keys.length) {
      int idealLongArraySize = (size + 1) * 8;
      for (int bits = 4; bits < 32; bits++) {
        final int candidate = (1 << bits) - 12;
        if (idealLongArraySize <= candidate) {
          idealLongArraySize = candidate;
          break;
        }
      }
      idealLongArraySize = idealLongArraySize / 8;
      final long[] mKeys = new long[idealLongArraySize];
      final Object[] mValues = new Object[idealLongArraySize];
      System.arraycopy(this.keys, 0, mKeys, 0, this.keys.length);
      System.arraycopy(this.values, 0, mValues, 0, this.values.length);
      this.keys = mKeys;
      this.values = mValues;
    }
    this.keys[size] = n;
    this.values[size] = value;
    this.size = size + 1;
  }
}
