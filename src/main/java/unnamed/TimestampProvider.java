/*
 * Abstract source of a long timestamp that each subclass supplies.
 */
package unnamed;

public abstract class TimestampProvider {
    public abstract long getTimestampUs();
}
