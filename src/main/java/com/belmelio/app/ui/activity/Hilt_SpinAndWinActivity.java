package com.belmelio.app.ui.activity;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityViewModelFactories;
import unnamed.ComponentSupplier;
import unnamed.SpinAndWinInjector;
import unnamed.ViewModelFactory2;

/**
 * Injection base for SpinAndWinActivity: adds a listener that injects once a context is available,
 * and holds one component.
 */
public abstract class Hilt_SpinAndWinActivity extends AnimatedActivity implements ComponentSupplier {

    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SpinAndWinActivity() {
        addOnContextAvailableListener(new SpinAndWinInjector(this));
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

    @Override
    public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
        return ActivityViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
