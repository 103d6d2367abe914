/*
 * Lifecycle actions and status queries for a request, plus an equivalence check.
 */
package unnamed;

public interface Request3 {
    void begin();
    void clear();
    void pause();
    boolean isRunning();
    boolean isComplete();
    boolean isFailed();
    boolean isCancelled();
    boolean isEquivalentTo(Request3 other);
}
