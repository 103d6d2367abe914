package com.belmelio.app.ui.activity.login;

import com.belmelio.app.ui.activity.AnimatedActivity;

import unnamed.ActivityComponentManager;
import unnamed.DefaultViewModelFactories;
import unnamed.SocialLoginActivityComponent;
import unnamed.SocialLoginInjector;
import unnamed.Supplier;
import unnamed.ViewModelFactory2;

public abstract class Hilt_SocialLoginActivity extends AnimatedActivity implements Supplier {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SocialLoginActivity() {
        addOnContextAvailableListener(new SocialLoginInjector(this));
    }

    @Override
    public final Object get2() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // inner check keeps creation to one manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Subclasses that override this method with their own flag never run this body, so this flag
     * stays false for them.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((SocialLoginActivityComponent) get2()).injectSocialLogin();
        }
    }

    @Override
    public final ViewModelFactory2.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.attachDefaults(this, super.getDefaultViewModelProviderFactory());
    }
}
