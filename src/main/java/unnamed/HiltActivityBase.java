package unnamed;

import com.belmelio.app.ui.activity.BaseRCEActivity;

public abstract class HiltActivityBase extends BaseRCEActivity implements Supplier {
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    public HiltActivityBase() {
        this.lock = new Object();
        this.injected = false;
        // Injection is triggered by the listener once a context is available, not from this
        // constructor.
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final Object get2() {
        // Double-checked locking: the volatile field makes the published manager visible to all
        // threads, and it is created at most once.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.get2();
    }

    @Override
    public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory rather than replacing it.
        return DefaultViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
