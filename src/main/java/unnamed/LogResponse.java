/*
 * Immutable value holding how many milliseconds to wait before the next request. It equals any
 * AbstractLogResponse that reports the same wait.
 */
package unnamed;

public final class LogResponse extends AbstractLogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long waitMs) {
        this.nextRequestWaitMillis = waitMs;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof AbstractLogResponse) {
            AbstractLogResponse other = (AbstractLogResponse) object;
            return nextRequestWaitMillis == other.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = nextRequestWaitMillis;
        // Folds the 64-bit value into 32 bits by XORing its two halves, then XORs with 1000003.
        // For example, 1000 gives 1000 ^ 1000003 = 999851.
        return (int) (value ^ (value >>> 32)) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
