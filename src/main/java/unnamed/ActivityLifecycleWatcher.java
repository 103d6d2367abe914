package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks that follow one target activity (SoftInputResizer) and stop
 * following it once it is destroyed; subclasses override the hooks they need.
 */
public abstract class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    public final Activity target;

    public ActivityLifecycleWatcher(Activity target) {
        this.target = target;
    }

    /** The target activity was destroyed (after this, the watcher is unregistered). */
    public void onTargetActivityDestroyed() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == target) {
            onTargetActivityDestroyed();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
