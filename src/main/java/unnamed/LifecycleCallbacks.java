/*
 * Callback contract with a start notification and a query for whether it is active.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    boolean isActive();
}
