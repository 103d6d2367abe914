package com.belmelio.app.ui.activity;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityViewModelFactories;
import unnamed.ComponentSupplier;
import unnamed.RdBaseComponent;
import unnamed.RdBaseInjector;
import unnamed.ViewModelFactory2;

/**
 * Injection base for RdBaseActivity: injects once a context is available, from a lazily created
 * component.
 */
public abstract class Hilt_RdBaseActivity extends BaseActivity implements ComponentSupplier  {

    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_RdBaseActivity() {
        addOnContextAvailableListener(new RdBaseInjector(this));
    }

    @Override
    public final Object supplyComponent() {
        // Double-checked locking: the volatile field and the lock make exactly one holder per
        // activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    /**
     * Subclasses may override this; the flag makes the base injection run at most once per
     * instance.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((RdBaseComponent) supplyComponent()).injectRdBaseActivity((RdBaseActivity) this);
        }
    }

    @Override
    public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
        return ActivityViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
