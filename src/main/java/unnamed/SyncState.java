package unnamed;

/**
 * Holds synchronized state:
 * - a volatile worker field
 * - a volatile boolean flag
 */
public class SyncState {
    /**
     * Volatile, so a write from one thread is visible to readers on other threads.
     */
    public volatile ConfigValue worker;
    public volatile boolean initialized;
}
