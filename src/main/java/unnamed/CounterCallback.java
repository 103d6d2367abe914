package unnamed;

/**
 * Implementations provide a count and a signal hook. Nothing here ties one operation to the other.
 */
public interface CounterCallback {

    int count();

    void signal();
}
