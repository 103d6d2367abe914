/*
 * Turns each Android activity lifecycle callback into a task object holding this relay and the
 * callback's arguments, then hands it to the bus's post method instead of doing the work inline.
 * Only saving instance state waits for a reply: it blocks for a bundle from the posted task and
 * merges that bundle into the outgoing state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleRelay implements Application.ActivityLifecycleCallbacks {

  public final AdManagerHolder bus;

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    ActivityCreatedCallback callback = new ActivityCreatedCallback(this, bundle, activity);
    bus.post(callback);
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    MeasurementTask task = new MeasurementTask(this, activity);
    bus.post(task);
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    ActivityPausedCallback callback = new ActivityPausedCallback(this, activity);
    bus.post(callback);
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    ActivityResumedCallback callback = new ActivityResumedCallback(this, activity);
    bus.post(callback);
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle state) {
    // A fresh receiver per call, so each save request gets its own reply slot, which the posted
    // callback can fill.
    BundleReceiverImpl receiver = new BundleReceiverImpl();
    ActivitySaveStateCallback callback = new ActivitySaveStateCallback(this, activity, receiver);
    bus.post(callback);
    // Waits with a limit of 50 for the reply; on null the outgoing state is left as it was.
    Bundle savedBundle = receiver.awaitBundle(50L);
    if (savedBundle != null) {
      state.putAll(savedBundle);
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    RemoteCallTask task = new RemoteCallTask(this, activity);
    bus.post(task);
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    AdCallbackTask task = new AdCallbackTask(this, activity);
    bus.post(task);
  }

  public ActivityLifecycleRelay(AdManagerHolder bus) {
    this.bus = bus;
  }
}
