/*
 * Produces elements lazily through computeNext, holding one look-ahead value and a small state
 * field. hasNext calls computeNext only when the switch reaches its default branch; next hands out
 * the cached value and returns the state to NOT_READY.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract  class BufferedIterator<T> extends UnmodifiableIterator<T> {
    private static final int READY = 1;
    private static final int NOT_READY = 2;
    private static final int DONE = 3;
    private static final int FAILED = 4;

    public T nextValue;
    public int state = NOT_READY;

    @Override
    public final boolean hasNext() {
        Preconditions.checkState(state != FAILED);
        // A subclass ends iteration by setting state to DONE inside computeNext; if it does not,
        // the returned value is kept and the state becomes READY.
        switch (MediaCodecHelper.decrementChecked((state))) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                // stays FAILED if computeNext throws
                state = FAILED;
                nextValue = computeNext();
                if (state != DONE) {
                    state = READY;
                    return true;
                }
                return false;
        }
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = NOT_READY;
        T result = nextValue;
        // Clearing the field keeps the iterator from holding a reference to an element it has
        // already returned.
        nextValue = null;
        return result;
    }

    public abstract T computeNext();
 }
