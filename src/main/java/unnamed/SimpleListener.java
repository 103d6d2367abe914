/*
 * Declares a callback with a single event method that takes no arguments.
 */
package unnamed;

public interface SimpleListener {
    void onEvent();
}
