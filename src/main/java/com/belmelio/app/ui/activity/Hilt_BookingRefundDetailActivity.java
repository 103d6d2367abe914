/*
 * Base class giving the booking refund detail screen a lazily created Hilt
 * ActivityComponentManager and Hilt's default ViewModel factory. The constructor registers a
 * BookingRefundContextListener to run once the activity's context becomes available.
 */
package com.belmelio.app.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.BookingRefundContextListener;

public abstract class Hilt_BookingRefundDetailActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_BookingRefundDetailActivity() {
        addOnContextAvailableListener(new BookingRefundContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The volatile field is checked once without and once with the lock, so concurrent first
        // calls still create a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply ViewModels for this activity.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
