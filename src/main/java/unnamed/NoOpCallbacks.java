/*
 * Implements the start, stop and destroy callbacks as empty methods, so every lifecycle event is
 * ignored.
 */
package unnamed;

public final class NoOpCallbacks implements ResultCallbackHost {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }
}
