/*
 * Attaches a Hilt component to an activity and injects it as RdBaseActivity once the context is
 * available. componentManager() creates the ActivityComponentManager lazily, generatedComponent()
 * reads from it, and inject() casts that component to RdBaseComponent.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's.
 */
package com.belmelio.app.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.RdBaseComponent;

public abstract class Hilt_RdBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Set on the first inject() call so later calls do nothing.
     */
    public boolean injected = false;

    public Hilt_RdBaseActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs when the context becomes available, that is during the base activity's
                // onCreate.
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field and the lock make exactly one manager per
        // activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Not final, so subclasses may replace it; the injected flag makes a second call a no-op.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((RdBaseComponent) generatedComponent()).injectRdBaseActivity((RdBaseActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
