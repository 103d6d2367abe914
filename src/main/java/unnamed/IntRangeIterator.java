/*
 * Yields first, first+step and so on, returning the value equal to last as the final element. A
 * range that runs the wrong way for the sign of step is empty from the start.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends BaseIntIterator {
    public final int end;
    public boolean hasMore;
    public int next;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean z = true;
        // For example, first 5, last 2 and step 1 make hasMore false, so hasNext reports nothing
        // to iterate.
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasMore = z;
        this.next = !z ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        int i = this.next;
        // Reaching end returns it once and clears hasMore, and any later call throws
        // NoSuchElementException.
        if (i != this.end) {
            this.next = this.step + i;
        } else {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        }
        return i;
    }
}
