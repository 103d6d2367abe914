package com.belmelio.app.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.belmelio.app.ui.activity.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.MoreFragmentAttachListener;
import unnamed.MoreFragmentComponent;

/**
 * Injection base of MoreFragment (the profile and settings screen, an activity despite its name),
 * written by hand as Hilt would generate it: the component comes from a lazily created manager,
 * injection runs once a context is available, and view models come from Hilt's factory.
 */
public abstract class Hilt_MoreFragment extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MoreFragment() {
        addOnContextAvailableListener(new MoreFragmentAttachListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MoreFragmentComponent) generatedComponent()).injectMoreFragment();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
