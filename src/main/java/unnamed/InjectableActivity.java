/*
 * Activity base that lazily owns a Hilt ActivityComponentManager and exposes its generated
 * component. The constructor registers an ActivityAttachCallback for when a context becomes
 * available, and the activity carries an injected flag that starts false.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.belmelio.app.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so that the unlocked first null check sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        super();
        addOnContextAvailableListener(new ActivityAttachCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this activity go through Hilt's
        // factories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
