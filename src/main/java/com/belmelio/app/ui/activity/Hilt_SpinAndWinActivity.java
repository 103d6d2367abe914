/*
 * Base class giving the spin-and-win screen a lazily created Hilt ActivityComponentManager and
 * Hilt's default ViewModel factory. The constructor registers a SpinAndWinInjector to run once the
 * context is available.
 */
package com.belmelio.app.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.SpinAndWinInjector;

public abstract class Hilt_SpinAndWinActivity extends AnimatedActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_SpinAndWinActivity() {
        // Registered in the constructor so it is in place before the activity's context becomes
        // available.
        addOnContextAvailableListener(new SpinAndWinInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The null check is repeated inside the lock, so two threads racing on the first call
        // still share a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply ViewModels for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
