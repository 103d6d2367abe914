/*
 * Declares one callback method, onEvent, that takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback4 {
    void onEvent();
}
