package unnamed;

import com.belmelio.app.ui.activity.BaseRCEActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltActivityBase extends BaseRCEActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock;
    public boolean injected;

    public HiltActivityBase() {
        this.lock = new Object();
        this.injected = false;
        // Registering in the constructor puts the listener in place before the activity receives
        // its context.
        addOnContextAvailableListener(new HiltContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the outer check skips the lock once set,
        // the inner one stops two threads both creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
