/*
 * Mutable box for a single long, letting callers share one timestamp.
 */
package unnamed;

public final class LongHolder {

    public long timestamp;
}
