/*
 * Iterates a long progression from first to last by step, including last, and ends when the
 * current value equals last.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LongRangeIterator extends BaseLongIterator {
    public final long end;
    public boolean first;

    public long next;

    public final long step;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        // Empty when first is already past last in the step's direction. For example, 1, 5, 2
        // gives 1, 3, 5, while 5, 1, 2 gives nothing.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.first = z;
        this.next = this.first ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return this.first;
    }

    @Override
    public final long nextLong() {
        long value = this.next;
        if (value == this.end) {
            if (!this.first) {
                throw new NoSuchElementException();
            }
            this.first = false;
            return value;
        }
        this.next = this.step + value;
        return value;
    }
}
