package com.belmelio.app.ui.activity;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityViewModelFactories;
import unnamed.BookingRefundDetailInjector;
import unnamed.ComponentSupplier;
import unnamed.ViewModelFactory2;

/**
 * Injection base: adds a listener that injects once a context is available, and holds one lazily
 * created component.
 */
public abstract class Hilt_BookingRefundDetailActivity extends BaseActivity implements ComponentSupplier {

    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_BookingRefundDetailActivity() {
        addOnContextAvailableListener(new BookingRefundDetailInjector(this));
    }

    @Override
    public final Object supplyComponent() {
        // Double-checked locking: volatile plus the lock make exactly one holder per activity,
        // even with concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
        return ActivityViewModelFactories.createFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
