/*
 * Lazily builds and caches one activity component per manager. Double-checked locking on a
 * volatile field makes concurrent `get` calls build it at most once. The component is only made
 * when the application itself is a `Supplier`, from an entry point reached through the retained
 * component manager. Otherwise an `IllegalStateException` describes the misconfigured application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;

public final class ActivityComponentManager implements Supplier<Object> {
    public final Activity activity;
    public volatile ActivityComponentImpl component;
    public final Object lock = new Object();
    public final RetainedComponentManager provider;

    public ActivityComponentManager(Activity activity2) {
        this.activity = activity2;
        // The cast requires the activity to be a `ComponentActivity`, or construction fails with a
        // `ClassCastException`.
        this.provider = new RetainedComponentManager((ComponentActivity) activity2);
    }

    @Override
    public final Object get() {
        if (this.component == null) {
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have built the component
                // between the first check and taking the lock.
                if (this.component == null) {
                    this.component = (ActivityComponentImpl) createComponent();
                }
            }
        }
        return this.component;
    }

    public final Object createComponent() {
        if (this.activity.getApplication() instanceof Supplier) {
            EntryPoint entryPoint =
                    (EntryPoint) CoroutineLauncher.getEntryPoint(
                            EntryPoint.class,
                            this.provider
                    );
            ViewModelSubcomponent componentBuilder = entryPoint.getComponentBuilder();
            componentBuilder.getClass();
            componentBuilder.getClass();
            return new ActivityComponentImpl(componentBuilder.appComponent, componentBuilder.retainedComponent, this.activity);
        }
        // A plain `Application` gets its own message, and any other non-supplier application class
        // is named in the second message.
        if (Application.class.equals(this.activity.getApplication().getClass())) {
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?");
        }
        String valueOf = String.valueOf(this.activity.getApplication().getClass());
        throw new IllegalStateException("Hilt Activity must be attached to an @AndroidEntryPoint Application. Found: " + valueOf);
    }

    public interface EntryPoint {
        ViewModelSubcomponent getComponentBuilder();
    }
}
