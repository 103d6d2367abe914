/*
 * Runnable that unregisters the stored activity lifecycle callbacks from the stored application
 * when run, so those callbacks can be detached later through scheduling.
 */
package unnamed;

import android.app.Application;

public final class UnregisterLifecycleRunnable implements Runnable {
    public final ActivityCallbacks.LifecycleCallbacks callbacks;
    public final Application application;

    public UnregisterLifecycleRunnable(Application application2, ActivityCallbacks.LifecycleCallbacks lifecycleCallbacks) {
        this.application = application2;
        this.callbacks = lifecycleCallbacks;
    }

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
