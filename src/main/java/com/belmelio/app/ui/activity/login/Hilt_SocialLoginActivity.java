/*
 * Hilt base for the social login screen: it creates the activity component manager lazily and
 * injects the activity once, from a listener that fires when the context becomes available.
 * generatedComponent() and inject() both go through componentManager(), so the manager exists
 * before the first injection needs it.
 */
package com.belmelio.app.ui.activity.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.belmelio.app.ui.activity.AnimatedActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.SocialLoginActivityComponent;

public abstract class Hilt_SocialLoginActivity extends AnimatedActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile is needed by the double-checked locking in componentManager(), so other threads
     * never see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_SocialLoginActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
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
        // Setting the flag before injecting keeps a second call from injecting again.
        if (!injected) {
            injected = true;
            ((SocialLoginActivityComponent) generatedComponent()).injectSocialLogin();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory so Hilt can create its own view models and fall back to that
        // factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
