/*
 * Abstract collection base that forwards counting, indexing, equality and hashing to the
 * backingList of this object cast as captchaView2, and per-entry iteration to the entry set of
 * this object cast as EntryIndexedList. A subclass must be both types, or every forwarded call
 * throws ClassCastException.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;

public abstract class ForwardingIndexedList<E> extends ForwardingCollection<E> implements IndexedList<E> {
    @Override
    public void forEachEntry(EntryCountConsumer consumer) {
        ((EntryIndexedList) this).entrySet().forEach(new EntryCountConsumerAdapter(consumer));
    }

    @Override
    public void forEach(Consumer consumer) {
        // Throws NullPointerException on a null consumer before the entry set is touched.
        consumer.getClass();
        ((EntryIndexedList) this).entrySet().forEach(new EntryConsumerAdapter(consumer));
    }

    @Override
    public int add(int i, Object obj) {
        return ((captchaView2) (EntryIndexedList) this).backingList.add(i, obj);
    }

    @Override
    public int count(Object obj) {
        return ((captchaView2) (EntryIndexedList) this).backingList.count(obj);
    }

    @Override
    public int setCount(int i, Object obj) {
        return ((captchaView2) (EntryIndexedList) this).backingList.setCount(i, obj);
    }

    @Override
    public int indexOf(Object obj) {
        return ((SearchableList) ((captchaView2) (EntryIndexedList) this).backingList).indexOf(obj);
    }

    @Override
    public boolean hasCount(int i, Object obj) {
        return ((captchaView2) (EntryIndexedList) this).backingList.hasCount(i, obj);
    }

    @Override
    public Spliterator spliterator() {
        return ViewCacheHelper.createSpliterator(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both defer to the backing list, so the wrapper equals whatever its
        // backing list equals.
        return obj == this || ((captchaView2) (EntryIndexedList) this).backingList.equals(obj);
    }

    @Override
    public int hashCode() {
        return ((captchaView2) (EntryIndexedList) this).backingList.hashCode();
    }
}
