/*
 * Declares a callback with two boolean status checks and one no-argument event method.
 */
package unnamed;

public interface Listener {
    boolean isReady();

    void onEvent();

    boolean isEnabled();
}
