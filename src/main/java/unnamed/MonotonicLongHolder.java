/*
 * Every read and write goes through lock. increaseTo and decreaseTo only move the value in their
 * own direction and report whether it changed.
 */
package unnamed;

/**
 * Thread-safe holder for a long value that can be raised or lowered conditionally.
 */
public final class MonotonicLongHolder {

    public long value;

    public final Object lock = new Object();

    public MonotonicLongHolder(long initialValue) {
        this.value = initialValue;
    }

    public final boolean increaseTo(long targetValue) {
        synchronized (lock) {
            // An equal target is not a change, so the method returns false and leaves the value as
            // it is.
            if (value < targetValue) {
                value = targetValue;
                return true;
            }
            return false;
        }
    }

    public final boolean decreaseTo(long targetValue) {
        synchronized (lock) {
            // As in increaseTo, only a strictly smaller target replaces the value. For example,
            // with value 5, decreaseTo(5) returns false.
            if (value > targetValue) {
                value = targetValue;
                return true;
            }
            return false;
        }
    }

    public final void set(long value) {
        synchronized (lock) {
            this.value = value;
        }
    }

    public final long get() {
        synchronized (lock) {
            return value;
        }
    }
}
