/*
 * Hilt base activity that lazily creates one ActivityComponentManager and hands out its generated
 * component. Default ViewModel creation goes through Hilt's activity factory, which wraps the
 * superclass factory. The constructor registers a SplashInitializer that runs once a context is
 * available.
 */
package unnamed;

import com.belmelio.app.ui.activity.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ComponentActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock;
    public boolean injected;
    public volatile ActivityComponentManager componentManager;

    public ComponentActivityBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(
                new SplashInitializer(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // manager is set. The second null check under componentLock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager =
                            new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
