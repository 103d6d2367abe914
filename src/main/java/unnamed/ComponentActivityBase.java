package unnamed;

import com.belmelio.app.ui.activity.BaseActivity;

public abstract class ComponentActivityBase extends BaseActivity implements Supplier {
    public final Object componentLock;
    public boolean injected;
    /**
     * volatile makes the double-checked creation in getComponent publish a fully built manager to
     * other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public ComponentActivityBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(
                new SplashInitializer(this));
    }

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            Object componentLock = this.componentLock;
            // The second null check under the lock keeps two threads from each creating a manager.
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager =
                            new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final ViewModelFactoryProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass rather than replacing it.
        return DefaultViewModelFactories.wrap(
                this, super.getDefaultViewModelProviderFactory());
    }
}
